// Stand-in for Minecraft 1.21.1: the vanilla chest screen (rows of 9 slots over the player's inventory).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class ContainerScreen extends AbstractContainerScreen<AbstractContainerMenu> {
	public ContainerScreen(AbstractContainerMenu menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
		// Rows come from the slot count beyond the player's inventory, never fewer than one; the
		// game asks the chest menu for its row count.
		int rows = Math.max(1, (menu.slots.size() - Inventory.INVENTORY_SIZE) / 9);
		this.imageHeight = 114 + rows * 18;
		this.inventoryLabelY = this.imageHeight - 94;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		// Draws plain grey rectangles for the panel and each slot, where the game draws the chest
		// texture.
		guiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFF555555);
		guiGraphics.fill(leftPos + 1, topPos + 1, leftPos + imageWidth - 1, topPos + imageHeight - 1, 0xFFC6C6C6);
		for (Slot slot : menu.slots) {
			guiGraphics.fill(leftPos + slot.x - 1, topPos + slot.y - 1, leftPos + slot.x + 17, topPos + slot.y + 17, 0xFF8B8B8B);
		}
	}
}
