// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.actions;

/** Waits. */
public class DelayTime extends Action {

	private DelayTime(float duration) {
		this.duration = duration;
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}
}
