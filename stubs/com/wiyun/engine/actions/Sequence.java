// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** Runs its actions one after another. */
public class Sequence extends Action {
	private final Action[] actions;
	private int index;

	private Sequence(Action[] actions) {
		this.actions = actions;
		for (Action a : actions) {
			duration += a.duration;
		}
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		index = 0;
		actions[0].start(target);
	}

	@Override
	protected float advance(float dt) {
		while (index < actions.length) {
			dt = actions[index].step(dt);
			if (!actions[index].isDone()) {
				return dt;
			}
			actions[index].stop();
			if (++index < actions.length) {
				actions[index].start(target);
			}
			dt = Math.max(dt, 0);
		}
		return dt;
	}

	@Override
	public boolean isDone() {
		return index >= actions.length;
	}
}
