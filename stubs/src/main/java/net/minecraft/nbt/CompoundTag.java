// Stand-in for Minecraft 1.21.1: an NBT compound (only what the mods call).
package net.minecraft.nbt;

public class CompoundTag {
}
