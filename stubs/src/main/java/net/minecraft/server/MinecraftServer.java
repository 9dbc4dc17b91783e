// Stand-in for Minecraft 1.21.1: the integrated server: one level, its players, its ticks.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
	private final Path worldDir;
	private final ServerLevel overworld;
	private final PlayerList playerList;
	private final Commands commands = new Commands();
	private final GameProfileCache profileCache;
	private int tickCount;

	public MinecraftServer(Path worldDir) {
		this.worldDir = worldDir;
		this.overworld = new ServerLevel(this);
		this.playerList = new PlayerList(this);
		this.profileCache = new GameProfileCache(worldDir.resolve("usercache.json"));
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public GameProfileCache getProfileCache() {
		return profileCache;
	}

	public void stopServer() {
		playerList.saveAll();
		overworld.save();
	}

	public Commands getCommands() {
		return commands;
	}

	public Path getWorldPath(LevelResource resource) {
		return worldDir.resolve(resource.getId()).normalize();
	}

	public int getTickCount() {
		return tickCount;
	}

	public void tickServer(BooleanSupplier hasTimeLeft) {
		// The time-left supplier is ignored, and only the one level is ticked, while Minecraft
		// ticks every level and the connections as well.
		tickCount++;
		overworld.tick();
	}
}
