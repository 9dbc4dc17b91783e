/*
 * Client renderer for MagicBeamEntity that adds no drawing of its own. The beam is seen only as
 * the END_ROD particle column that the entity emits on the server.
 */
package com.zaldedor.gargamelmod.client;

import com.zaldedor.gargamelmod.entity.MagicBeamEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class MagicBeamRenderer extends EntityRenderer<MagicBeamEntity> {

    public MagicBeamRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(MagicBeamEntity entity) {
        // This returns the always-present vanilla block atlas because the base class requires a
        // texture; no beam texture is drawn.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
