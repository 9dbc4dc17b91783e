package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.neoforged.fml.ModLoader;

/** Plays the host's part: loads the mods, lets a player join and reads the player's actions from stdin. */
public class Main {
	/** The host's discovery: every mod's @Mod and @EventBusSubscriber classes. */
	static final String[] MOD_CLASSES = {
			"net.mcreator.zbirtraidingcards.ZbirtraidingcardsMod",
	};

	private final Minecraft minecraft;
	private ServerPlayer player;

	Main(Path world) throws ClassNotFoundException {
		Class<?>[] classes = new Class<?>[MOD_CLASSES.length];
		for (int i = 0; i < classes.length; i++) {
			classes[i] = Class.forName(MOD_CLASSES[i]);
		}
		minecraft = ModLoader.start(world, classes);
		player = ModLoader.join("Gracz");
	}

	public static void main(String[] args) throws Exception {
		Path world = args.length > 0 ? Path.of(args[0]) : Files.createTempDirectory("world");
		Files.createDirectories(world);
		System.out.println("World: " + world);
		Main main = new Main(world);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			line = line.strip();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			try {
				if (!main.act(line.split("\\s+"))) {
					break;
				}
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	/** Carries out one action; false to stop. */
	boolean act(String[] a) throws Exception {
		if (a[0].startsWith("/")) {
			minecraft.getSingleplayerServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), String.join(" ", a));
			return true;
		}
		switch (a[0]) {
			case "op", "deop" -> {
				ServerPlayer target = a.length > 1 ? minecraft.getSingleplayerServer().getPlayerList().getPlayerByName(a[1]) : player;
				if (target == null) {
					System.out.println("no player " + a[1]);
					break;
				}
				if (a[0].equals("op")) {
					minecraft.getSingleplayerServer().getPlayerList().op(target.getGameProfile());
				} else {
					minecraft.getSingleplayerServer().getPlayerList().deop(target.getGameProfile());
				}
				System.out.println(a[0] + " " + target.getGameProfile().getName());
			}
			case "give" -> {
				Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(a[1]));
				if (item == null) {
					System.out.println("unknown item " + a[1]);
					break;
				}
				ItemStack stack = new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
				player.addItem(stack);
				player.drop(stack, false);
				System.out.println("gave " + a[1] + (a.length > 2 ? " x" + a[2] : ""));
			}
			case "select" -> {
				int slot = Integer.parseInt(a[1]);
				if (slot < 0 || slot > 8) {
					System.out.println("hotbar slots are 0 to 8");
					break;
				}
				player.getInventory().selected = slot;
				System.out.println("holding " + describe(player.getMainHandItem()));
			}
			case "sneak" -> {
				player.setShiftKeyDown(a[1].equals("on"));
				System.out.println("sneaking " + player.isShiftKeyDown());
			}
			case "use" -> System.out.println("use: " + minecraft.gameMode.useItem(minecraft.player, InteractionHand.MAIN_HAND));
			case "click" -> {
				if (minecraft.screen == null) {
					System.out.println("no screen open");
					break;
				}
				minecraft.screen.mouseClicked(Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0);
			}
			case "key" -> {
				if (minecraft.screen == null) {
					System.out.println("no screen open");
					break;
				}
				minecraft.screen.keyPressed(Integer.parseInt(a[1]), 0, 0);
			}
			case "screenshot" -> Screenshot.grab(minecraft, Path.of(a.length > 1 ? a[1] : "screenshot.png"));
			case "menu" -> {
				if (player.containerMenu == player.inventoryMenu) {
					System.out.println("no menu open");
					break;
				}
				for (Slot slot : player.containerMenu.slots) {
					if (slot.hasItem() && !(slot.container instanceof Inventory)) {
						System.out.println("slot " + slot.index + ": " + describe(slot.getItem()));
					}
				}
			}
			case "inv" -> {
				Inventory inventory = player.getInventory();
				for (int i = 0; i < inventory.getContainerSize(); i++) {
					if (!inventory.getItem(i).isEmpty()) {
						System.out.println((i == inventory.selected ? "*" : " ") + "slot " + i + ": " + describe(inventory.getItem(i)));
					}
				}
				System.out.println("health " + player.getHealth() + " / " + player.getMaxHealth());
			}
			case "quit" -> {
				return false;
			}
			default -> System.out.println("unknown action: " + a[0] + " (see README)");
		}
		return true;
	}

	static String describe(ItemStack stack) {
		if (stack.isEmpty()) {
			return "nothing";
		}
		StringBuilder out = new StringBuilder(BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount() + " \"" + stack.getHoverName().getString() + "\"");
		ItemLore lore = stack.get(DataComponents.LORE);
		if (lore != null) {
			for (Component line : lore.lines()) {
				out.append(" | ").append(line.getString());
			}
		}
		return out.toString();
	}
}
