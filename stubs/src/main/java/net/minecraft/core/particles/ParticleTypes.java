// Stand-in for Minecraft 1.21.1: the particle types the mods send.
package net.minecraft.core.particles;

/**
 * These types go into no registry, unlike the game's.
 */
public class ParticleTypes {
	public static final SimpleParticleType CLOUD = new SimpleParticleType("minecraft:cloud");
	public static final SimpleParticleType POOF = new SimpleParticleType("minecraft:poof");
	public static final SimpleParticleType SMOKE = new SimpleParticleType("minecraft:smoke");
	public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType("minecraft:large_smoke");
	public static final SimpleParticleType ELECTRIC_SPARK = new SimpleParticleType("minecraft:electric_spark");
	public static final SimpleParticleType END_ROD = new SimpleParticleType("minecraft:end_rod");
}
