// Stand-in for Minecraft 1.21.1: a kind of menu; its screen is found by it.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;

public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<AbstractContainerMenu> GENERIC_9x6 = register("generic_9x6");

	/** The supplier makes the client's copy of a menu; the host's screens show the server's menu itself. */
	public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
	}

	private static <T extends AbstractContainerMenu> MenuType<T> register(String name) {
		return Registry.register(BuiltInRegistries.MENU, ResourceLocation.withDefaultNamespace(name), new MenuType<T>(null, FeatureFlags.DEFAULT_FLAGS));
	}

	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T create(int containerId, Inventory playerInventory);
	}
}
