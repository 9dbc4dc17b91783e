/*
 * Client screen for an ATM block, split into an exchange half and a bank half. The left half shows
 * four fixed coin exchange rows, and the right half shows bank and wallet balances, an amount box
 * and deposit and withdraw buttons. No balance is changed here: every action becomes a
 * ZbircoinGuiActionPayload tagged "bank" with the block's packed position, and balances are read
 * from ZbircoinEconomy on every frame. init asks the server to sync and lays out a fixed 456x238
 * panel centred in the window. Every drawn position and click hit box is an offset from left/top,
 * so mouseClicked must mirror the row geometry used by renderPanel.
 */
package net.mcreator.zbircoin.client.gui;

import net.mcreator.zbircoin.economy.ZbircoinEconomy;
import net.mcreator.zbircoin.economy.ZbircoinGuiActionPayload;
import net.mcreator.zbircoin.init.ZbircoinModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

public class BankomatScreen extends Screen {
	/**
	 * Panel size in GUI pixels; init centres it and all layout offsets assume these values.
	 */
	private static final int GUI_WIDTH = 456;
	private static final int GUI_HEIGHT = 238;

	private int left;
	private int top;

	private EditBox amountBox;
	private final BlockPos bankomatPos;

	/**
	 * Each row pairs a lower and a higher coin value with the command suffixes for converting up
	 * and down. mouseClicked finds a row by its index, so the array order sets the on-screen
	 * order.
	 */
	private static final BankomatScreen.ExchangeRow[] EXCHANGE_ROWS = {new BankomatScreen.ExchangeRow(1, 10, "1to10", "10to1"), new BankomatScreen.ExchangeRow(10, 100, "10to100", "100to10"), new BankomatScreen.ExchangeRow(100, 500, "100to500", "500to100"), new BankomatScreen.ExchangeRow(500, 1000, "500to1000", "1000to500")};

	public BankomatScreen(BlockPos bankomatPos) {
		super(Component.literal("Bankomat ZbirCoin"));
		this.bankomatPos = bankomatPos;
	}

	@Override
	protected void init() {
		// Integer division centres the panel; a window smaller than the panel makes left or top
		// negative.
		left = (width - GUI_WIDTH) / 2;
		top = (height - GUI_HEIGHT) / 2;
		// Clearing first keeps a repeated init from stacking duplicate widgets.
		this.clearWidgets();

		// 340 is the middle of the right half: the divider is at 224 and the panel ends at 456,
		// and (224+456)/2 = 340.
		int bankCenterX = left + 340;
		amountBox = new EditBox(font, bankCenterX - 64, top + 86, 128, 22, Component.literal("Kwota"));
		amountBox.setHint(Component.literal("kwota"));
		// At most nine digits are accepted, so any typed amount (up to 999999999) fits in an int.
		amountBox.setFilter(text -> text.matches("[0-9]*") && text.length() <= 9);
		amountBox.setTextColor(0xFFFFFF);
		amountBox.setTextColorUneditable(0xAAAAAA);
		this.addRenderableWidget(amountBox);

		// These two buttons use the typed amount, while the "WSZ." pair below sends amount 0 and
		// ignores the box.
		this.addRenderableWidget(new BankomatScreen.ColoredButton(bankCenterX - 92, top + 121, 88, 24, Component.literal("WPŁAĆ"), b -> sendBankCommand("deposit"), 0xFF2E8B3C, 0xFF3FB950));
		this.addRenderableWidget(new BankomatScreen.ColoredButton(bankCenterX + 4, top + 121, 88, 24, Component.literal("WYPŁAĆ"), b -> sendBankCommand("withdraw"), 0xFFB83232, 0xFFE24A4A));
		this.addRenderableWidget(new BankomatScreen.ColoredButton(bankCenterX - 100, top + 192, 96, 24, Component.literal("WPŁAĆ WSZ."), b -> sendGuiAction("depositall", "", 0), 0xFF2E8B3C, 0xFF3FB950));
		this.addRenderableWidget(new BankomatScreen.ColoredButton(bankCenterX + 4, top + 192, 96, 24, Component.literal("WYPŁAĆ WSZ."), b -> sendGuiAction("withdrawall", "", 0), 0xFFB83232, 0xFFE24A4A));

		// Prośba do serwera o synchronizację salda.
		sendGuiAction("sync", "", 0);
	}

	@Override
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Puste: schowaj domyślne tło Minecrafta.
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Drawing the panel before super.render keeps the widgets on top of it.
		renderPanel(graphics, mouseX, mouseY);
		super.render(graphics, mouseX, mouseY, partialTick);
	}

	private void renderPanel(GuiGraphics g, int mouseX, int mouseY) {
		drawWindow(g);

		int splitX = left + 224;
		drawDivider(g, splitX);
		drawTitle(g, "WYMIENIAJ", left + 112, top + 13, 0xFFFFFFFF);
		drawTitle(g, "BANK", left + 340, top + 13, 0xFFFFFFFF);

		Player player = Minecraft.getInstance().player;
		// With no player both balances show 0.
		int wallet = player != null ? ZbircoinEconomy.getWallet(player) : 0;
		int bank = player != null ? ZbircoinEconomy.getClientBank(player) : 0;
		drawMoneyCard(g, left + 243, top + 40, 92, "BANK", bank, 0xFF00A832);
		drawMoneyCard(g, left + 345, top + 40, 92, "PORTFEL", wallet, 0xFF00A832);
		drawSectionLabel(g, "KWOTA", left + 340, top + 69, 0xFFFFFFFF);
		drawSectionLabel(g, "FAST MODE", left + 340, top + 168, 0xFFFFFFFF);

		// Rows start 54 below top, 38 apart: offsets 54, 92, 130 and 168, the same values
		// mouseClicked uses.
		int y = top + 54;
		for (BankomatScreen.ExchangeRow row : EXCHANGE_ROWS) {
			drawExchangeRow(g, left + 23, y, row, mouseX, mouseY);
			y += 38;
		}
	}

	private void drawWindow(GuiGraphics g) {
		int x0 = left;
		int y0 = top;
		int x1 = left + GUI_WIDTH;
		int y1 = top + GUI_HEIGHT;

		// Layer order: a 6-pixel drop shadow, then a black border, a grey body, light top and left
		// bevels, dark bottom and right bevels, and an inner panel with its own bevel.
		g.fill(x0 + 6, y0 + 6, x1 + 6, y1 + 6, 0x88000000);
		g.fill(x0, y0, x1, y1, 0xFF000000);
		g.fill(x0 + 2, y0 + 2, x1 - 2, y1 - 2, 0xFFC6C6C6);
		g.fill(x0 + 3, y0 + 3, x1 - 3, y0 + 6, 0xFFFFFFFF);
		g.fill(x0 + 3, y0 + 3, x0 + 6, y1 - 3, 0xFFFFFFFF);
		g.fill(x0 + 3, y1 - 7, x1 - 3, y1 - 3, 0xFF555555);
		g.fill(x1 - 7, y0 + 3, x1 - 3, y1 - 3, 0xFF555555);
		g.fill(x0 + 8, y0 + 8, x1 - 8, y1 - 8, 0xFFCFCFCF);
		g.fill(x0 + 8, y0 + 8, x1 - 8, y0 + 10, 0xFFE8E8E8);
		g.fill(x0 + 8, y0 + 8, x0 + 10, y1 - 8, 0xFFE8E8E8);
		g.fill(x0 + 8, y1 - 10, x1 - 8, y1 - 8, 0xFF7A7A7A);
		g.fill(x1 - 10, y0 + 8, x1 - 8, y1 - 8, 0xFF7A7A7A);
	}

	private void drawDivider(GuiGraphics g, int x) {
		// Three thin strips, dark, white and dark, form a grooved vertical line.
		g.fill(x - 2, top + 10, x - 1, top + GUI_HEIGHT - 11, 0xFF808080);
		g.fill(x - 1, top + 10, x + 1, top + GUI_HEIGHT - 11, 0xFFFFFFFF);
		g.fill(x + 1, top + 10, x + 2, top + GUI_HEIGHT - 11, 0xFF7A7A7A);
	}

	private void drawExchangeRow(GuiGraphics g, int x, int y, BankomatScreen.ExchangeRow row, int mouseX, int mouseY) {
		// With x = left + 23 the hover box spans local x 18 to 209, slightly inside the 17 to 211
		// range that mouseClicked accepts.
		boolean hover = mouseX >= x - 5 && mouseX <= x + 186 && mouseY >= y - 5 && mouseY <= y + 31;
		g.fill(x - 6, y - 5, x + 188, y + 31, 0x33000000);
		g.fill(x - 4, y - 3, x + 186, y + 29, hover ? 0xFFB8B8B8 : 0xFFAEAEAE);
		g.fill(x - 4, y - 3, x + 186, y - 1, 0x44FFFFFF);
		g.fill(x - 4, y + 27, x + 186, y + 29, 0x33000000);

		renderCoin(g, row.leftValue, x + 4, y + 5);
		// For example, the row (100, 500) shows "x5" beside the 100 coin and "x1" beside the 500
		// coin.
		drawOutlinedText(g, "x" + requiredCount(row.leftValue, row.rightValue), x + 28, y + 10, 0xFFFFFFFF);

		// The arrows are only drawn. A click left of x + 96 (local 119) sends the row's
		// downCommand, and a click right of it sends the upCommand.
		drawOutlinedText(g, "‹", x + 88, y + 9, 0xFF777777);
		drawOutlinedText(g, "›", x + 108, y + 9, 0xFF777777);

		renderCoin(g, row.rightValue, x + 144, y + 5);
		drawOutlinedText(g, "x" + resultCount(row.leftValue, row.rightValue), x + 166, y + 10, 0xFFFFFFFF);
	}

	private void drawMoneyCard(GuiGraphics g, int x, int y, int width, String label, int value, int accent) {
		g.fill(x - 3, y - 3, x + width + 3, y + 23, 0x55000000);
		g.fill(x - 2, y - 2, x + width + 2, y + 22, 0xFF8F8F8F);
		g.fill(x, y, x + width, y + 20, 0xFF585858);
		g.fill(x, y, x + width, y + 3, 0x33FFFFFF);
		g.fill(x, y + 17, x + width, y + 20, 0x44000000);
		String text = label + ": $" + value;
		// Halving the text width centres "BANK: $250"-style text inside the card.
		int tx = x + width / 2 - font.width(text) / 2;
		drawOutlinedText(g, text, tx, y + 6, accent);
	}

	private void drawTitle(GuiGraphics g, String text, int centerX, int y, int color) {
		drawScaledCenteredText(g, text, centerX, y, color, 1.45F);
	}

	private void drawSectionLabel(GuiGraphics g, String text, int centerX, int y, int color) {
		drawScaledCenteredText(g, text, centerX, y, color, 1.25F);
	}

	/**
	 * Width and x are worked out in screen pixels, then divided by scale because the pose
	 * multiplies drawn coordinates. For example, with scale 1.45, y = 33 becomes 23, which lands
	 * near 33.35.
	 */
	private void drawScaledCenteredText(GuiGraphics g, String text, int centerX, int y, int color, float scale) {
		int scaledWidth = Math.round(font.width(text) * scale);
		int x = centerX - (scaledWidth / 2);
		// Push and pop keep the scaling confined to this text.
		g.pose().pushPose();
		g.pose().scale(scale, scale, 1.0F);
		int sx = Math.round(x / scale);
		int sy = Math.round(y / scale);
		g.drawString(font, text, sx + 1, sy + 1, 0xCC000000, false);
		g.drawString(font, text, sx, sy, color, false);
		g.pose().popPose();
	}

	/**
	 * One translucent shadow, down and right by a pixel, behind the text.
	 */
	private void drawHeavyText(GuiGraphics g, String text, int x, int y, int color) {
		g.drawString(font, text, x + 1, y + 1, 0xAA000000, false);
		g.drawString(font, text, x, y, color, false);
	}

	/**
	 * Four black copies offset by one pixel in each direction form an outline under the coloured
	 * text.
	 */
	private void drawOutlinedText(GuiGraphics g, String text, int x, int y, int color) {
		g.drawString(font, text, x - 1, y, 0xCC000000, false);
		g.drawString(font, text, x + 1, y, 0xCC000000, false);
		g.drawString(font, text, x, y - 1, 0xCC000000, false);
		g.drawString(font, text, x, y + 1, 0xCC000000, false);
		g.drawString(font, text, x, y, color, false);
	}

	/**
	 * Number of lower coins shown for one higher coin. Each count times the left value equals the
	 * right value: 10x1, 10x10, 5x100 and 2x500. Any other pair shows 1.
	 */
	private int requiredCount(int from, int to) {
		if (from == 1 && to == 10) return 10;
		if (from == 10 && to == 100) return 10;
		if (from == 100 && to == 500) return 5;
		if (from == 500 && to == 1000) return 2;
		return 1;
	}

	/**
	 * The right side always shows one coin; the parameters are not read.
	 */
	private int resultCount(int from, int to) {
		return 1;
	}

	private void renderCoin(GuiGraphics g, int value, int x, int y) {
		// Any value without its own item falls back to the 1-value coin. A fresh ItemStack is made
		// on every draw.
		Item item = switch (value) {
			case 1 -> ZbircoinModItems.ZBIR_COIN_1.get();
			case 10 -> ZbircoinModItems.ZBIR_COIN_10.get();
			case 100 -> ZbircoinModItems.ZBIR_COIN_100.get();
			case 500 -> ZbircoinModItems.ZBIR_COIN_500.get();
			case 1000 -> ZbircoinModItems.ZBIR_COIN_1000.get();
			default -> ZbircoinModItems.ZBIR_COIN_1.get();
		};
		g.renderItem(new ItemStack(item), x, y);
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// Only the left button is checked here. Other buttons and clicks outside the rows fall
		// through to super, so the widgets still get them.
		if (button == 0) {
			// Local coordinates let the hit test use panel offsets. Each row spans rowY-5 to
			// rowY+31, which leaves a one-pixel gap between rows.
			int localX = (int) mouseX - left;
			int localY = (int) mouseY - top;
			int rowY = 54;
			for (BankomatScreen.ExchangeRow row : EXCHANGE_ROWS) {
				if (localY >= rowY - 5 && localY <= rowY + 31) {
					// 17 to 211 is the row shadow's extent, x-6 to x+188 with x = 23.
					if (localX >= 17 && localX <= 211) {
						if (localX < 119)
							sendGuiAction("exchange_" + row.downCommand, "", 0);
						else
							sendGuiAction("exchange_" + row.upCommand, "", 0);
						// Returning true keeps super from handling the same click.
						return true;
					}
				}
				rowY += 38;
			}
		}
		return super.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// This check runs before super, so the inventory key closes the screen even while the
		// amount box has focus.
		if (Minecraft.getInstance().options.keyInventory.matches(keyCode, scanCode)) {
			this.onClose();
			return true;
		}

		return super.keyPressed(keyCode, scanCode, modifiers);
	}

	private void sendBankCommand(String action) {
		// An empty box sends nothing, but "0" or "000" is sent as amount 0.
		String value = amountBox.getValue();
		if (value != null && !value.isBlank()) {
			try {
				int amount = Integer.parseInt(value);
				sendGuiAction(action, "", amount);
			} catch (NumberFormatException ignored) {
				// Niepoprawna kwota jest ignorowana.
			}
		}
	}

	private void sendGuiAction(String action, String material, int amount) {
		// Without a connection or a block position the action is dropped with no feedback.
		if (Minecraft.getInstance().getConnection() != null && bankomatPos != null) {
			PacketDistributor.sendToServer(new ZbircoinGuiActionPayload("bank", action, material == null ? "" : material, amount, bankomatPos.asLong()));
		}
	}

	@Override
	public boolean isPauseScreen() {
		// The game keeps running while this screen is open.
		return false;
	}

	/**
	 * Flat two-colour button drawn with fills instead of the vanilla texture.
	 */
	private static class ColoredButton extends Button {
		private ColoredButton(int x, int y, int width, int height, Component message, Button.OnPress onPress, int normalColor, int hoverColor) {
			super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
			this.normalColor = normalColor;
			this.hoverColor = hoverColor;
		}
		private final int normalColor;
		private final int hoverColor;

		@Override
		protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
			int x0 = getX();
			int y0 = getY();
			int x1 = x0 + getWidth();
			int y1 = y0 + getHeight();
			// An inactive button uses grey; an active one uses the hover colour when hovered or
			// focused.
			int fill = active ? (isHoveredOrFocused() ? hoverColor : normalColor) : 0xFF555555;
			graphics.fill(x0, y0, x1, y1, 0xFF000000);
			graphics.fill(x0 + 1, y0 + 1, x1 - 1, y1 - 1, fill);
			graphics.fill(x0 + 2, y0 + 2, x1 - 2, y0 + 4, 0x55FFFFFF);
			graphics.fill(x0 + 2, y0 + 2, x0 + 4, y1 - 2, 0x44FFFFFF);
			graphics.fill(x0 + 2, y1 - 4, x1 - 2, y1 - 2, 0x66000000);
			graphics.fill(x1 - 4, y0 + 2, x1 - 2, y1 - 2, 0x55000000);
			int textColor = active ? 0xFFFFFF : 0xA0A0A0;
			// The 8 is the text height, so a 24-high button places its text 8 pixels down.
			graphics.drawCenteredString(Minecraft.getInstance().font, getMessage(), x0 + getWidth() / 2, y0 + (getHeight() - 8) / 2, textColor);
		}
	}

	/**
	 * upCommand converts the lower coin into the higher one, such as "1to10"; downCommand does the
	 * reverse.
	 */
	private record ExchangeRow(int leftValue, int rightValue, String upCommand, String downCommand) {
	}
}
