/*
 * Client renderer for LightningWarningEntity that keeps the base EntityRenderer behaviour
 * unchanged. The warning is visible only through the spark particles sent by the entity on the
 * server.
 */
package com.zaldedor.gargamelmod.client;

import com.zaldedor.gargamelmod.entity.LightningWarningEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class LightningWarningRenderer extends EntityRenderer<LightningWarningEntity> {

    public LightningWarningRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(LightningWarningEntity entity) {
        // A texture location is required by the base class; the vanilla block atlas always exists,
        // and this renderer draws nothing with it.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
