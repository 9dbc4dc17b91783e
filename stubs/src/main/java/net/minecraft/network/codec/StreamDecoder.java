// Stand-in for Minecraft 1.21.1: the reading half of a stream codec.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<I, T> {
	T decode(I buffer);
}
