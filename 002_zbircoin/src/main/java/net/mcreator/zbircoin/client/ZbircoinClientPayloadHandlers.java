/*
 * Static helpers that act on the client: two open screens with Minecraft.getInstance().setScreen,
 * and two hand price data to static setters on the shop register screen classes. The opened screen
 * replaces whatever screen was showing.
 */
package net.mcreator.zbircoin.client;

import net.mcreator.zbircoin.client.gui.KasaSklepowaAdminScreen;
import net.mcreator.zbircoin.client.gui.KasaSklepowaScreen;
import net.mcreator.zbircoin.client.screens.ZbircoinHudConfigScreen;
import net.mcreator.zbircoin.economy.ZbircoinMarketPricesPayload;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

public class ZbircoinClientPayloadHandlers {

	public static void openHudConfig() {
		Minecraft.getInstance().setScreen(new ZbircoinHudConfigScreen());
	}

	public static void openKasaAdmin(long posLong) {
		// BlockPos.of unpacks a position packed into a long, the same form BlockPos.asLong
		// produces.
		Minecraft.getInstance().setScreen(new KasaSklepowaAdminScreen(BlockPos.of(posLong)));
	}

	public static void updateKasaData(ZbircoinMarketPricesPayload marketPricesPayload) {
		// The same payload is passed to both screen classes, so neither depends on which screen is
		// currently open.
		KasaSklepowaScreen.setKasaData(marketPricesPayload);
		KasaSklepowaAdminScreen.setKasaData(marketPricesPayload);
	}

	/**
	 * Only the five sell prices reach KasaSklepowaScreen here; the admin screen is not given them.
	 */
	public static void updateMarketPrices(int netherite, int emerald, int diamond, int gold, int iron) {
		KasaSklepowaScreen.setLegacySellPrices(netherite, emerald, diamond, gold, iron);
	}
}
