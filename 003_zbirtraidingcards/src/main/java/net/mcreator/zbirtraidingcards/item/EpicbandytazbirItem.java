/*
 * A card item that behaves exactly like CardItem and adds nothing.
 */
package net.mcreator.zbirtraidingcards.item;

public class EpicbandytazbirItem extends CardItem {
}
