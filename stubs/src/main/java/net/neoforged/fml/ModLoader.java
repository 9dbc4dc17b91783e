// Stand-in for NeoForge 21.1: the host's start: loads the listed mods, fires the loading events, starts the integrated server and client.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	private ModLoader() {
	}

	/**
	 * Starts a fresh host (client with its integrated server) in this JVM: constructs the @Mod classes,
	 * registers the @EventBusSubscriber classes, fires the loading events in order and starts the server.
	 */
	public static Minecraft start(Path worldDir, Class<?>... modAndSubscriberClasses) {
		return start(worldDir, "Gracz", modAndSubscriberClasses);
	}

	/** As above, the client started with the account {@code userName} (the first player to join plays it). */
	public static Minecraft start(Path worldDir, String userName, Class<?>... modAndSubscriberClasses) {
		// One bus serves as both the game bus and every mod bus; NeoForge gives each mod its own
		// bus.
		IEventBus bus = NeoForge.EVENT_BUS;
		((EventBus) bus).clear();
		Objects.requireNonNull(Items.AIR, "the game's own items register as their class loads");
		Objects.requireNonNull(MenuType.GENERIC_9x6);
		Objects.requireNonNull(EntityType.PLAYER);
		BuiltInRegistries.REGISTRIES.forEach(Registry::removeModEntries);
		PayloadRegistrar.REGISTERED.clear();
		MenuScreens.bootstrap();
		ModList.get().containers.clear();
		for (Class<?> type : modAndSubscriberClasses) {
			// Mod.dist is ignored here; NeoForge constructs a @Mod class only on the sides it
			// lists.
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null) {
				construct(type, ModList.get().containers.computeIfAbsent(mod.value(), ModContainer::new), bus);
			}
		}
		for (Class<?> type : modAndSubscriberClasses) {
			// The listed sides and modid are ignored; NeoForge registers a subscriber only on its
			// listed sides.
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null) {
				checkBus(type, subscriber.bus() == EventBusSubscriber.Bus.MOD);
				bus.register(type);
			}
		}

		BuiltInRegistries.REGISTRIES.forEach(registry -> bus.post(new RegisterEvent(registry)));
		bus.post(new EntityAttributeCreationEvent());
		bus.post(new RegisterPayloadHandlersEvent());
		MinecraftServer server = new MinecraftServer(worldDir);
		Minecraft minecraft = new Minecraft(server, new User(userName));
		bus.post(new FMLClientSetupEvent());
		bus.post(new EntityRenderersEvent.RegisterRenderers());
		minecraft.getEntityRenderDispatcher().createRenderers();
		bus.post(new RegisterMenuScreensEvent());
		bus.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
		return minecraft;
	}

	/** A player joins the running server; the client plays the first one. */
	public static ServerPlayer join(String name) {
		Minecraft minecraft = Minecraft.getInstance();
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
		ServerPlayer player = minecraft.getSingleplayerServer().getPlayerList().placeNewPlayer(profile);
		if (minecraft.player == null) {
			minecraft.player = new LocalPlayer(minecraft, minecraft.level, player);
		}
		return player;
	}

	/** The client plays another online player from now on (its open screen closes); null if that player is not online. */
	public static ServerPlayer playAs(String name) {
		Minecraft minecraft = Minecraft.getInstance();
		ServerPlayer player = minecraft.getSingleplayerServer().getPlayerList().getPlayerByName(name);
		if (player != null) {
			minecraft.setScreen(null);
			minecraft.player = new LocalPlayer(minecraft, minecraft.level, player);
		}
		return player;
	}

	/** Another player leaves (their file is saved); false if not online or if it is the player the client plays. */
	public static boolean leave(String name) {
		Minecraft minecraft = Minecraft.getInstance();
		ServerPlayer player = minecraft.getSingleplayerServer().getPlayerList().getPlayerByName(name);
		if (player == null || player.getUUID().equals(minecraft.player.getUUID())) {
			return false;
		}
		minecraft.getSingleplayerServer().getPlayerList().remove(player);
		return true;
	}

	/** As NeoForge 21.1: the game bus refuses mod bus events (IModBusEvent) and a mod's bus takes nothing else. */
	private static void checkBus(Class<?> type, boolean modBus) {
		for (Method method : type.getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
					&& IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]) != modBus) {
				throw new IllegalArgumentException(method + (modBus ? ": only IModBusEvent events may go on a mod bus"
						: ": IModBusEvent events are not allowed on the game bus, use a mod bus instead"));
			}
		}
	}

	/**
	 * Only IEventBus and ModContainer can be given; NeoForge also gives Dist and FMLModContainer.
	 */
	private static void construct(Class<?> type, ModContainer container, IEventBus bus) {
		Constructor<?> constructor = type.getConstructors()[0];
		Object[] args = Arrays.stream(constructor.getParameterTypes()).map(p -> {
			if (p == IEventBus.class) {
				return bus;
			}
			if (p == ModContainer.class) {
				return container;
			}
			throw new IllegalArgumentException("Cannot give " + p.getSimpleName() + " to " + type.getName());
		}).toArray();
		try {
			constructor.newInstance(args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
