/*
 * Opens the card preview screen on the client with a one-item copy of the given stack.
 */
package net.mcreator.zbirtraidingcards.client;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class CardPreviewClient {
	public static void open(ItemStack sourceStack, Component title) {
		Minecraft minecraft = Minecraft.getInstance();

		if (minecraft == null) {
			return;
		}

		// Copying keeps the caller's stack and its count untouched while the screen holds its own
		// instance.
		ItemStack previewStack = sourceStack.copy();

		previewStack.setCount(1);

		minecraft.setScreen(new CardPreviewScreen(previewStack, title));
	}
}
