package net.mcreator.zdailycommandfix;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(ZdailycommandfixMod.MODID)
@EventBusSubscriber(modid = ZdailycommandfixMod.MODID)
public class ZdailycommandfixMod {
    public static final String MODID = "zdailycommandfix";
    /**
     * Days are numbered 1 to DAYS. The per-day arrays are sized DAYS + 1 so a day can index them
     * directly, and index 0 is never used.
     */
    public static final int DAYS = 50;
    /**
     * One full 36-slot main inventory of 64-stacks: 36 * 64 = 2304.
     */
    public static final int MAX_REQUIRED = 36 * 64;
    public static final int MAX_REWARD = 64;

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MODID);
    public static final DeferredHolder<MenuType<?>, MenuType<DailyNpcMenu>> DAILY_NPC_MENU = MENUS.register("daily_npc_menu",
            () -> new MenuType<>(DailyNpcMenu::new, FeatureFlags.DEFAULT_FLAGS));
    public static final DeferredHolder<MenuType<?>, MenuType<DailyAdminMenu>> DAILY_ADMIN_MENU = MENUS.register("daily_admin_menu",
            () -> new MenuType<>(DailyAdminMenu::new, FeatureFlags.DEFAULT_FLAGS));

    // Stan zadań: 50 dni (item, ilość, nagroda), dzisiejszy dzień, jego data i gracze, którzy już odebrali.
    private static final Item[] requiredItem = new Item[DAYS + 1];
    private static final int[] requiredCount = new int[DAYS + 1];
    private static final int[] rewardCount = new int[DAYS + 1];
    /**
     * Holds claims for the current task only. It is cleared on a new date, by AKTYWNY and by
     * RESET.
     */
    private static final Set<UUID> claimed = new HashSet<>();
    private static int today = 1;
    private static String todayDate = "";
    /**
     * The server instance the static state was loaded for. A different instance, such as a
     * restarted world, forces a reload from its own file.
     */
    private static MinecraftServer loadedFor;
    // Plik stanu, którego nie udało się odczytać, nie jest nadpisywany.
    private static boolean stateUnreadable;

    public ZdailycommandfixMod(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("daily")
                .executes(ctx -> open(ctx.getSource().getPlayerOrException(), false))
                .then(Commands.literal("admin")
                        .requires(source -> source.hasPermission(2))
                        .executes(ctx -> open(ctx.getSource().getPlayerOrException(), true))));
    }

    private static int open(ServerPlayer player, boolean admin) {
        player.openMenu(new SimpleMenuProvider((id, inv, p) -> admin ? new DailyAdminMenu(id, inv) : new DailyNpcMenu(id, inv),
                Component.literal(admin ? "Edytor zadania" : "Zadanie dnia")));
        return 1;
    }

    /* =========================
       ZASADY I ZAPIS
       ========================= */
    static int nextDay(int day) {
        // Wraps after the last day: nextDay(50) = 1, nextDay(3) = 4.
        return day >= DAYS ? 1 : day + 1;
    }

    static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    // Wczytuje stan przy pierwszym użyciu na danym serwerze; nowa data przesuwa zadanie na kolejny dzień.
    private static void ensureToday(MinecraftServer server) {
        if (loadedFor != server) {
            loadedFor = server;
            load(server);
        }
        String now = LocalDate.now().toString();
        if (!now.equals(todayDate)) {
            // An empty date means no date was stored yet, so the first run keeps the loaded day.
            // Any later date moves on by exactly one day, however many days passed.
            if (!todayDate.isEmpty()) today = nextDay(today);
            todayDate = now;
            claimed.clear();
            // Saves at once so the new date and the cleared claims survive a restart.
            save(server);
        }
    }

    private static Path stateFile(MinecraftServer server) {
        return server.getWorldPath(LevelResource.ROOT).resolve("config").resolve("zdailycommandfix.properties");
    }

    private static void load(MinecraftServer server) {
        Properties props = new Properties();
        // Each load starts readable again, so only this server's file decides whether saving is
        // blocked.
        stateUnreadable = false;
        try {
            Path file = stateFile(server);
            // A missing file is not an error, and every value falls back to its default.
            if (Files.exists(file)) {
                try (InputStream in = Files.newInputStream(file)) {
                    props.load(in);
                }
            }
        } catch (Exception ignored) {
            // A file that fails to parse, for example through a malformed escape, blocks every
            // save until the next load.
            stateUnreadable = true;
        }
        for (int day = 1; day <= DAYS; day++) {
            // A blank, unparsable or unknown id gives null, which means no task that day.
            requiredItem[day] = itemById(props.getProperty("day." + day + ".item", ""));
            // Counts default to 1 and are clamped. A stored 5000 becomes 2304, and a stored 0
            // becomes 1.
            requiredCount[day] = readInt(props, "day." + day + ".count", 1, 1, MAX_REQUIRED);
            rewardCount[day] = readInt(props, "day." + day + ".reward", 1, 1, MAX_REWARD);
        }
        today = readInt(props, "today", 1, 1, DAYS);
        todayDate = props.getProperty("date", "");
        claimed.clear();
        // Splitting an empty string yields one empty entry. It fails UUID parsing and is skipped
        // like any malformed id.
        for (String id : props.getProperty("claimed", "").split(",")) {
            try {
                claimed.add(UUID.fromString(id.trim()));
            } catch (Exception ignored) {
            }
        }
    }

    private static void save(MinecraftServer server) {
        if (stateUnreadable) return;
        try {
            Path file = stateFile(server);
            Files.createDirectories(file.getParent());
            Properties props = new Properties();
            props.setProperty("today", String.valueOf(today));
            props.setProperty("date", todayDate);
            props.setProperty("claimed", String.join(",", claimed.stream().map(UUID::toString).toList()));
            for (int day = 1; day <= DAYS; day++) {
                // Days without an item write no item key. On load the missing key reads back as no
                // task.
                if (requiredItem[day] != null) props.setProperty("day." + day + ".item", BuiltInRegistries.ITEM.getKey(requiredItem[day]).toString());
                props.setProperty("day." + day + ".count", String.valueOf(requiredCount[day]));
                props.setProperty("day." + day + ".reward", String.valueOf(rewardCount[day]));
            }
            try (OutputStream out = Files.newOutputStream(file)) {
                props.store(out, "Zadania dnia: dni 1-50, dzisiejszy dzien, data i odbiory graczy");
            }
        } catch (Exception ignored) {
        }
    }

    private static Item itemById(String id) {
        ResourceLocation key = id.isEmpty() ? null : ResourceLocation.tryParse(id);
        // An unknown key resolves to air, and air is treated the same as no item.
        Item item = key == null ? Items.AIR : BuiltInRegistries.ITEM.get(key);
        return item == Items.AIR ? null : item;
    }

    private static int readInt(Properties props, String key, int fallback, int min, int max) {
        try {
            return clamp(Integer.parseInt(props.getProperty(key, String.valueOf(fallback)).trim()), min, max);
        } catch (Exception ignored) {
            return fallback;
        }
    }

    private static Component itemName(Item item) {
        return new ItemStack(item).getHoverName();
    }

    private static void message(ServerPlayer player, Component text) {
        player.displayClientMessage(text, false);
    }

    /**
     * The checks run in this order: no task, already claimed, not enough items. Only after all
     * three pass are items taken, the reward given, and the claim recorded and saved.
     */
    private static void claim(ServerPlayer player) {
        Item item = requiredItem[today];
        int need = requiredCount[today];
        if (item == null) {
            message(player, Component.literal("Na dziś nie ustawiono jeszcze zadania."));
            return;
        }
        if (claimed.contains(player.getUUID())) {
            message(player, Component.literal("Dzisiejsze zadanie zostało już odebrane. Wróć jutro!"));
            return;
        }
        Inventory inv = player.getInventory();
        int have = 0;
        // Counts every inventory slot, armor and offhand included, not just the 36 main slots.
        for (int i = 0; i < inv.getContainerSize(); i++) {
            if (inv.getItem(i).is(item)) have += inv.getItem(i).getCount();
        }
        // The total is checked before anything is removed, so a short player loses nothing.
        if (have < need) {
            message(player, Component.literal("Brakuje przedmiotów: masz " + have + " / " + need + " ").append(itemName(item)));
            return;
        }
        // Takes from the lowest slots first. With need 4, slot 39 holding 3 and slot 40 holding 2,
        // slot 39 empties and slot 40 keeps 1.
        for (int i = 0; i < inv.getContainerSize() && need > 0; i++) {
            ItemStack stack = inv.getItem(i);
            if (!stack.is(item)) continue;
            int take = Math.min(need, stack.getCount());
            stack.shrink(take);
            need -= take;
        }
        ItemStack reward = new ItemStack(Items.EMERALD, rewardCount[today]);
        // add() shrinks the stack by what fit, and the rest is dropped. With 62 emeralds in the
        // only free stack and a reward of 3, 2 fit and 1 drops.
        player.getInventory().add(reward);
        if (!reward.isEmpty()) player.drop(reward, false);
        claimed.add(player.getUUID());
        save(player.getServer());
        message(player, Component.literal("Zadanie wykonane! Nagroda: " + rewardCount[today] + "x szmaragd."));
    }

    private static ItemStack named(Item item, int count, Component name, String... lore) {
        ItemStack stack = new ItemStack(item, count);
        stack.set(DataComponents.CUSTOM_NAME, name);
        // Lore is set only when lines are given. Without it, the stack keeps no lore component.
        if (lore.length > 0) stack.set(DataComponents.LORE, new ItemLore(Arrays.stream(lore).<Component>map(Component::literal).toList()));
        return stack;
    }

    /* =========================
       MENU (9 x 6; ekrany rysują sloty same i sięgają do nich numerem)
       ========================= */
    public abstract static class DailyMenu extends AbstractContainerMenu {
        protected final SimpleContainer box = new SimpleContainer(54);

        protected DailyMenu(MenuType<?> type, int id) {
            super(type, id);
            for (int row = 0; row < 6; row++) {
                for (int col = 0; col < 9; col++) {
                    // A slot index is col + row * 9, so row 2, column 2 is slot 20. Screens refer
                    // to buttons by these numbers.
                    this.addSlot(new Slot(box, col + row * 9, 8 + col * 18, 18 + row * 18) {
                        // Kliknięcie obok przycisków nie trafia w żaden slot.
                        @Override
                        public boolean isActive() {
                            return false;
                        }
                    });
                }
            }
        }

        protected abstract void action(ServerPlayer player, int slot);

        protected abstract void fill(ServerPlayer player);

        /**
         * Checks the date before drawing so an open menu shows the task after a rollover.
         */
        protected void refresh(ServerPlayer player) {
            ensureToday(player.getServer());
            box.clearContent();
            fill(player);
        }

        // Kliknięcie w slot menu wykonuje akcję na serwerze; z menu nie da się niczego wyjąć.
        @Override
        public void clicked(int slotId, int button, ClickType clickType, Player player) {
            // Ids outside the 54 menu slots, such as a click outside the window, get the default
            // handling.
            if (slotId < 0 || slotId >= 54) {
                super.clicked(slotId, button, clickType, player);
                return;
            }
            // Only a plain pickup on the server runs an action. Every other click type on a menu
            // slot does nothing, so no item ever moves.
            if (clickType == ClickType.PICKUP && player instanceof ServerPlayer serverPlayer) {
                // Rolls the date over first so a claim is judged against the current day.
                ensureToday(serverPlayer.getServer());
                action(serverPlayer, slotId);
                refresh(serverPlayer);
            }
        }

        @Override
        public ItemStack quickMoveStack(Player player, int index) {
            return ItemStack.EMPTY;
        }

        @Override
        public boolean stillValid(Player player) {
            return true;
        }
    }

    public static class DailyNpcMenu extends DailyMenu {
        public DailyNpcMenu(int id, Inventory inv) {
            super(DAILY_NPC_MENU.get(), id);
            // The client-side copy has no server player and gets its contents from the server.
            if (inv.player instanceof ServerPlayer serverPlayer) refresh(serverPlayer);
        }

        @Override
        protected void action(ServerPlayer player, int slot) {
            // Slot 40 is the only button here, and it is the claim button.
            if (slot == 40) claim(player);
        }

        @Override
        protected void fill(ServerPlayer player) {
            Item item = requiredItem[today];
            int need = requiredCount[today];
            box.setItem(4, named(Items.CLOCK, 1, Component.literal("Zadanie dnia"), "Dzień " + today + " / " + DAYS));
            if (item != null) {
                box.setItem(20, new ItemStack(item, need));
                box.setItem(29, named(Items.PAPER, 1, Component.literal("Oddaj " + need + "x ").append(itemName(item))));
            } else {
                box.setItem(29, named(Items.BARRIER, 1, Component.literal("Brak zadania na dziś")));
            }
            box.setItem(23, named(Items.EMERALD, rewardCount[today], Component.literal(rewardCount[today] + "x Szmaragd")));
            boolean done = claimed.contains(player.getUUID());
            box.setItem(24, named(done ? Items.RED_STAINED_GLASS_PANE : Items.LIME_STAINED_GLASS_PANE, 1,
                    Component.literal(done ? "ODEBRANE" : "NIE ODEBRANE")));
        }
    }

    public static class DailyAdminMenu extends DailyMenu {
        /**
         * The day being edited. It is separate from today and starts at today.
         */
        private int day = 1;

        public DailyAdminMenu(int id, Inventory inv) {
            super(DAILY_ADMIN_MENU.get(), id);
            if (inv.player instanceof ServerPlayer serverPlayer) {
                ensureToday(serverPlayer.getServer());
                day = today;
                refresh(serverPlayer);
            }
        }

        @Override
        protected void action(ServerPlayer player, int slot) {
            switch (slot) {
                // Wraps backwards: day 1 goes to 50.
                case 10 -> day = day <= 1 ? DAYS : day - 1;
                case 16 -> day = nextDay(day);
                case 21 -> {
                    ItemStack hand = player.getMainHandItem();
                    if (hand.isEmpty()) {
                        message(player, Component.literal("Weź do ręki przedmiot, który ma być wymagany."));
                        return;
                    }
                    requiredItem[day] = hand.getItem();
                    message(player, Component.literal("Dzień " + day + ": wymagany item to ").append(itemName(hand.getItem())));
                }
                // Each step is clamped. A count of 5 minus 16 gives 1, and 2300 plus 16 gives
                // 2304.
                case 32 -> requiredCount[day] = clamp(requiredCount[day] - 16, 1, MAX_REQUIRED);
                case 23 -> requiredCount[day] = clamp(requiredCount[day] - 1, 1, MAX_REQUIRED);
                case 24 -> requiredCount[day] = clamp(requiredCount[day] + 1, 1, MAX_REQUIRED);
                case 33 -> requiredCount[day] = clamp(requiredCount[day] + 16, 1, MAX_REQUIRED);
                case 41 -> rewardCount[day] = clamp(rewardCount[day] - 10, 1, MAX_REWARD);
                case 39 -> rewardCount[day] = clamp(rewardCount[day] - 1, 1, MAX_REWARD);
                case 40 -> rewardCount[day] = clamp(rewardCount[day] + 1, 1, MAX_REWARD);
                case 42 -> rewardCount[day] = clamp(rewardCount[day] + 10, 1, MAX_REWARD);
                case 45 -> {
                    // Makes the edited day the active task and lets everyone claim again.
                    today = day;
                    claimed.clear();
                    message(player, Component.literal("Dzień " + day + " jest teraz zadaniem dnia. Odbiory wyczyszczone."));
                }
                case 49 -> {
                    claimed.clear();
                    message(player, Component.literal("Zresetowano dzisiejsze odbiory: każdy może odebrać zadanie ponownie."));
                }
                default -> {
                    // Unhandled slots return before the save.
                    return;
                }
            }
            // Every handled button saves, day navigation included.
            save(player.getServer());
        }

        @Override
        protected void fill(ServerPlayer player) {
            Item item = requiredItem[day];
            box.setItem(4, named(Items.WRITABLE_BOOK, 1, Component.literal("EDYTOR ZADANIA | Dzień " + day + " / " + DAYS)));
            // Shows a barrier when the day has no item, with the stack size standing for the
            // required count.
            box.setItem(20, named(item == null ? Items.BARRIER : item, requiredCount[day],
                    Component.literal("Wymagany item: ").append(item == null ? Component.literal("brak") : itemName(item))));
            box.setItem(22, named(Items.PAPER, 1, Component.literal("Ilość: " + requiredCount[day])));
            box.setItem(38, named(Items.EMERALD, rewardCount[day], Component.literal(rewardCount[day] + "x Szmaragd")));
        }
    }
}
