// Stand-in for Minecraft 1.21.1: saves what the client shows (world backdrop, then the open screen or else the HUD) as a PNG.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Screenshot {
	public static void grab(Minecraft minecraft, Path file) throws IOException {
		BufferedImage image = new BufferedImage(Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT, BufferedImage.TYPE_INT_ARGB);
		GuiGraphics graphics = new GuiGraphics(minecraft, image);
		// Flat sky and ground fills take the place of the world view; the real grab reads the
		// rendered frame from the framebuffer.
		graphics.fill(0, 0, Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT / 2, 0xFF7BA4FF);
		graphics.fill(0, Minecraft.GUI_HEIGHT / 2, Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT, 0xFF5B8C33);
		if (minecraft.screen != null) {
			minecraft.screen.render(graphics, -1, -1, 0.0F);
		} else if (minecraft.player != null) {
			NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
		}
		ImageIO.write(image, "png", file.toFile());
		System.out.println("[screenshot] " + file);
		graphics.drawnTexts().forEach(text -> System.out.println("[text] " + text));
	}
}
