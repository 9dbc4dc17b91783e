/*
 * Defines zbir_coin_1000 as a plain item with default properties, so it stacks to 64.
 */
package net.mcreator.zbircoin.item;

import net.minecraft.world.item.Item;

public class ZbirCoin1000Item extends Item {
	public ZbirCoin1000Item() {
		super(new Item.Properties());
	}
}
