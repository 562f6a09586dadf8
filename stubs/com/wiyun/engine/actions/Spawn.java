// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** Runs its actions together; it ends with the longest. */
public class Spawn extends Action {
	private final Action[] actions;

	private Spawn(Action[] actions) {
		this.actions = actions;
		for (Action a : actions) {
			duration = Math.max(duration, a.duration);
		}
	}

	public static Spawn make(Action... actions) {
		return new Spawn(actions);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		for (Action a : actions) {
			a.start(target);
		}
	}

	@Override
	protected float advance(float dt) {
		float left = dt;
		for (Action a : actions) {
			if (!a.isDone()) {
				left = Math.min(left, a.step(dt));
				if (a.isDone()) {
					a.stop();
				}
			}
		}
		return left;
	}

	@Override
	public boolean isDone() {
		for (Action a : actions) {
			if (!a.isDone()) {
				return false;
			}
		}
		return true;
	}
}
