// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.actions;

/** Moves from start to end in jumps of the given height. */
public class JumpTo extends Action {
	private final float startX, startY, endX, endY, height;
	private final int jumps;

	private JumpTo(float duration, float startX, float startY, float endX, float endY, float height, int jumps) {
		this.duration = duration;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.height = height;
		this.jumps = jumps;
	}

	public static JumpTo make(float duration, float startX, float startY, float endX, float endY, float height, int jumps) {
		return new JumpTo(duration, startX, startY, endX, endY, height, jumps);
	}

	@Override
	protected void update(float t) {
		float f = t * jumps % 1;
		target.setPosition(lerp(startX, endX, t), lerp(startY, endY, t) + height * 4 * f * (1 - f));
	}
}
