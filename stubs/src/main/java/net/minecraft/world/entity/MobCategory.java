// Stand-in for Minecraft 1.21.1: entity spawn categories.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER,
	MISC
}
