/*
 * Server-side timed cloud effect. On its first server tick it spawns a 4 x 4 grid of
 * CloudPieceEntity across its bounding-box width. It emits large smoke every 10 ticks, and after
 * 80 ticks it discards itself together with the pieces it spawned. The pieces list is the only
 * link to those pieces; it lives in memory and is not saved.
 */
package com.zaldedor.gargamelmod.entity;

import java.util.ArrayList;
import java.util.List;

import com.zaldedor.gargamelmod.registry.ModEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DarkCloudEntity extends Entity {
    // Obłok trwa tyle, ile faza piorunów Sky_Attack.
    private static final int CLOUD_TICKS = 80;
    /**
     * Pieces per row and per column, so one cloud spawns 4 x 4 = 16 pieces.
     */
    private static final int PIECES_PER_SIDE = 4;

    /**
     * Holds the pieces this cloud created so that removeWithPieces can discard them along with the
     * cloud.
     */
    private final List<CloudPieceEntity> pieces = new ArrayList<>();
    /**
     * Counts server ticks lived. A value of 0 means the pieces have not been spawned yet.
     */
    private int age = 0;

    public DarkCloudEntity(EntityType<? extends DarkCloudEntity> entityType, Level level) {
        super(entityType, level);
    }

    // Bez public: dzięki temu DarkCloudEntity::new w ModEntities wskazuje jeden konstruktor.
    DarkCloudEntity(ServerLevel level, double x, double y, double z) {
        // ModEntities.DARK_CLOUD.get() only resolves after entity registration has completed, so
        // this constructor is usable only after that.
        this(ModEntities.DARK_CLOUD.get(), level);
        this.setPos(x, y, z);
    }

    @Override
    public void tick() {
        super.tick();

        // Client copies stop here after super.tick(). Spawning, particles and removal happen only
        // on the server.
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Age is checked before it is incremented, so spawnPieces runs once, on the first server
        // tick.
        if (this.age == 0) {
            this.spawnPieces(serverLevel);
        }

        this.age++;

        // After the increment, age starts at 1, so smoke is sent at ages 1, 11, 21 and so on up to
        // 71. That gives eight bursts before removal at 80.
        if (this.age % 10 == 1) {
            serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
                    this.getX(), this.getY(), this.getZ(),
                    80, this.getBbWidth() / 3.0D, 0.5D, this.getBbWidth() / 3.0D, 0.01D);
        }

        if (this.age >= CLOUD_TICKS) {
            this.removeWithPieces();
        }
    }

    // Kawałki chmury rozłożone równo na całej powierzchni obłoku.
    private void spawnPieces(ServerLevel serverLevel) {
        // Each piece sits at the centre of its grid cell. For example, a width of 8 gives spacing
        // 2 and start -3, so the offsets on each axis are -3, -1, 1 and 3.
        double spacing = this.getBbWidth() / PIECES_PER_SIDE;
        double start = -this.getBbWidth() / 2.0D + spacing / 2.0D;

        for (int i = 0; i < PIECES_PER_SIDE; i++) {
            for (int j = 0; j < PIECES_PER_SIDE; j++) {
                CloudPieceEntity piece = ModEntities.CLOUD_PIECE.get().create(serverLevel);

                // create can return null. That cell is then skipped, and the grid is left with a
                // gap.
                if (piece == null) {
                    continue;
                }

                piece.setPos(this.getX() + start + i * spacing, this.getY(), this.getZ() + start + j * spacing);
                serverLevel.addFreshEntity(piece);
                this.pieces.add(piece);
            }
        }
    }

    /**
     * Pieces are discarded first, then the list is emptied, then the cloud itself goes.
     */
    private void removeWithPieces() {
        for (CloudPieceEntity piece : this.pieces) {
            piece.discard();
        }

        this.pieces.clear();
        this.discard();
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
