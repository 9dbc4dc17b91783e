// Stand-in for Minecraft 1.21.1: math helpers (only what the mods call).
package net.minecraft.util;

public class Mth {
	/**
	 * Exact Math.atan2, unlike Minecraft's table-based approximation.
	 */
	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static float wrapDegrees(float degrees) {
		float wrapped = degrees % 360.0F;
		if (wrapped >= 180.0F) {
			wrapped -= 360.0F;
		}
		if (wrapped < -180.0F) {
			wrapped += 360.0F;
		}
		return wrapped;
	}

	public static float approachDegrees(float current, float target, float maxDelta) {
		float delta = wrapDegrees(target - current);
		return current + Math.max(-maxDelta, Math.min(maxDelta, delta));
	}
}
