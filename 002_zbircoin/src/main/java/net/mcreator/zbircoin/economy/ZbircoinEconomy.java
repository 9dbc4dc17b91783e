/*
 * Runs a server-side coin economy in which the coin items in a player's inventory form a wallet,
 * and a per-UUID bank balance is kept in a properties file inside the world folder. A shop
 * register sells and buys five materials at fixed, operator-editable prices, which are kept in a
 * second properties file. Brigadier commands and GUI button packets both lead into the same
 * deposit, withdraw, exchange and trade methods. The bank map and the register map are static, are
 * loaded lazily for the current server instance, and are saved back only once a load has
 * succeeded. After each change the new state is pushed to the client as a payload, so any state
 * must be loaded before it is read.
 */
package net.mcreator.zbircoin.economy;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.mcreator.zbircoin.init.ZbircoinModBlocks;
import net.mcreator.zbircoin.init.ZbircoinModItems;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * All members are static, so the balances and register settings are shared by every player and
 * every command source in the process. They are tied to whichever server instance last loaded
 * them.
 */
public class ZbircoinEconomy {

    public static final String BANK_OBJECTIVE = "zbir_bank";
    /**
     * Bank balances in coin units, keyed by player UUID. Every write path in this class clamps the
     * value to zero or above. The server fills the map from the bank file, and updateClientBank
     * fills it from sync packets.
     */
    private static final Map<UUID, Integer> BANK_BALANCES = new ConcurrentHashMap<>();
    /**
     * The fixed order of register materials used for loading, saving and snapshots. A key here
     * that has no entry in KASA_TRADES is skipped by those loops.
     */
    private static final String[] KASA_KEYS = {"netherite", "emerald", "diamond", "gold", "iron"};

    // Ustawienia jednej pozycji kasy sklepowej: ilość, ceny kupna/sprzedaży i statystyki.
    private static class KasaTradeConfig {
        /**
         * The item taken from or given to the player in one register transaction;
         * materialKeyForItem maps these items back to their keys.
         */
        final Item item;
        /**
         * Text used only in chat messages, so it may differ from the map key (for example, the key
         * "diamond" has the label "diament").
         */
        final String label;
        /**
         * Number of items moved per transaction. Loading and admin edits clamp it to the range 1
         * to 6400.
         */
        int amount;
        /**
         * Coins taken from the wallet (inventory coins) for one buy. The value is clamped to the
         * range 0 to 100000000.
         */
        int buyPrice;
        /**
         * Coins credited to the bank for one sell, within the same 0 to 100000000 range as the buy
         * price.
         */
        int sellPrice;
        /**
         * Running total of items players have sold to the register. It counts items, not
         * transactions, is saved to the file and is cleared by the admin action resetstats.
         */
        int sold;
        /**
         * Running total of items players have bought from the register. It counts items and is
         * saved and reset together with the sold total.
         */
        int bought;

        /**
         * Statistics start at zero here. loadKasaConfig then overwrites them with the saved values
         * once the file is read.
         */
        KasaTradeConfig(Item item, String label, int amount, int buyPrice, int sellPrice) {
            this.item = item;
            this.label = label;
            this.amount = amount;
            this.buyPrice = buyPrice;
            this.sellPrice = sellPrice;
            this.sold = 0;
            this.bought = 0;
        }
    }

    /**
     * The register settings per material key. Entries are replaced as a whole by
     * resetDefaultKasaTrades, and otherwise mutated in place by trades and admin edits.
     */
    private static final Map<String, KasaTradeConfig> KASA_TRADES = new ConcurrentHashMap<>();
    /**
     * Stays false until a load attempt finishes without an exception. saveKasaConfig refuses to
     * write while it is false, so an unread file is never replaced by defaults.
     */
    private static boolean kasaConfigLoaded = false;
    /**
     * The server instance the register settings were loaded for. A different instance, such as
     * another world opened in the same process, forces a fresh load.
     */
    private static MinecraftServer kasaConfigServer = null;

    static {
        // Fills in the defaults before any server is known. As a result the five entries that
        // sendKasaData reads are present even if loading the file fails.
        resetDefaultKasaTrades();
    }

    private static final Deque<String> MARKET_LAST_SALES = new ArrayDeque<>();
    private static boolean marketLoaded = false;
    private static final String[] MARKET_KEYS = {"netherite", "emerald", "diamond", "gold", "iron"};
    private static final int MARKET_HISTORY_LIMIT = 100;
    private static final int MIN_GUI_SELL_REWARD = 1;
    private static final double MIN_MARKET_MULTIPLIER = 0.35;
    private static final double MAX_MARKET_MULTIPLIER = 2.5;
    private static final double MAX_SELL_TO_BUY_RATIO = 0.65;
    public static int DIAMOND_VALUE = 100;
    public static int GOLD_INGOT_VALUE = 25;
    public static int IRON_INGOT_VALUE = 10;
    public static int EMERALD_VALUE = 75;
    public static int NETHERITE_INGOT_VALUE = 1000;

    /**
     * Rebuilds all five entries with default amounts and prices and zero statistics. It runs
     * before each file read, so keys missing from the file keep these values. For example, the
     * diamond default moves 32 diamonds, costs 10 coins to buy and pays 2 coins on sell.
     */
    private static void resetDefaultKasaTrades() {
        KASA_TRADES.clear();
        KASA_TRADES.put("netherite", new KasaTradeConfig(Items.NETHERITE_INGOT, "netherite", 1, 10, 5));
        KASA_TRADES.put("emerald", new KasaTradeConfig(Items.EMERALD, "emerald", 64, 10, 1));
        KASA_TRADES.put("diamond", new KasaTradeConfig(Items.DIAMOND, "diament", 32, 10, 2));
        KASA_TRADES.put("gold", new KasaTradeConfig(Items.GOLD_INGOT, "złoto", 64, 6, 3));
        KASA_TRADES.put("iron", new KasaTradeConfig(Items.IRON_INGOT, "żelazo", 64, 4, 1));
    }

    /**
     * Builds the /zbircoin tree. Only gui and exchange are open to every player; the other
     * branches require permission level 2. The exchange pairs always keep the value equal: for
     * example, 500to1000 takes two 500 coins and gives one 1000 coin, and 100to500 takes five 100
     * coins. Handlers return 1 on success and 0 on a refused action.
     */
    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("zbircoin")
                // Otwiera po stronie klienta ekran konfiguracji HUD.
                .then(Commands.literal("gui")
                        .executes(ctx -> {
                            // getPlayerOrException throws when the source is not a player, such as
                            // the console, and Brigadier reports that as a command error.
                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                            PacketDistributor.sendToPlayer(player, new ZbircoinOpenHudConfigPayload());
                            return 1;
                        }))
                // Komendy administratora nie są ogłaszane graczom bez uprawnień OP.
                .then(Commands.literal("obieg")
                        .requires(source -> source.hasPermission(2))
                        .executes(ctx -> showServerMoneySupply(ctx.getSource())))
                .then(Commands.literal("konto")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.argument("nickgracza", StringArgumentType.word())
                                .executes(ctx -> showPlayerMoneyAccount(ctx.getSource(), StringArgumentType.getString(ctx, "nickgracza")))))
                .then(Commands.literal("zabierz")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.argument("nickgracza", StringArgumentType.word())
                                .then(Commands.argument("ilosc", IntegerArgumentType.integer(1))
                                        .executes(ctx -> takePlayerBankMoney(ctx.getSource(), StringArgumentType.getString(ctx, "nickgracza"),
                                                IntegerArgumentType.getInteger(ctx, "ilosc"))))))
                .then(Commands.literal("dodaj")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.argument("nickgracza", StringArgumentType.word())
                                .then(Commands.argument("ilosc", IntegerArgumentType.integer(1))
                                        .executes(ctx -> addPlayerBankMoney(ctx.getSource(), StringArgumentType.getString(ctx, "nickgracza"),
                                                IntegerArgumentType.getInteger(ctx, "ilosc"))))))
                .then(Commands.literal("bank")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.literal("deposit")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1))
                                        .executes(ctx -> deposit(ctx.getSource().getPlayerOrException(), IntegerArgumentType.getInteger(ctx, "amount")))))
                        .then(Commands.literal("withdraw")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1))
                                        .executes(ctx -> withdraw(ctx.getSource().getPlayerOrException(), IntegerArgumentType.getInteger(ctx, "amount")))))
                        .then(Commands.literal("depositall")
                                .executes(ctx -> depositAll(ctx.getSource().getPlayerOrException())))
                        .then(Commands.literal("withdrawall")
                                .executes(ctx -> withdrawAll(ctx.getSource().getPlayerOrException())))
                        .then(Commands.literal("balance")
                                .executes(ctx -> {
                                    // getBank loads the bank file on first use, so this shows the
                                    // stored balance even right after the server starts.
                                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                                    player.displayClientMessage(Component.literal("Bank: " + getBank(player) + " ZbirCoin"), false);
                                    return 1;
                                })))
                .then(Commands.literal("exchange")
                        .then(Commands.literal("1to10")
                                .executes(ctx -> exchangeCoins(ctx.getSource().getPlayerOrException(), 1, 10, 10, 1)))
                        .then(Commands.literal("10to1")
                                .executes(ctx -> exchangeCoins(ctx.getSource().getPlayerOrException(), 10, 1, 1, 10)))
                        .then(Commands.literal("10to100")
                                .executes(ctx -> exchangeCoins(ctx.getSource().getPlayerOrException(), 10, 10, 100, 1)))
                        .then(Commands.literal("100to10")
                                .executes(ctx -> exchangeCoins(ctx.getSource().getPlayerOrException(), 100, 1, 10, 10)))
                        .then(Commands.literal("100to500")
                                .executes(ctx -> exchangeCoins(ctx.getSource().getPlayerOrException(), 100, 5, 500, 1)))
                        .then(Commands.literal("500to100")
                                .executes(ctx -> exchangeCoins(ctx.getSource().getPlayerOrException(), 500, 1, 100, 5)))
                        .then(Commands.literal("500to1000")
                                .executes(ctx -> exchangeCoins(ctx.getSource().getPlayerOrException(), 500, 2, 1000, 1)))
                        .then(Commands.literal("1000to500")
                                .executes(ctx -> exchangeCoins(ctx.getSource().getPlayerOrException(), 1000, 1, 500, 2))))
                .then(Commands.literal("kasa")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.literal("sync")
                                .executes(ctx -> {
                                    // Sends the current register settings and statistics. It goes
                                    // only to the operator who ran the command, not to other
                                    // players.
                                    sendMarketPrices(ctx.getSource().getPlayerOrException());
                                    return 1;
                                }))
                        .then(Commands.literal("sell")
                                .then(guiTradeCommand("netherite", Items.NETHERITE_INGOT, 1, 5, "netherite", true))
                                .then(guiTradeCommand("emerald", Items.EMERALD, 64, 1, "emerald", true))
                                .then(guiTradeCommand("diamond", Items.DIAMOND, 32, 2, "diament", true))
                                .then(guiTradeCommand("gold", Items.GOLD_INGOT, 64, 3, "złoto", true))
                                .then(guiTradeCommand("iron", Items.IRON_INGOT, 64, 1, "żelazo", true)))
                        .then(Commands.literal("buy")
                                .then(guiTradeCommand("netherite", Items.NETHERITE_INGOT, 1, 10, "netherite", false))
                                .then(guiTradeCommand("emerald", Items.EMERALD, 64, 10, "emerald", false))
                                .then(guiTradeCommand("diamond", Items.DIAMOND, 32, 10, "diament", false))
                                .then(guiTradeCommand("gold", Items.GOLD_INGOT, 64, 6, "złoto", false))
                                .then(guiTradeCommand("iron", Items.IRON_INGOT, 64, 4, "żelazo", false)))));
    }

    /**
     * Server-side obsługa ekranów GUI. Akcje przycisków nigdy nie są źródłem prawdy po stronie klienta:
     * wszystkie sprawdzają odległość od bloku i wykonują transakcję dopiero po stronie serwera.
     */
    public static int handleGuiAction(ServerPlayer player, String screen, String action, String material, int amount, long posLong) {
        // Checked before any position is decoded. A packet without a screen or an action is
        // ignored and no message is shown.
        if (player == null || screen == null || action == null) {
            return 0;
        }
        if ("bank".equals(screen)) {
            // Bankomat jest sprawdzany po bloku z rekordu, więc kliknięcie z dalekiej odległości nic nie robi.
            if (!isPlayerNearBankomat(player, BlockPos.of(posLong))) {
                player.displayClientMessage(Component.literal("Podejdź do bankomatu, żeby używać banku."), false);
                return 0;
            }
            return switch (action) {
                case "sync", "balance" -> {
                    syncBank(player);
                    yield 1;
                }
                // A GUI amount of zero or less becomes 1 coin. deposit and withdraw still check
                // the wallet, the balance and the inventory space themselves.
                case "deposit" -> deposit(player, Math.max(1, amount));
                case "withdraw" -> withdraw(player, Math.max(1, amount));
                case "depositall" -> depositAll(player);
                case "withdrawall" -> withdrawAll(player);
                case "exchange_1to10" -> exchangeCoins(player, 1, 10, 10, 1);
                case "exchange_10to1" -> exchangeCoins(player, 10, 1, 1, 10);
                case "exchange_10to100" -> exchangeCoins(player, 10, 10, 100, 1);
                case "exchange_100to10" -> exchangeCoins(player, 100, 1, 10, 10);
                case "exchange_100to500" -> exchangeCoins(player, 100, 5, 500, 1);
                case "exchange_500to100" -> exchangeCoins(player, 500, 1, 100, 5);
                case "exchange_500to1000" -> exchangeCoins(player, 500, 2, 1000, 1);
                case "exchange_1000to500" -> exchangeCoins(player, 1000, 1, 500, 2);
                // An action not in this list returns 0 without telling the player.
                default -> 0;
            };
        }
        // The check order matters: the player must first be within reach of a register block, and
        // only then is operator status checked. A non-operator gets a silent 0.
        if ("kasa_admin".equals(screen)) {
            // Admin kasy: ten sam blok, dodatkowo tylko OP może zmieniać ceny i ilości.
            if (!isPlayerNearKasaSklepowa(player, BlockPos.of(posLong))) {
                player.displayClientMessage(Component.literal("Podejdź do kasy sklepowej, żeby zmieniać ustawienia."), false);
                return 0;
            }
            if (!isKasaAdmin(player)) {
                return 0;
            }
            // Akcja open wysyła świeże dane kasy i otwiera panel administracyjny u klienta.
            if ("open".equals(action)) {
                // The data is sent before the open payload, so the panel can show current values
                // as soon as it appears.
                sendKasaData(player);
                PacketDistributor.sendToPlayer(player, new ZbircoinOpenKasaAdminPayload(posLong));
                return 1;
            }
            // A null material becomes "", which matches no entry. handleKasaAdminAction then
            // returns 0 for every field except sync, which needs no material.
            return handleKasaAdminAction(player, material == null ? "" : material, amount, action);
        }
        if ("kasa".equals(screen)) {
            // Kasa sklepowa wymaga bloku kasy w zasięgu gracza.
            if (!isPlayerNearKasaSklepowa(player, BlockPos.of(posLong))) {
                player.displayClientMessage(Component.literal("Podejdź do kasy sklepowej, żeby robić transakcje."), false);
                return 0;
            }
            if ("sync".equals(action)) {
                sendMarketPrices(player);
                return 1;
            }
            // Only the exact strings sell and buy lead to a trade; anything else was already
            // handled or returns 0.
            boolean sell = "sell".equals(action);
            boolean buy = "buy".equals(action);
            if (!sell && !buy) {
                return 0;
            }
            return sell ? sellKasaTrade(player, material == null ? "" : material) : buyKasaTrade(player, material == null ? "" : material);
        }
        // An unknown screen name does nothing.
        return 0;
    }

    /**
     * A squared distance above 64 means the block centre is more than 8 blocks away; a player 7
     * blocks off gives 49 and passes. The machine is two blocks tall, so the position may be
     * either half, the block above the lower half, or the block below the upper half.
     */
    private static boolean isPlayerNearBankomat(ServerPlayer player, BlockPos pos) {
        if (player.level() == null || pos == null) return false;
        if (player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) > 64.0D) return false;
        BlockState state = player.level().getBlockState(pos);
        if (state.is(ZbircoinModBlocks.BANKOMATDOWN.get()) || state.is(ZbircoinModBlocks.BANKOMATUP.get())) return true;
        BlockState below = player.level().getBlockState(pos.below());
        BlockState above = player.level().getBlockState(pos.above());
        return below.is(ZbircoinModBlocks.BANKOMATDOWN.get()) || above.is(ZbircoinModBlocks.BANKOMATUP.get());
    }

    /**
     * Uses the same 8-block radius as the bank check, but only the exact register block at that
     * position is accepted.
     */
    private static boolean isPlayerNearKasaSklepowa(ServerPlayer player, BlockPos pos) {
        if (player.level() == null || pos == null) return false;
        if (player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) > 64.0D) return false;
        return player.level().getBlockState(pos).is(ZbircoinModBlocks.KASA_SKLEPOWA_ZBIR_COIN.get());
    }

    /**
     * The trade is looked up by commandName when the command runs. Amount and price therefore come
     * from the current register settings, not from the values written into the command tree.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> guiTradeCommand(String commandName, Item item, int itemAmount, int coinAmount, String label, boolean sell) {
        return Commands.literal(commandName).executes(ctx -> {
            return sell
                    ? sellKasaTrade(ctx.getSource().getPlayerOrException(), commandName)
                    : buyKasaTrade(ctx.getSource().getPlayerOrException(), commandName);
        });
    }

    public static int sellFixedTrade(ServerPlayer player, String material, Item item, int itemAmount, int baseCoinAmount, String label) {
        return sellKasaTrade(player, material);
    }

    /**
     * Sells one batch of trade.amount items, and the payment goes to the bank, not to the wallet.
     * With the defaults, selling 32 diamonds removes them, adds 2 to the bank balance and raises
     * the diamond sold total by 32. After that the settings file is rewritten and the client gets
     * fresh data.
     */
    public static int sellKasaTrade(ServerPlayer player, String material) {
        loadKasaConfig(player.getServer());
        KasaTradeConfig trade = KASA_TRADES.get(material);
        if (trade == null) return 0;
        int itemAmount = trade.amount;
        int coinAmount = trade.sellPrice;

        // countItem and removeItem scan the same slots, so the count checked here is exactly what
        // removeItem can take.
        if (countItem(player, trade.item) < itemAmount) {
            player.displayClientMessage(Component.literal("Nie masz wymaganej ilości: " + itemAmount + "x " + trade.label), false);
            return 0;
        }

        // Items are removed before the bank is credited. The count check above ensures that the
        // full amount is present.
        removeItem(player, trade.item, itemAmount);
        // Przyjęcie materiału do kasy z automatycznym wpłatem pieniędzy na konto bankowe.
        setBank(player, getBank(player) + coinAmount);
        trade.sold += itemAmount;
        // The file is saved after every trade, so the statistics survive a restart.
        saveKasaConfig(player.getServer());
        sendKasaData(player);
        player.displayClientMessage(Component.literal("Sprzedano " + itemAmount + "x " + trade.label + " za " + coinAmount + " ZbirCoin. Pieniądze trafiły do banku."), false);
        return 1;
    }

    // ===== Kasa sklepowa manual config: stałe ceny kupna/sprzedaży + ilości wystawiane przez admina =====

    private static void loadMarket(ServerPlayer player) {
        loadKasaConfig(player.getServer());
    }

    private static void saveMarket(ServerPlayer player) {
        saveKasaConfig(player.getServer());
    }

    private static Path marketFile(ServerPlayer player) {
        return kasaConfigFile(player.getServer());
    }

    private static void recordMarketSale(ServerPlayer player, String material) { }

    private static void trimMarketHistory() { }

    private static boolean isMarketMaterial(String material) {
        return KASA_TRADES.containsKey(material);
    }

    /**
     * Returns the total sold items saved for the entry, or 0 for an unknown key.
     */
    private static int countRecentSales(String material) {
        KasaTradeConfig trade = KASA_TRADES.get(material);
        return trade == null ? 0 : trade.sold;
    }

    /**
     * The configured sell price; baseCoinAmount is returned only when the key is unknown.
     */
    public static int getDynamicGuiSellReward(String material, int baseCoinAmount) {
        KasaTradeConfig trade = KASA_TRADES.get(material);
        return trade == null ? baseCoinAmount : trade.sellPrice;
    }

    /**
     * Computes floor(buyPrice * 0.65) with a minimum of 1. With a buy price of 10 this gives 6.
     * With a buy price of 1 it gives floor(0.65) = 0, which is raised to 1. An unknown key also
     * gives 1.
     */
    private static int getGuiSellAntiExploitCap(String material) {
        KasaTradeConfig trade = KASA_TRADES.get(material);
        return trade == null ? 1 : Math.max(1, (int)Math.floor(trade.buyPrice * MAX_SELL_TO_BUY_RATIO));
    }

    /**
     * The configured buy price, or 1 for a key that is not in the register.
     */
    private static int getGuiBuyCost(String material) {
        KasaTradeConfig trade = KASA_TRADES.get(material);
        return trade == null ? 1 : trade.buyPrice;
    }

    private static void loadMarketSafe() { }

    /**
     * Builds a new map on each call in KASA_KEYS order. It does not load the config, so it shows
     * what is currently in memory, which is the defaults until a server load has run.
     */
    public static Map<String, Integer> getMarketRecentSalesSnapshot() {
        Map<String, Integer> snapshot = new ConcurrentHashMap<>();
        for (String key : KASA_KEYS) {
            KasaTradeConfig trade = KASA_TRADES.get(key);
            snapshot.put(key, trade == null ? 0 : trade.sold);
        }
        return snapshot;
    }

    public static List<String> getMarketHistorySnapshot() {
        return new ArrayList<>();
    }

    public static void sendMarketPrices(ServerPlayer player) {
        sendKasaData(player);
    }

    /**
     * The payload is positional: five sell prices, five buy prices, five amounts, five sold totals
     * and five bought totals. Each group follows the order netherite, emerald, diamond, gold,
     * iron. The argument order must match the payload constructor exactly. All five entries exist
     * because the defaults are always rebuilt before loading.
     */
    public static void sendKasaData(ServerPlayer player) {
        if (player == null) return;
        loadKasaConfig(player.getServer());
        KasaTradeConfig n = KASA_TRADES.get("netherite");
        KasaTradeConfig e = KASA_TRADES.get("emerald");
        KasaTradeConfig d = KASA_TRADES.get("diamond");
        KasaTradeConfig g = KASA_TRADES.get("gold");
        KasaTradeConfig i = KASA_TRADES.get("iron");
        PacketDistributor.sendToPlayer(player, new ZbircoinMarketPricesPayload(
                n.sellPrice, e.sellPrice, d.sellPrice, g.sellPrice, i.sellPrice,
                n.buyPrice, e.buyPrice, d.buyPrice, g.buyPrice, i.buyPrice,
                n.amount, e.amount, d.amount, g.amount, i.amount,
                n.sold, e.sold, d.sold, g.sold, i.sold,
                n.bought, e.bought, d.bought, g.bought, i.bought));
    }

    /**
     * Reloads when nothing has been loaded yet or when the server instance has changed. The
     * defaults are restored first, so values from another world never carry over. If reading
     * fails, the method returns with the loaded flag still false: trades then use defaults, saving
     * stays blocked, and the next call tries again. After a successful read, or when there is no
     * file, the file is written back so that it contains every key.
     */
    private static void loadKasaConfig(MinecraftServer server) {
        if (server == null || kasaConfigLoaded && server == kasaConfigServer) return;
        kasaConfigServer = server;
        kasaConfigLoaded = false;
        resetDefaultKasaTrades();
        try {
            Path file = kasaConfigFile(server);
            if (Files.exists(file)) {
                Properties props = new Properties();
                try (InputStream in = Files.newInputStream(file)) {
                    props.load(in);
                }
                for (String key : KASA_KEYS) {
                    KasaTradeConfig trade = KASA_TRADES.get(key);
                    if (trade == null) continue;
                    // Values read from the file are clamped instead of rejected. For example, an
                    // amount of 9000 becomes 6400 and an amount of 0 becomes 1.
                    trade.amount = readInt(props, key + ".amount", trade.amount, 1, 6400);
                    trade.buyPrice = readInt(props, key + ".buy", trade.buyPrice, 0, 100000000);
                    trade.sellPrice = readInt(props, key + ".sell", trade.sellPrice, 0, 100000000);
                    trade.sold = readInt(props, key + ".sold", trade.sold, 0, Integer.MAX_VALUE);
                    trade.bought = readInt(props, key + ".bought", trade.bought, 0, Integer.MAX_VALUE);
                }
            }
        } catch (Exception ignored) {
            return;
        }
        kasaConfigLoaded = true;
        saveKasaConfig(server);
    }

    /**
     * Rewrites the whole file from memory, with an info entry and five values per material.
     * Properties.store writes ISO-8859-1 and escapes the Polish letters as unicode sequences.
     * Write errors are swallowed, so memory and disk can differ until the next successful save.
     */
    private static void saveKasaConfig(MinecraftServer server) {
        if (server == null || !kasaConfigLoaded) return;
        try {
            Path file = kasaConfigFile(server);
            Files.createDirectories(file.getParent());
            Properties props = new Properties();
            props.setProperty("info", "Manualne ceny kasy sklepowej ZbirCoin. Dynamiczny rynek jest wyłączony.");
            for (String key : KASA_KEYS) {
                KasaTradeConfig trade = KASA_TRADES.get(key);
                if (trade == null) continue;
                props.setProperty(key + ".amount", String.valueOf(trade.amount));
                props.setProperty(key + ".buy", String.valueOf(trade.buyPrice));
                props.setProperty(key + ".sell", String.valueOf(trade.sellPrice));
                props.setProperty(key + ".sold", String.valueOf(trade.sold));
                props.setProperty(key + ".bought", String.valueOf(trade.bought));
            }
            try (OutputStream out = Files.newOutputStream(file)) {
                props.store(out, "ZbirCoin shop cash register manual settings");
            }
        } catch (Exception ignored) { }
    }

    /**
     * The file sits in a config folder inside the world directory, so each world keeps its own
     * prices and statistics.
     */
    private static Path kasaConfigFile(MinecraftServer server) {
        return server.getWorldPath(LevelResource.ROOT).resolve("config").resolve("zbircoin_kasa_manual.properties");
    }

    /**
     * A missing key parses the fallback and is clamped. Text that is not a number, such as "abc",
     * returns the fallback without clamping. For example, buy=-5 with a range of 0 to 100000000
     * gives 0.
     */
    private static int readInt(Properties props, String key, int fallback, int min, int max) {
        try {
            int value = Integer.parseInt(props.getProperty(key, String.valueOf(fallback)).trim());
            return Math.max(min, Math.min(max, value));
        } catch (Exception ignored) {
            return fallback;
        }
    }

    /**
     * Checks the server operator list for the player's profile, not the permission level used by
     * the command tree. A player with no server is never an admin.
     */
    private static boolean isKasaAdmin(ServerPlayer player) {
        return player != null && player.getServer() != null && player.getServer().getPlayerList().isOp(player.getGameProfile());
    }

    /**
     * Repeats the operator check, so callers other than handleGuiAction are gated too. sync is
     * handled before the material lookup. A delta of 0 is treated as +1. For example, a buy price
     * of 10 with a delta of -15 becomes 0, and an amount of 6400 with a delta of +10 stays 6400.
     * resetstats ignores the delta. An unknown field returns 0 without saving.
     */
    public static int handleKasaAdminAction(ServerPlayer player, String material, int amountDelta, String field) {
        if (!isKasaAdmin(player)) return 0;
        loadKasaConfig(player.getServer());
        if ("sync".equals(field)) {
            sendKasaData(player);
            return 1;
        }
        KasaTradeConfig trade = KASA_TRADES.get(material);
        if (trade == null) return 0;
        int delta = amountDelta == 0 ? 1 : amountDelta;
        switch (field) {
            case "buy" -> trade.buyPrice = Math.max(0, Math.min(100000000, trade.buyPrice + delta));
            case "sell" -> trade.sellPrice = Math.max(0, Math.min(100000000, trade.sellPrice + delta));
            case "amount" -> trade.amount = Math.max(1, Math.min(6400, trade.amount + delta));
            case "resetstats" -> {
                trade.sold = 0;
                trade.bought = 0;
            }
            default -> { return 0; }
        }
        saveKasaConfig(player.getServer());
        sendKasaData(player);
        player.displayClientMessage(Component.literal("Zmieniono ustawienia kasy: " + trade.label), false);
        return 1;
    }

    // ===== Kupowanie z kasy sklepowej GUI: ceny wyłącznie server-side =====

    public static int buyFixedTrade(ServerPlayer player, Item item, int itemAmount, int coinAmount, String label) {
        String material = materialKeyForItem(item);
        if (material != null) {
            return buyKasaTrade(player, material);
        }
        return 0;
    }

    /**
     * Pays from the wallet coins in the inventory, not from the bank, while selling credits the
     * bank. Both the coin check and the space check run before anything changes. With the
     * defaults, emerald costs 10 wallet coins and gives 64 emeralds, and the bought total rises by
     * 64.
     */
    public static int buyKasaTrade(ServerPlayer player, String material) {
        loadKasaConfig(player.getServer());
        KasaTradeConfig trade = KASA_TRADES.get(material);
        if (trade == null) return 0;
        int wallet = getWallet(player);
        if (wallet < trade.buyPrice) {
            player.displayClientMessage(Component.literal("Nie masz tyle ZbirCoinów. Masz: " + wallet + ", potrzebujesz: " + trade.buyPrice), false);
            return 0;
        }
        if (!canFitItem(player, trade.item, trade.amount)) {
            player.displayClientMessage(Component.literal("Brak miejsca w ekwipunku na: " + trade.label), false);
            return 0;
        }

        // removeWallet rebuilds the coin stacks, so the change from larger coins comes back as
        // smaller denominations.
        removeWallet(player, trade.buyPrice);
        addItem(player, trade.item, trade.amount);
        trade.bought += trade.amount;
        saveKasaConfig(player.getServer());
        sendKasaData(player);
        player.displayClientMessage(Component.literal("Kupiono " + trade.amount + "x " + trade.label + " za " + trade.buyPrice + " ZbirCoin."), false);
        return 1;
    }

    /**
     * The reverse of the item fields in the default register entries, compared by identity. Any
     * other item gives null.
     */
    private static String materialKeyForItem(Item item) {
        if (item == Items.NETHERITE_INGOT) return "netherite";
        if (item == Items.EMERALD) return "emerald";
        if (item == Items.DIAMOND) return "diamond";
        if (item == Items.GOLD_INGOT) return "gold";
        if (item == Items.IRON_INGOT) return "iron";
        return null;
    }


    // ===== Komenda materiałowa z ceną jednostkową, płatna monetami z portfela =====

    private static LiteralArgumentBuilder<CommandSourceStack> materialCommand(String commandName, Item item, int unitValue, String label, boolean sell) {
        return Commands.literal(commandName)
                .executes(ctx -> sell
                        ? sellAll(ctx.getSource().getPlayerOrException(), item, unitValue, label)
                        : buy(ctx.getSource().getPlayerOrException(), item, unitValue, label, 1))
                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 999))
                        .executes(ctx -> {
                            int amount = IntegerArgumentType.getInteger(ctx, "amount");
                            return sell
                                    ? sell(ctx.getSource().getPlayerOrException(), item, unitValue, label, amount)
                                    : buy(ctx.getSource().getPlayerOrException(), item, unitValue, label, amount);
                        }));
    }

    // ===== Bank: saldo bankowe z synchronizacją do klienta =====

    public static int getBank(ServerPlayer player) {
        loadBankBalances(player.getServer());
        return BANK_BALANCES.getOrDefault(player.getUUID(), 0);
    }

    /**
     * Negative values are stored as 0. Every call rewrites the whole bank file and then sends the
     * new balance to the player's client.
     */
    public static void setBank(ServerPlayer player, int value) {
        loadBankBalances(player.getServer());
        BANK_BALANCES.put(player.getUUID(), Math.max(0, value));
        saveBankBalances(player.getServer());
        syncBank(player);
    }

    /**
     * The packet carries the UUID along with the balance. It sends nothing for a null player.
     */
    public static void syncBank(ServerPlayer player) {
        if (player == null) return;
        loadBankBalances(player.getServer());
        PacketDistributor.sendToPlayer(player, new ZbircoinBankBalancePayload(player.getUUID(), getBank(player)));
    }

    /**
     * Checks the total wallet value, not a single coin type. Example: a wallet holding one 100
     * coin, with 30 deposited, leaves seven 10 coins in the inventory and adds 30 to the bank.
     */
    public static int deposit(ServerPlayer player, int amount) {
        int wallet = getWallet(player);
        if (wallet < amount) {
            player.displayClientMessage(Component.literal("Nie masz tyle ZbirCoinów w portfelu."), false);
            return 0;
        }
        removeWallet(player, amount);
        setBank(player, getBank(player) + amount);
        player.displayClientMessage(Component.literal("Wpłacono do banku: " + amount + " ZbirCoin"), false);
        return 1;
    }

    /**
     * Both the balance and the space for the coins addWallet will create are checked before
     * anything changes. Only then is the bank lowered and the coins handed out.
     */
    public static int withdraw(ServerPlayer player, int amount) {
        int bank = getBank(player);
        if (bank < amount) {
            player.displayClientMessage(Component.literal("Nie masz tyle ZbirCoinów w banku."), false);
            return 0;
        }
        if (!canFitCoins(player, amount)) {
            player.displayClientMessage(Component.literal("Brak miejsca w ekwipunku na ZbirCoiny."), false);
            return 0;
        }
        setBank(player, bank - amount);
        addWallet(player, amount);
        player.displayClientMessage(Component.literal("Wypłacono z banku: " + amount + " ZbirCoin"), false);
        return 1;
    }

    /**
     * Deposits the full wallet value. Because removeWallet receives the same total, every coin
     * item is removed and none are given back.
     */
    public static int depositAll(ServerPlayer player) {
        int wallet = getWallet(player);
        if (wallet <= 0) {
            player.displayClientMessage(Component.literal("Nie masz ZbirCoinów w portfelu."), false);
            return 0;
        }
        return deposit(player, wallet);
    }

    /**
     * Tries to withdraw the whole balance. If there is not enough room, nothing is withdrawn at
     * all rather than a partial amount.
     */
    public static int withdrawAll(ServerPlayer player) {
        int bank = getBank(player);
        if (bank <= 0) {
            player.displayClientMessage(Component.literal("Nie masz ZbirCoinów w banku."), false);
            return 0;
        }
        return withdraw(player, bank);
    }

    // ===== Uniwersalna wymiana walut w GUI bankomatu =====

    public static int exchangeCoins(ServerPlayer player, int fromValue, int fromCount, int toValue, int toCount) {
        Item fromItem = coinItem(fromValue);
        Item toItem = coinItem(toValue);
        if (fromItem == null || toItem == null) return 0;

        if (countItem(player, fromItem) < fromCount) {
            player.displayClientMessage(Component.literal("Nie masz wymaganej waluty: " + fromCount + "x ZbirCoin " + fromValue), false);
            return 0;
        }
        if (!canFitItem(player, toItem, toCount)) {
            player.displayClientMessage(Component.literal("Brak miejsca w ekwipunku na wymienioną walutę."), false);
            return 0;
        }

        removeItem(player, fromItem, fromCount);
        addItem(player, toItem, toCount);
        player.displayClientMessage(Component.literal("Wymieniono " + fromCount + "x ZbirCoin " + fromValue + " na " + toCount + "x ZbirCoin " + toValue), false);
        return 1;
    }

    /**
     * Maps a face value to its coin item, or to null for any other value.
     */
    private static Item coinItem(int value) {
        return switch (value) {
            case 1 -> ZbircoinModItems.ZBIR_COIN_1.get();
            case 10 -> ZbircoinModItems.ZBIR_COIN_10.get();
            case 100 -> ZbircoinModItems.ZBIR_COIN_100.get();
            case 500 -> ZbircoinModItems.ZBIR_COIN_500.get();
            case 1000 -> ZbircoinModItems.ZBIR_COIN_1000.get();
            default -> null;
        };
    }

    // ===== Sprzedaż i kupno surowców za monety z portfela =====

    public static int sellAll(ServerPlayer player, Item item, int unitValue, String label) {
        return sell(player, item, unitValue, label, countItem(player, item));
    }

    /**
     * Pays amount * unitValue as coins into the wallet, not the bank. Example: 10 items at 100
     * each gives 1000, which addWallet hands out as one 1000 coin.
     */
    public static int sell(ServerPlayer player, Item item, int unitValue, String label, int amount) {
        if (amount <= 0) return 0;
        int count = countItem(player, item);
        if (count < amount) {
            player.displayClientMessage(Component.literal("Nie masz tyle surowca: " + label + ". Masz: " + count + ", potrzebujesz: " + amount), false);
            return 0;
        }

        int value = amount * unitValue;
        if (!canFitCoins(player, value)) {
            player.displayClientMessage(Component.literal("Brak miejsca w ekwipunku na ZbirCoiny."), false);
            return 0;
        }

        removeItem(player, item, amount);
        addWallet(player, value);
        player.displayClientMessage(Component.literal("Sprzedano " + amount + "x " + label + " za " + value + " ZbirCoin"), false);
        return 1;
    }

    /**
     * The wallet must cover amount * unitValue, and the items must fit before any coins are taken.
     * For example, 3 items at 25 each cost 75 wallet coins.
     */
    public static int buy(ServerPlayer player, Item item, int unitValue, String label, int amount) {
        if (amount <= 0) return 0;
        int cost = amount * unitValue;
        int wallet = getWallet(player);
        if (wallet < cost) {
            player.displayClientMessage(Component.literal("Nie masz tyle ZbirCoinów. Masz: " + wallet + ", potrzebujesz: " + cost), false);
            return 0;
        }
        if (!canFitItem(player, item, amount)) {
            player.displayClientMessage(Component.literal("Brak miejsca w ekwipunku na surowiec: " + label), false);
            return 0;
        }

        removeWallet(player, cost);
        addItem(player, item, amount);
        player.displayClientMessage(Component.literal("Kupiono " + amount + "x " + label + " za " + cost + " ZbirCoin"), false);
        return 1;
    }

    /**
     * Splits the amount into stacks of at most 64; for example, 100 becomes 64 and then 36. Each
     * stack is offered to the inventory in turn.
     */
    public static void addItem(ServerPlayer player, Item item, int amount) {
        while (amount > 0) {
            int stackSize = Math.min(64, amount);
            ItemStack stack = new ItemStack(item, stackSize);
            player.getInventory().add(stack);
            amount -= stackSize;
        }
    }

    /**
     * Scans only the main inventory list. Empty slots add 64 units each, and partial stacks of the
     * same item add their remaining room. It returns as soon as the total reaches the amount.
     * Example: one empty slot plus a stack of 30 diamonds gives 64 + 34 = 98, which is not enough
     * for 100.
     */
    public static boolean canFitItem(ServerPlayer player, Item item, int amount) {
        Inventory inv = player.getInventory();
        int free = 0;
        for (int i = 0; i < inv.items.size(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.isEmpty()) {
                free += 64;
            } else if (stack.getItem() == item && stack.getCount() < stack.getMaxStackSize()) {
                free += stack.getMaxStackSize() - stack.getCount();
            }
            if (free >= amount) return true;
        }
        return false;
    }

    /**
     * The face value of every coin item the player carries. Example: three 1 coins, two 10 coins
     * and one 500 coin give 523.
     */
    public static int getWallet(Player player) {
        return countItem(player, ZbircoinModItems.ZBIR_COIN_1.get())
                + countItem(player, ZbircoinModItems.ZBIR_COIN_10.get()) * 10
                + countItem(player, ZbircoinModItems.ZBIR_COIN_100.get()) * 100
                + countItem(player, ZbircoinModItems.ZBIR_COIN_500.get()) * 500
                + countItem(player, ZbircoinModItems.ZBIR_COIN_1000.get()) * 1000;
    }


    /**
     * Reads the map without loading any file. It returns whatever updateClientBank or the
     * server-side loader last stored in this process.
     */
    public static int getClientBank(Player player) {
        return BANK_BALANCES.getOrDefault(player.getUUID(), 0);
    }

    /**
     * A null UUID is ignored, and negative values are stored as 0, matching the server-side clamp.
     */
    public static void updateClientBank(UUID playerUuid, int value) {
        if (playerUuid == null) return;
        BANK_BALANCES.put(playerUuid, Math.max(0, value));
    }

    /**
     * Hands out the amount greedily, largest coin first, in stacks of at most 64. Example: 1234
     * becomes one 1000, two 100, three 10 and four 1 coins, and 70000 becomes 64 plus 6 of the
     * 1000 coin. Whatever the inventory does not take is dropped as an item near the player. Zero
     * or negative amounts add nothing.
     */
    public static void addWallet(ServerPlayer player, int amount) {
        int[] values = {1000, 500, 100, 10, 1};
        Item[] items = {
                ZbircoinModItems.ZBIR_COIN_1000.get(),
                ZbircoinModItems.ZBIR_COIN_500.get(),
                ZbircoinModItems.ZBIR_COIN_100.get(),
                ZbircoinModItems.ZBIR_COIN_10.get(),
                ZbircoinModItems.ZBIR_COIN_1.get()
        };

        for (int i = 0; i < values.length; i++) {
            while (amount >= values[i]) {
                // Caps each stack at 64; the while loop repeats the same coin type until less than
                // its value remains.
                int stack = Math.min(64, amount / values[i]);
                ItemStack coins = new ItemStack(items[i], stack);
                player.getInventory().add(coins);
                if (!coins.isEmpty()) player.drop(coins, false);
                amount -= stack * values[i];
            }
        }
    }

    /**
     * Predicts the coin stacks addWallet will create against the empty slots of the main
     * inventory. Example: 1530 splits into one 1000, one 500 and three 10 coins. With two empty
     * slots, an existing stack of 10 thousand-coins that still has room, and no 500 or 10 stacks,
     * it needs two new slots and returns true.
     */
    public static boolean canFitCoins(ServerPlayer player, int amount) {
        Inventory inv = player.getInventory();
        int freeSlots = 0;
        for (int i = 0; i < inv.items.size(); i++) {
            if (inv.getItem(i).isEmpty()) freeSlots++;
        }
        // Tyle monet każdego nominału, ile da addWallet; najpierw dopełniają niepełne stosy, reszta zajmuje wolne sloty.
        for (int value : new int[] {1000, 500, 100, 10, 1}) {
            int count = amount / value;
            amount %= value;
            for (int i = 0; i < inv.items.size() && count > 0; i++) {
                ItemStack stack = inv.getItem(i);
                if (stack.getItem() == coinItem(value)) count -= stack.getMaxStackSize() - stack.getCount();
            }
            // (count + 63) / 64 is the number of new slots needed, rounded up; for example, 65
            // coins need 2.
            if (count > 0) freeSlots -= (count + 63) / 64;
        }
        return freeSlots >= 0;
    }

    /**
     * Makes change by removing every coin and giving back the total minus the amount. Example: one
     * 1000 coin minus 250 returns one 500, two 100 and five 10 coins. Callers check the wallet
     * value first.
     */
    public static void removeWallet(ServerPlayer player, int amount) {
        int wallet = getWallet(player);
        removeAllCoins(player);
        addWallet(player, wallet - amount);
    }

    public static boolean isCoin(Item item) {
        return item == ZbircoinModItems.ZBIR_COIN_1.get()
                || item == ZbircoinModItems.ZBIR_COIN_10.get()
                || item == ZbircoinModItems.ZBIR_COIN_100.get()
                || item == ZbircoinModItems.ZBIR_COIN_500.get()
                || item == ZbircoinModItems.ZBIR_COIN_1000.get();
    }

    /**
     * Each coin type is counted and then removed in full. Afterwards getWallet returns 0.
     */
    public static void removeAllCoins(ServerPlayer player) {
        removeItem(player, ZbircoinModItems.ZBIR_COIN_1.get(), countItem(player, ZbircoinModItems.ZBIR_COIN_1.get()));
        removeItem(player, ZbircoinModItems.ZBIR_COIN_10.get(), countItem(player, ZbircoinModItems.ZBIR_COIN_10.get()));
        removeItem(player, ZbircoinModItems.ZBIR_COIN_100.get(), countItem(player, ZbircoinModItems.ZBIR_COIN_100.get()));
        removeItem(player, ZbircoinModItems.ZBIR_COIN_500.get(), countItem(player, ZbircoinModItems.ZBIR_COIN_500.get()));
        removeItem(player, ZbircoinModItems.ZBIR_COIN_1000.get(), countItem(player, ZbircoinModItems.ZBIR_COIN_1000.get()));
    }

    /**
     * Walks every slot the container reports, not only the 36 main slots that canFitItem and
     * canFitCoins scan.
     */
    public static int countItem(Player player, Item item) {
        int count = 0;
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.getItem() == item) count += stack.getCount();
        }
        return count;
    }

    /**
     * Shrinks matching stacks in slot order until the amount is taken. If fewer items exist, all
     * of them are removed, with no error.
     */
    public static void removeItem(Player player, Item item, int amount) {
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize() && amount > 0; i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.getItem() == item) {
                int take = Math.min(amount, stack.getCount());
                stack.shrink(take);
                amount -= take;
            }
        }
    }

    // ===== Trwały zapis sald bankowych =====

    private static boolean bankLoaded = false;
    /**
     * The server instance the bank map was loaded for. It works together with the loaded flag,
     * just like the register settings.
     */
    private static MinecraftServer bankServer = null;

    /**
     * Stored as one property per player UUID inside the world's config folder.
     */
    private static Path bankFile(MinecraftServer server) {
        return server.getWorldPath(LevelResource.ROOT)
                .resolve("config")
                .resolve("zbircoin_bank_balances.properties");
    }

    /**
     * Returns at once for a null server or when already loaded for this server. The map is cleared
     * only when the server changes, so a retry after a failed read keeps the entries it already
     * parsed. Lines with an invalid UUID or number are skipped one by one. Negative numbers are
     * stored as 0.
     */
    private static void loadBankBalances(MinecraftServer server) {
        if (bankLoaded && server == bankServer || server == null) return;
        if (server != bankServer) BANK_BALANCES.clear();
        bankServer = server;
        bankLoaded = false;
        try {
            Path file = bankFile(server);
            if (Files.exists(file)) {
                Properties props = new Properties();
                try (InputStream in = Files.newInputStream(file)) {
                    props.load(in);
                }
                for (String key : props.stringPropertyNames()) {
                    try {
                        UUID uuid = UUID.fromString(key);
                        int value = Math.max(0, Integer.parseInt(props.getProperty(key, "0")));
                        BANK_BALANCES.put(uuid, value);
                    } catch (Exception ignored) {
                    }
                }
            }
            // Set only after the read succeeds or when no file exists. While it is false,
            // saveBankBalances writes nothing.
            bankLoaded = true;
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes every entry in the map over the old file. Write errors are swallowed.
     */
    private static void saveBankBalances(MinecraftServer server) {
        if (server == null || !bankLoaded) return;
        try {
            Path file = bankFile(server);
            Files.createDirectories(file.getParent());
            Properties props = new Properties();
            for (Map.Entry<UUID, Integer> entry : BANK_BALANCES.entrySet()) {
                props.setProperty(entry.getKey().toString(), String.valueOf(Math.max(0, entry.getValue())));
            }
            try (OutputStream out = Files.newOutputStream(file)) {
                props.store(out, "ZbirCoin bank balances by player UUID");
            }
        } catch (Exception ignored) {
        }
    }

    // ===== Liczenie pieniędzy w obiegu i na kontach graczy =====

    private static class AccountLookupResult {
        /**
         * Stays false when no lookup source matched the name.
         */
        boolean found = false;
        /**
         * Set only when a playerdata file exists but cannot be read as NBT.
         */
        boolean walletReadFailed = false;
        String name = "";
        UUID uuid = null;
        /**
         * Long fields, so the combined total printed by the account command cannot overflow.
         */
        long bank = 0L;
        long wallet = 0L;
    }

    private static class WalletScanResult {
        /**
         * Sum of all wallets, kept as a long because it adds up many players.
         */
        long total = 0L;
        /**
         * Counts online players plus every offline file that was read successfully.
         */
        int playersScanned = 0;
        int filesFailed = 0;
    }

    /**
     * Adds up the positive bank balances as a long. Online wallets come from live inventories and
     * offline wallets from playerdata files, with online UUIDs skipped so that no one is counted
     * twice.
     */
    private static int showServerMoneySupply(CommandSourceStack source) {
        MinecraftServer server = source.getServer();
        loadBankBalances(server);

        long bankTotal = 0L;
        for (int value : BANK_BALANCES.values()) {
            if (value > 0) bankTotal += value;
        }

        WalletScanResult walletResult = countAllPlayerWallets(server);
        // A copy the lambdas below can capture, because bankTotal is changed inside the loop.
        long finalBankTotal = bankTotal;
        long walletTotal = walletResult.total;
        int playersScanned = walletResult.playersScanned;
        long total = finalBankTotal + walletTotal;

        // The false flag keeps these lines from being sent to other operators.
        source.sendSuccess(() -> Component.literal("§6[ZbirCoin] Obieg serwera"), false);
        source.sendSuccess(() -> Component.literal("§eBanki graczy: §f" + finalBankTotal + " ZC"), false);
        source.sendSuccess(() -> Component.literal("§ePortfele graczy: §f" + walletTotal + " ZC §7(" + playersScanned + " plików graczy + online)"), false);
        source.sendSuccess(() -> Component.literal("§aRazem w obiegu: §f" + total + " ZC"), false);

        if (walletResult.filesFailed > 0) {
            source.sendFailure(Component.literal("Nie udało się odczytać plików graczy: " + walletResult.filesFailed));
        }

        return 1;
    }

    /**
     * Needs the bank file loaded before the lookup, because getPlayerAccount reads balances
     * straight from the map.
     */
    private static int showPlayerMoneyAccount(CommandSourceStack source, String playerName) {
        MinecraftServer server = source.getServer();
        loadBankBalances(server);

        AccountLookupResult account = getPlayerAccount(server, playerName);
        if (!account.found) {
            source.sendFailure(Component.literal("Nie znaleziono gracza: " + playerName + ". Gracz musi być znany serwerowi albo mieć plik w playerdata."));
            return 0;
        }

        String displayName = account.name;
        long bank = account.bank;
        long wallet = account.wallet;
        long total = bank + wallet;

        source.sendSuccess(() -> Component.literal("§6[ZbirCoin] Konto gracza: §f" + displayName), false);
        source.sendSuccess(() -> Component.literal("§eBank: §f" + bank + " ZC"), false);
        source.sendSuccess(() -> Component.literal("§ePortfel: §f" + wallet + " ZC"), false);
        source.sendSuccess(() -> Component.literal("§aRazem: §f" + total + " ZC"), false);

        if (account.walletReadFailed) {
            source.sendFailure(Component.literal("Nie udało się odczytać pliku playerdata dla portfela tego gracza."));
        }

        return 1;
    }

    /**
     * Writes to the map directly, not through setBank, so it also works for players who are
     * offline. Takes at most the current balance. Example: a balance of 50 with 80 requested takes
     * 50, leaves 0 and shows a warning.
     */
    private static int takePlayerBankMoney(CommandSourceStack source, String playerName, int amount) {
        MinecraftServer server = source.getServer();
        loadBankBalances(server);

        AccountLookupResult account = getPlayerAccount(server, playerName);
        if (!account.found || account.uuid == null) {
            source.sendFailure(Component.literal("Nie znaleziono gracza: " + playerName + ". Gracz musi być znany serwerowi."));
            return 0;
        }

        int currentBank = Math.max(0, BANK_BALANCES.getOrDefault(account.uuid, 0));
        int taken = Math.min(currentBank, amount);
        int newBank = Math.max(0, currentBank - taken);
        BANK_BALANCES.put(account.uuid, newBank);
        saveBankBalances(server);
        syncBankIfOnline(server, account.uuid);

        String displayName = account.name;
        // The true flag sends this line to other operators as well as the command source.
        source.sendSuccess(() -> Component.literal("§6[ZbirCoin] Odebrano środki z konta gracza: §f" + displayName), true);
        source.sendSuccess(() -> Component.literal("§ePrzed: §f" + currentBank + " ZC"), false);
        source.sendSuccess(() -> Component.literal("§cZabrano: §f" + taken + " ZC"), false);
        source.sendSuccess(() -> Component.literal("§aPo: §f" + newBank + " ZC"), false);

        if (taken < amount) {
            source.sendFailure(Component.literal("Gracz miał mniej niż podana kwota, więc zabrano całe saldo bankowe."));
        }

        return 1;
    }

    /**
     * Adds in long arithmetic and caps the result at Integer.MAX_VALUE. Example: 2147483000 plus
     * 1000 stops at 2147483647, so only 647 is added and a warning is shown.
     */
    private static int addPlayerBankMoney(CommandSourceStack source, String playerName, int amount) {
        MinecraftServer server = source.getServer();
        loadBankBalances(server);

        AccountLookupResult account = getPlayerAccount(server, playerName);
        if (!account.found || account.uuid == null) {
            source.sendFailure(Component.literal("Nie znaleziono gracza: " + playerName + ". Gracz musi być znany serwerowi."));
            return 0;
        }

        int currentBank = Math.max(0, BANK_BALANCES.getOrDefault(account.uuid, 0));
        long requestedBank = (long) currentBank + amount;
        int newBank = requestedBank > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) requestedBank;
        int added = Math.max(0, newBank - currentBank);
        BANK_BALANCES.put(account.uuid, newBank);
        saveBankBalances(server);
        syncBankIfOnline(server, account.uuid);

        String displayName = account.name;
        source.sendSuccess(() -> Component.literal("§6[ZbirCoin] Dodano środki do konta gracza: §f" + displayName), true);
        source.sendSuccess(() -> Component.literal("§ePrzed: §f" + currentBank + " ZC"), false);
        source.sendSuccess(() -> Component.literal("§aDodano: §f" + added + " ZC"), false);
        source.sendSuccess(() -> Component.literal("§aPo: §f" + newBank + " ZC"), false);

        if (added < amount) {
            source.sendFailure(Component.literal("Saldo osiągnęło maksymalną wartość, więc dodano tylko możliwą część kwoty."));
        }

        return 1;
    }

    /**
     * Only players who are online get a packet; others see the new balance when their client next
     * syncs.
     */
    private static void syncBankIfOnline(MinecraftServer server, UUID uuid) {
        if (server == null || uuid == null) return;
        ServerPlayer onlinePlayer = server.getPlayerList().getPlayer(uuid);
        if (onlinePlayer != null) {
            syncBank(onlinePlayer);
        }
    }

    /**
     * Looks in this order: online player by name with a live wallet, then the profile cache with
     * the wallet read from the playerdata file. The bank balance always comes from the loaded map.
     * The name is taken from the profile when one is found.
     */
    private static AccountLookupResult getPlayerAccount(MinecraftServer server, String playerName) {
        AccountLookupResult result = new AccountLookupResult();
        result.name = playerName;

        ServerPlayer onlinePlayer = server.getPlayerList().getPlayerByName(playerName);
        if (onlinePlayer != null) {
            result.found = true;
            result.uuid = onlinePlayer.getUUID();
            result.name = onlinePlayer.getGameProfile().getName();
            result.wallet = getWallet(onlinePlayer);
            result.bank = Math.max(0, BANK_BALANCES.getOrDefault(result.uuid, 0));
            return result;
        }

        Optional<GameProfile> profile = server.getProfileCache().get(playerName);
        if (profile.isPresent()) {
            GameProfile gameProfile = profile.get();
            result.found = true;
            result.uuid = gameProfile.getId();
            result.name = gameProfile.getName();
            result.bank = Math.max(0, BANK_BALANCES.getOrDefault(result.uuid, 0));
            result.wallet = readOfflineWallet(server, result.uuid, result);
            return result;
        }

        // Ostatnia próba dopasowania UUID po nazwie, gdy profile cache nie zna gracza.
        UUID matchedUuid = findUuidByExactCachedName(server, playerName);
        if (matchedUuid != null) {
            result.found = true;
            result.uuid = matchedUuid;
            result.bank = Math.max(0, BANK_BALANCES.getOrDefault(result.uuid, 0));
            result.wallet = readOfflineWallet(server, result.uuid, result);
            return result;
        }

        // An unmatched name leaves found set to false and the typed name unchanged.
        return result;
    }


    private static UUID findUuidByExactCachedName(MinecraftServer server, String playerName) {
        return null;
    }

    /**
     * Reads playerdata/<uuid>.dat under the world folder. A missing file gives 0 without setting
     * the failure flag, while an unreadable file sets it.
     */
    private static long readOfflineWallet(MinecraftServer server, UUID uuid, AccountLookupResult result) {
        if (uuid == null) return 0L;
        Path playerDataFile = server.getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(uuid.toString() + ".dat");
        if (!Files.exists(playerDataFile)) return 0L;

        try {
            return countWalletInPlayerDataFile(playerDataFile);
        } catch (Exception e) {
            result.walletReadFailed = true;
            return 0L;
        }
    }

    /**
     * Online players are counted first and their UUIDs recorded. Each .dat file in the playerdata
     * folder is then read unless it belongs to one of them. Files whose names are not UUIDs are
     * still counted. An error while listing the folder is swallowed, leaving the totals gathered
     * so far.
     */
    private static WalletScanResult countAllPlayerWallets(MinecraftServer server) {
        WalletScanResult result = new WalletScanResult();
        Set<UUID> onlineUuids = new HashSet<>();

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            onlineUuids.add(player.getUUID());
            result.total += getWallet(player);
            result.playersScanned++;
        }

        Path playerDataDir = server.getWorldPath(LevelResource.PLAYER_DATA_DIR);
        if (!Files.isDirectory(playerDataDir)) return result;

        try (Stream<Path> files = Files.list(playerDataDir)) {
            files.filter(path -> path.getFileName().toString().endsWith(".dat"))
                    .forEach(path -> {
                        UUID uuid = uuidFromPlayerDataFile(path);
                        if (uuid != null && onlineUuids.contains(uuid)) return;

                        try {
                            result.total += countWalletInPlayerDataFile(path);
                            result.playersScanned++;
                        } catch (Exception e) {
                            result.filesFailed++;
                        }
                    });
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Strips the four-character ".dat" suffix. Any name that does not parse as a UUID gives null.
     */
    private static UUID uuidFromPlayerDataFile(Path path) {
        String name = path.getFileName().toString();
        if (!name.endsWith(".dat")) return null;
        try {
            return UUID.fromString(name.substring(0, name.length() - 4));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Player files are gzip-compressed NBT. The unlimited heap accounter places no size limit on
     * the read.
     */
    private static long countWalletInPlayerDataFile(Path path) throws Exception {
        CompoundTag data = NbtIo.readCompressed(path, NbtAccounter.unlimitedHeap());
        return countWalletInTag(data);
    }

    /**
     * Only the Inventory list of the player file is summed. The type check on the list means a
     * missing or different tag gives 0.
     */
    private static long countWalletInTag(CompoundTag tag) {
        long total = 0L;
        if (tag.contains("Inventory", Tag.TAG_LIST)) {
            ListTag inventory = tag.getList("Inventory", Tag.TAG_COMPOUND);
            for (int i = 0; i < inventory.size(); i++) {
                total += coinValueFromStackTag(inventory.getCompound(i));
            }
        }
        return total;
    }

    /**
     * Reads the id and count keys of each stack compound. A missing key gives an empty id or a
     * count of 0, which is worth nothing. The multiplication is done in long arithmetic; for
     * example, 64 of the 1000 coin gives 64000.
     */
    private static long coinValueFromStackTag(CompoundTag stack) {
        String id = stack.getString("id");
        int count = Math.max(0, stack.getInt("count"));

        return switch (id) {
            case "zbircoin:zbir_coin_1" -> count;
            case "zbircoin:zbir_coin_10" -> count * 10L;
            case "zbircoin:zbir_coin_100" -> count * 100L;
            case "zbircoin:zbir_coin_500" -> count * 500L;
            case "zbircoin:zbir_coin_1000" -> count * 1000L;
            default -> 0L;
        };
    }
}
