// Stand-in for Minecraft 1.21.1: an entity with health from its type's attributes; hurt, knockback, death, flat-ground movement.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private float health;
	public float yBodyRot;
	public float yHeadRot;
	public float xxa;
	public float zza;
	public int invulnerableTime;
	protected float lastHurt;
	public int deathTime;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.getSupplier(type);
		this.health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.STEP_HEIGHT);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(getMaxHealth(), health));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public boolean isDeadOrDying() {
		return getHealth() <= 0;
	}

	@Override
	public boolean isAlive() {
		return super.isAlive() && !isDeadOrDying();
	}

	/** Damage with the game's cooldown: within 10 ticks of a hit only a bigger hit counts, by the difference. */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (level().isClientSide() || isDeadOrDying()) {
			return false;
		}
		if (source.getEntity() instanceof LivingEntity attacker) {
			setLastHurtByMob(attacker);
		}
		float dealt = amount;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt) {
				return false;
			}
			dealt = amount - lastHurt;
		} else {
			invulnerableTime = 20;
			Entity direct = source.getDirectEntity();
			if (direct != null) {
				knockback(0.4, direct.getX() - getX(), direct.getZ() - getZ());
			}
		}
		lastHurt = amount;
		setHealth(getHealth() - dealt);
		System.out.println("[hurt] " + this + " " + dealt + " (" + source.getMsgId() + "), health " + getHealth() + " / " + getMaxHealth());
		if (isDeadOrDying()) {
			System.out.println("[death] " + this + " (" + source.getMsgId() + ")");
			level().broadcastEntityEvent(this, (byte) 3);
		}
		return true;
	}

	public void knockback(double strength, double x, double z) {
		Vec3 push = new Vec3(x, 0, z).normalize().scale(strength);
		Vec3 movement = getDeltaMovement();
		// The lift applies even in the air here; the game keeps the vertical speed unless on the
		// ground, and scales strength by knockback resistance.
		setDeltaMovement(movement.x / 2 - push.x, Math.min(0.4, movement.y / 2 + strength), movement.z / 2 - push.z);
	}

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	public void setLastHurtByMob(LivingEntity attacker) {
		lastHurtByMob = attacker;
		lastHurtByMobTimestamp = tickCount;
	}

	/**
	 * Does nothing here; in the game this sets the speed used to move.
	 */
	public void setSpeed(float speed) {
	}

	public boolean hasLineOfSight(Entity entity) {
		// The game also traces a ray for blocking blocks and limits the range; here only the level
		// must match.
		return entity.level() == level();
	}

	/** Server AI, then the move by the delta movement; the flat ground stops a fall and slows like grass, air like air. */
	@Override
	public void tick() {
		if (invulnerableTime > 0) {
			invulnerableTime--;
		}
		if (isDeadOrDying()) {
			if (++deathTime >= 20 && !(this instanceof Player)) {
				discard();
			}
			return;
		}
		if (!level().isClientSide()) {
			serverAiStep();
		}
		super.tick();
		Vec3 movement = getDeltaMovement();
		if (getY() <= ServerLevel.GROUND_Y) {
			setPos(getX(), ServerLevel.GROUND_Y, getZ());
			setDeltaMovement(movement.x * 0.546, 0, movement.z * 0.546);
		} else {
			setDeltaMovement(movement.x * 0.91, (movement.y - 0.08) * 0.98, movement.z * 0.91);
		}
	}

	protected void serverAiStep() {
	}

	public void swing(InteractionHand hand, boolean updateSelf) {
		if (!level().isClientSide()) {
			System.out.println("[swing] " + getName().getString() + " " + hand);
		}
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	/**
	 * Nothing is read or saved here; the game stores health and more.
	 */
	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
	}
}
