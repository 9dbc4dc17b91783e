/*
 * Draws cloud pieces through GeckoLib using CloudPieceModel, with the ground shadow turned off.
 */
package com.zaldedor.gargamelmod.client;

import com.zaldedor.gargamelmod.entity.CloudPieceEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CloudPieceRenderer extends GeoEntityRenderer<CloudPieceEntity> {

    public CloudPieceRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CloudPieceModel());
        // shadowRadius is inherited from the base renderer, so it is set after the super call.
        this.shadowRadius = 0.0f; // No shadow
    }
}
