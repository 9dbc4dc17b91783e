/*
 * Tests the trading-card mod's booster and card items in a started game. Each booster test steers
 * the drop table by seeding the server level's random with the first seed whose first three draws,
 * replayed with java.util.Random, pass a predicate. The booster stays in the selected slot and the
 * drawn card is read from inventory slot 1. Chat lines, sounds and drops are checked in captured
 * standard output, and the preview screens are driven by clicks and key presses at window
 * coordinates.
 */
package net.mcreator.zbirtraidingcards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Random;
import java.util.function.Predicate;

import net.mcreator.zbirtraidingcards.client.CardPreviewScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZbirtraidingcardsTest {
	@TempDir
	Path world;
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Minecraft minecraft;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		minecraft = ModLoader.start(world, ZbirtraidingcardsMod.class);
		player = ModLoader.join("Gracz");
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
	}

	private String output() {
		String text = printed.toString(StandardCharsets.UTF_8);
		printed.reset();
		return text;
	}

	private ItemStack give(String id, int count) {
		// Replaces whatever is in the selected hotbar slot and returns that same stack, so tests
		// can watch its count change.
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("zbirtraidingcards", id)), count);
		player.getInventory().setItem(player.getInventory().selected, stack);
		return stack;
	}

	private void use() {
		minecraft.gameMode.useItem(minecraft.player, InteractionHand.MAIN_HAND);
	}

	/** Seeds the server level so that the booster's next roll (0-100), family (0-2) and rarity roll (0-109) pass the test. */
	private void seedRoll(Predicate<double[]> wanted) {
		// Tries seeds 0, 1, 2 and so on until the replayed draws pass, and never returns if no
		// seed does; the two int draws are stored as doubles in the array.
		for (long seed = 0;; seed++) {
			Random random = new Random(seed);
			if (wanted.test(new double[]{random.nextDouble() * 100.0, random.nextInt(3), random.nextInt(110)})) {
				// The seed is set just before use, so nothing else may draw from the level's
				// random in between.
				player.level().getRandom().setSeed(seed);
				return;
			}
		}
	}

	private String openBooster(Predicate<double[]> wanted) {
		// Three boosters, so one can be used with two left; output is drained after seeding so
		// only the opening's lines remain.
		give("cardbooster", 3);
		seedRoll(wanted);
		output();
		use();
		return BuiltInRegistries.ITEM.getKey(player.getInventory().getItem(1).getItem()).getPath();
	}

	@Test
	void boosterGivesOneCardWithSoundAndAnnouncesTheSecretToEveryPlayer() {
		ServerPlayer other = ModLoader.join("Kolega");
		give("cardbooster", 3);
		// A first roll below 0.1 picks the secret card: the stack drops from 3 to 2, nothing lands
		// in slot 2, both players see the announcement, and only the opener gets the card.
		seedRoll(r -> r[0] < 0.1);
		output();
		use();
		String out = output();
		assertEquals("legendarygoldenzbir", BuiltInRegistries.ITEM.getKey(player.getInventory().getItem(1).getItem()).getPath());
		assertEquals(2, player.getMainHandItem().getCount());
		assertTrue(player.getInventory().getItem(2).isEmpty());
		String news = "✦✦✦ NAJRZADSZY DROP ✦✦✦ Gracz otworzył booster i trafił [TAJNA 0.1%] ✦ Złoty Zbir ✦ ✦";
		assertTrue(out.contains("[chat Gracz] " + news), out);
		assertTrue(out.contains("[chat Kolega] " + news), out);
		assertTrue(out.contains("[sound] entity.ender_dragon.growl") && out.contains("[sound] ui.toast.challenge_complete") && out.contains("[sound] block.beacon.activate"), out);
		assertTrue(other.getInventory().isEmpty());
	}

	@Test
	void oddsFollowTheBoosterTableAtEachBoundary() {
		// Each row pins the first roll just inside a band: below 0.1 the golden Zbir, up to 1.1
		// Rudy, then Kid, with specials starting at 2.1, 2.6 and 3.1 until 4.1. From 4.1 on, the
		// family roll (0, 1, 2) and the rarity roll decide, with 49/50, 79/80 and 99/100 as the
		// points where the rarity changes.
		Object[][] table = {
				{(Predicate<double[]>) r -> r[0] >= 0.09 && r[0] < 0.1, "legendarygoldenzbir"},
				{(Predicate<double[]>) r -> r[0] >= 0.1 && r[0] < 0.15, "legendarygoldenrudy"},
				{(Predicate<double[]>) r -> r[0] >= 1.05 && r[0] < 1.1, "legendarygoldenrudy"},
				{(Predicate<double[]>) r -> r[0] >= 1.1 && r[0] < 1.15, "legendarygoldenkid"},
				{(Predicate<double[]>) r -> r[0] >= 2.1 && r[0] < 2.15, "specialwinterzbir"},
				{(Predicate<double[]>) r -> r[0] >= 2.6 && r[0] < 2.65, "specialsummerzbir"},
				{(Predicate<double[]>) r -> r[0] >= 3.1 && r[0] < 3.15, "specialwalentynkowyzbir"},
				{(Predicate<double[]>) r -> r[0] >= 4.05 && r[0] < 4.1, "specialwalentynkowyzbir"},
				{(Predicate<double[]>) r -> r[0] >= 4.1 && r[0] < 4.15 && r[1] == 0 && r[2] == 49, "normalbandytazbir"},
				{(Predicate<double[]>) r -> r[0] >= 4.1 && r[1] == 0 && r[2] == 50, "rarebandytazbir"},
				{(Predicate<double[]>) r -> r[0] >= 4.1 && r[1] == 1 && r[2] == 79, "rarefarmerzbir"},
				{(Predicate<double[]>) r -> r[0] >= 4.1 && r[1] == 1 && r[2] == 80, "epicfarmerzbir"},
				{(Predicate<double[]>) r -> r[0] >= 4.1 && r[1] == 2 && r[2] == 99, "epickurierzbir"},
				{(Predicate<double[]>) r -> r[0] >= 4.1 && r[1] == 2 && r[2] == 100, "mythickurierzbir"}};
		for (Object[] row : table) {
			@SuppressWarnings("unchecked")
			Predicate<double[]> roll = (Predicate<double[]>) row[0];
			// Cleared so slot 1 is free for the next card.
			player.getInventory().clearContent();
			assertEquals(row[1], openBooster(roll));
		}
	}

	@Test
	void goldAndSpecialDropsAreAnnouncedButCommonOnesAreNot() {
		openBooster(r -> r[0] >= 0.1 && r[0] < 1.1);
		String gold = output();
		assertTrue(gold.contains("[chat Gracz] ✦ ZŁOTY DROP ✦ Gracz wydropił [ZŁOTA | 1%] Złoty Rudy!"), gold);
		assertTrue(gold.contains("[sound] ui.toast.challenge_complete"), gold);
		player.getInventory().clearContent();
		openBooster(r -> r[0] >= 2.6 && r[0] < 3.1);
		assertTrue(output().contains("[chat Gracz] ✦ SPECJALNY DROP ✦ Gracz wydropił [SPECJALNA | 0.5%] Summer Zbir!"));
		player.getInventory().clearContent();
		// A common card prints no chat line, only the level-up sound.
		openBooster(r -> r[0] >= 4.1);
		String common = output();
		assertFalse(common.contains("[chat"), common);
		assertTrue(common.contains("[sound] entity.player.levelup"), common);
	}

	@Test
	void creativeModeKeepsTheBooster() {
		// With instabuild set, opening a booster leaves the stack at 3.
		player.getAbilities().instabuild = true;
		openBooster(r -> r[0] >= 4.1);
		assertEquals(3, player.getMainHandItem().getCount());
	}

	@Test
	void aCardThatDoesNotFitIsDropped() {
		// Slots 1 to 35 are full of diamonds and slot 0 holds the boosters, so the card is dropped
		// while one booster is still used.
		for (int i = 1; i < 36; i++) {
			player.getInventory().setItem(i, new ItemStack(Items.DIAMOND, 64));
		}
		openBooster(r -> r[0] >= 4.1);
		assertTrue(output().contains("[drop] Gracz drops 1 zbirtraidingcards:"));
		assertEquals(2, player.getMainHandItem().getCount());
	}

	@Test
	void sneakUseOpensTheDropPreviewWithTheSecretHiddenAndNothingTakenOut() {
		ItemStack booster = give("cardbooster", 3);
		player.setShiftKeyDown(true);
		use();
		ContainerScreen screen = assertInstanceOf(ContainerScreen.class, minecraft.screen);
		assertEquals("Zbiry SMP Cards - dropy", screen.getTitle().getString());
		assertEquals(3, booster.getCount());
		// The preview opens as a container screen; nothing is taken from the booster stack.
		var menu = player.containerMenu;
		assertEquals("Zbir Bandyta Normalny  -  NORMALNA  -  50%", menu.getSlot(10).getItem().getHoverName().getString());
		assertEquals("Złoty Rudy  -  ZŁOTA  -  1%", menu.getSlot(31).getItem().getHoverName().getString());
		assertEquals(Items.BLACK_STAINED_GLASS_PANE, menu.getSlot(32).getItem().getItem());
		assertEquals("?  -  TAJNA KARTA", menu.getSlot(32).getItem().getHoverName().getString());
		// The first 54 slots are the preview's own; 18 of them hold cards.
		long cards = menu.slots.stream().limit(54).filter(s -> s.hasItem()).count();
		assertEquals(18, cards);

		// The 176 by 222 container is centred in the 960 by 540 window; a slot is 8 in from the
		// left, 18 down per row after the first 18, and the extra 4 lands inside it, so this click
		// hits row 1, column 1, slot 10.
		int left = (960 - 176) / 2;
		int top = (540 - 222) / 2;
		screen.mouseClicked(left + 8 + 18 + 4, top + 18 + 18 + 4, 0);
		// Clicking a card takes nothing: the cursor stays empty and slot 10 keeps its card.
		assertTrue(menu.getCarried().isEmpty());
		assertEquals("normalbandytazbir", BuiltInRegistries.ITEM.getKey(menu.getSlot(10).getItem().getItem()).getPath());

		// top + 198 is the hotbar row under the preview; picking up its first slot carries the 3
		// boosters, and preview slot 0 refuses them, so they stay carried.
		screen.mouseClicked(left + 8 + 4, top + 198 + 4, 0);
		assertEquals(3, menu.getCarried().getCount());
		screen.mouseClicked(left + 8 + 4, top + 18 + 4, 0);
		assertTrue(menu.getSlot(0).getItem().isEmpty());
		assertEquals(3, menu.getCarried().getCount());

		// The key press closes the screen, and the server side switches back to the inventory
		// menu.
		screen.keyPressed(256, 0, 0);
		assertNull(minecraft.screen);
		assertEquals(player.inventoryMenu, player.containerMenu);
	}

	@Test
	void usingACardShowsItsPreviewUntilEscOrAClick() throws Exception {
		// Using a card opens its preview, whose drawn text holds the card's name; a right click
		// (button 1) anywhere also closes it, and the stack stays at 2.
		ItemStack card = give("legendarygoldenkid", 2);
		use();
		CardPreviewScreen screen = assertInstanceOf(CardPreviewScreen.class, minecraft.screen);
		output();
		Screenshot.grab(minecraft, world.resolve("card.png"));
		assertTrue(output().contains("[text] Złoty Dzieciak\n"));
		screen.keyPressed(256, 0, 0);
		assertNull(minecraft.screen);
		use();
		minecraft.screen.mouseClicked(10, 10, 1);
		assertNull(minecraft.screen);
		assertEquals(2, card.getCount());
	}
}
