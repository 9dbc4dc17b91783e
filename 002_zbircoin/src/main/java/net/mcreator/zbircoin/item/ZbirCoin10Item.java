/*
 * Defines zbir_coin_10 as a plain item with default properties, so it stacks to 64.
 */
package net.mcreator.zbircoin.item;

import net.minecraft.world.item.Item;

public class ZbirCoin10Item extends Item {
	public ZbirCoin10Item() {
		super(new Item.Properties());
	}
}
