/*
 * Client-side admin panel for the shop register block at one position, with two views: an editor
 * for each material's amount, buy price and sell price, and a stats view of sold and bought
 * counts. All shown values come from static KasaData fields that setKasaData replaces whenever a
 * sync payload arrives, and init and the switch to stats both send a "sync" action to request one.
 * A click on a minus or plus button never changes a value locally; it sends the field, material
 * key and signed step to the server and waits for the next sync. mouseClicked repeats the column
 * and row layout from drawEditView, so the two must stay in step or clicks miss the drawn buttons.
 */
package net.mcreator.zbircoin.client.gui;

import net.mcreator.zbircoin.economy.ZbircoinGuiActionPayload;
import net.mcreator.zbircoin.economy.ZbircoinMarketPricesPayload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Responsywny panel admina kasy.
 *
 * Widok 1 to konfiguracja sklepu, widok 2 to statystyki sprzedanej i kupionej rudy.
 * Dane są cache'owane po stronie klienta po payloadzie sync z serwera.
 */
public class KasaSklepowaAdminScreen extends Screen {

    /**
     * Preferred size is capped by the screen minus a 16 pixel margin, but the minimum wins, so on
     * a small screen the panel can be larger than the screen.
     */
    private static final int PREFERRED_WIDTH = 430;
    private static final int PREFERRED_HEIGHT = 245;
    private static final int MIN_WIDTH = 320;
    private static final int MIN_HEIGHT = 220;

    private int left;
    private int top;
    private int guiWidth;
    private int guiHeight;
    /**
     * Selects the view; render, and the buttons mouseClicked accepts, both depend on it.
     */
    private boolean statsView = false;

    private final BlockPos kasaPos;

    /**
     * Static, so every screen instance and every register shows the last synced data; these
     * defaults only appear before the first payload arrives. Arguments are item, label, amount,
     * buy, sell, sold, bought.
     */
    private static KasaData netherite = new KasaData(Items.NETHERITE_INGOT, "netherite", 1, 10, 5, 0, 0);
    private static KasaData emerald = new KasaData(Items.EMERALD, "emerald", 64, 10, 1, 0, 0);
    private static KasaData diamond = new KasaData(Items.DIAMOND, "diament", 32, 10, 2, 0, 0);
    private static KasaData gold = new KasaData(Items.GOLD_INGOT, "złoto", 64, 6, 3, 0, 0);
    private static KasaData iron = new KasaData(Items.IRON_INGOT, "żelazo", 64, 4, 1, 0, 0);
    /**
     * Fixes the row order and gives the material keys sent to the server, which differ from the
     * Polish display labels.
     */
    private static final String[] KEYS = { "netherite", "emerald", "diamond", "gold", "iron" };

    public KasaSklepowaAdminScreen(BlockPos kasaPos) {
        super(Component.literal("Panel admina kasy"));
        this.kasaPos = kasaPos;
    }

    /**
     * Cache danych kasy wypełniany przez payload synchronizacji z serwera.
     */
    public static void setKasaData(ZbircoinMarketPricesPayload payload) {
        // Each record is rebuilt from the payload as a whole, so there is no partial update.
        netherite = new KasaData(Items.NETHERITE_INGOT, "netherite", payload.netheriteAmount(), payload.netheriteBuy(), payload.netheriteSell(), payload.netheriteSold(), payload.netheriteBought());
        emerald = new KasaData(Items.EMERALD, "emerald", payload.emeraldAmount(), payload.emeraldBuy(), payload.emeraldSell(), payload.emeraldSold(), payload.emeraldBought());
        diamond = new KasaData(Items.DIAMOND, "diament", payload.diamondAmount(), payload.diamondBuy(), payload.diamondSell(), payload.diamondSold(), payload.diamondBought());
        gold = new KasaData(Items.GOLD_INGOT, "złoto", payload.goldAmount(), payload.goldBuy(), payload.goldSell(), payload.goldSold(), payload.goldBought());
        iron = new KasaData(Items.IRON_INGOT, "żelazo", payload.ironAmount(), payload.ironBuy(), payload.ironSell(), payload.ironSold(), payload.ironBought());
    }

    @Override
    protected void init() {
        // Example: a 400x200 screen gives width min(430, 384)=384 and height max(220, min(245,
        // 184))=220, so top is (200-220)/2 = -10.
        guiWidth = Math.max(MIN_WIDTH, Math.min(PREFERRED_WIDTH, this.width - 16));
        guiHeight = Math.max(MIN_HEIGHT, Math.min(PREFERRED_HEIGHT, this.height - 16));
        left = (this.width - guiWidth) / 2;
        top = (this.height - guiHeight) / 2;
        // The panel opens with defaults or stale cached values until the server answers this
        // request.
        sendAdminAction("sync", "", 0);
    }

    /**
     * super.render runs after the panel is drawn, so drawing a default background here would cover
     * the panel.
     */
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // brak domyślnego tła
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        drawWindow(g);
        drawCentered(g, statsView ? "STATYSTYKI KASY" : "PANEL ADMINA KASY", left + guiWidth / 2, top + 12, 0xFFFFFFFF);
        if (statsView) {
            drawStatsView(g, mouseX, mouseY);
        } else {
            drawEditView(g, mouseX, mouseY);
        }
        super.render(g, mouseX, mouseY, partialTick);
    }

    private void drawEditView(GuiGraphics g, int mouseX, int mouseY) {
        int cItem = left + 18;
        // At full width 430 the columns sit at left+112, left+212 and left+320, and the last plus
        // button ends at left+405.
        int cAmount = left + guiWidth - 318;
        int cBuy = left + guiWidth - 218;
        int cSell = left + guiWidth - 110;
        if (guiWidth < 390) {
            // Przy najwęższym panelu kolumny przesuwają się w lewo, żeby "+" sprzedaży nie wyszedł poza okno.
            int shift = Math.max(0, 357 - guiWidth);
            cAmount = left + 88 - shift;
            cBuy = left + 176 - shift;
            cSell = left + 260 - shift;
        }

        drawText(g, "Ruda", cItem + 4, top + 35, 0xFFFFFFFF);
        drawText(g, "Ilość", cAmount + 2, top + 35, 0xFFFFFFFF);
        drawText(g, "Kupno", cBuy + 2, top + 35, 0xFFFFFFFF);
        drawText(g, "Sprzedaż", cSell + 2, top + 35, 0xFFFFFFFF);

        // Spacing is the free height split over five rows, clamped to 29..34: height 245 gives
        // 163/5=32, height 220 gives 27, raised to 29.
        int rowStep = Math.max(29, Math.min(34, (guiHeight - 82) / 5));
        int y = top + 56;
        for (String key : KEYS) {
            drawEditRow(g, mouseX, mouseY, key, getData(key), y, cItem, cAmount, cBuy, cSell);
            y += rowStep;
        }

        int buttonY = top + guiHeight - 28;
        // Same rectangle as the first hit test in mouseClicked.
        drawButton(g, left + guiWidth - 112, buttonY, 94, 20, "STATYSTYKI", mouseX, mouseY);
        drawText(g, "Klik: +/-1 | Shift+klik: +/-10", left + 18, buttonY + 6, 0xFFEFEFEF);
    }

    private void drawStatsView(GuiGraphics g, int mouseX, int mouseY) {
        int cItem = left + 22;
        int cSold = left + guiWidth / 2 - 25;
        int cBought = left + guiWidth - 135;
        drawText(g, "Ruda", cItem, top + 35, 0xFFFFFFFF);
        drawText(g, "Sprzedane", cSold, top + 35, 0xFFFFFFFF);
        drawText(g, "Kupione", cBought, top + 35, 0xFFFFFFFF);

        int rowStep = Math.max(29, Math.min(34, (guiHeight - 82) / 5));
        int y = top + 56;
        for (String key : KEYS) {
            drawStatsRow(g, getData(key), y, cItem, cSold, cBought);
            y += rowStep;
        }

        int buttonY = top + guiHeight - 28;
        drawButton(g, left + guiWidth - 94, buttonY, 76, 20, "WRÓĆ", mouseX, mouseY);
        drawText(g, "Statystyki od początku zapisu konfiguracji kasy", left + 18, buttonY + 6, 0xFFEFEFEF);
    }

    private void drawEditRow(GuiGraphics g, int mouseX, int mouseY, String key, KasaData data, int y, int cItem, int cAmount, int cBuy, int cSell) {
        g.fill(left + 12, y - 3, left + guiWidth - 12, y + 25, 0x33000000);
        // The item icon sits 3 pixels below the row top, and the label is drawn 22 pixels to its
        // right.
        g.renderItem(new ItemStack(data.item), cItem, y + 3);
        drawText(g, data.label, cItem + 22, y + 8, 0xFFFFFFFF);
        drawEditor(g, cAmount, y, data.amount, mouseX, mouseY);
        drawEditor(g, cBuy, y, data.buyPrice, mouseX, mouseY);
        drawEditor(g, cSell, y, data.sellPrice, mouseX, mouseY);
    }

    private void drawStatsRow(GuiGraphics g, KasaData data, int y, int cItem, int cSold, int cBought) {
        g.fill(left + 12, y - 3, left + guiWidth - 12, y + 25, 0x33000000);
        g.renderItem(new ItemStack(data.item), cItem, y + 3);
        drawText(g, data.label, cItem + 22, y + 8, 0xFFFFFFFF);
        drawText(g, String.valueOf(data.sold), cSold, y + 8, 0xFFFFFFFF);
        drawText(g, String.valueOf(data.bought), cBought, y + 8, 0xFFFFFFFF);
    }

    /**
     * Minus button at x, value centred at x+44, plus button at x+70; tryEditorClick uses the same
     * offsets and 15x17 size.
     */
    private void drawEditor(GuiGraphics g, int x, int y, int value, int mouseX, int mouseY) {
        drawButton(g, x, y + 4, 15, 17, "-", mouseX, mouseY);
        drawCentered(g, String.valueOf(value), x + 44, y + 8, 0xFFFFFFFF);
        drawButton(g, x + 70, y + 4, 15, 17, "+", mouseX, mouseY);
    }

    private void drawButton(GuiGraphics g, int x, int y, int w, int h, String text, int mouseX, int mouseY) {
        // Inclusive edges, the same test as inRect, so the highlight matches the clickable area.
        boolean hover = mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
        g.fill(x, y, x + w, y + h, 0xFF000000);
        g.fill(x + 1, y + 1, x + w - 1, y + h - 1, hover ? 0xFFBEBEBE : 0xFF8F8F8F);
        drawCentered(g, text, x + w / 2, y + 5, 0xFFFFFFFF);
    }

    private void drawWindow(GuiGraphics g) {
        int x0 = left;
        int y0 = top;
        int x1 = left + guiWidth;
        int y1 = top + guiHeight;
        // A translucent drop shadow offset by 4 pixels, then a black border, a light grey frame
        // and two dark inner panels, each inset further.
        g.fill(x0 + 4, y0 + 4, x1 + 4, y1 + 4, 0x88000000);
        g.fill(x0, y0, x1, y1, 0xFF000000);
        g.fill(x0 + 2, y0 + 2, x1 - 2, y1 - 2, 0xFFC6C6C6);
        g.fill(x0 + 8, y0 + 8, x1 - 8, y1 - 8, 0xFF444444);
        g.fill(x0 + 10, y0 + 10, x1 - 10, y1 - 10, 0xFF2D2D2D);
    }

    private void drawText(GuiGraphics g, String text, int x, int y, int color) {
        // A manual shadow one pixel down and right, then the text itself; the built-in shadow is
        // turned off in both calls.
        g.drawString(this.font, text, x + 1, y + 1, 0xCC000000, false);
        g.drawString(this.font, text, x, y, color, false);
    }

    private void drawCentered(GuiGraphics g, String text, int centerX, int y, int color) {
        int x = centerX - this.font.width(text) / 2;
        drawText(g, text, x, y, color);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left mouse button is handled; any other button goes straight to the superclass.
        if (button == 0) {
            int buttonY = top + guiHeight - 28;
            // Opening stats asks for a fresh sync so the counts are current. Going back does not.
            if (!statsView && inRect(mouseX, mouseY, left + guiWidth - 112, buttonY, 94, 20)) {
                statsView = true;
                sendAdminAction("sync", "", 0);
                return true;
            }
            if (statsView && inRect(mouseX, mouseY, left + guiWidth - 94, buttonY, 76, 20)) {
                statsView = false;
                return true;
            }
            // The loop returns on the first button hit, and each row checks amount, then buy, then
            // sell.
            if (!statsView) {
                int cAmount = left + guiWidth - 318;
                int cBuy = left + guiWidth - 218;
                int cSell = left + guiWidth - 110;
                if (guiWidth < 390) {
                    int shift = Math.max(0, 357 - guiWidth);
                    cAmount = left + 88 - shift;
                    cBuy = left + 176 - shift;
                    cSell = left + 260 - shift;
                }
                int rowStep = Math.max(29, Math.min(34, (guiHeight - 82) / 5));
                int y = top + 56;
                for (String key : KEYS) {
                    if (tryEditorClick(mouseX, mouseY, cAmount, y, key, "amount")) return true;
                    if (tryEditorClick(mouseX, mouseY, cBuy, y, key, "buy")) return true;
                    if (tryEditorClick(mouseX, mouseY, cSell, y, key, "sell")) return true;
                    y += rowStep;
                }
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    private boolean tryEditorClick(double mouseX, double mouseY, int x, int y, String key, String field) {
        // Shift is read at click time: 1 per click, or 10 with Shift held. Minus sends the
        // negative step.
        int step = Screen.hasShiftDown() ? 10 : 1;
        if (inRect(mouseX, mouseY, x, y + 4, 15, 17)) {
            sendAdminAction(field, key, -step);
            return true;
        }
        if (inRect(mouseX, mouseY, x + 70, y + 4, 15, 17)) {
            sendAdminAction(field, key, step);
            return true;
        }
        return false;
    }

    private boolean inRect(double mouseX, double mouseY, int x, int y, int w, int h) {
        return mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // The inventory key closes the panel, as it closes container screens.
        if (Minecraft.getInstance().options.keyInventory.matches(keyCode, scanCode)) {
            this.onClose();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    private void sendAdminAction(String action, String material, int amount) {
        // Nothing is sent without a server connection or a register position. A null material is
        // sent as an empty string, and the position is packed into a long with asLong.
        if (Minecraft.getInstance().getConnection() != null && kasaPos != null) {
            PacketDistributor.sendToServer(new ZbircoinGuiActionPayload("kasa_admin", action, material == null ? "" : material, amount, kasaPos.asLong()));
        }
    }

    private static KasaData getData(String key) {
        return switch (key) {
            case "netherite" -> netherite;
            case "emerald" -> emerald;
            case "diamond" -> diamond;
            case "gold" -> gold;
            case "iron" -> iron;
            // Any unknown key falls back to iron's data.
            default -> iron;
        };
    }

    private record KasaData(Item item, String label, int amount, int buyPrice, int sellPrice, int sold, int bought) {
    }
}
