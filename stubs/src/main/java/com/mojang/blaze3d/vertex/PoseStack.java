// Stand-in for Minecraft 1.21.1: the stack of 2D transforms applied to what GuiGraphics draws.
package com.mojang.blaze3d.vertex;

import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<AffineTransform> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new AffineTransform());
	}

	public void pushPose() {
		poses.push(new AffineTransform(poses.peek()));
	}

	public void popPose() {
		poses.pop();
	}

	public void scale(float x, float y, float z) {
		poses.peek().scale(x, y);
	}

	public void translate(float x, float y, float z) {
		poses.peek().translate(x, y);
	}

	/** The current transform, as the stand-in's GuiGraphics applies it. */
	public AffineTransform transform() {
		return new AffineTransform(poses.peek());
	}
}
