/*
 * A GeckoLib-animated entity with no state of its own: a single controller loops the "Idle"
 * animation, and nothing is synced or saved. DarkCloudEntity creates a grid of these pieces and
 * discards them when the cloud's time runs out.
 */
package com.zaldedor.gargamelmod.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CloudPieceEntity extends Entity implements GeoEntity {
    /**
     * Built once and shared by all pieces; thenLoop makes "Idle" repeat with no end.
     */
    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("Idle");

    /**
     * GeckoLib keeps this entity's animation state in this cache, and getAnimatableInstanceCache
     * must hand back this same object every time.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CloudPieceEntity(EntityType<? extends CloudPieceEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 switches to the animation at once; setAndContinue keeps the
        // looping Idle animation playing every frame.
        controllers.add(new AnimationController<>(this, "main_controller", 0, state -> state.setAndContinue(IDLE_ANIMATION)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Left empty: a piece has no synced fields and writes nothing to or reads nothing from saves.
     */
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
