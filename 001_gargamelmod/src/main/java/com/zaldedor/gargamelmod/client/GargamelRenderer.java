/*
 * Renders Gargamel through GeckoLib with GargamelModel and a ground shadow.
 */
package com.zaldedor.gargamelmod.client;

import com.zaldedor.gargamelmod.entity.GargamelEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GargamelRenderer extends GeoEntityRenderer<GargamelEntity> {

    public GargamelRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GargamelModel());
        // The radius is in blocks, so 0.5 gives a shadow about one block across.
        this.shadowRadius = 0.5f;
    }
}
