/*
 * Carries one long, posLong, as a custom network payload registered under the id
 * zbircoin:open_kasa_admin, and the codec writes and reads it as a single long. When the payload
 * arrives, handle queues work that finds a client handler class by name and passes the value to
 * that class's openKasaAdmin method.
 */
package net.mcreator.zbircoin.economy;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ZbircoinOpenKasaAdminPayload(long posLong) implements CustomPacketPayload {
	public static final Type<ZbircoinOpenKasaAdminPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("zbircoin", "open_kasa_admin"));
	public static final StreamCodec<FriendlyByteBuf, ZbircoinOpenKasaAdminPayload> STREAM_CODEC = StreamCodec.of(
			(buf, payload) -> buf.writeLong(payload.posLong()), buf -> new ZbircoinOpenKasaAdminPayload(buf.readLong()));

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(ZbircoinOpenKasaAdminPayload payload, IPayloadContext context) {
		// enqueueWork runs the lookup on the context's main thread, not on the network thread that
		// decoded the payload.
		context.enqueueWork(() -> runClientHandler("openKasaAdmin", payload.posLong()));
	}

	private static void runClientHandler(String methodName, long posLong) {
		try {
			// The class and method are found by name on every call. Any reflective failure, such
			// as a missing class or no openKasaAdmin(long) method, is caught, and the payload then
			// does nothing.
			Class<?> handlerClass = Class.forName("net.mcreator.zbircoin.client.ZbircoinClientPayloadHandlers");
			handlerClass.getMethod(methodName, long.class).invoke(null, posLong);
		} catch (ReflectiveOperationException ignored) {
		}
	}
}
