// Stand-in for Minecraft 1.21.1: the vanilla sounds the mods play.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent PLAYER_LEVELUP = sound("entity.player.levelup");
	public static final SoundEvent ENDER_DRAGON_GROWL = sound("entity.ender_dragon.growl");
	public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = sound("ui.toast.challenge_complete");
	public static final SoundEvent BEACON_ACTIVATE = sound("block.beacon.activate");

	private static SoundEvent sound(String name) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
	}
}
