/*
 * Declares six entity types in one deferred register under the gargamelmod namespace. Each is
 * returned as a Supplier that resolves only after the register is attached to the mod event bus
 * and registration has run. Gargamel is the only monster type; the other five are MISC types that
 * are tracked far away and updated every tick.
 */
package com.zaldedor.gargamelmod.registry;

import com.zaldedor.gargamelmod.entity.CloudPieceEntity;
import com.zaldedor.gargamelmod.entity.DarkCloudEntity;
import com.zaldedor.gargamelmod.entity.GargamelEntity;
import com.zaldedor.gargamelmod.entity.HorizontalLaserEntity;
import com.zaldedor.gargamelmod.entity.LightningWarningEntity;
import com.zaldedor.gargamelmod.entity.MagicBeamEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    /**
     * Every type below registers through this instance, so its namespace matches the modid that
     * ModEvents subscribes under.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "gargamelmod");


    /**
     * The box is 0.6 blocks wide and 1.95 tall. The tracking range is in chunks, so 8 lets clients
     * within about 128 blocks (8 × 16) see it.
     */
    public static final Supplier<EntityType<GargamelEntity>> GARGAMEL =
            ENTITY_TYPES.register("gargamel",
                    () -> EntityType.Builder.of(GargamelEntity::new, MobCategory.MONSTER)
                            .sized(0.6F, 1.95F)
                            .clientTrackingRange(8)
                            .build("gargamel"));


    /**
     * This is a flat box, 3.5 blocks wide and 0.1 tall. updateInterval(1) sends position updates
     * every tick, and a range of 64 chunks covers about 1024 blocks.
     */
    public static final Supplier<EntityType<LightningWarningEntity>> LIGHTNING_WARNING =
            ENTITY_TYPES.register("lightning_warning",
                    () -> EntityType.Builder.of(LightningWarningEntity::new, MobCategory.MISC)
                            .sized(3.5F, 0.1F)
                            .clientTrackingRange(64)
                            .updateInterval(1)
                            .build("lightning_warning"));


    /**
     * At 30 by 2 blocks this is the largest box here. Like the remaining types, it is tracked out
     * to 128 chunks.
     */
    public static final Supplier<EntityType<DarkCloudEntity>> DARK_CLOUD =
            ENTITY_TYPES.register("dark_cloud",
                    () -> EntityType.Builder.of(DarkCloudEntity::new, MobCategory.MISC)
                            .sized(30.0F, 2.0F)
                            .clientTrackingRange(128)
                            .updateInterval(1)
                            .build("dark_cloud"));


    /**
     * The box is 4 blocks wide and 1 tall, with the same tracking range and per-tick updates as
     * the dark cloud type.
     */
    public static final Supplier<EntityType<CloudPieceEntity>> CLOUD_PIECE =
            ENTITY_TYPES.register("cloud_piece",
                    () -> EntityType.Builder.of(CloudPieceEntity::new, MobCategory.MISC)
                            .sized(4.0F, 1.0F)
                            .clientTrackingRange(128)
                            .updateInterval(1)
                            .build("cloud_piece"));


    /**
     * This is a tall, thin box, 1 block wide and 15 high. Entity boxes grow upward from the
     * entity's position, so it reaches 15 blocks above it.
     */
    public static final Supplier<EntityType<MagicBeamEntity>> MAGIC_BEAM =
            ENTITY_TYPES.register("magic_beam",
                    () -> EntityType.Builder.of(MagicBeamEntity::new, MobCategory.MISC)
                            .sized(1.0F, 15.0F)
                            .clientTrackingRange(128)
                            .updateInterval(1)
                            .build("magic_beam"));

    /**
     * This is the smallest box, 0.4 blocks on each side. As in every entry, build receives the
     * same string as the registry name.
     */
    public static final Supplier<EntityType<HorizontalLaserEntity>> HORIZONTAL_LASER =
            ENTITY_TYPES.register("horizontal_laser",
                    () -> EntityType.Builder.of(HorizontalLaserEntity::new, MobCategory.MISC)
                            .sized(0.4F, 0.4F)
                            .clientTrackingRange(128)
                            .updateInterval(1)
                            .build("horizontal_laser"));
}
