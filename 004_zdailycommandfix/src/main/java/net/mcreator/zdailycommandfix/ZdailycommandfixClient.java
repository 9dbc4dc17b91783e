/*
 * Client-side screens for the mod's two menus, registered on the mod event bus, that replace the
 * default container look with a hand-drawn 456x260 panel. Each screen reads item stacks from fixed
 * menu slots and shows their names, first lore line and counts as labels and icons. Left clicks on
 * drawn button rectangles become ordinary PICKUP slot clicks through the game mode, so the menu
 * receives them as clicks on particular slot indices. The hit rectangles in each mouseClicked must
 * stay equal to the coordinates drawn in renderPanel, and both depend on leftPos/topPos, which
 * render recomputes every frame.
 */
package net.mcreator.zdailycommandfix;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "zdailycommandfix", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ZdailycommandfixClient {
    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Each factory builds the styled screen for its menu type when that menu opens on the
        // client.
        event.register(ZdailycommandfixMod.DAILY_NPC_MENU.get(), (menu, inv, title) -> new DailyNpcStyledScreen(menu, inv, title));
        event.register(ZdailycommandfixMod.DAILY_ADMIN_MENU.get(), (menu, inv, title) -> new DailyAdminStyledScreen(menu, inv, title));
    }

    /* =========================
       HELPERY
       ========================= */
    private static String clean(String s) {
        // A null input becomes "" before stripping, and the result is null-guarded too, so callers
        // always get a non-null string.
        String stripped = ChatFormatting.stripFormatting(s == null ? "" : s);
        return stripped == null ? "" : stripped;
    }

    private static String name(ItemStack stack) {
        // An empty stack yields "", which the screens check with isEmpty() to choose fallback
        // text.
        if (stack == null || stack.isEmpty()) return "";
        return clean(stack.getHoverName().getString());
    }

    private static boolean isInside(double mx, double my, int x, int y, int w, int h) {
        // Both edges are inclusive, so a box at x=248 with w=184 accepts mouse x from 248 through
        // 432.
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    private static void drawWindow(GuiGraphics g, int x, int y, int w, int h) {
        // s is the frame thickness; the fills below are ordered so each later fill paints over the
        // earlier ones.
        int s = 3;
        int outer = 0xFF050505;
        int inner = 0xFFC6C6C6;

        int x2 = x + w;
        int y2 = y + h;

        // głęboki cień
        g.fill(x + 6, y + 6, x2 + 6, y2 + 6, 0x88000000);

        g.fill(x, y, x2, y2, outer);
        // The gray fill is inset by s-1 = 2, which leaves a 2-pixel black rim from the previous
        // fill.
        g.fill(x + s - 1, y + s - 1, x2 - s + 1, y2 - s + 1, inner);

        // pixelowe krawędzie
        g.fill(x + s, y + s, x2 - s, y + s + 3, 0xFFFFFFFF);
        g.fill(x + s, y + s, x + s + 3, y2 - s, 0xFFFFFFFF);
        g.fill(x + s, y2 - s - 4, x2 - s, y2 - s, 0xFFFFFFFF);
        g.fill(x2 - s - 4, y + s, x2 - s, y2 - s, 0xFFFFFFFF);

        // wewnętrzny panel z jasną i ciemną krawędzią
        g.fill(x + 8, y + 8, x2 - 8, y2 - 8, 0xFFCFCFCF);
        g.fill(x + 8, y + 8, x2 - 8, y + 10, 0xFFE8E8E8);
        g.fill(x + 8, y + 8, x + 10, y2 - 8, 0xFFE8E8E8);
        g.fill(x + 8, y2 - 10, x2 - 8, y2 - 8, 0xFF7A7A7A);
        g.fill(x2 - 10, y + 8, x2 - 8, y2 - 8, 0xFF7A7A7A);
    }

    private static void drawInset(GuiGraphics g, int x, int y, int w, int h, int color) {
        // Layers from outside in: a translucent shadow 3 pixels out, a 2-pixel gray frame, the
        // fill colour, then a 3-pixel light band at the top and a 3-pixel dark band at the bottom.
        g.fill(x - 3, y - 3, x + w + 3, y + h + 3, 0x55000000);
        g.fill(x - 2, y - 2, x + w + 2, y + h + 2, 0xFF8F8F8F);
        g.fill(x, y, x + w, y + h, color);
        g.fill(x, y, x + w, y + 3, 0x33FFFFFF);
        g.fill(x, y + h - 3, x + w, y + h, 0x44000000);
    }

    private static void drawButton(GuiGraphics g, int x, int y, int w, int h, int base, int hover, boolean hovering) {
        // Hovering changes only the fill colour; the geometry stays the same.
        int c = hovering ? hover : base;
        g.fill(x - 3, y - 3, x + w + 3, y + h + 3, 0x77000000);
        g.fill(x - 2, y - 2, x + w + 2, y + h + 2, 0xFF1C1C1C);
        g.fill(x, y, x + w, y + h, c);
        g.fill(x + 2, y + 2, x + w - 2, y + 5, 0x44FFFFFF);
        g.fill(x + 2, y + h - 5, x + w - 2, y + h - 2, 0x55000000);
    }

    private static void drawText(GuiGraphics g, Font font, String text, int x, int y, int color) {
        // The shadow is drawn by hand at +1,+1 in near-black before the text itself, so the
        // built-in shadow flag stays false.
        g.drawString(font, text, x + 1, y + 1, 0xDD000000, false);
        g.drawString(font, text, x, y, color, false);
    }

    private static void drawCentered(GuiGraphics g, Font font, String text, int cx, int y, int color) {
        // Integer division centres the text; a 60-pixel-wide string at cx=340 starts at 310.
        drawText(g, font, text, cx - font.width(text) / 2, y, color);
    }

    private static void drawScaledCentered(GuiGraphics g, Font font, String text, int cx, int y, float scale, int color) {
        PoseStack pose = g.pose();
        pose.pushPose();
        // Scaling the pose also scales the coordinates, so the target position is divided by scale
        // while the text width stays in unscaled units.
        pose.scale(scale, scale, 1.0f);

        // Example at scale 1.6 with cx=228 and width 70: 228/1.6 = 142.5, minus 35 gives 107.5,
        // rounded to 108, which lands on screen at about 172.8..284.8 and is centred near 228.
        float scaledX = (cx / scale) - (font.width(text) / 2.0f);
        float scaledY = y / scale;
        drawText(g, font, text, Math.round(scaledX), Math.round(scaledY), color);

        // Popping restores the transform so later drawing is not scaled.
        pose.popPose();
    }

    /* =========================
       EKRAN NPC
       ========================= */
    public static class DailyNpcStyledScreen extends AbstractContainerScreen<ZdailycommandfixMod.DailyNpcMenu> {
        /**
         * One size is used both for imageWidth/imageHeight and for centring the panel in render.
         */
        private static final int GUI_W = 456;
        private static final int GUI_H = 260;

        public DailyNpcStyledScreen(ZdailycommandfixMod.DailyNpcMenu menu, Inventory inv, Component title) {
            super(menu, inv, title);
            this.imageWidth = GUI_W;
            this.imageHeight = GUI_H;
            // Moves the default title and inventory label positions far outside the panel.
            this.titleLabelX = 9999;
            this.inventoryLabelY = 9999;
        }

        /**
         * Left empty so nothing is drawn under the custom window.
         */
        @Override
        protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
            // Rysujemy tylko wlasne okno.
        }

        /**
         * The empty override removes the default screen backdrop, so only the panel is drawn.
         */
        @Override
        public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            // Zostawiamy pusty, a wizualnie ogranicza go nasze okno.
        }

        @Override
        public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            // super.render is not called, so container slots, their items and tooltips are not
            // drawn. The panel is recentred each frame: a 640-wide screen gives (640-456)/2 = 92.
            // A screen narrower than 456 makes leftPos negative.
            this.leftPos = (this.width - GUI_W) / 2;
            this.topPos = (this.height - GUI_H) / 2;
            renderPanel(g, mouseX, mouseY);
        }

        private void renderPanel(GuiGraphics g, int mouseX, int mouseY) {
            int x = leftPos;
            int y = topPos;

            drawWindow(g, x, y, GUI_W, GUI_H);

            // górny pasek
            g.fill(x + 16, y + 11, x + GUI_W - 16, y + 38, 0x22555555);

            // pionowy podział kolumn
            int splitX = x + 224;
            // Three fills make a 4-pixel groove: dark, white, then dark, at splitX-2 through
            // splitX+2.
            g.fill(splitX - 2, y + 42, splitX - 1, y + GUI_H - 14, 0xFF808080);
            g.fill(splitX - 1, y + 42, splitX + 1, y + GUI_H - 14, 0xFFFFFFFF);
            g.fill(splitX + 1, y + 42, splitX + 2, y + GUI_H - 14, 0xFF7A7A7A);

            // x+228 is the horizontal centre of the 456-wide panel.
            drawScaledCentered(g, font, "ZADANIE DNIA", x + 228, y + 14, 1.6f, 0xFFFFFFFF);

            String todayName = name(menu.getSlot(4).getItem());
            // This default is shown when slot 4's item has no lore; otherwise its first lore line
            // is shown, stripped of formatting and upper-cased.
            String dayLabel = "DZIEŃ ? / 50";
            ItemLore loreComp = menu.getSlot(4).getItem().get(DataComponents.LORE);
            if (loreComp != null && !loreComp.lines().isEmpty()) {
                dayLabel = clean(loreComp.lines().get(0).getString()).toUpperCase();
            }
            drawInset(g, x + 330, y + 15, 96, 22, 0xFF8E8E8E);
            drawCentered(g, font, dayLabel, x + 378, y + 22, 0xFFFFFFFF);

            // lewa kolumna
            drawCentered(g, font, "DZISIEJSZE ZADANIE", x + 112, y + 54, 0xFFFFFFFF);
            drawInset(g, x + 28, y + 78, 168, 62, 0xFF6A6A6A);

            // The heading comes from slot 29's name, falling back to the required item's name in
            // slot 20.
            String questName = name(menu.getSlot(29).getItem());
            if (questName.isEmpty()) questName = name(menu.getSlot(20).getItem());
            drawCentered(g, font, questName, x + 112, y + 88, 0xFFFFFFFF);

            ItemStack req = menu.getSlot(20).getItem();
            if (!req.isEmpty()) {
                g.renderItem(req, x + 101, y + 106);
                // Passing the count as text makes it show even when the stack holds a single item.
                g.renderItemDecorations(font, req, x + 101, y + 106, String.valueOf(req.getCount()));
            }

            // nagroda dnia
            drawInset(g, x + 28, y + 152, 168, 24, 0xFFB8B8B8);
            String rewardName = name(menu.getSlot(23).getItem());
            // An empty reward slot 23 shows the placeholder label and no icon.
            if (rewardName.isEmpty()) rewardName = "NAGRODA";
            ItemStack reward = menu.getSlot(23).getItem();
            if (!reward.isEmpty()) g.renderItem(reward, x + 38, y + 156);
            drawText(g, font, rewardName.toUpperCase(), x + 65, y + 160, 0xFFFFFFFF);

            // status
            drawInset(g, x + 28, y + 185, 168, 24, 0xFFA8A8A8);
            String status = name(menu.getSlot(24).getItem());
            // The colour uses the same test as can below: a status containing ODEBRANE but not NIE
            // is red, anything else (including "NIE ODEBRANE" or empty) is green.
            drawCentered(g, font, status.isEmpty() ? "STATUS" : status.toUpperCase(), x + 112, y + 193, status.contains("ODEBRANE") && !status.contains("NIE") ? 0xFFFF4444 : 0xFF22AA44);

            // prawa kolumna
            drawCentered(g, font, "ODBIÓR", x + 340, y + 54, 0xFFFFFFFF);

            // can is true when the status reads as already collected; it turns the button red and
            // its label to "JUŻ ODEBRANE".
            boolean can = status.contains("ODEBRANE") && !status.contains("NIE");
            // This rectangle must match the one tested in mouseClicked.
            boolean hovering = isInside(mouseX, mouseY, x + 248, y + 78, 184, 34);
            drawButton(g, x + 248, y + 78, 184, 34, can ? 0xFFB83232 : 0xFF2E8B3C, can ? 0xFFE24A4A : 0xFF3FB950, hovering);
            drawCentered(g, font, can ? "JUŻ ODEBRANE" : "ODBIERZ ZADANIE", x + 340, y + 91, 0xFFFFFFFF);

            drawInset(g, x + 252, y + 126, 176, 34, 0xFF8E8E8E);
            drawCentered(g, font, "KLIKNIJ, ABY ODDAĆ", x + 340, y + 135, 0xFFFFFFFF);
            drawCentered(g, font, "WYMAGANE PRZEDMIOTY", x + 340, y + 146, 0xFFFFFFFF);

            // mały podgląd wymagany -> nagroda
            drawCentered(g, font, "PODGLĄD", x + 340, y + 174, 0xFFFFFFFF);
            drawInset(g, x + 252, y + 192, 176, 30, 0xFF8E8E8E);
            if (!req.isEmpty()) {
                g.renderItem(req, x + 285, y + 199);
                g.renderItemDecorations(font, req, x + 285, y + 199, String.valueOf(req.getCount()));
            }
            // The arrow is centred between the required icon at x+285 and the reward icon at
            // x+380.
            drawCentered(g, font, "➜", x + 340, y + 203, 0xFFFFFFFF);
            if (!reward.isEmpty()) {
                g.renderItem(reward, x + 380, y + 199);
                g.renderItemDecorations(font, reward, x + 380, y + 199, String.valueOf(reward.getCount()));
            }
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // A left click inside the button sends a PICKUP click on slot index 40; what it does
            // depends on how the menu handles that slot. The click is consumed even if no packet
            // could be sent.
            if (button == 0 && isInside(mouseX, mouseY, leftPos + 248, topPos + 78, 184, 34)) {
                if (minecraft != null && minecraft.gameMode != null && minecraft.player != null) {
                    minecraft.gameMode.handleInventoryMouseClick(menu.containerId, 40, 0, ClickType.PICKUP, minecraft.player);
                }
                return true;
            }
            return super.mouseClicked(mouseX, mouseY, button);
        }
    }

    /* =========================
       EKRAN ADMIN
       ========================= */
    public static class DailyAdminStyledScreen extends AbstractContainerScreen<ZdailycommandfixMod.DailyAdminMenu> {
        private static final int GUI_W = 456;
        private static final int GUI_H = 260;

        public DailyAdminStyledScreen(ZdailycommandfixMod.DailyAdminMenu menu, Inventory inv, Component title) {
            super(menu, inv, title);
            this.imageWidth = GUI_W;
            this.imageHeight = GUI_H;
            this.titleLabelX = 9999;
            this.inventoryLabelY = 9999;
        }

        @Override
        protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
            // Rysujemy tylko wlasne okno.
        }

        @Override
        public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            // Zostawiamy pusty, a wizualnie ogranicza go nasze okno.
        }

        @Override
        public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            this.leftPos = (this.width - GUI_W) / 2;
            this.topPos = (this.height - GUI_H) / 2;
            renderPanel(g, mouseX, mouseY);
        }

        private void renderPanel(GuiGraphics g, int mouseX, int mouseY) {
            int x = leftPos;
            int y = topPos;
            // Column origins used by the buttons; mouseClicked repeats them as fixed offsets 28
            // and 252 from leftPos.
            int leftX = x + 28;
            int rightX = x + 252;

            drawWindow(g, x, y, GUI_W, GUI_H);

            // górny pasek
            g.fill(x + 16, y + 11, x + GUI_W - 16, y + 38, 0x22555555);
            drawCentered(g, font, "EDYTOR ZADANIA", x + 228, y + 14, 0xFFFFFFFF);
            String dayLabel = name(menu.getSlot(4).getItem());
            drawInset(g, x + 330, y + 15, 96, 22, 0xFF8E8E8E);
            // Shows slot 4's name with the editor prefix removed.
            drawCentered(g, font, dayLabel.replace("EDYTOR ZADANIA | ", ""), x + 378, y + 22, 0xFFFFFFFF);

            // dzień
            drawButtonWithText(g, leftX, y + 48, 72, 24, "< DZIEŃ", 0xFF777777, 0xFF999999, mouseX, mouseY);
            // rightX+104 equals x+356, the rectangle mouseClicked maps to slot 16.
            drawButtonWithText(g, rightX + 104, y + 48, 72, 24, "DZIEŃ >", 0xFF777777, 0xFF999999, mouseX, mouseY);

            // ITEM
            drawCentered(g, font, "WYMAGANY ITEM", x + 112, y + 86, 0xFFFFFFFF);
            drawInset(g, leftX, y + 106, 168, 48, 0xFF6A6A6A);
            ItemStack req = menu.getSlot(20).getItem();
            if (!req.isEmpty()) {
                g.renderItem(req, leftX + 27, y + 121);
                g.renderItemDecorations(font, req, leftX + 27, y + 121, String.valueOf(req.getCount()));
            }
            // The required item's name has its prefix removed; slot 22's name is drawn below it in
            // yellow.
            drawText(g, font, name(req).replace("Wymagany item: ", ""), leftX + 54, y + 116, 0xFFFFFFFF);
            drawText(g, font, name(menu.getSlot(22).getItem()), leftX + 54, y + 130, 0xFFFFCC33);

            // leftX+17 equals x+45, matching the slot-21 rectangle in mouseClicked.
            drawButtonWithText(g, leftX + 17, y + 166, 134, 24, "USTAW ITEM Z RĘKI", 0xFF2E8B3C, 0xFF3FB950, mouseX, mouseY);

            // ILOŚĆ
            drawCentered(g, font, "ILOŚĆ", x + 112, y + 202, 0xFFFFFFFF);
            // The four amount buttons sit at x+28, 70, 116 and 158, matching slots 32, 23, 24 and
            // 33.
            drawButtonWithText(g, leftX, y + 216, 38, 20, "-16", 0xFFB83232, 0xFFE24A4A, mouseX, mouseY);
            drawButtonWithText(g, leftX + 42, y + 216, 38, 20, "-1", 0xFFB83232, 0xFFE24A4A, mouseX, mouseY);
            drawButtonWithText(g, leftX + 88, y + 216, 38, 20, "+1", 0xFF2E8B3C, 0xFF3FB950, mouseX, mouseY);
            drawButtonWithText(g, leftX + 130, y + 216, 38, 20, "+16", 0xFF2E8B3C, 0xFF3FB950, mouseX, mouseY);

            // NAGRODA
            drawCentered(g, font, "NAGRODA", x + 340, y + 86, 0xFFFFFFFF);
            drawInset(g, rightX, y + 106, 176, 48, 0xFF6A6A6A);
            // The reward is read from slot 38, not from the NPC screen's slot 23.
            ItemStack reward = menu.getSlot(38).getItem();
            if (!reward.isEmpty()) g.renderItem(reward, rightX + 40, y + 121);
            drawText(g, font, name(reward), rightX + 68, y + 124, 0xFFFFCC33);

            // The reward buttons sit at x+252, 296, 346 and 390, matching slots 41, 39, 40 and 42.
            drawButtonWithText(g, rightX, y + 166, 38, 22, "-10", 0xFFB83232, 0xFFE24A4A, mouseX, mouseY);
            drawButtonWithText(g, rightX + 44, y + 166, 38, 22, "-1", 0xFFB83232, 0xFFE24A4A, mouseX, mouseY);
            drawButtonWithText(g, rightX + 94, y + 166, 38, 22, "+1", 0xFF2E8B3C, 0xFF3FB950, mouseX, mouseY);
            drawButtonWithText(g, rightX + 138, y + 166, 38, 22, "+10", 0xFF2E8B3C, 0xFF3FB950, mouseX, mouseY);

            // AKTYWNY at x+252 maps to slot 45 and RESET at x+346 maps to slot 49.
            drawButtonWithText(g, rightX, y + 214, 82, 24, "AKTYWNY", 0xFF2E8B3C, 0xFF3FB950, mouseX, mouseY);
            drawButtonWithText(g, rightX + 94, y + 214, 82, 24, "RESET", 0xFFB83232, 0xFFE24A4A, mouseX, mouseY);
        }

        /**
         * Hover is tested with the same rectangle the button is drawn in, and the label is set at
         * y+h/2-4; with h=24 that is y+8.
         */
        private void drawButtonWithText(GuiGraphics g, int x, int y, int w, int h, String text, int base, int hover, int mouseX, int mouseY) {
            drawButton(g, x, y, w, h, base, hover, isInside(mouseX, mouseY, x, y, w, h));
            drawCentered(g, font, text, x + w / 2, y + h / 2 - 4, 0xFFFFFFFF);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // Non-left clicks go straight to the default container handling.
            if (button != 0) return super.mouseClicked(mouseX, mouseY, button);
            int id = -1;

            // Each drawn button maps to one slot index; none of the rectangles overlap, so at most
            // one matches. For example, "-16" gives 32 and "+10" gives 42.
            if (isInside(mouseX, mouseY, leftPos + 28, topPos + 48, 72, 24)) id = 10;
            else if (isInside(mouseX, mouseY, leftPos + 356, topPos + 48, 72, 24)) id = 16;
            else if (isInside(mouseX, mouseY, leftPos + 45, topPos + 166, 134, 24)) id = 21;
            else if (isInside(mouseX, mouseY, leftPos + 28, topPos + 216, 38, 20)) id = 32;
            else if (isInside(mouseX, mouseY, leftPos + 70, topPos + 216, 38, 20)) id = 23;
            else if (isInside(mouseX, mouseY, leftPos + 116, topPos + 216, 38, 20)) id = 24;
            else if (isInside(mouseX, mouseY, leftPos + 158, topPos + 216, 38, 20)) id = 33;
            else if (isInside(mouseX, mouseY, leftPos + 252, topPos + 166, 38, 22)) id = 41;
            else if (isInside(mouseX, mouseY, leftPos + 296, topPos + 166, 38, 22)) id = 39;
            else if (isInside(mouseX, mouseY, leftPos + 346, topPos + 166, 38, 22)) id = 40;
            else if (isInside(mouseX, mouseY, leftPos + 390, topPos + 166, 38, 22)) id = 42;
            else if (isInside(mouseX, mouseY, leftPos + 252, topPos + 214, 82, 24)) id = 45;
            else if (isInside(mouseX, mouseY, leftPos + 346, topPos + 214, 82, 24)) id = 49;

            // Any matched button sends a PICKUP click with button 0 on its slot index and consumes
            // the click, even when nothing could be sent.
            if (id >= 0) {
                if (minecraft != null && minecraft.gameMode != null && minecraft.player != null) {
                    minecraft.gameMode.handleInventoryMouseClick(menu.containerId, id, 0, ClickType.PICKUP, minecraft.player);
                }
                return true;
            }
            return super.mouseClicked(mouseX, mouseY, button);
        }
    }
}
