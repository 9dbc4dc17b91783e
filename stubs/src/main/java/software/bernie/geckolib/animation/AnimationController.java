// Stand-in for GeckoLib 4: one animation controller; prints one line when an animation starts.
package software.bernie.geckolib.animation;

import java.util.HashMap;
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
	private double stageLength = Double.POSITIVE_INFINITY;

	/**
	 * The transition time is ignored in this stub, so a new animation starts at once, where
	 * GeckoLib blends into it over that many ticks.
	 */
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

	void tryTriggerAnimation(String animName) {
		RawAnimation animation = triggerableAnimations.get(animName);
		if (animation != null) {
			triggeredAnimation = animation;
			currentRawAnimation = animation;
			needsStart = true;
		}
	}

	void setAnimation(RawAnimation animation) {
		if (animation != currentRawAnimation) {
			currentRawAnimation = animation;
			needsStart = true;
		}
	}

	// One frame: ask the state handler (unless a triggered animation plays), start or advance the stages.
	// A looping stage, or one whose animation is missing, never ends.
	public void process(GeoModel<T> model, AnimationState<T> state, double seekTime) {
		if (triggeredAnimation == null && stateHandler.handle(state.withController(this)) == PlayState.STOP) {
			currentRawAnimation = null;
			stageLength = Double.POSITIVE_INFINITY;
			needsStart = false;
			return;
		}
		if (needsStart) {
			needsStart = false;
			startStage(model, 0, seekTime);
			return;
		}
		if (seekTime - stageStart < stageLength) {
			return;
		}
		if (stage + 1 < currentRawAnimation.getAnimationStages().size()) {
			startStage(model, stage + 1, seekTime);
		} else if (triggeredAnimation != null) {
			triggeredAnimation = null;
			currentRawAnimation = null;
			stageLength = Double.POSITIVE_INFINITY;
		}
	}

	private void startStage(GeoModel<T> model, int index, double seekTime) {
		RawAnimation.Stage next = currentRawAnimation.getAnimationStages().get(index);
		Double length = model.getAnimationLength(animatable, next.animationName());
		stage = index;
		stageStart = seekTime;
		stageLength = length == null || next.loop() ? Double.POSITIVE_INFINITY : length;
		if (length == null) {
			// This stub only prints a line when a stage starts, where GeckoLib computes bone poses
			// instead.
			System.out.println("[anim] " + animatable + " " + name + ": no animation " + next.animationName() + " in " + model.getAnimationResource(animatable));
		} else {
			System.out.println("[anim] " + animatable + " " + name + ": " + next.animationName() + (next.loop() ? " (loop)" : ""));
		}
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
