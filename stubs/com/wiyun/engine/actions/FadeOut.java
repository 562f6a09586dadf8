// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.actions;

public class FadeOut extends Action {

	private FadeOut(float duration) {
		this.duration = duration;
	}

	public static FadeOut make(float duration) {
		return new FadeOut(duration);
	}

	@Override
	protected void update(float t) {
		target.setAlpha(Math.round(255 * (1 - t)));
	}
}
