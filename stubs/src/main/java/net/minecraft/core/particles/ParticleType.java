// Stand-in for Minecraft 1.21.1: a particle type, known by its id.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	private final String id;

	protected ParticleType(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
