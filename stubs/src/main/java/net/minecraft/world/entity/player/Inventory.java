// Stand-in for Minecraft 1.21.1: a player's 36 slots (0-8 the hotbar), armour and offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public static final int INVENTORY_SIZE = 36;
	public static final int SLOT_OFFHAND = 40;
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(INVENTORY_SIZE, ItemStack.EMPTY));
	public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
	public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
	public int selected;
	public final Player player;

	public Inventory(Player player) {
		this.player = player;
	}

	public Component getDisplayName() {
		return Component.translatable("container.inventory");
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

	/** Adds as much of the stack as fits (the stack keeps the rest); true if any was added. */
	public boolean add(ItemStack stack) {
		int before = stack.getCount();
		// Stacking starts at slot 0; the game tries the selected slot and the offhand first.
		for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
			ItemStack here = items.get(i);
			if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) {
				int moved = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
				if (moved > 0) {
					here.grow(moved);
					stack.shrink(moved);
				}
			}
		}
		for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
			if (items.get(i).isEmpty()) {
				items.set(i, stack.split(stack.getMaxStackSize()));
			}
		}
		return stack.getCount() < before;
	}

	public int getContainerSize() {
		return INVENTORY_SIZE + armor.size() + offhand.size();
	}

	public boolean isEmpty() {
		return items.stream().allMatch(ItemStack::isEmpty) && armor.stream().allMatch(ItemStack::isEmpty) && offhand.get(0).isEmpty();
	}

	private List<ItemStack> listOf(int slot) {
		return slot < INVENTORY_SIZE ? items : slot < SLOT_OFFHAND ? armor : offhand;
	}

	private int indexOf(int slot) {
		return slot < INVENTORY_SIZE ? slot : slot < SLOT_OFFHAND ? slot - INVENTORY_SIZE : 0;
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < getContainerSize() ? listOf(slot).get(indexOf(slot)) : ItemStack.EMPTY;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		// Slots 40 and up all land in the offhand here; the game ignores slots past 40.
		listOf(slot).set(indexOf(slot), stack);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack taken = getItem(slot).split(amount);
		if (getItem(slot).isEmpty()) {
			setItem(slot, ItemStack.EMPTY);
		}
		return taken;
	}

	/**
	 * Does nothing here; the game counts changes.
	 */
	@Override
	public void setChanged() {
	}

	/** Writes the stacks as a 1.21 player file holds them: Slot (0-35, armour 100-103, offhand -106), id, count. */
	public ListTag save(ListTag list) {
		for (int i = 0; i < getContainerSize(); i++) {
			ItemStack stack = getItem(i);
			ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
			if (stack.isEmpty() || id == null) {
				continue;
			}
			CompoundTag tag = new CompoundTag();
			tag.putByte("Slot", (byte) (i < INVENTORY_SIZE ? i : i < SLOT_OFFHAND ? 100 + i - INVENTORY_SIZE : -106));
			tag.putString("id", id.toString());
			// Only id and count are written; the game also saves the stack's components.
			tag.putInt("count", stack.getCount());
			list.add(tag);
		}
		return list;
	}

	public void load(ListTag list) {
		clearContent();
		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag = list.getCompound(i);
			int slot = tag.getByte("Slot") & 255;
			Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id")));
			int index = slot < INVENTORY_SIZE ? slot : slot >= 100 && slot < 104 ? INVENTORY_SIZE + slot - 100 : slot == 150 ? SLOT_OFFHAND : -1;
			if (item != null && index >= 0) {
				setItem(index, new ItemStack(item, tag.getInt("count")));
			}
		}
	}

	public void clearContent() {
		for (int i = 0; i < getContainerSize(); i++) {
			setItem(i, ItemStack.EMPTY);
		}
	}
}
