/*
 * Client renderer for HorizontalLaserEntity that adds no drawing to the base EntityRenderer. The
 * laser shows up only as the spark particles its server tick emits.
 */
package com.zaldedor.gargamelmod.client;

import com.zaldedor.gargamelmod.entity.HorizontalLaserEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class HorizontalLaserRenderer extends EntityRenderer<HorizontalLaserEntity> {

    public HorizontalLaserRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(HorizontalLaserEntity entity) {
        // The method must return some texture, and the vanilla block atlas is always loaded. This
        // renderer never draws with it, so no laser texture is needed.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
