/*
 * Draws a client-side shop till window with a buy column and a sell column, one row per material,
 * and turns left clicks on a row into trade requests sent to the server with the till's block
 * position. Prices and item amounts live in static fields shared by every instance. setKasaData
 * overwrites them from a server payload, and init asks the server for a sync on each open, so the
 * numbers shown before a reply arrives are the defaults or the last synced ones. Drawing and click
 * testing both use the same layout: rows start 50 px below the panel top, step 35 px, and are 184
 * px wide, so a change to one must be matched in the other.
 */
package net.mcreator.zbircoin.client.gui;

import net.mcreator.zbircoin.economy.ZbircoinGuiActionPayload;
import net.mcreator.zbircoin.economy.ZbircoinMarketPricesPayload;
import net.mcreator.zbircoin.init.ZbircoinModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

public class KasaSklepowaScreen extends Screen {
    private static final int GUI_WIDTH = 438;
    private static final int GUI_HEIGHT = 242;

    private int left;
    private int top;
    private final BlockPos kasaPos;

    /**
     * Static, so values from the last sync survive closing and reopening the screen; the initial
     * numbers here only show until a payload arrives.
     */
    private static int netheriteSellReward = 5;
    private static int emeraldSellReward = 1;
    private static int diamondSellReward = 2;
    private static int goldSellReward = 3;
    private static int ironSellReward = 1;

    private static int netheriteBuyCost = 10;
    private static int emeraldBuyCost = 10;
    private static int diamondBuyCost = 10;
    private static int goldBuyCost = 6;
    private static int ironBuyCost = 4;

    /**
     * Copies all fifteen values as given, with no range check, so a zero or negative value from
     * the payload is displayed unchanged.
     */
    public static void setKasaData(ZbircoinMarketPricesPayload payload) {
        netheriteSellReward = payload.netheriteSell();
        emeraldSellReward = payload.emeraldSell();
        diamondSellReward = payload.diamondSell();
        goldSellReward = payload.goldSell();
        ironSellReward = payload.ironSell();

        netheriteBuyCost = payload.netheriteBuy();
        emeraldBuyCost = payload.emeraldBuy();
        diamondBuyCost = payload.diamondBuy();
        goldBuyCost = payload.goldBuy();
        ironBuyCost = payload.ironBuy();

        netheriteAmount = payload.netheriteAmount();
        emeraldAmount = payload.emeraldAmount();
        diamondAmount = payload.diamondAmount();
        goldAmount = payload.goldAmount();
        ironAmount = payload.ironAmount();
    }

    /**
     * Touches only the five sell rewards; buy costs and item amounts keep their current values.
     */
    public static void setLegacySellPrices(int netherite, int emerald, int diamond, int gold, int iron) {
        netheriteSellReward = netherite;
        emeraldSellReward = emerald;
        diamondSellReward = diamond;
        goldSellReward = gold;
        ironSellReward = iron;
    }

    /**
     * Item count per trade, shown on both the buy side (what you receive) and the sell side (what
     * you give).
     */
    private static int netheriteAmount = 1;
    private static int emeraldAmount = 64;
    private static int diamondAmount = 32;
    private static int goldAmount = 64;
    private static int ironAmount = 64;

    /**
     * Entry order sets the top-to-bottom row order for both drawing and click handling; the
     * material string is the lookup key for the displayed numbers and the value sent to the
     * server.
     */
    private static final TradeRow[] TRADES = new TradeRow[] {
            new TradeRow("netherite", Items.NETHERITE_INGOT, 1, 10),
            new TradeRow("emerald", Items.EMERALD, 64, 10),
            new TradeRow("diamond", Items.DIAMOND, 32, 10),
            new TradeRow("gold", Items.GOLD_INGOT, 64, 6),
            new TradeRow("iron", Items.IRON_INGOT, 64, 4)
    };

    private record TradeRow(String material, Item item, int itemAmount, int buyCost) {
    }

    public KasaSklepowaScreen(BlockPos kasaPos) {
        super(Component.literal("Kasa sklepowa ZbirCoin"));
        this.kasaPos = kasaPos;
    }

    @Override
    protected void init() {
        // Centres the fixed-size panel; on a window narrower than 438 px, left goes negative
        // (width 400 gives -19) and the panel is clipped.
        this.left = (this.width - GUI_WIDTH) / 2;
        this.top = (this.height - GUI_HEIGHT) / 2;
        // An empty material with the "sync" action asks the server to refresh the prices shown.
        sendGuiTradeCommand("sync", "");
    }

    /**
     * Left empty so that super.render, which runs after the panel is drawn, does not paint a
     * background over it.
     */
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        renderPanel(g, mouseX, mouseY);
        super.render(g, mouseX, mouseY, partialTick);
    }

    private void renderPanel(GuiGraphics g, int mouseX, int mouseY) {
        drawWindow(g);

        // 219 is half of GUI_WIDTH, so the divider splits the panel into the buy and sell halves.
        drawDivider(g, left + 219);

        drawTitle(g, "KUPUJ", left + 108, top + 13, 0xFFFFFFFF);
        drawTitle(g, "SPRZEDAJ", left + 326, top + 13, 0xFFFFFFFF);

        // Five rows at 35 px spacing: the last row's background ends at top + 50 + 4*35 + 28 = top
        // + 218, inside the 242 px panel.
        int y = top + 50;
        for (TradeRow row : TRADES) {
            drawBuyRow(g, left + 22, y, row, mouseX, mouseY);
            drawSellRow(g, left + 238, y, row, mouseX, mouseY);
            y += 35;
        }
    }

    private void drawWindow(GuiGraphics g) {
        int x0 = left;
        int y0 = top;
        int x1 = left + GUI_WIDTH;
        int y1 = top + GUI_HEIGHT;

        // Fills are layered, each painting over the last: a translucent drop shadow offset by 6
        // px, a black border, then light top/left and dark bottom/right strips that give a raised
        // bevel.
        g.fill(x0 + 6, y0 + 6, x1 + 6, y1 + 6, 0x88000000);
        g.fill(x0, y0, x1, y1, 0xFF000000);
        g.fill(x0 + 2, y0 + 2, x1 - 2, y1 - 2, 0xFFC6C6C6);
        g.fill(x0 + 3, y0 + 3, x1 - 3, y0 + 6, 0xFFFFFFFF);
        g.fill(x0 + 3, y0 + 3, x0 + 6, y1 - 3, 0xFFFFFFFF);
        g.fill(x0 + 3, y1 - 7, x1 - 3, y1 - 3, 0xFF555555);
        g.fill(x1 - 7, y0 + 3, x1 - 3, y1 - 3, 0xFF555555);
        g.fill(x0 + 8, y0 + 8, x1 - 8, y1 - 8, 0xFFCFCFCF);
        g.fill(x0 + 8, y0 + 8, x1 - 8, y0 + 10, 0xFFE8E8E8);
        g.fill(x0 + 8, y0 + 8, x0 + 10, y1 - 8, 0xFFE8E8E8);
        g.fill(x0 + 8, y1 - 10, x1 - 8, y1 - 8, 0xFF7A7A7A);
        g.fill(x1 - 10, y0 + 8, x1 - 8, y1 - 8, 0xFF7A7A7A);
    }

    private void drawDivider(GuiGraphics g, int x) {
        // Three strips form an etched line: a 1 px dark edge, a 2 px white core centred on x, and
        // another 1 px dark edge.
        g.fill(x - 2, top + 10, x - 1, top + GUI_HEIGHT - 11, 0xFF808080);
        g.fill(x - 1, top + 10, x + 1, top + GUI_HEIGHT - 11, 0xFFFFFFFF);
        g.fill(x + 1, top + 10, x + 2, top + GUI_HEIGHT - 11, 0xFF7A7A7A);
    }

    private void drawBuyRow(GuiGraphics g, int x, int y, TradeRow row, int mouseX, int mouseY) {
        // The hover box is the outer rectangle drawn by drawTradeBackground; with x = left + 22 it
        // spans local x 16 to 200, the same range mouseClicked accepts for buying.
        boolean hover = mouseX >= x - 6 && mouseX <= x + 178 && mouseY >= y - 4 && mouseY <= y + 28;
        drawTradeBackground(g, x, y, hover);

        renderCoin(g, x + 3, y + 4);
        // The cost comes from the static fields via the material key, not from the row record, so
        // it reflects the last sync.
        drawOutlinedText(g, "x" + getBuyCost(row.material), x + 25, y + 10, 0xFFFFFFFF);
        drawOutlinedText(g, "→", x + 78, y + 8, 0xFF777777);
        g.renderItem(new ItemStack(row.item), x + 126, y + 4);
        drawOutlinedText(g, "x" + getItemAmount(row.material), x + 148, y + 10, 0xFFFFFFFF);
    }

    private void drawSellRow(GuiGraphics g, int x, int y, TradeRow row, int mouseX, int mouseY) {
        boolean hover = mouseX >= x - 6 && mouseX <= x + 178 && mouseY >= y - 4 && mouseY <= y + 28;
        drawTradeBackground(g, x, y, hover);

        g.renderItem(new ItemStack(row.item), x + 3, y + 4);
        drawOutlinedText(g, "x" + getItemAmount(row.material), x + 25, y + 10, 0xFFFFFFFF);
        drawOutlinedText(g, "→", x + 78, y + 8, 0xFF777777);
        renderCoin(g, x + 126, y + 4);
        drawOutlinedText(g, "x" + getSellReward(row.material), x + 148, y + 10, 0xFFFFFFFF);
    }

    private void drawTradeBackground(GuiGraphics g, int x, int y, boolean hover) {
        g.fill(x - 6, y - 4, x + 178, y + 28, 0x33000000);
        // Hovered rows get a slightly lighter fill; the two later fills add a top highlight and a
        // bottom shade.
        g.fill(x - 4, y - 2, x + 176, y + 26, hover ? 0xFFB8B8B8 : 0xFFAEAEAE);
        g.fill(x - 4, y - 2, x + 176, y, 0x44FFFFFF);
        g.fill(x - 4, y + 24, x + 176, y + 26, 0x33000000);
    }

    private void renderCoin(GuiGraphics g, int x, int y) {
        g.renderItem(new ItemStack(ZbircoinModItems.ZBIR_COIN_1.get()), x, y);
    }

    private void drawTitle(GuiGraphics g, String text, int centerX, int y, int color) {
        drawScaledCenteredText(g, text, centerX, y, color, 1.55f);
    }

    private void drawScaledCenteredText(GuiGraphics g, String text, int centerX, int y, int color, float scale) {
        // The width is measured at normal size and then multiplied by the scale to get the
        // on-screen width. For example, 40 px of text at 1.55 becomes 62 px, so the text starts 31
        // px left of centerX.
        int scaledWidth = Math.round(this.font.width(text) * scale);
        int x = centerX - scaledWidth / 2;
        g.pose().pushPose();
        g.pose().scale(scale, scale, 1.0f);

        // After scaling the pose, every coordinate is multiplied by scale, so the target position
        // is divided back. For example, x = 100 gives sx = round(64.5) = 65, which lands at about
        // 100.75 on screen.
        int sx = Math.round(x / scale);
        int sy = Math.round(y / scale);

        // The shadow offset is 1 scaled unit, about 1.55 screen pixels at the title scale.
        g.drawString(this.font, text, sx + 1, sy + 1, 0xCC000000, false);
        g.drawString(this.font, text, sx, sy, color, false);

        g.pose().popPose();
    }

    private void drawHeavyText(GuiGraphics g, String text, int x, int y, int color) {
        g.drawString(this.font, text, x + 1, y + 1, 0xAA000000, false);
        g.drawString(this.font, text, x, y, color, false);
    }

    private void drawOutlinedText(GuiGraphics g, String text, int x, int y, int color) {
        // Four dark copies shifted one pixel left, right, up and down form an outline, and the
        // coloured text is drawn last on top.
        g.drawString(this.font, text, x - 1, y, 0xCC000000, false);
        g.drawString(this.font, text, x + 1, y, 0xCC000000, false);
        g.drawString(this.font, text, x, y - 1, 0xCC000000, false);
        g.drawString(this.font, text, x, y + 1, 0xCC000000, false);
        g.drawString(this.font, text, x, y, color, false);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button trades; other buttons and clicks outside every cell fall through to
        // super.
        if (button == 0) {
            // Converts to panel-local coordinates; the int cast drops the fractional part.
            int localX = (int) mouseX - left;
            int localY = (int) mouseY - top;

            int rowY = 50;
            for (TradeRow trade : TRADES) {
                // Both bounds are inclusive and match the row background (y - 4 to y + 28). The 3
                // px gap between rows, for example local y 79 to 80, hits no row.
                if (localY >= rowY - 4 && localY <= rowY + 28) {
                    if (localX >= 16 && localX <= 200) {
                        sendGuiTradeCommand("buy", trade.material);
                        return true;
                    }
                    // 232 to 416 is the sell row background, from x = 238 - 6 to 238 + 178 in
                    // local terms.
                    if (localX >= 232 && localX <= 416) {
                        sendGuiTradeCommand("sell", trade.material);
                        return true;
                    }
                }
                rowY += 35;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // The inventory key closes this screen, as it does for container screens.
        if (Minecraft.getInstance().options.keyInventory.matches(keyCode, scanCode)) {
            onClose();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    private void sendGuiTradeCommand(String action, String material) {
        // Without a server connection or a block position, the request is dropped silently.
        if (Minecraft.getInstance().getConnection() != null && kasaPos != null) {
            // A null material is sent as an empty string; the till position is packed into a long.
            PacketDistributor.sendToServer(new ZbircoinGuiActionPayload("kasa", action, material == null ? "" : material, 0, kasaPos.asLong()));
        }
    }

    /**
     * An unknown material shows 1; the same fallback is used in getItemAmount and getSellReward.
     */
    private int getBuyCost(String material) {
        return switch (material) {
            case "netherite" -> netheriteBuyCost;
            case "emerald" -> emeraldBuyCost;
            case "diamond" -> diamondBuyCost;
            case "gold" -> goldBuyCost;
            case "iron" -> ironBuyCost;
            default -> 1;
        };
    }

    private int getItemAmount(String material) {
        return switch (material) {
            case "netherite" -> netheriteAmount;
            case "emerald" -> emeraldAmount;
            case "diamond" -> diamondAmount;
            case "gold" -> goldAmount;
            case "iron" -> ironAmount;
            default -> 1;
        };
    }

    private int getSellReward(String material) {
        return switch (material) {
            case "netherite" -> netheriteSellReward;
            case "emerald" -> emeraldSellReward;
            case "diamond" -> diamondSellReward;
            case "gold" -> goldSellReward;
            case "iron" -> ironSellReward;
            default -> 1;
        };
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
