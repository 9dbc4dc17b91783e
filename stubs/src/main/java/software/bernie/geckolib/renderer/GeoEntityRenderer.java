// Stand-in for GeckoLib 4: entity renderer whose render runs the entity's animation controllers.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
	private final GeoModel<T> model;

	public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
		super(renderManager);
		this.model = model;
	}

	@Override
	public ResourceLocation getTextureLocation(T animatable) {
		return model.getTextureResource(animatable);
	}

	/**
	 * Draws nothing here, unlike GeckoLib, which renders the baked model; this only checks the
	 * model file and advances the animation controllers.
	 */
	@Override
	public void render(T entity, float entityYaw, float partialTick) {
		model.checkModel(entity);
		double dx = entity.getX() - entity.xo;
		double dz = entity.getZ() - entity.zo;
		boolean moving = Math.sqrt(dx * dx + dz * dz) * 4 > 0.015;
		AnimationState<T> state = new AnimationState<>(moving);
		for (AnimationController<T> controller : entity.getAnimatableInstanceCache().<T>getManagerForId(entity.getId()).getAnimationControllers().values()) {
			controller.process(model, state, entity.tickCount + partialTick);
		}
	}
}
