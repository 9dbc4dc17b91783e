// Stand-in for Minecraft 1.21.1: runs a mob's goals by priority and flags, every tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();
	private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

	public void addGoal(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
	}

	/**
	 * Runs all three passes each call; the game's mobs reselect goals only every other tick.
	 */
	public void tick() {
		for (Entry entry : goals) {
			if (entry.running && !entry.goal.canContinueToUse()) {
				stop(entry);
			}
		}
		for (Entry entry : goals) {
			if (!entry.running && canReplaceLocks(entry) && entry.goal.canUse()) {
				for (Goal.Flag flag : entry.goal.getFlags()) {
					Entry previous = locks.put(flag, entry);
					if (previous != null && previous.running) {
						stop(previous);
					}
				}
				entry.running = true;
				entry.goal.start();
			}
		}
		for (Entry entry : goals) {
			if (entry.running) {
				entry.goal.tick();
			}
		}
	}

	private boolean canReplaceLocks(Entry entry) {
		for (Goal.Flag flag : entry.goal.getFlags()) {
			Entry lock = locks.get(flag);
			// Priority alone decides here; the game also lets a goal refuse interruption.
			if (lock != null && lock.running && lock.priority <= entry.priority) {
				return false;
			}
		}
		return true;
	}

	private void stop(Entry entry) {
		entry.running = false;
		entry.goal.stop();
		locks.values().removeIf(lock -> lock == entry);
	}

	private static final class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}
}
