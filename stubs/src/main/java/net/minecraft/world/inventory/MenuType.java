// Stand-in for Minecraft 1.21.1: a kind of menu; its screen is found by it.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<AbstractContainerMenu> GENERIC_9x6 = register("generic_9x6");

	private static <T extends AbstractContainerMenu> MenuType<T> register(String name) {
		return Registry.register(BuiltInRegistries.MENU, ResourceLocation.withDefaultNamespace(name), new MenuType<>());
	}
}
