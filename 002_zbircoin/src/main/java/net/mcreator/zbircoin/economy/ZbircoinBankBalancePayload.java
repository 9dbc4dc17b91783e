/*
 * Carries one player's bank balance, keyed by UUID, under the id zbircoin:bank_balance. The codec
 * writes the UUID and then the balance as a VarInt, and reads them back in the same order. handle
 * moves the update of the client-side bank value onto the main thread with enqueueWork.
 */
package net.mcreator.zbircoin.economy;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ZbircoinBankBalancePayload(UUID playerUuid, int bank) implements CustomPacketPayload {
	public static final Type<ZbircoinBankBalancePayload> TYPE = new Type<>(
			ResourceLocation.fromNamespaceAndPath("zbircoin", "bank_balance"));

	public static final StreamCodec<FriendlyByteBuf, ZbircoinBankBalancePayload> STREAM_CODEC = StreamCodec.of((buf,
			payload) -> {
		buf.writeUUID(payload.playerUuid());
		buf.writeVarInt(payload.bank());
	}, buf -> new ZbircoinBankBalancePayload(buf.readUUID(), buf.readVarInt()));

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(ZbircoinBankBalancePayload payload, IPayloadContext context) {
		// The update runs later as queued work, not on the network thread that decoded the packet.
		context.enqueueWork(() -> ZbircoinEconomy.updateClientBank(payload.playerUuid(), payload.bank()));
	}
}
