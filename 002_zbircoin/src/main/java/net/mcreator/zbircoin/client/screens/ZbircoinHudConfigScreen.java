/*
 * Lets the player place a preview of the two HUD cards by dragging it with the left mouse button
 * or nudging it with the arrow keys. The working position starts from ZbircoinHudConfig and stays
 * in this screen's fields. clamp keeps the preview on screen and runs before each draw, after each
 * move and before saving. Every way of closing, whether ZAPISZ, Escape or onClose, writes the
 * position through ZbircoinHudConfig.save and clears the screen.
 */
package net.mcreator.zbircoin.client.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Prosty edytor ramki HUD-a. Panel można przeciągnąć myszką albo poprawić strzałkami.
 */
public class ZbircoinHudConfigScreen extends Screen {

	/**
	 * Matches the 118-pixel card width that the overlay draws.
	 */
	private static final int CARD_WIDTH = 118;
	/**
	 * The second card starts 34 pixels down and is 28 pixels tall, so the pair spans 34 + 28 = 62
	 * pixels.
	 */
	private static final int TOTAL_HEIGHT = 62;

	private int hudX;
	private int hudY;
	private boolean dragging;
	private int dragOffsetX;
	private int dragOffsetY;

	public ZbircoinHudConfigScreen() {
		super(Component.literal("Ustaw GUI ZbirCoin"));
		// Loads before copying, so the editor opens at the saved position. After the first call,
		// load does nothing and the current static values are used.
		ZbircoinHudConfig.load();
		this.hudX = ZbircoinHudConfig.hudX;
		this.hudY = ZbircoinHudConfig.hudY;
	}

	@Override
	protected void init() {
		int centerX = this.width / 2;
		this.addRenderableWidget(Button.builder(Component.literal("ZAPISZ"), b -> saveAndClose())
				.bounds(centerX - 104, this.height - 32, 96, 20).build());
		// RESET changes only the working copy. Nothing is written to the file until the screen
		// saves.
		this.addRenderableWidget(Button.builder(Component.literal("RESET"), b -> {
			this.hudX = ZbircoinHudConfig.DEFAULT_X;
			this.hudY = ZbircoinHudConfig.DEFAULT_Y;
		}).bounds(centerX + 8, this.height - 32, 96, 20).build());
	}

	@Override
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Draws a translucent black layer over the whole screen and nothing else behind the
		// preview.
		graphics.fill(0, 0, this.width, this.height, 0x66000000);
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		this.renderBackground(graphics, mouseX, mouseY, partialTick);
		// Clamps on every frame because width and height can change after a window resize.
		clamp();
		drawPreview(graphics, hudX, hudY);
		drawCentered(graphics, "Przeciągnij panel BANK/PORTFEL w wybrane miejsce", this.width / 2, 18, 0xFFFFFFFF);
		drawCentered(graphics, "Kliknij ZAPISZ albo naciśnij ESC", this.width / 2, 31, 0xFFDDDDDD);
		super.render(graphics, mouseX, mouseY, partialTick);
	}

	private void drawPreview(GuiGraphics g, int x, int y) {
		drawHudCard(g, x, y, "BANK", "$0", 0xFF00D642, true);
		drawHudCard(g, x, y + 34, "PORTFEL", "$0", 0xFFFFD800, false);
	}

	private void drawHudCard(GuiGraphics g, int x, int y, String label, String value, int accent, boolean bank) {
		int width = CARD_WIDTH;
		int height = 28;

		// Lewa kolumna i cieniowanie sprawiają, że ramka konfiguracji wygląda jak realny HUD.
		g.fill(x + 2, y + 2, x + width + 2, y + height + 2, 0x55000000);
		g.fill(x, y, x + width, y + height, 0x991B2230); // 60% krycia
		g.fill(x, y, x + width, y + 1, 0x44FFFFFF);
		g.fill(x, y + height - 1, x + width, y + height, 0x66000000);
		g.fill(x, y, x + 2, y + height, accent);
		g.fill(x + width - 1, y + 1, x + width, y + height - 1, 0x66000000);

		int textX = x + 12;
		// Each string is drawn twice: first a dark copy offset by one pixel as a shadow, then the
		// real text on top.
		g.drawString(this.font, label, textX + 1, y + 5 + 1, 0xAA000000, false);
		g.drawString(this.font, label, textX, y + 5, 0xFFFFFFFF, false);
		g.drawString(this.font, value, textX + 1, y + 17 + 1, 0xAA000000, false);
		g.drawString(this.font, value, textX, y + 17, accent, false);
	}

	private void drawCentered(GuiGraphics g, String text, int centerX, int y, int color) {
		g.drawString(this.font, text, centerX - this.font.width(text) / 2, y, color, false);
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (button == 0 && isInside(mouseX, mouseY)) {
			this.dragging = true;
			// Stores where the card was grabbed relative to its corner. For example, with hudX 6
			// and a click at x 20, the offset is 14; dragging to x 100 then gives hudX 86.
			this.dragOffsetX = (int) mouseX - hudX;
			this.dragOffsetY = (int) mouseY - hudY;
			return true;
		}
		return super.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		if (this.dragging && button == 0) {
			this.hudX = (int) mouseX - dragOffsetX;
			this.hudY = (int) mouseY - dragOffsetY;
			clamp();
			return true;
		}
		return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		if (button == 0 && this.dragging) {
			this.dragging = false;
			return true;
		}
		return super.mouseReleased(mouseX, mouseY, button);
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// 256 is the GLFW Escape key. It saves and closes before any other key handling runs.
		if (keyCode == 256) {
			saveAndClose();
			return true;
		}

		// With Shift held, each arrow press moves the card 10 pixels instead of 1. The codes are
		// GLFW Left 263, Right 262, Up 265 and Down 264.
		int step = hasShiftDown() ? 10 : 1;
		if (keyCode == 263) {
			hudX -= step;
		} else if (keyCode == 262) {
			hudX += step;
		} else if (keyCode == 265) {
			hudY -= step;
		} else if (keyCode == 264) {
			hudY += step;
		} else {
			// Any other key goes to the default Screen handling, and the position is left
			// unchanged.
			return super.keyPressed(keyCode, scanCode, modifiers);
		}
		clamp();
		return true;
	}

	@Override
	public void onClose() {
		// Routing onClose through the same path means any close also saves.
		saveAndClose();
	}

	private void saveAndClose() {
		clamp();
		ZbircoinHudConfig.save(hudX, hudY);
		// Setting the screen to null closes the editor without returning to an earlier screen.
		Minecraft.getInstance().setScreen(null);
	}

	private boolean isInside(double mouseX, double mouseY) {
		// The bounds are inclusive and cover both cards, including the 6-pixel gap between them,
		// so a click in that gap also starts a drag.
		return mouseX >= hudX && mouseX <= hudX + CARD_WIDTH && mouseY >= hudY && mouseY <= hudY + TOTAL_HEIGHT;
	}

	private void clamp() {
		// The upper limit leaves 2 pixels for the card shadow. On a 320-wide screen the largest x
		// is 320 - 118 - 2 = 200. On a screen narrower than 120, the outer max pins the card to 0.
		hudX = Math.max(0, Math.min(hudX, Math.max(0, this.width - CARD_WIDTH - 2)));
		hudY = Math.max(0, Math.min(hudY, Math.max(0, this.height - TOTAL_HEIGHT - 2)));
	}
}
