// Stand-in for Minecraft 1.21.1: the entity attributes the mods use.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
	public static final Holder<Attribute> MAX_HEALTH = register("attribute.name.generic.max_health", 20.0);
	public static final Holder<Attribute> MOVEMENT_SPEED = register("attribute.name.generic.movement_speed", 0.7);
	public static final Holder<Attribute> ATTACK_DAMAGE = register("attribute.name.generic.attack_damage", 2.0);
	public static final Holder<Attribute> STEP_HEIGHT = register("attribute.name.generic.step_height", 0.6);
	public static final Holder<Attribute> FOLLOW_RANGE = register("attribute.name.generic.follow_range", 32.0);

	private static Holder<Attribute> register(String descriptionId, double defaultValue) {
		// No bounds here; the game's attributes clamp values to a range.
		return new Holder.Direct<>(new Attribute(descriptionId, defaultValue));
	}
}
