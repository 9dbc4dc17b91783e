/*
 * Points GeckoLib at fixed model, texture and animation files for the Gargamel entity. The entity
 * passed in is ignored, so every Gargamel looks and animates the same.
 */
package com.zaldedor.gargamelmod.client;

import com.zaldedor.gargamelmod.entity.GargamelEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GargamelModel extends GeoModel<GargamelEntity> {
    @Override
    public ResourceLocation getModelResource(GargamelEntity animatable) {
        // Asset files must keep exactly these names, suffixes included, or the model will not
        // load.
        return ResourceLocation.fromNamespaceAndPath("gargamelmod", "geo/gargamel123.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GargamelEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("gargamelmod", "textures/entity/gargamel.texture123.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GargamelEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("gargamelmod", "animations/gargamel.animation.json");
    }
}
