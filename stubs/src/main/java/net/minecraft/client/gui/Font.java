// Stand-in for Minecraft 1.21.1: the GUI font (a small AWT font).
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import net.minecraft.ChatFormatting;

public class Font {
	/**
	 * Widths come from AWT sans-serif, not Minecraft's glyphs.
	 */
	static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
	private static final FontMetrics METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(AWT);

	public int width(String text) {
		return text == null ? 0 : METRICS.stringWidth(ChatFormatting.stripFormatting(text));
	}

	static int ascent() {
		return METRICS.getAscent();
	}
}
