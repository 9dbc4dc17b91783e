/*
 * Purely visual server-side effect: every 5 ticks it sends a column of END_ROD particles spanning
 * the entity's bounding-box height, and it discards itself after 30 ticks. It deals no damage, and
 * its age is not saved.
 */
package com.zaldedor.gargamelmod.entity;

import com.zaldedor.gargamelmod.registry.ModEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MagicBeamEntity extends Entity {
    /**
     * Lifetime in server ticks, which is 1.5 seconds at 20 ticks per second.
     */
    private static final int BEAM_TICKS = 30;

    private int age = 0;

    public MagicBeamEntity(EntityType<? extends MagicBeamEntity> entityType, Level level) {
        super(entityType, level);
    }

    // Bez public: dzięki temu MagicBeamEntity::new w ModEntities wskazuje jeden konstruktor.
    MagicBeamEntity(ServerLevel level, double x, double y, double z) {
        this(ModEntities.MAGIC_BEAM.get(), level);
        this.setPos(x, y, z);
    }

    @Override
    public void tick() {
        super.tick();

        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        this.age++;

        // Promień w niebo: cząsteczki na całej wysokości wiązki.
        if (this.age % 5 == 1) {
            // Particles are centred at mid-height with a vertical spread of halfHeight, so they
            // fill the box from Y up to Y plus its height. For example, a height of 10 gives
            // centre Y+5 and spread 5.
            double halfHeight = this.getBbHeight() / 2.0D;
            serverLevel.sendParticles(ParticleTypes.END_ROD,
                    this.getX(), this.getY() + halfHeight, this.getZ(),
                    60, 0.15D, halfHeight, 0.15D, 0.01D);
        }

        // Bursts come at ages 1, 6, 11, 16, 21 and 26, six in all, before the beam is discarded at
        // age 30.
        if (this.age >= BEAM_TICKS) {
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
