// Stand-in for Minecraft 1.21.1: vanilla MeleeAttackGoal; does nothing here (no water, no pathfinding).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
	}

	@Override
	public boolean canUse() {
		return false;
	}
}
