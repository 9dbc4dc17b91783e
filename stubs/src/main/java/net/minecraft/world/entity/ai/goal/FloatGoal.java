// Stand-in for Minecraft 1.21.1: vanilla FloatGoal; does nothing here (no water, no pathfinding).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	public FloatGoal(Mob mob) {
	}

	@Override
	public boolean canUse() {
		return false;
	}
}
