// Stand-in for Minecraft 1.21.1: chat colours and styles.
package net.minecraft;

import java.util.regex.Pattern;

public enum ChatFormatting {
	DARK_RED(0xAA0000), DARK_PURPLE(0xAA00AA), GOLD(0xFFAA00), GRAY(0xAAAAAA), BLUE(0x5555FF), AQUA(0x55FFFF),
	RED(0xFF5555), LIGHT_PURPLE(0xFF55FF), YELLOW(0xFFFF55), WHITE(0xFFFFFF), BOLD(null);

	private static final Pattern CODES = Pattern.compile("(?i)\u00a7[0-9a-fk-or]");
	private final Integer color;

	ChatFormatting(Integer color) {
		this.color = color;
	}

	public Integer getColor() {
		return color;
	}

	public static String stripFormatting(String text) {
		// Null text throws here; Minecraft's stripFormatting returns null.
		return CODES.matcher(text).replaceAll("");
	}
}
