// Stand-in for Minecraft 1.21.1: the client's view of its player; shares the server player's inventory and keys.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;
	private final ServerPlayer serverPlayer;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer serverPlayer) {
		super(level, serverPlayer.getGameProfile());
		this.minecraft = minecraft;
		this.serverPlayer = serverPlayer;
	}

	@Override
	public Inventory getInventory() {
		return serverPlayer.getInventory();
	}

	@Override
	public boolean isShiftKeyDown() {
		return serverPlayer.isShiftKeyDown();
	}

	@Override
	public void closeContainer() {
		// This calls the server player directly, where Minecraft sends a container-close packet.
		serverPlayer.doCloseContainer();
		containerMenu = inventoryMenu;
		minecraft.setScreen(null);
	}
}
