/*
 * Defines zbir_coin_100 as a plain item with default properties, so it stacks to 64.
 */
package net.mcreator.zbircoin.item;

import net.minecraft.world.item.Item;

public class ZbirCoin100Item extends Item {
	public ZbirCoin100Item() {
		super(new Item.Properties());
	}
}
