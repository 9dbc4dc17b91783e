/*
 * Keeps the HUD position in static fields that the overlay and the editor screen share. The file
 * config/zbircoin_hud.properties under the game directory is read only on the first call to load.
 * Each save marks the state as loaded, raises negative coordinates to zero and rewrites both keys.
 * A failed read falls back to the defaults, and a failed write is ignored.
 */
package net.mcreator.zbircoin.client.screens;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import net.minecraft.client.Minecraft;

/**
 * Lokalna konfiguracja położenia HUD-a BANK/PORTFEL.
 * Zapis następuje do config/zbircoin_hud.properties w katalogu gry.
 */
public class ZbircoinHudConfig {

	static final int DEFAULT_X = 6;
	static final int DEFAULT_Y = 6;
	/**
	 * Both load and save set this flag. A save made before any load therefore stops a later load
	 * from replacing the saved values with the file's contents.
	 */
	private static boolean loaded = false;

	public static int hudX = DEFAULT_X;
	public static int hudY = DEFAULT_Y;

	public static void load() {
		if (loaded)
			return;
		// The flag is set before the file is checked, so a missing or broken file is not read
		// again on every later call.
		loaded = true;
		File file = configFile();
		if (!file.isFile())
			return;
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Properties properties = new Properties();
			properties.load(reader);
			hudX = parse(properties.getProperty("hudX"), DEFAULT_X);
			hudY = parse(properties.getProperty("hudY"), DEFAULT_Y);
		} catch (Exception ignored) {
			// If one key parses and a later step throws, both values are reset here, so the pair
			// never ends up mixed.
			hudX = DEFAULT_X;
			hudY = DEFAULT_Y;
		}
	}

	public static void save(int x, int y) {
		loaded = true;
		hudX = Math.max(0, x);
		hudY = Math.max(0, y);
		File file = configFile();
		try {
			File parent = file.getParentFile();
			if (parent != null)
				parent.mkdirs();
			String content = "hudX=" + hudX + "\nhudY=" + hudY + "\n";
			Files.writeString(file.toPath(), content, StandardCharsets.UTF_8);
		} catch (IOException ignored) {
			// Konfiguracja HUD-a nie może wywrócić klienta.
		}
	}

	public static void reset() {
		save(DEFAULT_X, DEFAULT_Y);
	}

	private static int parse(String value, int fallback) {
		try {
			// A value such as " 12 " is trimmed and becomes 12. A missing key or a non-numeric
			// value returns the fallback.
			return value == null ? fallback : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private static File configFile() {
		Minecraft minecraft = Minecraft.getInstance();
		// Without a client instance or game directory, the relative directory "." is used instead.
		File gameDir = minecraft != null && minecraft.gameDirectory != null ? minecraft.gameDirectory : new File(".");
		return new File(new File(gameDir, "config"), "zbircoin_hud.properties");
	}
}
