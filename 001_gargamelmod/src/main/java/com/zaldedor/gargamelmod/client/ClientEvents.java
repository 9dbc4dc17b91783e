/*
 * When the client fires the renderer registration event on the mod bus, this binds each of the
 * mod's six entity types to its renderer so the game can draw them.
 */
package com.zaldedor.gargamelmod.client;

import com.zaldedor.gargamelmod.registry.ModEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "gargamelmod", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ClientEvents {
    
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each type is read from its registry holder with get(), which works here because entity
        // types are registered by the time this event fires. Constructor references are passed so
        // the game builds each renderer with its own context.
        event.registerEntityRenderer(ModEntities.GARGAMEL.get(), GargamelRenderer::new);
        event.registerEntityRenderer(ModEntities.LIGHTNING_WARNING.get(), LightningWarningRenderer::new);
        event.registerEntityRenderer(ModEntities.DARK_CLOUD.get(), DarkCloudRenderer::new);
        event.registerEntityRenderer(ModEntities.CLOUD_PIECE.get(), CloudPieceRenderer::new);
        event.registerEntityRenderer(ModEntities.MAGIC_BEAM.get(), MagicBeamRenderer::new);
        event.registerEntityRenderer(ModEntities.HORIZONTAL_LASER.get(), HorizontalLaserRenderer::new);
    }
}
