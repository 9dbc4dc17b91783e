/*
 * Client-only entry point. The constructor adds a config screen to the mod list, and the client
 * setup handler logs a greeting and the signed-in player's name once setup runs.
 */
package com.zaldedor.gargamelmod;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "gargamelmod", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "gargamelmod", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class GargamelModClient {
    public GargamelModClient(ModContainer container) {
        // Registering this factory makes the mod list's config button open NeoForge's generic
        // configuration screen for this container.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        GargamelMod.LOGGER.info("HELLO FROM CLIENT SETUP");
        GargamelMod.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
