/*
 * Base class for every card item. Using the card passes the held stack and its display name to
 * CardPreviewClient.open on the client, and the use is reported as a success on both sides.
 */
package net.mcreator.zbirtraidingcards.item;

import net.mcreator.zbirtraidingcards.client.CardPreviewClient;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CardItem extends Item {
	public CardItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// The preview opens only on the client side; the server side leaves the stack untouched.
		if (level.isClientSide()) {
			CardPreviewClient.open(stack, stack.getHoverName());
		}
		// sidedSuccess gives SUCCESS on the client, which triggers the arm swing, and CONSUME on
		// the server; the stack itself is returned unchanged.
		return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
	}
}
