/*
 * Gives GeckoLib the geometry, texture and animation files for the cloud piece entity. The entity
 * passed in is ignored, so every instance gets the same three fixed paths under the mod's
 * namespace.
 */
package com.zaldedor.gargamelmod.client;

import com.zaldedor.gargamelmod.entity.CloudPieceEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CloudPieceModel extends GeoModel<CloudPieceEntity> {
    @Override
    public ResourceLocation getModelResource(CloudPieceEntity animatable) {
        // These paths resolve inside the mod's assets, so renaming a file means changing the
        // matching string here.
        return ResourceLocation.fromNamespaceAndPath("gargamelmod", "geo/cloud_piece.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CloudPieceEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("gargamelmod", "textures/entity/cloud_piece.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CloudPieceEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("gargamelmod", "animations/cloud_piece.animation.json");
    }
}
