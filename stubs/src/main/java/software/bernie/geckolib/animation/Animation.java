// Stand-in for GeckoLib 4: one baked animation of an animation file (length in ticks).
package software.bernie.geckolib.animation;

public record Animation(String name, double length, boolean loop) {
}
