/*
 * Opens the ATM screen or the shop till screen when the local player right-clicks one of those
 * blocks, then cancels the event so the click is not handled any further. A sneaking right-click
 * on the till also sends a "kasa_admin" open request with the block position, on top of opening
 * the normal till screen.
 */
package net.mcreator.zbircoin.client.gui;

import net.mcreator.zbircoin.economy.ZbircoinGuiActionPayload;
import net.mcreator.zbircoin.init.ZbircoinModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(value = Dist.CLIENT, modid = "zbircoin")
public class ZbircoinClientScreens {
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // The event fires on both sides; only the client copy opens a screen.
        if (event.getLevel() == null || !event.getLevel().isClientSide())
            return;
        // Ignores interactions by any entity other than this client's own player.
        if (event.getEntity() == null || event.getEntity() != Minecraft.getInstance().player)
            return;

        BlockState state = event.getLevel().getBlockState(event.getPos());
        if (state.is(ZbircoinModBlocks.BANKOMATUP.get()) || state.is(ZbircoinModBlocks.BANKOMATDOWN.get())) {
            Minecraft.getInstance().setScreen(new BankomatScreen(event.getPos()));
            // Cancelling with a SUCCESS result ends the interaction here, so the block's normal
            // handling does not run.
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        } else if (state.is(ZbircoinModBlocks.KASA_SKLEPOWA_ZBIR_COIN.get())) {
            Minecraft.getInstance().setScreen(new KasaSklepowaScreen(event.getPos()));
            if (event.getEntity().isShiftKeyDown()) {
                PacketDistributor.sendToServer(new ZbircoinGuiActionPayload("kasa_admin", "open", "", 0, event.getPos().asLong()));
            }
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }
}
