/*
 * Registers the mod's card items and the booster item under the zbirtraidingcards namespace
 * through one deferred item register. Each entry pairs a registry path with the item class
 * constructor, and NeoForge calls that constructor only when the register handles the registry
 * event. The DeferredItem fields are handles that other code, such as the creative tab, resolves
 * with get(). The register has to be attached to the mod event bus before registration; otherwise
 * get() on any of these handles fails.
 */
package net.mcreator.zbirtraidingcards.init;

import net.mcreator.zbirtraidingcards.item.CardboosterItem;
import net.mcreator.zbirtraidingcards.item.EpicbandytazbirItem;
import net.mcreator.zbirtraidingcards.item.EpicfarmerzbirItem;
import net.mcreator.zbirtraidingcards.item.EpickurierzbirItem;
import net.mcreator.zbirtraidingcards.item.LegendarygoldenkidItem;
import net.mcreator.zbirtraidingcards.item.LegendarygoldenrudyItem;
import net.mcreator.zbirtraidingcards.item.LegendarygoldenzbirItem;
import net.mcreator.zbirtraidingcards.item.MythicbandytazbirItem;
import net.mcreator.zbirtraidingcards.item.MythicfarmerzbirItem;
import net.mcreator.zbirtraidingcards.item.MythickurierzbirItem;
import net.mcreator.zbirtraidingcards.item.NormalbandytazbirItem;
import net.mcreator.zbirtraidingcards.item.NormalfarmerzbirItem;
import net.mcreator.zbirtraidingcards.item.NormalkurierzbirItem;
import net.mcreator.zbirtraidingcards.item.RarebandytazbirItem;
import net.mcreator.zbirtraidingcards.item.RarefarmerzbirItem;
import net.mcreator.zbirtraidingcards.item.RarekurierzbirItem;
import net.mcreator.zbirtraidingcards.item.SpecialsummerzbirItem;
import net.mcreator.zbirtraidingcards.item.SpecialwalentynkowyzbirItem;
import net.mcreator.zbirtraidingcards.item.SpecialwinterzbirItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ZbirtraidingcardsModItems {
	/**
	 * All entries share this register, so each path string must be unique within the namespace,
	 * and registering a path a second time throws when the class loads.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("zbirtraidingcards");
	/**
	 * The path string becomes the item id, for example zbirtraidingcards:normalbandytazbir.
	 * Resource files and saved item stacks refer to items by that id, so renaming a path orphans
	 * them.
	 */
	public static final DeferredItem<Item> NORMALBANDYTAZBIR = REGISTRY.register("normalbandytazbir", NormalbandytazbirItem::new);
	public static final DeferredItem<Item> RAREBANDYTAZBIR = REGISTRY.register("rarebandytazbir", RarebandytazbirItem::new);
	public static final DeferredItem<Item> EPICBANDYTAZBIR = REGISTRY.register("epicbandytazbir", EpicbandytazbirItem::new);
	public static final DeferredItem<Item> MYTHICBANDYTAZBIR = REGISTRY.register("mythicbandytazbir", MythicbandytazbirItem::new);
	public static final DeferredItem<Item> NORMALKURIERZBIR = REGISTRY.register("normalkurierzbir", NormalkurierzbirItem::new);
	public static final DeferredItem<Item> RAREKURIERZBIR = REGISTRY.register("rarekurierzbir", RarekurierzbirItem::new);
	public static final DeferredItem<Item> EPICKURIERZBIR = REGISTRY.register("epickurierzbir", EpickurierzbirItem::new);
	public static final DeferredItem<Item> MYTHICKURIERZBIR = REGISTRY.register("mythickurierzbir", MythickurierzbirItem::new);
	public static final DeferredItem<Item> NORMALFARMERZBIR = REGISTRY.register("normalfarmerzbir", NormalfarmerzbirItem::new);
	public static final DeferredItem<Item> RAREFARMERZBIR = REGISTRY.register("rarefarmerzbir", RarefarmerzbirItem::new);
	public static final DeferredItem<Item> EPICFARMERZBIR = REGISTRY.register("epicfarmerzbir", EpicfarmerzbirItem::new);
	public static final DeferredItem<Item> MYTHICFARMERZBIR = REGISTRY.register("mythicfarmerzbir", MythicfarmerzbirItem::new);
	/**
	 * Registration order here sets nothing visible in the tab, because the tab lists its items
	 * separately in its own order.
	 */
	public static final DeferredItem<Item> SPECIALSUMMERZBIR = REGISTRY.register("specialsummerzbir", SpecialsummerzbirItem::new);
	public static final DeferredItem<Item> SPECIALWALENTYNKOWYZBIR = REGISTRY.register("specialwalentynkowyzbir", SpecialwalentynkowyzbirItem::new);
	public static final DeferredItem<Item> LEGENDARYGOLDENKID = REGISTRY.register("legendarygoldenkid", LegendarygoldenkidItem::new);
	public static final DeferredItem<Item> LEGENDARYGOLDENRUDY = REGISTRY.register("legendarygoldenrudy", LegendarygoldenrudyItem::new);
	public static final DeferredItem<Item> LEGENDARYGOLDENZBIR = REGISTRY.register("legendarygoldenzbir", LegendarygoldenzbirItem::new);
	public static final DeferredItem<Item> SPECIALWINTERZBIR = REGISTRY.register("specialwinterzbir", SpecialwinterzbirItem::new);
	/**
	 * The booster is registered last, but the creative tab still resolves it as its icon and shows
	 * it first.
	 */
	public static final DeferredItem<Item> CARDBOOSTER = REGISTRY.register("cardbooster", CardboosterItem::new);
}
