// Stand-in for Minecraft 1.21.1: a mob: goal and target selectors run every server tick, melee hit, despawn far from players.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	protected final GoalSelector targetSelector = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation();
	private final LookControl lookControl = new LookControl();
	private LivingEntity target;
	private boolean persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (level != null && !level.isClientSide()) {
			registerGoals();
		}
	}

	protected void registerGoals() {
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
	}

	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(LivingEntity target) {
		if (target != this.target) {
			System.out.println("[target] " + this + " -> " + (target == null ? "none" : target));
		}
		this.target = target;
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	public void setPersistenceRequired() {
		persistenceRequired = true;
	}

	/**
	 * Ignored here; the game keeps a cost per path type for its path finder.
	 */
	public void setPathfindingMalus(PathType pathType, float malus) {
	}

	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return true;
	}

	public boolean doHurtTarget(Entity target) {
		return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
	}

	@Override
	protected void serverAiStep() {
		checkDespawn();
		if (isRemoved()) {
			return;
		}
		targetSelector.tick();
		goalSelector.tick();
	}

	/** As the game: a mob that may despawn is removed once no player is within 128 blocks. */
	private void checkDespawn() {
		if (persistenceRequired || !(level() instanceof ServerLevel level)) {
			return;
		}
		double nearest = level.players().stream().mapToDouble(this::distanceToSqr).min().orElse(Double.MAX_VALUE);
		// Only the far case is kept; the game also despawns idle mobs at random beyond 32 blocks.
		if (nearest > 128 * 128 && removeWhenFarAway(nearest)) {
			discard();
		}
	}
}
