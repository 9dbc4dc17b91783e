/*
 * Mod entry point for "zbirtraidingcards": the constructor attaches the item and creative tab
 * registries to the mod event bus and does nothing else.
 */
package net.mcreator.zbirtraidingcards;

import net.mcreator.zbirtraidingcards.init.ZbirtraidingcardsModItems;
import net.mcreator.zbirtraidingcards.init.ZbirtraidingcardsModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("zbirtraidingcards")
public class ZbirtraidingcardsMod {
	public ZbirtraidingcardsMod(IEventBus modEventBus) {
		ZbirtraidingcardsModItems.REGISTRY.register(modEventBus);
		ZbirtraidingcardsModTabs.REGISTRY.register(modEventBus);
	}
}
