/*
 * Shows a card as one enlarged item icon on a dark overlay, with the card's title above it and a
 * closing hint below. The icon is scaled by a whole-number factor that fits the window. Escape or
 * any mouse click closes the screen, and the game keeps running while it is open.
 */
package net.mcreator.zbirtraidingcards.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class CardPreviewScreen extends Screen {
	private final ItemStack cardStack;
	private final Component cardTitle;

	public CardPreviewScreen(ItemStack cardStack, Component cardTitle) {
		super(Component.literal("Podglad karty"));
		this.cardStack = cardStack;
		this.cardTitle = cardTitle;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.fill(0, 0, this.width, this.height, 0xEE000000);

		int maxCardWidth = Math.max(16, this.width - 90);
		int maxCardHeight = Math.max(16, this.height - 105);
		// The scale is the number of 16-pixel icon widths that fit after margins, with a floor of
		// 6. For a 400x300 window: 310/16=19 and 195/16=12, so the scale is 12, cardSize is 192, x
		// is 104 and y is 54+12=66.
		int scale = Math.max(6, Math.min(maxCardWidth / 16, maxCardHeight / 16));
		int cardSize = 16 * scale;
		int x = (this.width - cardSize) / 2;
		int y = (this.height - cardSize) / 2 + 12;

		PoseStack poseStack = guiGraphics.pose();

		// Push and pop keep the scale from reaching the text drawn afterwards.
		poseStack.pushPose();
		poseStack.scale(scale, scale, 1.0F);
		// Coordinates are divided by the scale because the pose is scaled, and integer division
		// can move the icon by up to scale-1 pixels: 104/12=8, so it is drawn at 96.
		guiGraphics.renderItem(this.cardStack, x / scale, y / scale);
		poseStack.popPose();

		guiGraphics.drawCenteredString(this.font, this.cardTitle, this.width / 2, 18, 0xFFFFFF);
		guiGraphics.drawCenteredString(this.font, Component.literal("Kliknij ESC albo PPM/LPM, zeby zamknac podglad"), this.width / 2, this.height - 22, 0xCCCCCC);
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// 256 is the GLFW key code for Escape.
		if (keyCode == 256) {
			this.onClose();
			return true;
		}

		return super.keyPressed(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		this.onClose();
		return true;
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
}
