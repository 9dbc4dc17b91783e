/*
 * Carries a GUI action as three strings, an int amount and a block position packed into a long,
 * under the id zbircoin:gui_action. The codec writes the fields in record order and reads them
 * back in that same order. handle runs on the main thread and acts only when the sender is a
 * server player, passing every field to ZbircoinEconomy.handleGuiAction. Any exception becomes a
 * chat message to that player plus an error log entry.
 */
package net.mcreator.zbircoin.economy;

import net.mcreator.zbircoin.ZbircoinMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Akcja wykonana w GUI klienta: identyfikator ekranu, akcja, materiał, ilość i pozycja bloku.
 * Obsługę wykonuje serwer.
 */
public record ZbircoinGuiActionPayload(String screen, String action, String material, int amount, long posLong)
		implements CustomPacketPayload {
	public static final Type<ZbircoinGuiActionPayload> TYPE = new Type<>(
			ResourceLocation.fromNamespaceAndPath("zbircoin", "gui_action"));

	public static final StreamCodec<FriendlyByteBuf, ZbircoinGuiActionPayload> STREAM_CODEC = StreamCodec.of((buf,
			payload) -> {
		buf.writeUtf(payload.screen());
		buf.writeUtf(payload.action());
		// A null material is sent as an empty string, and decoding never turns it back into null.
		buf.writeUtf(payload.material() == null ? "" : payload.material());
		buf.writeVarInt(payload.amount());
		buf.writeLong(payload.posLong());
	}, buf -> new ZbircoinGuiActionPayload(buf.readUtf(), buf.readUtf(), buf.readUtf(), buf.readVarInt(),
			buf.readLong()));

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(ZbircoinGuiActionPayload payload, IPayloadContext context) {
		context.enqueueWork(() -> {
			Player player = context.player();
			// On a client, context.player() is not a ServerPlayer, so the payload does nothing
			// there.
			if (player instanceof ServerPlayer serverPlayer) {
				try {
					ZbircoinEconomy.handleGuiAction(serverPlayer, payload.screen(), payload.action(),
							payload.material(), payload.amount(), payload.posLong());
				} catch (Exception exception) {
					serverPlayer.displayClientMessage(Component.literal(
							"Wystąpił błąd obsługi GUI ZbirCoin. Zgłoś to administracji."), false);
					ZbircoinMod.LOGGER.error("Błąd obsługi pakietu GUI ZbirCoin", exception);
				}
			}
		});
	}
}
