// Stand-in for Minecraft 1.21.1: who runs a command (a player, or the server itself when player is null).
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final ServerPlayer player;

	public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
		this.server = server;
		this.player = player;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ServerPlayer getPlayer() {
		return player;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (player == null) {
			throw new CommandSyntaxException("A player is required to run this command here");
		}
		return player;
	}

	/** Operators have level 2, other players 0, the server itself 4. */
	public boolean hasPermission(int level) {
		int own = player == null ? 4 : server.getPlayerList().isOp(player.getGameProfile()) ? 2 : 0;
		return own >= level;
	}

	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		send(message.get());
	}

	public void sendFailure(Component message) {
		send(message);
	}

	private void send(Component message) {
		if (player != null) {
			player.sendSystemMessage(message);
		} else {
			System.out.println("[server] " + message.getString());
		}
	}
}
