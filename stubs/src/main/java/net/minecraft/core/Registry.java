// Stand-in for Minecraft 1.21.1: a registry of ids to objects.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
		if (registry.byId.containsKey(id)) {
			throw new IllegalStateException("Duplicate id " + id + " in " + registry.key.location());
		}
		registry.byId.put(id, value);
		registry.ids.put(value, id);
		return value;
	}

	/**
	 * An unknown id gives null here, where Minecraft's block and item registries give air.
	 */
	public T get(ResourceLocation id) {
		return byId.get(id);
	}

	/** Empty for an id nothing registered. */
	public Optional<T> getOptional(ResourceLocation id) {
		return Optional.ofNullable(byId.get(id));
	}

	public ResourceLocation getKey(T value) {
		return ids.get(value);
	}

	/** Forgets the mods' entries, keeping the game's own (minecraft:...): the host starts afresh. */
	public void removeModEntries() {
		byId.keySet().removeIf(id -> !id.getNamespace().equals("minecraft"));
		ids.values().removeIf(id -> !id.getNamespace().equals("minecraft"));
	}
}
