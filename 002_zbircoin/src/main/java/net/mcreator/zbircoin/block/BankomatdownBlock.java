/*
 * A plain block with strength 2, which sets both hardness and blast resistance, and no other
 * behaviour.
 */
package net.mcreator.zbircoin.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BankomatdownBlock extends Block {
	public BankomatdownBlock() {
		super(BlockBehaviour.Properties.of().strength(2f));
	}
}
