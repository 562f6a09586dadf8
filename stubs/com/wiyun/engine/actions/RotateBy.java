// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.actions;

public class RotateBy extends Action {
	private final float angle;
	private float start;

	private RotateBy(float duration, float angle) {
		this.duration = duration;
		this.angle = angle;
	}

	public static RotateBy make(float duration, float angle) {
		return new RotateBy(duration, angle);
	}

	@Override
	protected void begin() {
		start = target.getRotation();
	}

	@Override
	protected void update(float t) {
		target.setRotation(start + angle * t);
	}

	@Override
	public Action reverse() {
		return new RotateBy(duration, -angle);
	}
}
