/*
 * Draws the player's bank and wallet balances as two stacked cards before the game GUI renders.
 * Nothing is drawn when there is no player or the GUI is hidden. The bank value comes from
 * ZbircoinEconomy.getClientBank and the wallet value from getWallet. The position comes from
 * ZbircoinHudConfig, so a position saved in the editor screen shows up on the next frame.
 */
package net.mcreator.zbircoin.client.screens;

import net.mcreator.zbircoin.economy.ZbircoinEconomy;
import net.mcreator.zbircoin.init.ZbircoinModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ZbiryoverlayOverlay {

	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		Minecraft minecraft = Minecraft.getInstance();
		Player player = minecraft.player;
		if (player == null || minecraft.options.hideGui)
			return;

		int bank = ZbircoinEconomy.getClientBank(player);
		int wallet = ZbircoinEconomy.getWallet(player);
		GuiGraphics g = event.getGuiGraphics();

		// Bieżąca konfiguracja oznacza pozycję górnego-lewego rogu pierwszego panelu HUD.
		ZbircoinHudConfig.load();
		int x = ZbircoinHudConfig.hudX;
		int y = ZbircoinHudConfig.hudY;

		drawHudCard(g, minecraft, x, y, "BANK", bank, 0xFF00D642, true);
		// 34 is the 28-pixel card height plus a 6-pixel gap, the same layout the editor preview
		// uses.
		drawHudCard(g, minecraft, x, y + 34, "PORTFEL", wallet, 0xFFFFD800, false);
	}

	private static void drawHudCard(GuiGraphics g, Minecraft mc, int x, int y, String label, int value, int accent,
			boolean bank) {
		int width = 118;
		int height = 28;

		// Ramka: lekki cień, dół panelu i lewa kolumna kolorująca rodzaj konta.
		g.fill(x + 2, y + 2, x + width + 2, y + height + 2, 0x55000000);
		g.fill(x, y, x + width, y + height, 0x991B2230); // 60% krycia
		g.fill(x, y, x + width, y + 1, 0x44FFFFFF);
		g.fill(x, y + height - 1, x + width, y + height, 0x66000000);
		g.fill(x, y, x + 2, y + height, accent);
		g.fill(x + width - 1, y + 1, x + width, y + height - 1, 0x66000000);

		// The item icon sits 8 pixels in, so the text starts at x + 32. The editor preview draws
		// no icon and starts its text at x + 12.
		g.renderItem(new ItemStack(bank ? ZbircoinModItems.BANK.get() : ZbircoinModItems.WOREK.get()),
				x + 8, y + 6);

		int textX = x + 32;
		drawOutlined(g, mc, label, textX, y + 5, 0xFFFFFFFF);
		// The balance is printed as a plain integer with a dollar sign, so 1500 becomes "$1500".
		String valueText = "$" + value;
		drawOutlined(g, mc, valueText, textX, y + 17, accent);
	}

	/**
	 * Only forwards to drawOutlined with the same arguments.
	 */
	private static void drawStrong(GuiGraphics g, Minecraft mc, String text, int x, int y, int color) {
		drawOutlined(g, mc, text, x, y, color);
	}

	private static void drawOutlined(GuiGraphics g, Minecraft mc, String text, int x, int y, int color) {
		// Draws the shadow first, one pixel down and right in semi-transparent black, so the
		// coloured text lands on top.
		g.drawString(mc.font, text, x + 1, y + 1, 0xAA000000, false);
		g.drawString(mc.font, text, x, y, color, false);
	}
}
