// Stand-in for Minecraft 1.21.1: a mob's pathfinding; there is none here, mobs move by their delta movement.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
	public void setMaxVisitedNodesMultiplier(float multiplier) {
	}

	public void stop() {
	}
}
