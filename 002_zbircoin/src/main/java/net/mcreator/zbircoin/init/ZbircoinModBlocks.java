/*
 * Creates the block register for the zbircoin namespace with three entries. Each entry is built by
 * its block class's no-argument constructor only when the register runs. ZbircoinModItems reads
 * each holder's id to name a matching block item, and ZbircoinModTabs lists two of them.
 */
package net.mcreator.zbircoin.init;

import net.mcreator.zbircoin.block.BankomatdownBlock;
import net.mcreator.zbircoin.block.BankomatupBlock;
import net.mcreator.zbircoin.block.KasaSklepowaZbirCoinBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ZbircoinModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("zbircoin");
	public static final DeferredBlock<Block> KASA_SKLEPOWA_ZBIR_COIN = REGISTRY.register("kasa_sklepowa_zbir_coin", KasaSklepowaZbirCoinBlock::new);
	public static final DeferredBlock<Block> BANKOMATUP = REGISTRY.register("bankomatup", BankomatupBlock::new);
	public static final DeferredBlock<Block> BANKOMATDOWN = REGISTRY.register("bankomatdown", BankomatdownBlock::new);
}
