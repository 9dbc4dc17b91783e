/*
 * Registers one creative tab, zbircoin_tab, with a translatable title, the one-coin item as its
 * icon, and a fixed list of entries.
 */
package net.mcreator.zbircoin.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ZbircoinModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "zbircoin");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ZBIRCOIN_TAB = REGISTRY.register("zbircoin_tab", () -> CreativeModeTab.builder()
			.title(Component.translatable("item_group.zbircoin.zbircoin_tab")).icon(() -> new ItemStack(ZbircoinModItems.ZBIR_COIN_1.get()))
			.displayItems((parameters, tabData) -> {
				tabData.accept(ZbircoinModItems.ZBIR_COIN_1.get());
				tabData.accept(ZbircoinModItems.ZBIR_COIN_10.get());
				tabData.accept(ZbircoinModItems.ZBIR_COIN_100.get());
				tabData.accept(ZbircoinModItems.ZBIR_COIN_500.get());
				tabData.accept(ZbircoinModItems.ZBIR_COIN_1000.get());
				// asItem() returns the block item registered under the same name in
				// ZbircoinModItems.
				tabData.accept(ZbircoinModBlocks.KASA_SKLEPOWA_ZBIR_COIN.get().asItem());
				// BANKOMATUP, WOREK and BANK are registered but are not added to this tab.
				tabData.accept(ZbircoinModBlocks.BANKOMATDOWN.get().asItem());
			}).build());
}
