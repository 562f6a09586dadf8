// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** Runs its action again each time it ends, until stopped. */
public class RepeatForever extends Action {
	private final Action action;

	private RepeatForever(Action action) {
		this.action = action;
	}

	public static RepeatForever make(Action action) {
		return new RepeatForever(action);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		action.start(target);
	}

	@Override
	protected float advance(float dt) {
		float left = action.step(dt);
		while (action.isDone() && action.duration > 0) {
			action.stop();
			action.start(target);
			if (left <= 0) {
				break;
			}
			left = action.step(left);
		}
		return -1;
	}

	@Override
	public boolean isDone() {
		return false;
	}

	@Override
	public RepeatForever reverse() {
		return new RepeatForever(action.reverse());
	}
}
