// Stand-in for Minecraft 1.21.1: NBT list, held as an adventure-nbt list.
package net.minecraft.nbt;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;

public class ListTag implements Tag {
	private ListBinaryTag list;

	public ListTag() {
		this(ListBinaryTag.empty());
	}

	ListTag(ListBinaryTag list) {
		this.list = list;
	}

	ListBinaryTag binary() {
		return list;
	}

	public int size() {
		return list.size();
	}

	public CompoundTag getCompound(int index) {
		// Edits to the returned tag never reach this list; the game returns the stored tag itself.
		if (index >= 0 && index < list.size() && list.get(index) instanceof CompoundBinaryTag compound)
			return new CompoundTag(compound);
		return new CompoundTag();
	}

	public boolean add(Tag tag) {
		list = list.add(tag instanceof ListTag other ? other.binary() : ((CompoundTag) tag).binary());
		return true;
	}
}
