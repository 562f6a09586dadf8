// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.types.WYPoint;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * Runs the scenes in an 800 x 480 GL space, y up: frames on the main Looper advance the running
 * scene by the time passed, and the view's touches and the Activity's keys go to it. A scene may be
 * handed in from another thread; it starts running on the next frame.
 */
public class Director {
	private static final Director INSTANCE = new Director();
	private static final float GL_W = 800, GL_H = 480;
	private View view;
	private Handler handler;
	private Scene running, next;
	private final Deque<Scene> stack = new ArrayDeque<>();
	private final List<Node> touched = new ArrayList<>();
	private long last;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			tick();
			handler.postDelayed(this, 16);
		}
	};

	public static Director getInstance() {
		return INSTANCE;
	}

	/** Binds the engine to the Activity's view, dropping what an earlier Activity left. */
	public synchronized void attachInView(View view) {
		this.view = view;
		handler = new Handler(Looper.getMainLooper());
		running = next = null;
		stack.clear();
	}

	public Context getContext() {
		return view.getContext();
	}

	public synchronized Scene getRunningScene() {
		return running;
	}

	public synchronized void replaceScene(Scene scene) {
		next = scene;
	}

	/** Runs the scene over the running one, which popScene brings back. */
	public synchronized void pushScene(Scene scene) {
		stack.push(running);
		next = scene;
	}

	public synchronized void popScene() {
		next = stack.pop();
	}

	/** Stops game time. */
	public void pauseUI() {
		handler.removeCallbacks(frame);
	}

	/** Starts game time again. */
	public void resumeUI() {
		handler.removeCallbacks(frame);
		last = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	/** View pixels to the GL space. */
	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x * GL_W / view.getWidth(), (view.getHeight() - y) * GL_H / view.getHeight());
	}

	private void tick() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - last) / 1000f;
		last = now;
		Scene old = running, scene;
		synchronized (this) {
			if (next != null) {
				running = next;
				next = null;
			}
			scene = running;
		}
		if (scene != old) {
			touched.clear();
			if (old != null) {
				old.onExit();
			}
			scene.onEnter();
		}
		if (scene != null) {
			scene.tick(dt);
		}
	}

	/**
	 * A touch goes first to the highest touch priority, then to the front-most node. A node gets it
	 * only while it and its parents are visible, it is touch-enabled and the touch is on it. Began
	 * stops at the first node that returns true; the rest of the gesture goes to the nodes that got
	 * began.
	 */
	void touch(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			touched.clear();
			if (running == null) {
				return;
			}
			WYPoint p = convertToGL(event.getX(), event.getY());
			List<Node> nodes = new ArrayList<>();
			running.collect(nodes);
			Collections.reverse(nodes);
			nodes.sort((a, b) -> b.touchPriority - a.touchPriority);
			for (Node n : nodes) {
				if (n.touchEnabled && n.hitTest(p.x, p.y)) {
					touched.add(n);
					if (n.wyTouchesBegan(event)) {
						break;
					}
				}
			}
			return;
		}
		for (Node n : new ArrayList<>(touched)) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				n.wyTouchesMoved(event);
				break;
			case MotionEvent.ACTION_UP:
				n.wyTouchesEnded(event);
				break;
			case MotionEvent.ACTION_CANCEL:
				n.wyTouchesCancelled(event);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				n.wyTouchesPointerBegan(event);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				n.wyTouchesPointerEnded(event);
				break;
			}
		}
	}

	/** Hands a key to the running scene's layers, front-most first; true if one handled it. */
	public boolean keyDown(KeyEvent event) {
		Scene scene = getRunningScene();
		if (scene != null) {
			List<Node> layers = new ArrayList<>(scene.children);
			Collections.reverse(layers);
			for (Node n : layers) {
				if (n.wyKeyDown(event)) {
					return true;
				}
			}
		}
		return false;
	}
}
