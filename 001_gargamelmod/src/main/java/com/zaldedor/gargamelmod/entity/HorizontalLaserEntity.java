/*
 * Server-side straight-line projectile. Each tick it sweeps its bounding box one step of 1.5
 * blocks along its yaw. If the sweep touches a living entity that is not a GargamelEntity, the
 * nearest one takes magic damage and the laser vanishes. Otherwise the laser moves on, leaving
 * sparks, until it has travelled 24 blocks. Its height never changes, and its progress is not
 * saved.
 */
package com.zaldedor.gargamelmod.entity;

import java.util.Comparator;
import java.util.List;

import com.zaldedor.gargamelmod.registry.ModEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HorizontalLaserEntity extends Entity {
    private static final double SPEED = 1.5D;
    private static final double MAX_RANGE = 24.0D;
    /**
     * Magic damage dealt to the single entity hit; 6 health points equals three hearts.
     */
    private static final float DAMAGE = 6.0F;

    /**
     * Distance covered so far. It grows by SPEED for each move without a hit, so the laser's range
     * ends after 24 / 1.5 = 16 moves.
     */
    private double travelled = 0.0D;

    public HorizontalLaserEntity(EntityType<? extends HorizontalLaserEntity> entityType, Level level) {
        super(entityType, level);
    }

    // Bez public: dzięki temu HorizontalLaserEntity::new w ModEntities wskazuje jeden konstruktor.
    HorizontalLaserEntity(ServerLevel level, double x, double y, double z, float yaw) {
        this(ModEntities.HORIZONTAL_LASER.get(), level);
        this.setPos(x, y, z);
        this.setYRot(yaw);
    }

    @Override
    public void tick() {
        super.tick();

        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Lot w linii prostej wzdłuż kierunku, w którym patrzył boss.
        double yawRad = Math.toRadians(this.getYRot());
        // Minecraft yaw 0 faces +Z and yaw 90 faces -X, hence -sin for x and cos for z. For
        // example, yaw 90 gives a step of about (-1.5, 0, 0).
        Vec3 step = new Vec3(-Math.sin(yawRad) * SPEED, 0.0D, Math.cos(yawRad) * SPEED);

        // The swept box is checked before the move, so a target inside the 1.5-block step cannot
        // be jumped over.
        AABB path = this.getBoundingBox().expandTowards(step);
        // The filter excludes dead entities and every GargamelEntity, so the boss's own laser
        // never hits it.
        List<LivingEntity> hits = serverLevel.getEntitiesOfClass(LivingEntity.class, path,
                entity -> entity.isAlive() && !(entity instanceof GargamelEntity));

        if (!hits.isEmpty()) {
            // Only the entity closest to the laser's current position, by squared distance, is
            // damaged. The get() call cannot fail because the list was checked as non-empty.
            LivingEntity target = hits.stream().min(Comparator.comparingDouble(this::distanceToSqr)).get();
            target.hurt(this.damageSources().magic(), DAMAGE);
            // The laser is discarded right after the hit, so each laser damages at most one
            // target.
            this.discard();
            return;
        }

        // Only X and Z move; Y keeps the height the laser was spawned at.
        this.setPos(this.getX() + step.x, this.getY(), this.getZ() + step.z);
        this.travelled += SPEED;

        serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                this.getX(), this.getY(), this.getZ(),
                6, 0.1D, 0.1D, 0.1D, 0.0D);

        // This check comes after the move, so the 16th move reaches exactly 24.0 and the laser is
        // discarded on that same tick.
        if (this.travelled >= MAX_RANGE) {
            this.discard();
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
