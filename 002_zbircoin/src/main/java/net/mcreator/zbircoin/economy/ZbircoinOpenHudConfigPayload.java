package net.mcreator.zbircoin.economy;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Pakiet niesie tylko intencję otwarcia edytora HUD-a. Ekran otwierany jest wyłącznie po stronie
 * klienta przez refleksję, więc serwer dedykowany nie ładuje klas GUI.
 */
public record ZbircoinOpenHudConfigPayload() implements CustomPacketPayload {
	public static final Type<ZbircoinOpenHudConfigPayload> TYPE = new Type<>(
			ResourceLocation.fromNamespaceAndPath("zbircoin", "open_hud_config"));

	/**
	 * No fields: the encoder writes nothing and the decoder always builds an empty instance.
	 */
	public static final StreamCodec<FriendlyByteBuf, ZbircoinOpenHudConfigPayload> STREAM_CODEC = StreamCodec.of((buf,
			payload) -> {
	}, buf -> new ZbircoinOpenHudConfigPayload());

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(ZbircoinOpenHudConfigPayload payload, IPayloadContext context) {
		// Queued to the main thread, where screens may be opened.
		context.enqueueWork(() -> runClientHandler("openHudConfig"));
	}

	private static void runClientHandler(String methodName) {
		try {
			// The method must be public, static and take no parameters. A wrong name, or an
			// exception inside the handler (wrapped as InvocationTargetException), is swallowed
			// with no message.
			Class<?> handlerClass = Class.forName("net.mcreator.zbircoin.client.ZbircoinClientPayloadHandlers");
			handlerClass.getMethod(methodName).invoke(null);
		} catch (ReflectiveOperationException ignored) {
			// Dedykowany serwer nie ma klas klienta — to oczekiwane zachowanie.
		}
	}
}
