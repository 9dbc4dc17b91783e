/*
 * Plays the ZbirCoin economy mod in a started game. Coins move between the inventory wallet and
 * the bank through commands and through the bankomat and kasa screens, which the test clicks at
 * fixed pixel positions. Results are checked from captured standard output, inventory counts, the
 * wallet and bank totals read through ZbircoinEconomy, and the properties files written under the
 * world's config folder. startGame resets the HUD config's static state before every start, so a
 * restart, or a switch to another world folder, begins like a fresh process. command, click and
 * screenshot each drain the output, so every check sees only its own lines.
 */
package net.mcreator.zbircoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.mcreator.zbircoin.client.gui.BankomatScreen;
import net.mcreator.zbircoin.client.gui.KasaSklepowaAdminScreen;
import net.mcreator.zbircoin.client.gui.KasaSklepowaScreen;
import net.mcreator.zbircoin.client.gui.ZbircoinClientScreens;
import net.mcreator.zbircoin.client.screens.ZbircoinHudConfig;
import net.mcreator.zbircoin.client.screens.ZbircoinHudConfigScreen;
import net.mcreator.zbircoin.client.screens.ZbiryoverlayOverlay;
import net.mcreator.zbircoin.economy.ZbircoinEconomy;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.core.BlockPos;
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

class ZbircoinTest {
	/**
	 * The classes handed to the loader: the mod, its client screens and the HUD overlay.
	 */
	private static final Class<?>[] MOD = {ZbircoinMod.class, ZbircoinClientScreens.class, ZbiryoverlayOverlay.class};
	// Bankomat screen (456 x 238 centred in 960 x 540): amount box, buttons, first exchange row's halves.
	private static final int[] BOX = {592, 248}, DEPOSIT = {540, 284}, WITHDRAW = {640, 284}, DEPOSIT_ALL = {540, 355},
			WITHDRAW_ALL = {640, 355}, GET_ONES = {302, 215}, GET_TEN = {402, 215};
	// Kasa screen rows (netherite, emerald, diamond, gold, iron) and the admin panel's netherite row and STATYSTYKI.
	private static final int BUY_X = 361, SELL_X = 561, ROW_Y = 209, ROW_STEP = 35, ADMIN_Y = 215, AMOUNT_MINUS = 384,
			SELL_MINUS = 592, SELL_PLUS = 662;
	/**
	 * A kasa row's y is ROW_Y + n * ROW_STEP, so gold, the fourth row, sits at 209 + 3 * 35 = 314.
	 */
	private static final int[] STATS = {620, 374};

	/**
	 * Not final: the restart test points it at a second folder, and startGame always starts on
	 * whatever folder it currently names.
	 */
	@TempDir
	Path world;
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Minecraft minecraft;
	private ServerPlayer player;

	@BeforeEach
	void start() throws Exception {
		// Only stdout is captured; chat replies, drops and the [text] lines drawn in screenshots
		// are all read from it.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		startGame();
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
	}

	/** A new game process on the world folder: the HUD's settings start unread, as on first load. */
	private void startGame() throws Exception {
		set(ZbircoinHudConfig.class, "loaded", false);
		// The static HUD fields outlive a server stop in the same JVM, so loaded is cleared
		// through reflection and the position set back to 6, 6; otherwise one test's or world's
		// HUD place would carry into the next.
		ZbircoinHudConfig.hudX = 6;
		ZbircoinHudConfig.hudY = 6;
		minecraft = ModLoader.start(world, MOD);
		player = ModLoader.join("Gracz");
	}

	private void restart() throws Exception {
		// The running server is stopped before the next start on the same folder, so that start
		// reads what this one left on disk.
		minecraft.getSingleplayerServer().stopServer();
		startGame();
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		// getDeclaredField finds private fields but only those declared on that exact class, not
		// inherited ones.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
		// The null receiver means only static fields can be set this way.
		field(type, name).set(null, value);
	}

	/**
	 * Returns all captured text and resets the buffer.
	 */
	private String output() {
		String text = printed.toString(StandardCharsets.UTF_8);
		printed.reset();
		return text;
	}

	private void op() {
		// Grants operator status to the player's profile; commands that report Incorrect argument
		// before this call succeed after it.
		minecraft.getSingleplayerServer().getPlayerList().op(player.getGameProfile());
	}

	private String command(String line) {
		// Runs the line, leading slash included, with the player as source, and returns only what
		// that command printed.
		minecraft.getSingleplayerServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
		return output();
	}

	private void give(ServerPlayer who, String id, int count) {
		// Inserts through the inventory's normal add, so the stack merges into matching stacks
		// first; ids are full namespace:path strings.
		who.getInventory().add(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)), count));
	}

	private int count(String id) {
		// Counts across the whole inventory through ZbircoinEconomy, not in one slot.
		return ZbircoinEconomy.countItem(player, BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
	}

	private int wallet() {
		return ZbircoinEconomy.getWallet(player);
	}

	private void place(String id, int x, int z) {
		// Always at height 64.
		minecraft.getSingleplayerServer().overworld().setBlock(new BlockPos(x, 64, z), BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)).defaultBlockState(), 3);
	}

	private void rightclick(int x, int z) {
		// The click goes through the client's game mode with the main hand, so the block's own use
		// handling decides which screen opens.
		minecraft.gameMode.useItemOn(minecraft.player, InteractionHand.MAIN_HAND, new BlockPos(x, 64, z));
	}

	private String click(int... at) {
		// Left button (0) at absolute window coordinates; a screen must be open.
		minecraft.screen.mouseClicked(at[0], at[1], 0);
		return output();
	}

	private void type(String text) {
		// Sends characters one at a time to the screen, which passes them to the focused widget.
		text.chars().forEach(c -> minecraft.screen.charTyped((char) c, 0));
	}

	private String screenshot() throws Exception {
		// Drains first so the returned text holds only the [text] lines drawn for this capture.
		output();
		// The image is saved as shot.png in the world folder, where the restart test reads a pixel
		// back.
		Screenshot.grab(minecraft, world.resolve("shot.png"));
		return output();
	}

	@Test
	void bankCommandsMoveCoinsBetweenInventoryAndBankForOperators() {
		// Two 10-coins make a wallet of 20. Deposit 5 and withdraw 2 leave 17 in the wallet and 3
		// in the bank; depositall moves the 17, making the bank 20 and the wallet 0; withdrawall
		// returns the 20 as two 10-coins.
		give(player, "zbircoin:zbir_coin_10", 2);
		// Without operator status the bank subcommand is rejected while the command is parsed.
		assertTrue(command("/zbircoin bank deposit 5").contains("Incorrect argument"));
		op();
		assertTrue(command("/zbircoin bank deposit 5").contains("Wpłacono do banku: 5 ZbirCoin"));
		assertTrue(command("/zbircoin bank withdraw 2").contains("Wypłacono z banku: 2 ZbirCoin"));
		assertTrue(command("/zbircoin bank depositall").contains("Wpłacono do banku: 17 ZbirCoin"));
		assertEquals(0, wallet());
		assertTrue(command("/zbircoin bank balance").contains("Bank: 20 ZbirCoin"));
		assertTrue(command("/zbircoin bank withdrawall").contains("Wypłacono z banku: 20 ZbirCoin"));
		assertEquals(2, count("zbircoin:zbir_coin_10"));
	}

	@Test
	void exchangeChangesCoinsAtTheirRates() {
		// Twelve 1-coins exchange ten of them for one 10-coin, leaving 2; the 1000-coin splits
		// into two 500s, so the wallet is 2 + 10 + 1000 = 1012.
		give(player, "zbircoin:zbir_coin_1", 12);
		assertTrue(command("/zbircoin exchange 1to10").contains("Wymieniono 10x ZbirCoin 1 na 1x ZbirCoin 10"));
		give(player, "zbircoin:zbir_coin_1000", 1);
		command("/zbircoin exchange 1000to500");
		assertEquals(2, count("zbircoin:zbir_coin_1"));
		assertEquals(1, count("zbircoin:zbir_coin_10"));
		assertEquals(2, count("zbircoin:zbir_coin_500"));
		assertEquals(1012, wallet());
	}

	@Test
	void operatorsCountAndChangeTheBanksOfPlayers() {
		// The second player's wallet is three 100-coins (300) and this player's is four 1-coins
		// (4). After dodaj 100 and zabierz 30 her bank holds 70, so her total is 370, and the
		// server totals 70 in banks and 304 in wallets, 374 in all.
		ServerPlayer ala = ModLoader.join("Ala");
		give(ala, "zbircoin:zbir_coin_100", 3);
		give(player, "zbircoin:zbir_coin_1", 4);
		assertTrue(command("/zbircoin dodaj Ala 100").contains("Incorrect argument"));
		op();
		assertTrue(command("/zbircoin dodaj Ala 100").contains("Po: 100 ZC"));
		assertTrue(command("/zbircoin zabierz Ala 30").contains("Po: 70 ZC"));
		String konto = command("/zbircoin konto Ala");
		assertTrue(konto.contains("Bank: 70 ZC") && konto.contains("Portfel: 300 ZC") && konto.contains("Razem: 370 ZC"), konto);
		String obieg = command("/zbircoin obieg");
		assertTrue(obieg.contains("Banki graczy: 70 ZC") && obieg.contains("Portfele graczy: 304 ZC") && obieg.contains("Razem w obiegu: 374 ZC"), obieg);
		// An unknown name gets a not-found reply instead of an error.
		assertTrue(command("/zbircoin konto Nikt").contains("Nie znaleziono gracza: Nikt"));
	}

	@Test
	void kasaCommandsTradeAtTheTillsPrices() {
		op();
		// Selling 32 diamonds pays 2 into the bank, leaving 8 of the 40; buying 64 iron for 4 is
		// paid from the wallet (10 - 4 = 6). Netherite at 10 is then refused because only the
		// wallet's 6 counts, not the 2 in the bank.
		give(player, "minecraft:diamond", 40);
		give(player, "zbircoin:zbir_coin_10", 1);
		assertTrue(command("/zbircoin kasa sell diamond").contains("Sprzedano 32x diament za 2 ZbirCoin"));
		assertTrue(command("/zbircoin kasa buy iron").contains("Kupiono 64x żelazo za 4 ZbirCoin"));
		assertEquals(8, count("minecraft:diamond"));
		assertEquals(64, count("minecraft:iron_ingot"));
		assertEquals(6, wallet());
		assertEquals(2, ZbircoinEconomy.getBank(player));
		assertTrue(command("/zbircoin kasa buy netherite").contains("Nie masz tyle ZbirCoinów. Masz: 6, potrzebujesz: 10"));
	}

	@Test
	void bankomatScreenDepositsWithdrawsAndExchanges() throws Exception {
		give(player, "zbircoin:zbir_coin_10", 3);
		place("zbircoin:bankomatdown", 2, 0);
		rightclick(2, 0);
		assertInstanceOf(BankomatScreen.class, minecraft.screen);
		// Clicking the box focuses it so the typed 7 lands there.
		click(BOX);
		type("7");
		// Three 10-coins: 7 goes in and comes back out, then all 30 goes in, which the screen
		// shows as BANK $30 and PORTFEL $0.
		assertTrue(click(DEPOSIT).contains("Wpłacono do banku: 7 ZbirCoin"));
		assertTrue(click(WITHDRAW).contains("Wypłacono z banku: 7 ZbirCoin"));
		assertTrue(click(DEPOSIT_ALL).contains("Wpłacono do banku: 30 ZbirCoin"));
		String shot = screenshot();
		assertTrue(shot.contains("[text] BANK: $30") && shot.contains("[text] PORTFEL: $0"), shot);
		assertTrue(click(WITHDRAW_ALL).contains("Wypłacono z banku: 30 ZbirCoin"));
		// The left half of the first exchange row breaks one 10-coin into ten 1-coins, so the
		// wallet stays at 30.
		assertTrue(click(GET_ONES).contains("Wymieniono 1x ZbirCoin 10 na 10x ZbirCoin 1"));
		assertEquals(10, count("zbircoin:zbir_coin_1"));
		assertEquals(30, wallet());
	}

	@Test
	void kasaScreenBuysAndSellsAndOperatorsGetTheAdminPanel() throws Exception {
		give(player, "zbircoin:zbir_coin_10", 1);
		give(player, "minecraft:gold_ingot", 64);
		place("zbircoin:kasa_sklepowa_zbir_coin", 0, 2);
		rightclick(0, 2);
		assertInstanceOf(KasaSklepowaScreen.class, minecraft.screen);
		// One 10-coin buys a netherite from row 0 for 10, and the gold row sells 64 gold for 3.
		assertTrue(click(BUY_X, ROW_Y).contains("Kupiono 1x netherite za 10 ZbirCoin"));
		assertTrue(click(SELL_X, ROW_Y + 3 * ROW_STEP).contains("Sprzedano 64x złoto za 3 ZbirCoin"));
		assertEquals(1, count("minecraft:netherite_ingot"));
		op();
		// An operator who sneaks gets the admin panel; raising netherite's sell price shows 15 and
		// writes it to the world's kasa config.
		player.setShiftKeyDown(true);
		rightclick(0, 2);
		assertInstanceOf(KasaSklepowaAdminScreen.class, minecraft.screen);
		assertTrue(click(SELL_PLUS, ADMIN_Y).contains("Zmieniono ustawienia kasy: netherite"));
		assertTrue(screenshot().contains("[text] 15"));
		assertTrue(Files.readString(world.resolve("config/zbircoin_kasa_manual.properties")).contains("netherite.sell=15"));
		// The statistics show sold and then bought counts per item: 64 gold sold, 1 netherite
		// bought.
		click(STATS);
		String stats = screenshot();
		assertTrue(stats.contains("STATYSTYKI KASY") && stats.contains("Sprzedane") && stats.contains("Kupione"), stats);
		assertTrue(stats.contains("złoto\n[text] 64\n[text] 0"), stats);
		assertTrue(stats.contains("netherite\n[text] 0\n[text] 1"), stats);
	}

	@Test
	void hudEditorSavesThePlaceWhereTheHudIsDrawn() throws Exception {
		give(player, "zbircoin:zbir_coin_1", 9);
		command("/zbircoin gui");
		assertInstanceOf(ZbircoinHudConfigScreen.class, minecraft.screen);
		// The shifted key press moves the HUD 10 along x and the plain one 1 along y, from 6, 6 to
		// 16, 7; the button at 420, 515 saves that and closes the editor.
		player.setShiftKeyDown(true);
		minecraft.screen.keyPressed(262, 0, 0);
		player.setShiftKeyDown(false);
		minecraft.screen.keyPressed(264, 0, 0);
		click(420, 515);
		assertEquals(null, minecraft.screen);
		assertEquals("hudX=16\nhudY=7\n", Files.readString(world.resolve("config/zbircoin_hud.properties")));
		String hud = screenshot();
		assertTrue(hud.contains("[text] BANK") && hud.contains("[text] PORTFEL\n[text] $9"), hud);
		// With hideGui set, the overlay draws nothing.
		minecraft.options.hideGui = true;
		assertTrue(!screenshot().contains("BANK"));
	}

	@Test
	void bankomatAndKasaRefuseFromFurtherThanEightBlocks() {
		op();
		give(player, "zbircoin:zbir_coin_10", 1);
		give(player, "minecraft:diamond", 32);
		// Both blocks are placed nine blocks out; their screens still open, but every action is
		// refused and no coins or diamonds move.
		place("zbircoin:bankomatdown", 9, 0);
		rightclick(9, 0);
		assertTrue(click(DEPOSIT_ALL).contains("Podejdź do bankomatu, żeby używać banku."));
		place("zbircoin:kasa_sklepowa_zbir_coin", 0, 9);
		// A sneaking operator this far away gets the normal kasa screen plus a refusal message
		// instead of the admin panel.
		player.setShiftKeyDown(true);
		rightclick(0, 9);
		assertInstanceOf(KasaSklepowaScreen.class, minecraft.screen);
		assertTrue(output().contains("Podejdź do kasy sklepowej, żeby zmieniać ustawienia."));
		assertTrue(click(SELL_X, ROW_Y + 2 * ROW_STEP).contains("Podejdź do kasy sklepowej, żeby robić transakcje."));
		assertEquals(10, wallet());
		assertEquals(32, count("minecraft:diamond"));
	}

	@Test
	void exchangeAndWithdrawAreRefusedWithoutCoinsOrRoom() {
		op();
		give(player, "zbircoin:zbir_coin_500", 1);
		// One 500-coin cannot make a 1000, which needs two; the empty bank refuses a withdrawal,
		// and the 500 wallet refuses a 501 deposit.
		assertTrue(command("/zbircoin exchange 500to1000").contains("Nie masz wymaganej waluty: 2x ZbirCoin 500"));
		assertTrue(command("/zbircoin bank withdraw 1").contains("Nie masz tyle ZbirCoinów w banku."));
		assertTrue(command("/zbircoin bank deposit 501").contains("Nie masz tyle ZbirCoinów w portfelu."));
		command("/zbircoin bank deposit 500");
		// Full emerald stacks in every main inventory slot leave no room, so withdrawing 500 is
		// refused and the bank keeps 500.
		for (int slot = 0; slot < player.getInventory().items.size(); slot++) {
			player.getInventory().setItem(slot, new ItemStack(Items.EMERALD, 64));
		}
		assertTrue(command("/zbircoin bank withdraw 500").contains("Brak miejsca w ekwipunku na ZbirCoiny."));
		assertTrue(command("/zbircoin bank balance").contains("Bank: 500 ZbirCoin"));
		player.getInventory().setItem(0, ItemStack.EMPTY);
		// With one slot free, 111 is still refused because, as the assertion message notes, it
		// takes three coins.
		assertTrue(command("/zbircoin bank withdraw 111").contains("Brak miejsca w ekwipunku na ZbirCoiny."), "three coins, one free slot");
		// With a 1000-coin in the freed slot, the iron has no room; depositing 1 breaks the 1000,
		// the change that does not fit is dropped, and the wallet ends at 500.
		give(player, "zbircoin:zbir_coin_1000", 1);
		assertTrue(command("/zbircoin kasa buy iron").contains("Brak miejsca w ekwipunku na: żelazo"));
		assertEquals(1000, wallet());
		String change = command("/zbircoin bank deposit 1");
		assertTrue(change.contains("Wpłacono do banku: 1 ZbirCoin") && change.contains("[drop] Gracz drops"), "the change that does not fit is dropped: " + change);
		assertEquals(500, wallet());
	}

	@Test
	void dodajStopsAtTheIntLimit() {
		op();
		// 2147483000 + 1000 would pass Integer.MAX_VALUE (2147483647), so only 647 is added and
		// the balance stops at that maximum.
		command("/zbircoin dodaj Gracz 2147483000");
		String added = command("/zbircoin dodaj Gracz 1000");
		assertTrue(added.contains("Dodano: 647 ZC") && added.contains("Po: 2147483647 ZC"), added);
		assertTrue(added.contains("Saldo osiągnęło maksymalną wartość"), added);
	}

	@Test
	void walletOfAPlayerWhoLeftCountsFromTheSavedPlayerFile() {
		op();
		ServerPlayer ala = ModLoader.join("Ala");
		// Two 1000-coins and five 10-coins make 2050, which must still be read from her saved
		// player file after she leaves; zabierz then takes 0 from her empty bank.
		give(ala, "zbircoin:zbir_coin_1000", 2);
		give(ala, "zbircoin:zbir_coin_10", 5);
		ModLoader.leave("Ala");
		assertTrue(Files.exists(world.resolve("playerdata/" + ala.getUUID() + ".dat")));
		assertTrue(command("/zbircoin konto Ala").contains("Portfel: 2050 ZC"));
		assertTrue(command("/zbircoin obieg").contains("Portfele graczy: 2050 ZC (2 plików graczy + online)"));
		assertTrue(command("/zbircoin zabierz Ala 1").contains("Zabrano: 0 ZC"));
	}

	@Test
	void kasaAdminKeepsItsLimitsAndOnlyOperatorsGetIt() throws Exception {
		place("zbircoin:kasa_sklepowa_zbir_coin", 0, 2);
		// Sneaking without operator status opens only the normal kasa screen; after op, the same
		// click opens the admin panel.
		player.setShiftKeyDown(true);
		rightclick(0, 2);
		assertInstanceOf(KasaSklepowaScreen.class, minecraft.screen);
		op();
		rightclick(0, 2);
		// After the minus presses the screenshot shows netherite at amount 1, buy 10 and sell 0.
		click(AMOUNT_MINUS, ADMIN_Y);
		click(SELL_MINUS, ADMIN_Y);
		String shot = screenshot();
		assertTrue(shot.contains("netherite\n[text] -\n[text] 1\n[text] +\n[text] -\n[text] 10\n[text] +\n[text] -\n[text] 0\n"), shot);
		// Laying the panel out again at 320 by 240 checks that the sell plus button still sits
		// inside the narrowest panel.
		minecraft.screen.init(minecraft, 320, 240);
		assertTrue(click(300, 78).contains("Zmieniono ustawienia kasy: netherite"), "the sell + inside the narrowest panel");
	}

	@Test
	void anUnreadableBankFileIsNotOverwritten() throws Exception {
		Path file = world.resolve("config/zbircoin_bank_balances.properties");
		Files.createDirectories(file.getParent());
		// One valid balance and one line whose unicode escape is malformed, which Properties
		// cannot load; after a deposit the file must be unchanged byte for byte.
		String balances = "00000000-0000-0000-0000-000000000001=500\nbroken=\\u12\n";
		Files.writeString(file, balances);
		op();
		give(player, "zbircoin:zbir_coin_10", 1);
		command("/zbircoin bank deposit 5");
		assertEquals(balances, Files.readString(file));
	}

	@Test
	void bankKasaAndHudSettingsAreReadBackAfterARestartAndStayWithTheirWorld(@TempDir Path other) throws Exception {
		op();
		give(player, "zbircoin:zbir_coin_100", 1);
		// Deposits 60 of a 100-coin, raises netherite's sell price to 15 and moves the HUD 10 to
		// the right; after the restart the bank, the 40 wallet, the HUD place and the price are
		// all read back.
		command("/zbircoin bank deposit 60");
		place("zbircoin:kasa_sklepowa_zbir_coin", 0, 2);
		player.setShiftKeyDown(true);
		rightclick(0, 2);
		click(SELL_PLUS, ADMIN_Y);
		minecraft.screen.keyPressed(256, 0, 0);
		command("/zbircoin gui");
		minecraft.screen.keyPressed(262, 0, 0);
		minecraft.screen.keyPressed(256, 0, 0);
		restart();
		op();
		assertTrue(command("/zbircoin bank balance").contains("Bank: 60 ZbirCoin"));
		assertEquals(40, wallet());
		assertTrue(screenshot().contains("[text] $60"));
		// The pixel at 16, 16 of the saved screenshot must be the HUD's edge colour, at x 6 + 10.
		assertEquals(0xFF00D642, ImageIO.read(world.resolve("shot.png").toFile()).getRGB(16, 16), "the HUD's green edge, 10 to the right");
		give(player, "minecraft:netherite_ingot", 1);
		player.setShiftKeyDown(false);
		rightclick(0, 2);
		assertTrue(click(SELL_X, ROW_Y).contains("Sprzedano 1x netherite za 15 ZbirCoin"));

		minecraft.getSingleplayerServer().stopServer();
		// startGame reads this field, so the next game runs on the second folder and must get its
		// own bank file and its own kasa settings (netherite.sell=5 after sync), not the first
		// world's.
		world = other;
		startGame();
		op();
		give(player, "zbircoin:zbir_coin_1", 1);
		command("/zbircoin bank deposit 1");
		assertTrue(Files.readString(other.resolve("config/zbircoin_bank_balances.properties")).endsWith(player.getUUID() + "=1\n"));
		command("/zbircoin kasa sync");
		assertTrue(Files.readString(other.resolve("config/zbircoin_kasa_manual.properties")).contains("netherite.sell=5"));
	}
}
