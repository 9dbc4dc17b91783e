package net.mcreator.zdailycommandfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import net.mcreator.zdailycommandfix.ZdailycommandfixClient.DailyAdminStyledScreen;
import net.mcreator.zdailycommandfix.ZdailycommandfixClient.DailyNpcStyledScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests drive the server and the client screens together through clicks at screen coordinates.
 */
class ZdailycommandfixTest {
    // Middles of the drawn buttons on the 960 x 540 GUI (the 456 x 260 window is centered).
    private static final Map<String, int[]> BUTTONS = Map.ofEntries(
            Map.entry("< DZIEŃ", new int[]{316, 200}), Map.entry("DZIEŃ >", new int[]{644, 200}),
            Map.entry("USTAW ITEM Z RĘKI", new int[]{364, 318}),
            Map.entry("ilość -16", new int[]{299, 366}), Map.entry("ilość -1", new int[]{341, 366}),
            Map.entry("ilość +1", new int[]{387, 366}), Map.entry("ilość +16", new int[]{429, 366}),
            Map.entry("nagroda -10", new int[]{523, 317}), Map.entry("nagroda +1", new int[]{617, 317}),
            Map.entry("nagroda +10", new int[]{661, 317}),
            Map.entry("AKTYWNY", new int[]{545, 366}), Map.entry("RESET", new int[]{639, 366}),
            Map.entry("ODBIERZ ZADANIE", new int[]{592, 235}));

    /**
     * Each test gets a fresh world directory, and the state file lives under its config folder.
     */
    @TempDir
    Path world;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Minecraft minecraft;
    private ServerPlayer player;

    @BeforeEach
    void start() {
        // Chat and drop messages are read back from the captured standard output.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        restart();
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    /**
     * Reuses the same world directory, so a restart reloads the saved state file.
     */
    private void restart() {
        minecraft = ModLoader.start(world, ZdailycommandfixMod.class, ZdailycommandfixClient.class);
        player = ModLoader.join("Gracz");
    }

    /**
     * Clears the buffer so each check sees only messages since the previous call.
     */
    private String output() {
        String text = printed.toString(StandardCharsets.UTF_8);
        printed.reset();
        return text;
    }

    private void command(String line) {
        minecraft.getSingleplayerServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
    }

    private void click(String button, int times) {
        for (int i = 0; i < times; i++) {
            minecraft.screen.mouseClicked(BUTTONS.get(button)[0], BUTTONS.get(button)[1], 0);
        }
    }

    private List<String> screen() {
        GuiGraphics graphics = new GuiGraphics(minecraft, new BufferedImage(960, 540, BufferedImage.TYPE_INT_ARGB));
        minecraft.screen.render(graphics, -1, -1, 0.0F);
        return graphics.drawnTexts();
    }

    private void hold(Item item, int count) {
        // Replaces the selected hotbar slot, which is the main hand.
        player.getInventory().setItem(player.getInventory().selected, new ItemStack(item, count));
    }

    private int count(Item item) {
        // Sums only the 36 main slots. Armor and offhand slots are not counted.
        return player.getInventory().items.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    /** An operator makes today's task: the held item, the required count and the reward count. */
    private void setTask(Item item, int required, int reward) {
        // Needs operator rights for /daily admin. Counts start at 1 on a fresh day, hence required
        // - 1 and reward - 1 clicks.
        minecraft.getSingleplayerServer().getPlayerList().op(player.getGameProfile());
        command("/daily admin");
        hold(item, 1);
        click("USTAW ITEM Z RĘKI", 1);
        click("ilość +1", required - 1);
        click("nagroda +1", reward - 1);
        // Empties the hand, and key 256 (Escape) closes the editor.
        hold(Items.AIR, 1);
        minecraft.screen.keyPressed(256, 0, 0);
    }

    @Test
    void operatorEditsADayThroughTheEditor() {
        command("/daily admin");
        // Without permission the admin branch is hidden, so the command fails to parse.
        assertNull(minecraft.screen, "not an operator");
        assertTrue(output().contains("Incorrect argument for command"));

        minecraft.getSingleplayerServer().getPlayerList().op(player.getGameProfile());
        command("/daily admin");
        assertInstanceOf(DailyAdminStyledScreen.class, minecraft.screen);
        click("DZIEŃ >", 2);
        hold(Items.DIAMOND, 5);
        click("USTAW ITEM Z RĘKI", 1);
        // The count goes 1 + 16 + 2 - 1 = 18. The reward goes 1 + 10 + 1 = 12.
        click("ilość +16", 1);
        click("ilość +1", 2);
        click("ilość -1", 1);
        click("nagroda +10", 1);
        click("nagroda +1", 1);
        assertTrue(screen().containsAll(List.of("Dzień 3 / 50", "Diamond", "Ilość: 18", "12x Szmaragd")), screen().toString());
        assertEquals(18, player.containerMenu.getSlot(20).getItem().getCount());

        click("AKTYWNY", 1);
        click("RESET", 1);
        String chat = output();
        assertTrue(chat.contains("Dzień 3: wymagany item to Diamond"), chat);
        assertTrue(chat.contains("Dzień 3 jest teraz zadaniem dnia"), chat);
        assertTrue(chat.contains("Zresetowano dzisiejsze odbiory"), chat);
        command("/daily");
        assertTrue(screen().containsAll(List.of("DZIEŃ 3 / 50", "Oddaj 18x Diamond", "12X SZMARAGD")), screen().toString());
    }

    @Test
    void playerHandsInTheItemsForTheRewardAndWhatDoesNotFitIsDropped() {
        setTask(Items.DIAMOND, 4, 3);
        // Paper fills every main slot, so only the 62-emerald stack has room: 2 fit and 1 drops.
        for (int slot = 0; slot < 36; slot++) {
            player.getInventory().setItem(slot, new ItemStack(Items.PAPER, 64));
        }
        player.getInventory().setItem(7, new ItemStack(Items.EMERALD, 62));
        // Slots 39 and 40 lie outside the main inventory but still count toward the claim, giving
        // 3 + 2 = 5 against 4 needed.
        player.getInventory().setItem(39, new ItemStack(Items.DIAMOND, 3));
        player.getInventory().setItem(40, new ItemStack(Items.DIAMOND, 2));
        command("/daily");
        assertInstanceOf(DailyNpcStyledScreen.class, minecraft.screen);
        assertTrue(screen().containsAll(List.of("DZIEŃ 1 / 50", "Oddaj 4x Diamond", "3X SZMARAGD", "NIE ODEBRANE", "ODBIERZ ZADANIE")),
                screen().toString());

        output();
        click("ODBIERZ ZADANIE", 1);
        String chat = output();
        assertTrue(chat.contains("Zadanie wykonane! Nagroda: 3x szmaragd.") && chat.contains("[drop] Gracz drops 1 minecraft:emerald"), chat);
        assertEquals(1, player.getInventory().getItem(40).getCount());
        assertEquals(64, count(Items.EMERALD));
        assertTrue(screen().containsAll(List.of("ODEBRANE", "JUŻ ODEBRANE")), screen().toString());
    }

    @Test
    void clicksWhereTheScreensDrawNoButtonDoNothing() {
        setTask(Items.DIAMOND, 1, 1);
        command("/daily admin");
        List<String> editor = screen();
        output();
        // These points hit no drawn button, so the editor must stay unchanged and no message may
        // appear.
        for (int[] at : new int[][]{{340, 256}, {268, 256}, {340, 232}}) {
            minecraft.screen.mouseClicked(at[0], at[1], 0);
        }
        assertEquals(editor, screen());
        assertEquals("", output());
        player.getInventory().setItem(1, new ItemStack(Items.EMERALD, 5));
        command("/daily");
        minecraft.screen.mouseClicked(285, 340, 0);
        assertEquals(5, count(Items.EMERALD));
    }

    @Test
    void restartKeepsTheDaysTodayAndTheClaims() {
        minecraft.getSingleplayerServer().getPlayerList().op(player.getGameProfile());
        command("/daily admin");
        // Makes day 2 the active task so setTask edits day 2.
        click("DZIEŃ >", 1);
        click("AKTYWNY", 1);
        minecraft.screen.keyPressed(256, 0, 0);
        setTask(Items.EMERALD, 2, 5);
        hold(Items.EMERALD, 2);
        command("/daily");
        click("ODBIERZ ZADANIE", 1);

        // The claim and the active day must survive the reload.
        restart();
        command("/daily");
        assertTrue(screen().containsAll(List.of("DZIEŃ 2 / 50", "Oddaj 2x Emerald", "5X SZMARAGD", "JUŻ ODEBRANE")), screen().toString());
        minecraft.getSingleplayerServer().getPlayerList().op(player.getGameProfile());
        command("/daily admin");
        click("RESET", 1);
        command("/daily");
        assertTrue(screen().contains("NIE ODEBRANE"), screen().toString());
    }

    @Test
    void claimsAreRefusedWithoutATaskWithoutTheItemsAndTwiceADay() {
        command("/daily");
        assertTrue(screen().contains("Brak zadania na dziś"), screen().toString());
        click("ODBIERZ ZADANIE", 1);
        assertTrue(output().contains("Na dziś nie ustawiono jeszcze zadania."));

        setTask(Items.DIAMOND, 3, 1);
        player.getInventory().setItem(3, new ItemStack(Items.DIAMOND, 2));
        command("/daily");
        click("ODBIERZ ZADANIE", 1);
        assertTrue(output().contains("Brakuje przedmiotów: masz 2 / 3 Diamond"));
        assertEquals(2, count(Items.DIAMOND));

        player.getInventory().setItem(4, new ItemStack(Items.DIAMOND, 4));
        // 2 + 4 = 6 diamonds. The first click takes 2 from slot 3 and 1 from slot 4, and the
        // second click is refused.
        click("ODBIERZ ZADANIE", 2);
        assertTrue(output().contains("Dzisiejsze zadanie zostało już odebrane."));
        assertEquals(3, count(Items.DIAMOND));
        assertEquals(1, count(Items.EMERALD));
    }

    @Test
    void countsStayWithinTheirLimits() {
        minecraft.getSingleplayerServer().getPlayerList().op(player.getGameProfile());
        command("/daily admin");
        click("ilość -16", 1);
        click("nagroda -10", 1);
        assertTrue(screen().containsAll(List.of("Ilość: 1", "1x Szmaragd")), screen().toString());
        // 1 + 150 * 16 = 2401 is clamped to 2304. 1 + 70 = 71 is clamped to 64.
        click("ilość +16", 150);
        click("nagroda +10", 7);
        assertTrue(screen().containsAll(List.of("Ilość: " + ZdailycommandfixMod.MAX_REQUIRED, "64x Szmaragd")), screen().toString());
    }

    @Test
    void daysWrapFrom50To1AndANewDateMovesTodaysTask() throws Exception {
        Path file = world.resolve("config").resolve("zdailycommandfix.properties");
        Files.createDirectories(file.getParent());
        // Yesterday's date with day 50 must wrap to day 1, clear this player's claim and store
        // today's date.
        Files.writeString(file, "today=50\ndate=" + LocalDate.now().minusDays(1) + "\nclaimed=" + player.getUUID() + "\n");
        command("/daily");
        assertTrue(screen().containsAll(List.of("DZIEŃ 1 / 50", "NIE ODEBRANE")), screen().toString());
        assertTrue(Files.readString(file).contains("date=" + LocalDate.now()));

        minecraft.getSingleplayerServer().getPlayerList().op(player.getGameProfile());
        command("/daily admin");
        click("< DZIEŃ", 1);
        assertTrue(screen().contains("Dzień 50 / 50"), screen().toString());
        click("DZIEŃ >", 1);
        assertTrue(screen().contains("Dzień 1 / 50"), screen().toString());
    }

    @Test
    void anUnreadableStateFileIsNotOverwritten() throws Exception {
        Path file = world.resolve("config").resolve("zdailycommandfix.properties");
        Files.createDirectories(file.getParent());
        String state = "today=3\nday.3.item=minecraft\\:diamond\nbroken=\\u12\n";
        Files.writeString(file, state);
        setTask(Items.EMERALD, 2, 5);
        command("/daily");
        assertEquals(state, Files.readString(file));
    }
}
