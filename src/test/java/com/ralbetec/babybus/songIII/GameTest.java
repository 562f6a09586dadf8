package com.ralbetec.babybus.songIII;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the game through its launcher Activity and plays it as a person would: touches on its view, time passing. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected View view;

	@Before
	public void startGame() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		DataManager.media = null;
		DataManager.isPlaying = false;
		SYAudioManager.mediaCount = 0;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		shadowOf(AudioManager.effects).clearPlayed();
		pass(0.1f);
	}

	/** Lets game time pass. */
	protected void pass(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A touch event at a point of the GL space (800 x 480, y up). */
	protected void touch(int action, float x, float y) {
		press(action, x * view.getWidth() / 800, (480 - y) * view.getHeight() / 480);
	}

	/** A touch event at a pixel of the view (y down). */
	protected void press(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	protected void backKey() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		pass(0.05f);
	}

	/** Down, moves in ten steps, up. */
	protected void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		pass(0.05f);
	}

	/** Every finger at one GL point; the action's pointer index is in action. */
	protected void fingers(int action, float x, float y, int... ids) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[ids.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = ids[i];
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = x * view.getWidth() / 800;
			coords[i].y = (480 - y) * view.getHeight() / 480;
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, ids.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Fingers 0 and 1 land, 0 lifts, 2 lands and 1 lifts before it: indices no longer match ids. */
	protected void fingersOutOfOrder(float x, float y) {
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		fingers(MotionEvent.ACTION_DOWN, x, y, 0);
		fingers(MotionEvent.ACTION_POINTER_DOWN | second, x, y, 0, 1);
		fingers(MotionEvent.ACTION_POINTER_UP, x, y, 0, 1);
		fingers(MotionEvent.ACTION_POINTER_DOWN | second, x, y, 1, 2);
		fingers(MotionEvent.ACTION_POINTER_UP, x, y, 1, 2);
		fingers(MotionEvent.ACTION_UP, x, y, 2);
		pass(0.05f);
	}

	/** How often the effect played since the game started or the last hush. */
	protected int plays(int resId) {
		return shadowOf(AudioManager.effects).getResourcePlaybacks(resId).size();
	}

	protected void hush() {
		shadowOf(AudioManager.effects).clearPlayed();
	}

	/** From the welcome page: swipes to the card, taps it and waits for its scene to show. */
	protected <T> T open(int card, Class<T> layer) {
		for (int i = 0; i < card; i++) {
			drag(600, 240, 300, 240);
		}
		tap(400, 240);
		return await(layer);
	}

	/** Lets time pass until that screen shows; the loading thread runs in real time. */
	protected <T> T await(Class<T> layer) {
		long end = System.currentTimeMillis() + 20000;
		while (Director.getInstance().getRunningScene().getChildren().isEmpty() || !layer.isInstance(screen())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no " + layer.getSimpleName());
			}
			pass(0.05f);
		}
		hush();
		return layer.cast(screen());
	}

	/** The layer of the screen on show. */
	protected Node screen() {
		return Director.getInstance().getRunningScene().getChildren().get(0);
	}

	/** The nodes of that class on show. */
	protected <T> List<T> find(Class<T> type) {
		List<T> out = new ArrayList<>();
		find(Director.getInstance().getRunningScene(), type, out);
		return out;
	}

	private <T> void find(Node node, Class<T> type, List<T> out) {
		if (type.isInstance(node)) {
			out.add(type.cast(node));
		}
		for (Node c : node.getChildren()) {
			find(c, type, out);
		}
	}
}
