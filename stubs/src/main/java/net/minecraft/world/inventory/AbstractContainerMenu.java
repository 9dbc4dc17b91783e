// Stand-in for Minecraft 1.21.1: a menu of slots shared by the server and the client's screen.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public static final int SLOT_CLICKED_OUTSIDE = -999;
	private final MenuType<?> menuType;
	public final int containerId;
	public final List<Slot> slots = new ArrayList<>();
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null) {
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		}
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	public ItemStack getCarried() {
		return carried;
	}

	/** Plain left/right pickup and place; a slot that refuses pickup or placing keeps its stack. */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		// Unlike Minecraft, which caps each insert at the slot's stack limit and swaps only a
		// stack that fits there, this puts the whole carried stack into an empty slot and swaps a
		// stack of any size.
		if (clickType != ClickType.PICKUP) {
			return;
		}
		if (slotId == SLOT_CLICKED_OUTSIDE) {
			if (!carried.isEmpty()) {
				player.drop(button == 0 ? carried : carried.split(1), true);
				if (button == 0) {
					carried = ItemStack.EMPTY;
				}
			}
			return;
		}
		if (slotId < 0 || slotId >= slots.size()) {
			return;
		}
		Slot slot = slots.get(slotId);
		ItemStack inSlot = slot.getItem();
		if (carried.isEmpty()) {
			if (!inSlot.isEmpty() && slot.mayPickup(player)) {
				carried = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
				slot.onTake(player, carried);
			}
		} else if (slot.mayPlace(carried)) {
			if (inSlot.isEmpty()) {
				slot.set(carried.split(button == 0 ? carried.getCount() : 1));
			} else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
				int moved = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(inSlot) - inSlot.getCount());
				inSlot.grow(Math.max(0, moved));
				carried.shrink(Math.max(0, moved));
				slot.setChanged();
			} else if (slot.mayPickup(player)) {
				slot.set(carried);
				carried = inSlot;
			}
		}
		if (carried.isEmpty()) {
			carried = ItemStack.EMPTY;
		}
	}

	public void removed(Player player) {
		if (!carried.isEmpty()) {
			player.addItem(carried);
			player.drop(carried, false);
			carried = ItemStack.EMPTY;
		}
	}
}
