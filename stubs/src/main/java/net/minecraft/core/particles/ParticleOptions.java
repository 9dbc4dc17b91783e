// Stand-in for Minecraft 1.21.1: particle options (only what the mods call).
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
