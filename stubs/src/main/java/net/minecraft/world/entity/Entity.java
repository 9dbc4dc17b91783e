// Stand-in for Minecraft 1.21.1: anything in the world with a position; moves by its delta movement each tick.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static int entityCounter;
	private final EntityType<?> type;
	private final int id = ++entityCounter;
	private Level level;
	private double x;
	private double y;
	private double z;
	public double xo;
	public double zo;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	public int tickCount;
	public boolean hasImpulse;
	public boolean horizontalCollision;
	protected final RandomSource random = RandomSource.create();
	protected UUID uuid = UUID.randomUUID();
	private boolean removed;
	private boolean shiftKeyDown;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public Level level() {
		return level;
	}

	public void tick() {
		// This stub moves by the delta with no collision, gravity or drag, whereas in Minecraft
		// the base tick does not move the entity and subclasses move it with collision checks.
		setPos(getX() + deltaMovement.x, getY() + deltaMovement.y, getZ() + deltaMovement.z);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double distanceToSqr(double x, double y, double z) {
		double dx = getX() - x;
		double dy = getY() - y;
		double dz = getZ() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public Vec3 position() {
		return new Vec3(getX(), getY(), getZ());
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void moveTo(double x, double y, double z) {
		setPos(x, y, z);
		setOldPosAndRot();
	}

	public void setOldPosAndRot() {
		xo = getX();
		zo = getZ();
	}

	public AABB getBoundingBox() {
		double half = type.getWidth() / 2.0;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
	}

	public float getBbWidth() {
		return type.getWidth();
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public double distanceToSqr(Entity other) {
		double dx = getX() - other.getX();
		double dy = getY() - other.getY();
		double dz = getZ() - other.getZ();
		return dx * dx + dy * dy + dz * dz;
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(double x, double y, double z) {
		deltaMovement = new Vec3(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	/** Where the entity faces (no pitch here): yaw 0 looks to +z, yaw 90 to -x. */
	public Vec3 getLookAngle() {
		double yaw = Math.toRadians(getYRot());
		return new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
	}

	public RandomSource getRandom() {
		return random;
	}

	public UUID getUUID() {
		return uuid;
	}

	public boolean isRemoved() {
		return removed;
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public void discard() {
		removed = true;
	}

	public DamageSources damageSources() {
		return level().damageSources();
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public void thunderHit(ServerLevel level, LightningBolt lightning) {
		// Only the damage is applied here, while Minecraft also sets the entity on fire.
		hurt(damageSources().lightningBolt(), 5.0F);
	}

	public void handleEntityEvent(byte id) {
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public Component getName() {
		// The Java class name stands in here, where Minecraft uses the custom name or the type's
		// translated name.
		return Component.literal(getClass().getSimpleName());
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag tag);

	protected abstract void addAdditionalSaveData(CompoundTag tag);

	@Override
	public String toString() {
		return EntityType.getKey(type) + "#" + id;
	}
}
