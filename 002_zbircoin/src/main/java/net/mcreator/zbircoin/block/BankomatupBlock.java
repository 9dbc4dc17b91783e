/*
 * A plain block with strength 2, covering both hardness and blast resistance, and nothing else.
 */
package net.mcreator.zbircoin.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BankomatupBlock extends Block {
	public BankomatupBlock() {
		super(BlockBehaviour.Properties.of().strength(2f));
	}
}
