// Stand-in for Minecraft 1.21.1: a reference to a registered value (only what the mods call).
package net.minecraft.core;

public interface Holder<T> {
	T value();

	record Direct<T>(T value) implements Holder<T> {
	}
}
