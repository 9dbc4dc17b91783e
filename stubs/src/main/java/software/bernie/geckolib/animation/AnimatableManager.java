// Stand-in for GeckoLib 4: the controllers of one animatable object.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> animationControllers = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public AnimatableManager(GeoAnimatable animatable) {
		ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
		animatable.registerControllers(registrar);
		for (AnimationController<?> controller : registrar.controllers()) {
			animationControllers.put(controller.getName(), (AnimationController<T>) controller);
		}
	}

	public Map<String, AnimationController<T>> getAnimationControllers() {
		return animationControllers;
	}

	/**
	 * A null controller name triggers nothing in this stub, while GeckoLib tries every controller
	 * in turn.
	 */
	public void tryTriggerAnimation(String controllerName, String animName) {
		AnimationController<T> controller = animationControllers.get(controllerName);
		if (controller != null) {
			controller.tryTriggerAnimation(animName);
		}
	}

	public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
		public void add(AnimationController<?> controller) {
			controllers.add(controller);
		}
	}
}
