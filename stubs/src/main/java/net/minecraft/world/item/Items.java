// Stand-in for Minecraft 1.21.1: the vanilla items the mods name, registered under minecraft ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = register("air", new Item.Properties());
	public static final Item BLACK_STAINED_GLASS_PANE = register("black_stained_glass_pane", new Item.Properties());
	public static final Item EMERALD = register("emerald", new Item.Properties());
	public static final Item DIAMOND = register("diamond", new Item.Properties());
	public static final Item GOLD_INGOT = register("gold_ingot", new Item.Properties());
	public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
	public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item.Properties());
	public static final Item BARRIER = register("barrier", new Item.Properties());
	public static final Item CLOCK = register("clock", new Item.Properties());
	public static final Item LIME_STAINED_GLASS_PANE = register("lime_stained_glass_pane", new Item.Properties());
	public static final Item PAPER = register("paper", new Item.Properties());
	public static final Item RED_STAINED_GLASS_PANE = register("red_stained_glass_pane", new Item.Properties());
	public static final Item WRITABLE_BOOK = register("writable_book", new Item.Properties().stacksTo(1));

	/**
	 * Each entry is a plain Item here; in Minecraft air, the glass panes and the writable book
	 * have their own item classes.
	 */
	private static Item register(String name, Item.Properties properties) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(properties));
	}
}
