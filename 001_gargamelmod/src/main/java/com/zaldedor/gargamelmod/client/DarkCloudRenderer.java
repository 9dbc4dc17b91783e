/*
 * Client renderer for DarkCloudEntity that adds no drawing of its own to EntityRenderer. The cloud
 * is seen only through the smoke particles the entity sends from the server.
 */
package com.zaldedor.gargamelmod.client;

import com.zaldedor.gargamelmod.entity.DarkCloudEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class DarkCloudRenderer extends EntityRenderer<DarkCloudEntity> {

    public DarkCloudRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(DarkCloudEntity entity) {
        // getTextureLocation must return a texture, and the block atlas is a vanilla resource that
        // always exists. No cloud texture is needed because nothing is drawn with it.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
