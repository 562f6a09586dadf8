// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A node of the scene tree. A child's position is in its parent's space, which starts at the
 * parent's bottom-left corner; the anchor is the point of the node that sits at its position.
 * Rotation is in degrees, clockwise. Children are kept in z order, the later added in front.
 */
public class Node extends BaseObject {
	Node parent;
	int z;
	final List<Node> children = new ArrayList<>();
	final List<Action> actions = new ArrayList<>();
	final Set<Action> pausedActions = new HashSet<>();
	private final List<Timer> timers = new ArrayList<>();
	protected float width, height, anchorX = 0.5f, anchorY = 0.5f;
	private float x, y, scaleX = 1, scaleY = 1, rotation;
	private int alpha = 255;
	private boolean visible = true, enabled = true;
	protected boolean touchEnabled;
	int touchPriority;

	/** A selector called after interval seconds, again and again unless once. */
	private static class Timer {
		final TargetSelector selector;
		final float interval;
		final boolean once;
		float elapsed;

		Timer(TargetSelector selector, float interval, boolean once) {
			this.selector = selector;
			this.interval = interval;
			this.once = once;
		}
	}

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		child.parent = this;
		child.z = z;
		int i = children.size();
		while (i > 0 && children.get(i - 1).z > z) {
			i--;
		}
		children.add(i, child);
	}

	/** With cleanup the child's actions and schedules end, without their callbacks. */
	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
			if (cleanup) {
				child.actions.clear();
				child.timers.clear();
			}
		}
	}

	public Node getParent() {
		return parent;
	}

	public List<Node> getChildren() {
		return children;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getScale() {
		return scaleX;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	public void setTouchPriority(int touchPriority) {
		this.touchPriority = touchPriority;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void runAction(Action action) {
		action.start(this);
		actions.add(action);
	}

	/** Ends the action; its callback's onStop fires. */
	public void stopAction(Action action) {
		if (actions.remove(action)) {
			action.stop();
		}
	}

	public void stopAllActions() {
		for (Action a : new ArrayList<>(actions)) {
			stopAction(a);
		}
	}

	public void schedule(TargetSelector selector, float interval) {
		timers.add(new Timer(selector, interval, false));
	}

	public void scheduleOnce(TargetSelector selector) {
		scheduleOnce(selector, 0);
	}

	public void scheduleOnce(TargetSelector selector, float delay) {
		timers.add(new Timer(selector, delay, true));
	}

	/** Whether the GL point lies on this node, with the transforms of the node and its parents. */
	public boolean hitTest(float x, float y) {
		float[] p = toLocal(x, y);
		return p[0] >= 0 && p[0] < width && p[1] >= 0 && p[1] < height;
	}

	private float[] toLocal(float px, float py) {
		if (parent != null) {
			float[] p = parent.toLocal(px, py);
			px = p[0];
			py = p[1];
		}
		double a = Math.toRadians(rotation);
		float dx = px - x, dy = py - y;
		float u = (float) (dx * Math.cos(a) - dy * Math.sin(a));
		float v = (float) (dx * Math.sin(a) + dy * Math.cos(a));
		return new float[] { u / scaleX + anchorX * width, v / scaleY + anchorY * height };
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesCancelled(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesPointerBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesPointerEnded(MotionEvent event) {
		return false;
	}

	/** A key pressed while this node's scene runs; true if handled. */
	public boolean wyKeyDown(KeyEvent event) {
		return false;
	}

	/** Its scene starts to run. */
	public void onEnter() {
		for (Node c : new ArrayList<>(children)) {
			c.onEnter();
		}
	}

	/** Its scene stops running. */
	public void onExit() {
		for (Node c : new ArrayList<>(children)) {
			c.onExit();
		}
	}

	/** One frame of dt seconds for the actions and schedules of this node and its children. */
	public void tick(float dt) {
		for (Action a : new ArrayList<>(actions)) {
			if (actions.contains(a) && !pausedActions.contains(a)) {
				a.step(dt);
				if (a.isDone() && actions.remove(a)) {
					a.stop();
				}
			}
		}
		for (Timer t : new ArrayList<>(timers)) {
			t.elapsed += dt;
			if (t.elapsed >= t.interval && timers.contains(t)) {
				if (t.once) {
					timers.remove(t);
				}
				float elapsed = t.elapsed;
				t.elapsed = 0;
				t.selector.invoke(elapsed);
			}
		}
		for (Node c : new ArrayList<>(children)) {
			if (c.parent == this) {
				c.tick(dt);
			}
		}
	}

	/** Adds the visible nodes of this subtree in drawing order, back to front. */
	void collect(List<Node> out) {
		if (!visible) {
			return;
		}
		for (Node c : children) {
			if (c.z < 0) {
				c.collect(out);
			}
		}
		out.add(this);
		for (Node c : children) {
			if (c.z >= 0) {
				c.collect(out);
			}
		}
	}
}
