// Stand-in for Minecraft 1.21.1: NBT compound, held as an adventure-nbt compound.
package net.minecraft.nbt;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.ByteBinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.IntBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;

public class CompoundTag implements Tag {
	private CompoundBinaryTag tag;

	public CompoundTag() {
		this(CompoundBinaryTag.empty());
	}

	CompoundTag(CompoundBinaryTag tag) {
		this.tag = tag;
	}

	CompoundBinaryTag binary() {
		return tag;
	}

	public boolean contains(String key, int type) {
		BinaryTag value = tag.get(key);
		return value != null && value.type().id() == type;
	}

	public String getString(String key) {
		return tag.getString(key);
	}

	public byte getByte(String key) {
		return tag.getByte(key);
	}

	public int getInt(String key) {
		return tag.getInt(key);
	}

	public ListTag getList(String key, int type) {
		if (tag.get(key) instanceof ListBinaryTag list && (list.size() == 0 || list.elementType().id() == type))
			return new ListTag(list);
		return new ListTag();
	}

	public void putString(String key, String value) {
		tag = tag.put(key, StringBinaryTag.stringBinaryTag(value));
	}

	public void putInt(String key, int value) {
		tag = tag.put(key, IntBinaryTag.intBinaryTag(value));
	}

	public void putByte(String key, byte value) {
		tag = tag.put(key, ByteBinaryTag.byteBinaryTag(value));
	}

	public Tag put(String key, Tag value) {
		// Only list and compound values pass this cast, while Minecraft's put stores any tag type.
		tag = tag.put(key, value instanceof ListTag list ? list.binary() : ((CompoundTag) value).binary());
		// This stub always returns null, where Minecraft returns the tag the key held before.
		return null;
	}
}
