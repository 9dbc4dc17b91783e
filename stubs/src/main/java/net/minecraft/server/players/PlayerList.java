// Stand-in for Minecraft 1.21.1: the server's players and operators.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Set<UUID> ops = new HashSet<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	/** A player joins: placed on the ground at the world's spawn. */
	public ServerPlayer placeNewPlayer(GameProfile profile) {
		ServerPlayer player = new ServerPlayer(server, server.overworld(), profile);
		player.setPos(0.5, ServerLevel.GROUND_Y, 0.5);
		players.add(player);
		broadcastSystemMessage(Component.literal(profile.getName() + " joined the game"), false);
		return player;
	}

	/** The dead player presses Respawn: back at the world's spawn with full health. */
	public ServerPlayer respawn(ServerPlayer player, boolean keepInventory) {
		player.setHealth(player.getMaxHealth());
		player.deathTime = 0;
		player.setDeltaMovement(0, 0, 0);
		player.moveTo(0.5, ServerLevel.GROUND_Y, 0.5);
		System.out.println("[respawn] " + player);
		return player;
	}

	public void remove(ServerPlayer player) {
		players.remove(player);
		broadcastSystemMessage(Component.literal(player.getGameProfile().getName() + " left the game"), false);
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	public ServerPlayer getPlayer(UUID id) {
		return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null);
	}

	public ServerPlayer getPlayerByName(String name) {
		return players.stream().filter(p -> p.getGameProfile().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public void broadcastSystemMessage(Component message, boolean overlay) {
		for (ServerPlayer player : players) {
			player.displayClientMessage(message, overlay);
		}
	}

	public boolean isOp(GameProfile profile) {
		return ops.contains(profile.getId());
	}

	public void op(GameProfile profile) {
		ops.add(profile.getId());
	}

	public void deop(GameProfile profile) {
		ops.remove(profile.getId());
	}
}
