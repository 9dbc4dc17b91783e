// Stand-in for Minecraft 1.21.1: the client's actions, carried out on the client then on the integrated server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
	private final Minecraft minecraft;
	private final MinecraftServer server;

	public MultiPlayerGameMode(Minecraft minecraft, MinecraftServer server) {
		this.minecraft = minecraft;
		this.server = server;
	}

	private ServerPlayer onServer(Player player) {
		return server.getPlayerList().getPlayer(player.getUUID());
	}

	/** Right click with the held item: the item's use on the client side, then on the server side. */
	public InteractionResult useItem(Player player, InteractionHand hand) {
		InteractionResultHolder<ItemStack> client = player.getItemInHand(hand).use(player.level(), player, hand);
		ServerPlayer serverPlayer = onServer(player);
		ItemStack held = serverPlayer.getItemInHand(hand);
		ItemStack after = held.use(serverPlayer.level(), serverPlayer, hand).getObject();
		if (after != held || after.isEmpty()) {
			serverPlayer.setItemInHand(hand, after.isEmpty() ? ItemStack.EMPTY : after);
		}
		return client.getResult();
	}

	public void handleInventoryMouseClick(int containerId, int slotId, int mouseButton, ClickType clickType, Player player) {
		ServerPlayer serverPlayer = onServer(player);
		if (serverPlayer != null && serverPlayer.containerMenu.containerId == containerId) {
			serverPlayer.containerMenu.clicked(slotId, mouseButton, clickType, serverPlayer);
		}
	}
}
