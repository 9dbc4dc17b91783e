/*
 * Registers one creative mode tab that shows the booster and every card item, taken from the
 * handles in the items register. The tab title is a fixed literal rather than a translation key,
 * so it does not change with the game language. The icon is the booster's default stack.
 */
package net.mcreator.zbirtraidingcards.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ZbirtraidingcardsModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "zbirtraidingcards");
	/**
	 * The icon and displayItems lambdas run only when the tab is built or shown, after item
	 * registration, so get() on the handles is safe there but would fail if called eagerly.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ZBIRY_SMP_CARDS = REGISTRY.register("zbiry_smp_cards", () -> CreativeModeTab.builder().title(Component.literal("ZBIRY SMP KARTY")).icon(() -> ZbirtraidingcardsModItems.CARDBOOSTER.get().getDefaultInstance()).displayItems((parameters, tabData) -> {
		// Items appear in the order accepted here, which differs from registration order: farmer
		// cards come before kurier cards, and the seasonal cards come before the legendary ones.
		// Accepting the same item twice throws, so any new card must be added exactly once.
		tabData.accept(ZbirtraidingcardsModItems.CARDBOOSTER.get());
		tabData.accept(ZbirtraidingcardsModItems.NORMALBANDYTAZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.RAREBANDYTAZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.EPICBANDYTAZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.MYTHICBANDYTAZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.NORMALFARMERZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.RAREFARMERZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.EPICFARMERZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.MYTHICFARMERZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.NORMALKURIERZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.RAREKURIERZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.EPICKURIERZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.MYTHICKURIERZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.SPECIALWALENTYNKOWYZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.SPECIALSUMMERZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.SPECIALWINTERZBIR.get());
		tabData.accept(ZbirtraidingcardsModItems.LEGENDARYGOLDENKID.get());
		tabData.accept(ZbirtraidingcardsModItems.LEGENDARYGOLDENRUDY.get());
		tabData.accept(ZbirtraidingcardsModItems.LEGENDARYGOLDENZBIR.get());
	}).build());
}
