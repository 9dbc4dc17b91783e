/*
 * Registers the mod's items under the zbircoin namespace: five coin items, a worek item, a bank
 * item, and one block item for each block in ZbircoinModBlocks. The block items come from the
 * block helpers, which reuse the block's registry path as the item name. For example,
 * kasa_sklepowa_zbir_coin ends up as both a block id and an item id.
 */
package net.mcreator.zbircoin.init;

import net.mcreator.zbircoin.item.BankItem;
import net.mcreator.zbircoin.item.WorekItem;
import net.mcreator.zbircoin.item.ZbirCoin1000Item;
import net.mcreator.zbircoin.item.ZbirCoin100Item;
import net.mcreator.zbircoin.item.ZbirCoin10Item;
import net.mcreator.zbircoin.item.ZbirCoin1Item;
import net.mcreator.zbircoin.item.ZbirCoin500Item;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ZbircoinModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("zbircoin");
	public static final DeferredItem<Item> ZBIR_COIN_1 = REGISTRY.register("zbir_coin_1", ZbirCoin1Item::new);
	public static final DeferredItem<Item> ZBIR_COIN_10 = REGISTRY.register("zbir_coin_10", ZbirCoin10Item::new);
	public static final DeferredItem<Item> ZBIR_COIN_100 = REGISTRY.register("zbir_coin_100", ZbirCoin100Item::new);
	public static final DeferredItem<Item> ZBIR_COIN_500 = REGISTRY.register("zbir_coin_500", ZbirCoin500Item::new);
	public static final DeferredItem<Item> ZBIR_COIN_1000 = REGISTRY.register("zbir_coin_1000", ZbirCoin1000Item::new);
	/**
	 * Only getId is read from the block holders at this point, and a holder's id is available
	 * before its block is created.
	 */
	public static final DeferredItem<Item> KASA_SKLEPOWA_ZBIR_COIN = block(ZbircoinModBlocks.KASA_SKLEPOWA_ZBIR_COIN);
	public static final DeferredItem<Item> BANKOMATUP = block(ZbircoinModBlocks.BANKOMATUP);
	public static final DeferredItem<Item> BANKOMATDOWN = block(ZbircoinModBlocks.BANKOMATDOWN);
	public static final DeferredItem<Item> WOREK = REGISTRY.register("worek", WorekItem::new);
	public static final DeferredItem<Item> BANK = REGISTRY.register("bank", BankItem::new);

	/**
	 * Each block item gets a new Item.Properties with default settings.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// block.get() is called inside the supplier, so the block is looked up only when items are
		// built. Blocks are registered before items, so the holder is bound by then.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}
}
