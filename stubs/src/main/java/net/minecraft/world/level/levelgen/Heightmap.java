// Stand-in for Minecraft 1.21.1: heightmap kinds (only what the mods call).
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		MOTION_BLOCKING
	}
}
