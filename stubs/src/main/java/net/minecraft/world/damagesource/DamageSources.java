// Stand-in for Minecraft 1.21.1: a level's damage sources (only what the mods call).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
	public DamageSource mobAttack(LivingEntity mob) {
		return new DamageSource("mob", mob, mob);
	}

	public DamageSource magic() {
		return new DamageSource("magic", null, null);
	}

	public DamageSource lightningBolt() {
		return new DamageSource("lightningBolt", null, null);
	}
}
