/*
 * Defines zbir_coin_1, which is also the tab icon, as a plain default item.
 */
package net.mcreator.zbircoin.item;

import net.minecraft.world.item.Item;

public class ZbirCoin1Item extends Item {
	public ZbirCoin1Item() {
		super(new Item.Properties());
	}
}
