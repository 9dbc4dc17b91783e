/*
 * Carries market data for netherite, emerald, diamond, gold and iron as five groups of five ints:
 * sell price, buy price, amount, sold count and bought count. Together that is 25 values, which
 * the codec writes as VarInts in record-component order and reads back by position only. handle
 * queues updateKasaDataOnClient on the main thread. That method finds a client handler class by
 * name and calls its updateKasaData method through reflection.
 */
package net.mcreator.zbircoin.economy;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ZbircoinMarketPricesPayload(int netheriteSell, int emeraldSell, int diamondSell, int goldSell,
		int ironSell, int netheriteBuy, int emeraldBuy, int diamondBuy, int goldBuy, int ironBuy, int netheriteAmount,
		int emeraldAmount, int diamondAmount, int goldAmount, int ironAmount, int netheriteSold, int emeraldSold,
		int diamondSold, int goldSold, int ironSold, int netheriteBought, int emeraldBought, int diamondBought,
		int goldBought, int ironBought) implements CustomPacketPayload {
	public static final Type<ZbircoinMarketPricesPayload> TYPE = new Type<>(
			ResourceLocation.fromNamespaceAndPath("zbircoin", "market_prices"));

	public static final StreamCodec<FriendlyByteBuf, ZbircoinMarketPricesPayload> STREAM_CODEC = StreamCodec.of((buf,
			payload) -> {
		buf.writeVarInt(payload.netheriteSell());
		buf.writeVarInt(payload.emeraldSell());
		buf.writeVarInt(payload.diamondSell());
		buf.writeVarInt(payload.goldSell());
		buf.writeVarInt(payload.ironSell());
		buf.writeVarInt(payload.netheriteBuy());
		buf.writeVarInt(payload.emeraldBuy());
		buf.writeVarInt(payload.diamondBuy());
		buf.writeVarInt(payload.goldBuy());
		buf.writeVarInt(payload.ironBuy());
		buf.writeVarInt(payload.netheriteAmount());
		buf.writeVarInt(payload.emeraldAmount());
		buf.writeVarInt(payload.diamondAmount());
		buf.writeVarInt(payload.goldAmount());
		buf.writeVarInt(payload.ironAmount());
		buf.writeVarInt(payload.netheriteSold());
		buf.writeVarInt(payload.emeraldSold());
		buf.writeVarInt(payload.diamondSold());
		buf.writeVarInt(payload.goldSold());
		buf.writeVarInt(payload.ironSold());
		buf.writeVarInt(payload.netheriteBought());
		buf.writeVarInt(payload.emeraldBought());
		buf.writeVarInt(payload.diamondBought());
		buf.writeVarInt(payload.goldBought());
		buf.writeVarInt(payload.ironBought());
	}, buf -> new ZbircoinMarketPricesPayload(buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(),
			buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(),
			buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(),
			buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(),
			buf.readVarInt(), buf.readVarInt(), buf.readVarInt()));

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(ZbircoinMarketPricesPayload payload, IPayloadContext context) {
		// Queued so the reflective call runs on the main thread.
		context.enqueueWork(() -> updateKasaDataOnClient(payload));
	}

	/**
	 * Wywołuje renderer Kasy tylko po stronie klienta, przez refleksję, aby nie ładować klas Screen
	 * na dedykowanym serwerze.
	 */
	private static void updateKasaDataOnClient(ZbircoinMarketPricesPayload payload) {
		try {
			// If the class or method is missing, the update silently does nothing. An exception
			// thrown inside updateKasaData arrives as InvocationTargetException, a
			// ReflectiveOperationException, so it is swallowed too.
			Class<?> handlerClass = Class.forName("net.mcreator.zbircoin.client.ZbircoinClientPayloadHandlers");
			// The target is null because the method is called as a static method, with the payload
			// as its only argument.
			handlerClass.getMethod("updateKasaData", ZbircoinMarketPricesPayload.class).invoke(null, payload);
		} catch (ReflectiveOperationException ignored) {
			// Dedykowany serwer nie ma klas klienta — to oczekiwane zachowanie.
		}
	}
}
