// Stand-in for NeoForge 21.1: sends a payload through its registered codec to the other side of the integrated game.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	private PacketDistributor() {
	}

	public static void sendToServer(CustomPacketPayload payload) {
		Minecraft minecraft = Minecraft.getInstance();
		deliver(payload, false, minecraft.getSingleplayerServer().getPlayerList().getPlayer(minecraft.player.getUUID()));
	}

	/**
	 * Payloads for any player other than the one the client plays are dropped here, unlike
	 * NeoForge, which sends them to that player's connection.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		Player client = Minecraft.getInstance().player;
		if (client != null && client.getUUID().equals(player.getUUID()))
			deliver(payload, true, client);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void deliver(CustomPacketPayload payload, boolean toClient, Player receiver) {
		ResourceLocation id = payload.type().id();
		PayloadRegistrar.Registration registration = PayloadRegistrar.REGISTERED.get(id);
		if (registration == null)
			throw new UnsupportedOperationException("Attempted to send payload of unknown type " + id);
		if (registration.toClient() != toClient)
			throw new UnsupportedOperationException("Payload " + id + " may not be sent to the " + (toClient ? "client" : "server"));
		FriendlyByteBuf buf = new FriendlyByteBuf();
		registration.codec().encode(buf, payload);
		CustomPacketPayload decoded = (CustomPacketPayload) registration.codec().decode(buf);
		if (buf.readableBytes() > 0)
			throw new IllegalStateException("Payload " + id + " was larger than I expected, found " + buf.readableBytes() + " bytes extra");
		// The handler runs at once inside this call, with no network connection between the sides
		// as in NeoForge.
		registration.handler().handle(decoded, () -> receiver);
	}
}
