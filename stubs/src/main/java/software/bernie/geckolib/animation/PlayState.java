// Stand-in for GeckoLib 4: what a controller's state handler answers.
package software.bernie.geckolib.animation;

public enum PlayState {
	CONTINUE,
	STOP
}
