/*
 * Defines worek as a plain item with default properties and no custom behaviour.
 */
package net.mcreator.zbircoin.item;

import net.minecraft.world.item.Item;

public class WorekItem extends Item {
	public WorekItem() {
		super(new Item.Properties());
	}
}
