// Stand-in for NeoForge 21.1: a registry entry made on first use.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final ResourceLocation id;
	private final Supplier<? extends T> factory;
	private T value;

	protected DeferredHolder(ResourceLocation id, Supplier<? extends T> factory) {
		this.id = id;
		this.factory = factory;
	}

	/**
	 * First use calls the factory; NeoForge throws before registration.
	 */
	@Override
	public T get() {
		if (value == null) {
			value = factory.get();
		}
		return value;
	}

	public ResourceLocation getId() {
		return id;
	}
}
