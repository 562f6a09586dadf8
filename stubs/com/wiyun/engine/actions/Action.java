// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.actions;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.nodes.Node;

/**
 * Changes its node over its duration. The node runs it through start, step, isDone and stop; the
 * callback hears of its start, each step and its stop.
 */
public class Action extends BaseObject {
	protected float duration;
	protected Node target;
	private float elapsed;
	private boolean started;
	private Callback callback;

	public interface Callback {
		void onStart(int targetHashCode);

		void onStop(int targetHashCode);

		void onUpdate(int targetHashCode, float normalizedTime);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void start(Node target) {
		this.target = target;
		elapsed = 0;
		started = false;
	}

	/** Advances by dt seconds; returns the time left over past the end, negative if not done. */
	public float step(float dt) {
		if (!started) {
			started = true;
			begin();
			if (callback != null) {
				callback.onStart(target.hashCode());
			}
		}
		elapsed += dt;
		float left = advance(dt);
		if (callback != null) {
			callback.onUpdate(target.hashCode(), progress());
		}
		return left;
	}

	private float progress() {
		return duration > 0 ? Math.min(1, elapsed / duration) : 1;
	}

	protected float advance(float dt) {
		update(progress());
		return elapsed - duration;
	}

	public boolean isDone() {
		return started && elapsed >= duration;
	}

	public void stop() {
		if (callback != null) {
			callback.onStop(target.hashCode());
		}
	}

	/** Reads the node's state the action starts from. */
	protected void begin() {
	}

	/** Sets the node as it is at t, from 0 at the start to 1 at the end. */
	protected void update(float t) {
	}

	public Action reverse() {
		throw new UnsupportedOperationException(getClass().getName());
	}

	protected static float lerp(float from, float to, float t) {
		return from * (1 - t) + to * t;
	}
}
