// Stand-in for Minecraft 1.21.1: the player who runs a command.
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

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		// This never throws, unlike Minecraft, which throws when the source is not a player.
		return player;
	}

	/** Operators have level 2, other players 0. */
	public boolean hasPermission(int level) {
		return level <= (server.getPlayerList().isOp(player.getGameProfile()) ? 2 : 0);
	}

	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		player.sendSystemMessage(message.get());
	}

	public void sendFailure(Component message) {
		player.sendSystemMessage(message);
	}
}
