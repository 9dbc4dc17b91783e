// Stand-in for Minecraft 1.21.1: the vanilla sounds the mods play.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent PLAYER_LEVELUP = sound("entity.player.levelup");
	public static final SoundEvent ENDER_DRAGON_GROWL = sound("entity.ender_dragon.growl");
	public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = sound("ui.toast.challenge_complete");
	public static final SoundEvent BEACON_ACTIVATE = sound("block.beacon.activate");
	/**
	 * A direct holder, and none of these sounds is registered; the game holds a registry
	 * reference.
	 */
	public static final Holder<SoundEvent> GENERIC_EXPLODE = new Holder.Direct<>(sound("entity.generic.explode"));
	public static final SoundEvent LIGHTNING_BOLT_THUNDER = sound("entity.lightning_bolt.thunder");
	public static final SoundEvent LIGHTNING_BOLT_IMPACT = sound("entity.lightning_bolt.impact");

	private static SoundEvent sound(String name) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
	}
}
