// Stand-in for Minecraft 1.21.1: vanilla blocks (only air, what the level holds where nothing is placed).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of());
}
