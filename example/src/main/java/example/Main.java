/*
 * Drives a game session from text actions. The constructor loads each class in MOD_CLASSES, starts
 * the game on a world folder and joins a first player. main then reads stdin lines, echoes each as
 * "> line" and passes its whitespace-split words to act. act either runs the line as a server
 * command (leading "/") or matches a named action and prints a result line. The player field is
 * whoever the actions are for: "as" switches it and "tick" replaces it on respawn. All output
 * passes through TickStamped, so lines printed while the world ticks carry the server tick.
 */
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/** Plays the host's part: loads the mods, lets a player join and reads the player's actions from stdin. */
public class Main {
	/** The host's discovery: every mod's @Mod and @EventBusSubscriber classes. */
	static final String[] MOD_CLASSES = {
			"com.zaldedor.gargamelmod.GargamelMod",
			"com.zaldedor.gargamelmod.GargamelModClient",
			"com.zaldedor.gargamelmod.event.ModEvents",
			"com.zaldedor.gargamelmod.client.ClientEvents",
			"net.mcreator.zbircoin.ZbircoinMod",
			"net.mcreator.zbircoin.client.gui.ZbircoinClientScreens",
			"net.mcreator.zbircoin.client.screens.ZbiryoverlayOverlay",
			"net.mcreator.zbirtraidingcards.ZbirtraidingcardsMod",
			"net.mcreator.zdailycommandfix.ZdailycommandfixMod",
			"net.mcreator.zdailycommandfix.ZdailycommandfixClient",
	};

	/**
	 * The started client; most server-side actions reach the integrated server through its
	 * getSingleplayerServer().
	 */
	private final Minecraft minecraft;
	/**
	 * Not final, because "as" and a respawn during "tick" replace it. "use" and "rightclick"
	 * ignore it: they act through minecraft.player.
	 */
	private ServerPlayer player;

	Main(Path world) throws ClassNotFoundException {
		Class<?>[] classes = new Class<?>[MOD_CLASSES.length];
		for (int i = 0; i < classes.length; i++) {
			// Class.forName initializes each class, so static initializers run here in array
			// order, before the game starts. A missing class throws before anything is loaded.
			classes[i] = Class.forName(MOD_CLASSES[i]);
		}
		minecraft = ModLoader.start(world, "Gracz", classes);
		player = ModLoader.join("Gracz");
	}

	public static void main(String[] args) throws Exception {
		// Without an argument each run gets a fresh temporary world. With one, createDirectories
		// makes the folder if missing and leaves an existing one as it is.
		Path world = args.length > 0 ? Path.of(args[0]) : Files.createTempDirectory("world");
		Files.createDirectories(world);
		// Set before the first print, so the "World:" line and all later
		// System.out.println(String) calls, the mods' included, go through the stamping stream.
		System.setOut(STAMPED);
		System.out.println("World: " + world);
		Main main = new Main(world);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			line = line.strip();
			// Blank lines and lines starting with # are skipped without being echoed.
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			try {
				// The line is stripped and non-empty, so words[0] is never empty. For example,
				// "give  minecraft:stone 5" splits into [give, minecraft:stone, 5].
				if (!main.act(line.split("\\s+"))) {
					break;
				}
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
		// Reached on "quit" or at end of input.
		main.minecraft.getSingleplayerServer().stopServer();
	}

	/** While the world ticks, each printed line starts with the server tick it happened in. */
	static final class TickStamped extends PrintStream {
		/**
		 * Null means no prefix. It is set only inside the "tick" action.
		 */
		String stamp;

		TickStamped(PrintStream out) {
			// Autoflush is on, so each println reaches the console at once, interleaved with the
			// game's own output.
			super(out, true, StandardCharsets.UTF_8);
		}

		/**
		 * Only this overload adds the stamp; no other print or println overload is overridden.
		 */
		@Override
		public void println(String line) {
			super.println(stamp == null ? line : stamp + line);
		}
	}

	/**
	 * Wraps the System.out captured when the class initializes, before main replaces it, so writes
	 * go to the real console rather than back into this stream.
	 */
	static final TickStamped STAMPED = new TickStamped(System.out);

	/** Carries out one action; false to stop. */
	boolean act(String[] words) throws Exception {
		// The whole line, rejoined with single spaces, runs as a server command with the current
		// player as source. Nothing is printed here for its result.
		if (words[0].startsWith("/")) {
			minecraft.getSingleplayerServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), String.join(" ", words));
			return true;
		}
		// A case that breaks after printing an error still falls to "return true", so the loop
		// keeps reading.
		switch (words[0]) {
			case "op", "deop" -> {
				// With no name the current player is targeted; otherwise the name must belong to
				// an online player.
				ServerPlayer target = words.length > 1 ? minecraft.getSingleplayerServer().getPlayerList().getPlayerByName(words[1]) : player;
				if (target == null) {
					System.out.println("no player " + words[1]);
					break;
				}
				if (words[0].equals("op")) {
					minecraft.getSingleplayerServer().getPlayerList().op(target.getGameProfile());
				} else {
					minecraft.getSingleplayerServer().getPlayerList().deop(target.getGameProfile());
				}
				System.out.println(words[0] + " " + target.getGameProfile().getName());
			}
			case "give" -> {
				// ResourceLocation.parse puts an id without a namespace under "minecraft". A
				// malformed id throws, and main prints it as an error.
				Item item = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(words[1])).orElse(null);
				if (item == null) {
					System.out.println("unknown item " + words[1]);
					break;
				}
				ItemStack stack = new ItemStack(item, words.length > 2 ? Integer.parseInt(words[2]) : 1);
				// addItem takes what fits from the stack and lowers its count, so drop only throws
				// the remainder. The printed count is the requested one, whatever landed where.
				player.addItem(stack);
				player.drop(stack, false);
				System.out.println("gave " + words[1] + (words.length > 2 ? " x" + words[2] : ""));
			}
			case "select" -> {
				int slot = Integer.parseInt(words[1]);
				// The hotbar has nine slots, 0 to 8. The selected index is set directly on the
				// inventory.
				if (slot < 0 || slot > 8) {
					System.out.println("hotbar slots are 0 to 8");
					break;
				}
				player.getInventory().selected = slot;
				System.out.println("holding " + describe(player.getMainHandItem()));
			}
			case "sneak" -> {
				// Any word other than "on" turns sneaking off.
				player.setShiftKeyDown(words[1].equals("on"));
				System.out.println("sneaking " + player.isShiftKeyDown());
			}
			case "use" -> System.out.println("use: " + minecraft.gameMode.useItem(minecraft.player, InteractionHand.MAIN_HAND));
			case "click" -> {
				if (minecraft.screen == null) {
					System.out.println("no screen open");
					break;
				}
				// Button 0 is the left button. The coordinates are screen coordinates, checked
				// against slot areas by the open screen.
				minecraft.screen.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
			}
			case "key" -> {
				if (minecraft.screen == null) {
					System.out.println("no screen open");
					break;
				}
				// The scan code and modifiers are always 0, so only the key code can match.
				minecraft.screen.keyPressed(Integer.parseInt(words[1]), 0, 0);
			}
			case "type" -> {
				if (minecraft.screen == null) {
					System.out.println("no screen open");
					break;
				}
				// The remaining words are rejoined with single spaces, so runs of whitespace
				// collapse to one. Each character goes to charTyped in order.
				for (char c : String.join(" ", Arrays.copyOfRange(words, 1, words.length)).toCharArray()) {
					minecraft.screen.charTyped(c, 0);
				}
			}
			case "place" -> {
				Block block = BuiltInRegistries.BLOCK.getOptional(ResourceLocation.parse(words[1])).orElse(null);
				if (block == null) {
					System.out.println("unknown block " + words[1]);
					break;
				}
				// Blocks always go into the overworld, wherever the player is. Flag 3 both updates
				// neighbours and sends the change to clients.
				minecraft.getSingleplayerServer().overworld().setBlock(blockPos(words, 2), block.defaultBlockState(), 3);
				System.out.println("placed " + words[1] + " at " + words[2] + " " + words[3] + " " + words[4]);
			}
			case "rightclick" -> System.out.println("rightclick: " + minecraft.gameMode.useItemOn(minecraft.player, InteractionHand.MAIN_HAND, blockPos(words, 1)));
			case "join" -> {
				// A second join under an online name is refused. A join does not change the player
				// field.
				if (minecraft.getSingleplayerServer().getPlayerList().getPlayerByName(words[1]) != null) {
					System.out.println(words[1] + " is already online");
					break;
				}
				ModLoader.join(words[1]);
			}
			case "as" -> {
				// On success, every later action, server commands included, is done as this
				// player.
				ServerPlayer other = ModLoader.playAs(words[1]);
				if (other == null) {
					System.out.println("no player " + words[1]);
					break;
				}
				player = other;
				System.out.println("playing " + words[1]);
			}
			case "leave" -> {
				if (!ModLoader.leave(words[1])) {
					System.out.println("no other player " + words[1] + " online (the one you play cannot leave)");
				}
			}
			// Without a path the image goes to screenshot.png in the working directory.
			case "screenshot" -> Screenshot.grab(minecraft, Path.of(words.length > 1 ? words[1] : "screenshot.png"));
			case "menu" -> {
				// containerMenu is the inventory menu whenever no other menu is open.
				if (player.containerMenu == player.inventoryMenu) {
					System.out.println("no menu open");
					break;
				}
				for (Slot slot : player.containerMenu.slots) {
					// Slots backed by the player's own Inventory are skipped, so only the
					// container's items are listed, each under its menu slot index.
					if (slot.hasItem() && !(slot.container instanceof Inventory)) {
						System.out.println("slot " + slot.index + ": " + describe(slot.getItem()));
					}
				}
			}
			case "inv" -> {
				Inventory inventory = player.getInventory();
				for (int i = 0; i < inventory.getContainerSize(); i++) {
					if (!inventory.getItem(i).isEmpty()) {
						// Empty slots are skipped; "*" marks the selected hotbar slot.
						System.out.println((i == inventory.selected ? "*" : " ") + "slot " + i + ": " + describe(inventory.getItem(i)));
					}
				}
				System.out.println("health " + player.getHealth() + " / " + player.getMaxHealth());
			}
			case "summon" -> {
				EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getOptional(ResourceLocation.parse(words[1])).orElse(null);
				// An unknown id and a type that create() returns null for both end as "unknown
				// entity".
				Entity entity = type == null ? null : type.create(player.serverLevel());
				if (entity == null) {
					System.out.println("unknown entity " + words[1]);
					break;
				}
				entity.moveTo(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				player.serverLevel().addFreshEntity(entity);
				if (entity instanceof LivingEntity living) {
					System.out.println("health " + living.getHealth() + " / " + living.getMaxHealth());
				}
			}
			case "tick" -> {
				MinecraftServer server = minecraft.getSingleplayerServer();
				// The count defaults to 1. Zero or a negative count runs no tick but still prints
				// the summary.
				int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
				try {
					for (int i = 0; i < count; i++) {
						// tickServer raises the tick count as it runs, so lines printed during the
						// tick are stamped with the next value. At count 40 they start with "t41
						// ".
						STAMPED.stamp = "t" + (server.getTickCount() + 1) + " ";
						// The time-left check always answers true, so every tick runs in full
						// whatever the wall clock says.
						server.tickServer(() -> true);
						minecraft.tick();
						if (player.isDeadOrDying()) {
							// respawn returns a new ServerPlayer. The field must move to it, or
							// later actions would go to the dead one.
							player = server.getPlayerList().respawn(player, false);
						}
					}
				} finally {
					// The stamp is cleared even when a tick throws, so later output is unstamped.
					STAMPED.stamp = null;
				}
				System.out.println("ticked " + count + ", server tick " + server.getTickCount());
			}
			case "config" -> {
				ModContainer mod = ModList.get().getModContainerById(words[1]).orElse(null);
				IConfigScreenFactory factory = mod == null ? null : mod.getCustomExtension(IConfigScreenFactory.class).orElse(null);
				if (factory == null) {
					System.out.println("no config screen for " + words[1]);
					break;
				}
				// The current screen, possibly null, is passed as the config screen's parent.
				minecraft.setScreen(factory.createScreen(mod, minecraft.screen));
			}
			case "quit" -> {
				// The only way act returns false, ending main's loop.
				return false;
			}
			default -> System.out.println("unknown action: " + words[0] + " (see README)");
		}
		return true;
	}

	static BlockPos blockPos(String[] words, int from) {
		// Reads three integers starting at index from. "place minecraft:stone 1 64 -2" with from 2
		// gives (1, 64, -2).
		return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	static String describe(ItemStack stack) {
		if (stack.isEmpty()) {
			return "nothing";
		}
		// Gives id, count and quoted display name, such as minecraft:stone x3 "Stone", then each
		// lore line after " | ".
		StringBuilder out = new StringBuilder(BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount() + " \"" + stack.getHoverName().getString() + "\"");
		ItemLore lore = stack.get(DataComponents.LORE);
		// Stacks without lore get no suffix.
		if (lore != null) {
			for (Component line : lore.lines()) {
				out.append(" | ").append(line.getString());
			}
		}
		return out.toString();
	}
}
