// Stand-in for GeckoLib 4: one animation controller; prints one line when an animation starts.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class AnimationController<T extends GeoAnimatable> {
	private final T animatable;
	private final String name;
	private final AnimationStateHandler<T> stateHandler;
	private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
	private RawAnimation currentRawAnimation;
	private RawAnimation triggeredAnimation;
	private boolean needsStart;
	private int stage;
	private double stageStart;
	private Animation currentAnimation;

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
		this.animatable = animatable;
		this.name = name;
		this.stateHandler = animationHandler;
	}

	public String getName() {
		return name;
	}

	public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
		triggerableAnimations.put(name, animation);
		return this;
	}

	public boolean tryTriggerAnimation(String animName) {
		RawAnimation animation = triggerableAnimations.get(animName);
		if (animation == null) {
			return false;
		}
		triggeredAnimation = animation;
		currentRawAnimation = animation;
		needsStart = true;
		return true;
	}

	public void setAnimation(RawAnimation animation) {
		if (animation != null && !animation.equals(currentRawAnimation)) {
			currentRawAnimation = animation;
			needsStart = true;
		}
	}

	public RawAnimation getCurrentRawAnimation() {
		return currentRawAnimation;
	}

	public Animation getCurrentAnimation() {
		return currentAnimation;
	}

	// One frame: ask the state handler (unless a triggered animation plays), start or advance the stages.
	public void process(GeoModel<T> model, AnimationState<T> state, double seekTime) {
		if (triggeredAnimation == null && stateHandler.handle(state.withController(this)) == PlayState.STOP) {
			currentRawAnimation = null;
			currentAnimation = null;
			needsStart = false;
			return;
		}
		if (needsStart) {
			needsStart = false;
			startStage(model, 0, seekTime);
			return;
		}
		if (currentAnimation == null || currentAnimation.loop() || seekTime - stageStart < currentAnimation.length()) {
			return;
		}
		if (stage + 1 < currentRawAnimation.getAnimationStages().size()) {
			startStage(model, stage + 1, seekTime);
		} else if (triggeredAnimation != null) {
			triggeredAnimation = null;
			currentRawAnimation = null;
			currentAnimation = null;
		}
	}

	private void startStage(GeoModel<T> model, int index, double seekTime) {
		List<RawAnimation.Stage> stages = currentRawAnimation.getAnimationStages();
		String animationName = stages.get(index).animationName();
		Animation animation = model.getAnimation(animatable, animationName);
		stage = index;
		stageStart = seekTime;
		if (animation == null) {
			System.out.println("[anim] " + animatable + " " + name + ": no animation " + animationName + " in " + model.getAnimationResource(animatable));
			currentAnimation = null;
			return;
		}
		currentAnimation = new Animation(animation.name(), animation.length(), stages.get(index).loop());
		System.out.println("[anim] " + animatable + " " + name + ": " + animationName + (currentAnimation.loop() ? " (loop)" : ""));
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
