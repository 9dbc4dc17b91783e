// Stand-in for Minecraft 1.21.1: path node kinds for pathfinding malus (only what the mods call).
package net.minecraft.world.level.pathfinder;

public enum PathType {
	DANGER_FIRE,
	DAMAGE_FIRE
}
