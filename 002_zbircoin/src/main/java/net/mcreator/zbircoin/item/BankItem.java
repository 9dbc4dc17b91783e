/*
 * Defines bank as a plain item with default properties, so it stacks to 64.
 */
package net.mcreator.zbircoin.item;

import net.minecraft.world.item.Item;

public class BankItem extends Item {
	public BankItem() {
		super(new Item.Properties());
	}
}
