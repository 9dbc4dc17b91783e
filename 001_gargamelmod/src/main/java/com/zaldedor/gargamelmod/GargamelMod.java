/*
 * Mod entry point for "gargamelmod": its constructor attaches the ModEntities entity type registry
 * to the mod event bus, so the mod's entity types get registered during loading.
 */
package com.zaldedor.gargamelmod;

import com.zaldedor.gargamelmod.registry.ModEntities;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("gargamelmod")
public class GargamelMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("gargamelmod");

    public GargamelMod(IEventBus modEventBus) {
        ModEntities.ENTITY_TYPES.register(modEventBus);
    }
}
