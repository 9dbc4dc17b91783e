// Stand-in for Minecraft 1.21.1: draws GUI fills, text and items onto an image.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	private final Minecraft minecraft;
	private final Graphics2D g;
	private final PoseStack pose = new PoseStack();
	private final List<String> texts = new ArrayList<>();

	public GuiGraphics(Minecraft minecraft, BufferedImage image) {
		this.minecraft = minecraft;
		this.g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(Font.AWT);
	}

	public PoseStack pose() {
		return pose;
	}

	/** The strings drawn so far, in order (repeats in a row once). */
	public List<String> drawnTexts() {
		return texts;
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		g.setTransform(pose.transform());
		g.setColor(new Color(color, true));
		g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public int drawString(Font font, String text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		if (text == null) {
			return x;
		}
		String plain = ChatFormatting.stripFormatting(text);
		if ((color & 0xFC000000) == 0) {
			color |= 0xFF000000;
		}
		g.setTransform(pose.transform());
		if (dropShadow) {
			g.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
			g.drawString(plain, x + 1, y + 1 + Font.ascent());
		}
		g.setColor(new Color(color, true));
		g.drawString(plain, x, y + Font.ascent());
		if (!plain.isBlank() && (texts.isEmpty() || !texts.get(texts.size() - 1).equals(plain))) {
			texts.add(plain);
		}
		return x + font.width(plain) + (dropShadow ? 1 : 0);
	}

	public void drawCenteredString(Font font, String text, int x, int y, int color) {
		drawString(font, text, x - font.width(text) / 2, y, color);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		drawCenteredString(font, text.getString(), x, y, color);
	}

	/** The item as a 16 x 16 box edged in its rarity's colour, with its name written inside. */
	public void renderItem(ItemStack stack, int x, int y) {
		if (stack.isEmpty()) {
			return;
		}
		// The real GuiGraphics draws the item's model. This stub draws a box instead, scaling the
		// name so that its widest word and all its lines fit within 14 pixels.
		fill(x, y, x + 16, y + 16, 0xFF000000 | stack.getRarity().color().getColor());
		fill(x + 1, y + 1, x + 15, y + 15, 0xFF2B2B2B);
		String[] words = stack.getHoverName().getString().split(" ");
		int widest = 1;
		for (String word : words) {
			widest = Math.max(widest, minecraft.font.width(word));
		}
		float scale = Math.min(14.0F / widest, 14.0F / (words.length * 9));
		pose.pushPose();
		pose.translate(x + 1.0F, y + 1.0F, 0.0F);
		pose.scale(scale, scale, 1.0F);
		g.setTransform(pose.transform());
		g.setColor(Color.WHITE);
		for (int i = 0; i < words.length; i++) {
			g.drawString(words[i], 0, i * 9 + Font.ascent());
		}
		pose.popPose();
	}

	public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
		renderItemDecorations(font, stack, x, y, null);
	}

	/** The count (or the given text) at the item's lower right corner, shown when it is not a lone item. */
	public void renderItemDecorations(Font font, ItemStack stack, int x, int y, String text) {
		// This stub draws only the count text; the real method also draws the durability bar and
		// the cooldown overlay.
		if (!stack.isEmpty() && (stack.getCount() != 1 || text != null)) {
			String count = text == null ? String.valueOf(stack.getCount()) : text;
			g.setTransform(pose.transform());
			g.setColor(Color.WHITE);
			g.drawString(count, x + 17 - font.width(count), y + 9 + Font.ascent());
		}
	}
}
