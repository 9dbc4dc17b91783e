// Stand-in for Minecraft 1.21.1: a player on the server.
package net.minecraft.server.level;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(server, this);
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	@Override
	public OptionalInt openMenu(MenuProvider provider) {
		if (containerMenu != inventoryMenu) {
			closeContainer();
		}
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null) {
			return OptionalInt.empty();
		}
		containerMenu = menu;
		Minecraft client = Minecraft.getInstance();
		// No packet: the screen opens directly, and only when the local client's player has this
		// player's UUID.
		if (client != null && client.player != null && client.player.getUUID().equals(getUUID())) {
			MenuScreens.create(menu, client, provider.getDisplayName());
		}
		return OptionalInt.of(containerCounter);
	}

	@Override
	public void closeContainer() {
		AbstractContainerMenu menu = containerMenu;
		doCloseContainer();
		Minecraft client = Minecraft.getInstance();
		if (client != null && client.screen instanceof AbstractContainerScreen<?> screen && screen.getMenu() == menu) {
			client.player.containerMenu = client.player.inventoryMenu;
			client.setScreen(null);
		}
	}

	public void doCloseContainer() {
		// No transferState into the inventory menu here, unlike the game.
		containerMenu.removed(this);
		containerMenu = inventoryMenu;
	}
}
