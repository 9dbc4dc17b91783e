// Stand-in for Minecraft 1.21.1: block behaviour and its properties (only what the blocks set).
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	public static class Properties {
		public static Properties of() {
			return new Properties();
		}

		public Properties strength(float strength) {
			return this;
		}
	}
}
