// Stand-in for Minecraft 1.21.1: a block's state (a block with no properties of its own).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	/**
	 * Only Blocks.AIR counts here; Minecraft also counts cave air and void air.
	 */
	public boolean isAir() {
		return block == Blocks.AIR;
	}
}
