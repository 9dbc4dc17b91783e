// Stand-in for Minecraft 1.21.1: the server's players and operators; a player's file is read on joining and saved on leaving.
package net.minecraft.server.players;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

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
		Path file = playerFile(player);
		try {
			if (Files.exists(file)) {
				// Only the inventory is read back from the player's file; the game loads the whole
				// saved player, position included.
				player.getInventory().load(NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap()).getList("Inventory", Tag.TAG_COMPOUND));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.getProfileCache().add(profile);
		players.add(player);
		broadcastSystemMessage(Component.literal(profile.getName() + " joined the game"), false);
		return player;
	}

	/** The dead player presses Respawn: back at the world's spawn with full health. */
	public ServerPlayer respawn(ServerPlayer player, boolean keepInventory) {
		// The same player object is reset and returned and keepInventory is never read; the game
		// builds a new ServerPlayer and copies data over.
		player.setHealth(player.getMaxHealth());
		player.deathTime = 0;
		player.setDeltaMovement(0, 0, 0);
		player.moveTo(0.5, ServerLevel.GROUND_Y, 0.5);
		System.out.println("[respawn] " + player);
		return player;
	}

	public void remove(ServerPlayer player) {
		save(player);
		players.remove(player);
		broadcastSystemMessage(Component.literal(player.getGameProfile().getName() + " left the game"), false);
	}

	public void saveAll() {
		players.forEach(this::save);
	}

	/** Writes <world>/playerdata/<uuid>.dat (gzip NBT) with the player's inventory. */
	private void save(ServerPlayer player) {
		// Only the inventory is saved; the game writes the player's full data.
		CompoundTag tag = new CompoundTag();
		tag.put("Inventory", player.getInventory().save(new ListTag()));
		try {
			Files.createDirectories(playerFile(player).getParent());
			NbtIo.writeCompressed(tag, playerFile(player));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Path playerFile(ServerPlayer player) {
		return server.getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(player.getUUID() + ".dat");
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
