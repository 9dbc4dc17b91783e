// Stand-in for Minecraft 1.21.1: the client of the integrated server: its player, world view and screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
	public static final int GUI_WIDTH = 960;
	public static final int GUI_HEIGHT = 540;
	private static Minecraft instance;
	private final MinecraftServer singleplayerServer;
	public final Font font = new Font();
	public final ClientLevel level;
	public final MultiPlayerGameMode gameMode;
	public LocalPlayer player;
	public Screen screen;

	public Minecraft(MinecraftServer singleplayerServer) {
		this.singleplayerServer = singleplayerServer;
		this.level = new ClientLevel(singleplayerServer.overworld());
		this.gameMode = new MultiPlayerGameMode(this, singleplayerServer);
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public MinecraftServer getSingleplayerServer() {
		return singleplayerServer;
	}

	public void setScreen(Screen screen) {
		if (this.screen != null) {
			this.screen.removed();
			System.out.println("[screen] closed " + this.screen.getClass().getSimpleName());
		}
		this.screen = screen;
		if (screen != null) {
			System.out.println("[screen] opened " + screen.getClass().getSimpleName() + ": " + screen.getTitle().getString());
			screen.init(this, GUI_WIDTH, GUI_HEIGHT);
		}
	}
}
