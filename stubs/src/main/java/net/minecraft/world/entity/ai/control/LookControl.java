// Stand-in for Minecraft 1.21.1: a mob's look control; the mods turn their mobs themselves, so it does nothing.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
	public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) {
	}
}
