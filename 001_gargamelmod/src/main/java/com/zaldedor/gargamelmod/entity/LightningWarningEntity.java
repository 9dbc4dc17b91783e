/*
 * Timed server-side warning marker. Every 10 ticks it sends sparks spread around its base. At age
 * 20 it spawns a vanilla lightning bolt at its own position and discards itself. Client copies
 * only run super.tick().
 */
package com.zaldedor.gargamelmod.entity;

import com.zaldedor.gargamelmod.registry.ModEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;

public class LightningWarningEntity extends Entity {
    // Ostrzeżenie widać przez sekundę, potem uderza piorun.
    private static final int WARNING_TICKS = 20;

    /**
     * Counts server ticks lived. It is not saved, so a warning loaded from a save counts again
     * from 0.
     */
    private int age = 0;

    public LightningWarningEntity(EntityType<? extends LightningWarningEntity> entityType, Level level) {
        super(entityType, level);
    }

    // Bez public: dzięki temu LightningWarningEntity::new w ModEntities wskazuje jeden konstruktor.
    LightningWarningEntity(ServerLevel level, double x, double y, double z) {
        this(ModEntities.LIGHTNING_WARNING.get(), level);
        this.setPos(x, y, z);
    }

    @Override
    public void tick() {
        super.tick();

        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        this.age++;

        // Sparks go out at ages 1 and 11, spread 1.2 blocks horizontally and kept just above the
        // entity's Y.
        if (this.age % 10 == 1) {
            serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                    this.getX(), this.getY() + 0.1D, this.getZ(),
                    24, 1.2D, 0.02D, 1.2D, 0.0D);
        }

        if (this.age >= WARNING_TICKS) {
            // create can return null. In that case no bolt strikes, but the warning is still
            // discarded below.
            LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(serverLevel);

            if (lightning != null) {
                lightning.moveTo(this.getX(), this.getY(), this.getZ());
                serverLevel.addFreshEntity(lightning);
            }

            // The discard runs on the tick the bolt spawns, so each warning produces at most one
            // strike.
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
