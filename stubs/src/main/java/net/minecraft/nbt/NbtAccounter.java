// Stand-in for Minecraft 1.21.1: NBT read size limit (only the unlimited one).
package net.minecraft.nbt;

public class NbtAccounter {
	public static NbtAccounter unlimitedHeap() {
		return new NbtAccounter();
	}
}
