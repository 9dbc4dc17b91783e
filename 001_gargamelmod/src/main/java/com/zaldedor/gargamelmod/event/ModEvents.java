/*
 * Gives the Gargamel entity type its default attributes through the mod-bus attribute creation
 * event, which a living entity type needs before it can spawn.
 */
package com.zaldedor.gargamelmod.event;

import com.zaldedor.gargamelmod.entity.GargamelEntity;
import com.zaldedor.gargamelmod.registry.ModEntities;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@EventBusSubscriber(modid = "gargamelmod", bus = EventBusSubscriber.Bus.MOD)
public class ModEvents {

    /**
     * This event fires after registration, so the deferred GARGAMEL holder resolves here.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Rejestrujemy atrybuty dla naszego Gargamela
        event.put(ModEntities.GARGAMEL.get(), GargamelEntity.createAttributes().build());
    }
}
