// Stand-in for Minecraft 1.21.1: the client's renderer of each entity type, made from the registered providers.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
	private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();

	public void createRenderers() {
		renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
		renderers.forEach((type, renderer) -> System.out.println("[renderer] " + type + ": " + renderer.getClass().getSimpleName()));
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
		return (EntityRenderer<? super T>) renderers.get(entity.getType());
	}
}
