/*
 * Mod entry point for "zbircoin". The constructor attaches the block, item and creative tab
 * registries to the mod event bus and adds a listener that registers the mod's five network
 * payloads. The class-level EventBusSubscriber puts the static registerCommands handler on the
 * game event bus, where it hands the command dispatcher to ZbircoinEconomy.
 */
package net.mcreator.zbircoin;

import net.mcreator.zbircoin.economy.ZbircoinBankBalanceHandler;
import net.mcreator.zbircoin.economy.ZbircoinBankBalancePayload;
import net.mcreator.zbircoin.economy.ZbircoinEconomy;
import net.mcreator.zbircoin.economy.ZbircoinGuiActionPayload;
import net.mcreator.zbircoin.economy.ZbircoinMarketPricesPayload;
import net.mcreator.zbircoin.economy.ZbircoinOpenHudConfigPayload;
import net.mcreator.zbircoin.economy.ZbircoinOpenKasaAdminPayload;
import net.mcreator.zbircoin.init.ZbircoinModBlocks;
import net.mcreator.zbircoin.init.ZbircoinModItems;
import net.mcreator.zbircoin.init.ZbircoinModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("zbircoin")
@EventBusSubscriber(modid = "zbircoin")
public class ZbircoinMod {
	public static final Logger LOGGER = LoggerFactory.getLogger(ZbircoinMod.class);

	public ZbircoinMod(IEventBus modEventBus) {
		ZbircoinModBlocks.REGISTRY.register(modEventBus);
		ZbircoinModItems.REGISTRY.register(modEventBus);
		ZbircoinModTabs.REGISTRY.register(modEventBus);
		// The listener is added in the constructor, on the mod bus, so it is in place before
		// RegisterPayloadHandlersEvent fires during loading.
		modEventBus.addListener(RegisterPayloadHandlersEvent.class, ZbircoinMod::registerPayloads);
	}

	private static void registerPayloads(RegisterPayloadHandlersEvent event) {
		// Payloads are registered under version "1"; the client and server must register matching
		// versions for the connection to proceed.
		PayloadRegistrar registrar = event.registrar("1");
		// The first four payloads travel from server to client. The balance payload uses a handler
		// object, while the other three use static handle methods.
		registrar.playToClient(ZbircoinBankBalancePayload.TYPE, ZbircoinBankBalancePayload.STREAM_CODEC, new ZbircoinBankBalanceHandler());
		registrar.playToClient(ZbircoinMarketPricesPayload.TYPE, ZbircoinMarketPricesPayload.STREAM_CODEC, ZbircoinMarketPricesPayload::handle);
		registrar.playToClient(ZbircoinOpenHudConfigPayload.TYPE, ZbircoinOpenHudConfigPayload.STREAM_CODEC, ZbircoinOpenHudConfigPayload::handle);
		registrar.playToClient(ZbircoinOpenKasaAdminPayload.TYPE, ZbircoinOpenKasaAdminPayload.STREAM_CODEC, ZbircoinOpenKasaAdminPayload::handle);
		// This is the only client-to-server payload; its handler runs on the server with data sent
		// by the client.
		registrar.playToServer(ZbircoinGuiActionPayload.TYPE, ZbircoinGuiActionPayload.STREAM_CODEC, ZbircoinGuiActionPayload::handle);
	}

	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		ZbircoinEconomy.registerCommands(event.getDispatcher());
	}
}
