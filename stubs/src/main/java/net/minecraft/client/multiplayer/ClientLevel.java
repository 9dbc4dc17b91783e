// Stand-in for Minecraft 1.21.1: the client's view of the server's world.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
	private final ServerLevel world;

	public ClientLevel(ServerLevel world) {
		super(true);
		this.world = world;
	}

	public ServerLevel world() {
		return world;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		// Blocks are read straight from the server level, not client chunks.
		return world.getBlockState(pos);
	}
}
