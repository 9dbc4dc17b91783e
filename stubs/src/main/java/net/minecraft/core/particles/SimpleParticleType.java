// Stand-in for Minecraft 1.21.1: a particle type without options.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	public SimpleParticleType(String id) {
		super(id);
	}

	@Override
	public SimpleParticleType getType() {
		return this;
	}
}
