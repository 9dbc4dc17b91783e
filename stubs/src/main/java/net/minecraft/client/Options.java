// Stand-in for Minecraft 1.21.1: client options (only the HUD switch and the inventory key).
package net.minecraft.client;

public class Options {
	public boolean hideGui;
	public final KeyMapping keyInventory = new KeyMapping("key.inventory", 69, "key.categories.inventory");
}
