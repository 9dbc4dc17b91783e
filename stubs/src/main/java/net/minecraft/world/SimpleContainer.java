// Stand-in for Minecraft 1.21.1: a plain container of a given size.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final ItemStack[] items;

	public SimpleContainer(int size) {
		items = new ItemStack[size];
		Arrays.fill(items, ItemStack.EMPTY);
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < items.length ? items[slot] : ItemStack.EMPTY;
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack taken = getItem(slot).split(amount);
		if (getItem(slot).isEmpty()) {
			items[slot] = ItemStack.EMPTY;
		}
		return taken;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	/**
	 * Does nothing in this stub; Minecraft's SimpleContainer notifies its listeners here.
	 */
	@Override
	public void setChanged() {
	}

	public void clearContent() {
		Arrays.fill(items, ItemStack.EMPTY);
	}
}
