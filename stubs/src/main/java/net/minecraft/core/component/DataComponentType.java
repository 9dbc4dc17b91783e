// Stand-in for Minecraft 1.21.1: the type of a value an item stack carries.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
