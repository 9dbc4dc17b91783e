/*
 * Defines zbir_coin_500 as a plain item with default properties, so it stacks to 64.
 */
package net.mcreator.zbircoin.item;

import net.minecraft.world.item.Item;

public class ZbirCoin500Item extends Item {
	public ZbirCoin500Item() {
		super(new Item.Properties());
	}
}
