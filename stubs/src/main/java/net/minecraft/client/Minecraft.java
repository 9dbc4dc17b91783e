// Stand-in for Minecraft 1.21.1: the client of the integrated server: its player, world view and screen.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.LevelResource;

public class Minecraft {
	/**
	 * In this stub the GUI size is fixed at 960 x 540; the real client computes it from the window
	 * size and GUI scale.
	 */
	public static final int GUI_WIDTH = 960;
	public static final int GUI_HEIGHT = 540;
	private static Minecraft instance;
	private final MinecraftServer singleplayerServer;
	public final Font font = new Font();
	public final ClientLevel level;
	public final MultiPlayerGameMode gameMode;
	public final Options options = new Options();
	/** The game's folder (config/ and the like): here the world folder itself. */
	public final File gameDirectory;
	private final ClientPacketListener connection = new ClientPacketListener();
	public LocalPlayer player;
	public Screen screen;

	private final User user;
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

	public Minecraft(MinecraftServer singleplayerServer, User user) {
		this.singleplayerServer = singleplayerServer;
		this.user = user;
		this.level = new ClientLevel(singleplayerServer.overworld());
		this.gameMode = new MultiPlayerGameMode(this, singleplayerServer);
		this.gameDirectory = singleplayerServer.getWorldPath(LevelResource.ROOT).toFile();
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public ClientPacketListener getConnection() {
		return player != null ? connection : null;
	}

	public User getUser() {
		return user;
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}

	/** One client tick: each entity of the world is drawn by its renderer (GeckoLib ones run their animations). */
	public void tick() {
		// The real Minecraft.tick runs game logic only and renders entities in a separate frame
		// pass; this stub draws them from tick.
		for (Entity entity : level.world().getAllEntities()) {
			EntityRenderer<? super Entity> renderer = entityRenderDispatcher.getRenderer(entity);
			if (renderer != null && !entity.isRemoved()) {
				renderer.render(entity, entity.getYRot(), 0.0F);
			}
		}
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
