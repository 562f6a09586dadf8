/*
 * Starts the game: a FrameLayout wraps the engine's view, the Director attaches to it, and a scene
 * holding a WelcomeLayer becomes the first screen. The lifecycle callbacks pause, resume and
 * release three things: the engine, its background music, and the shared song player in
 * DataManager. Key presses go to the engine before the system sees them.
 */
package com.ralbetec.babybus.songIII;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.EngineView;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;

/**
 * The start: the engine's view, then the welcome page.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout frame = new FrameLayout(this);
		EngineView view = new EngineView(this);
		frame.addView(view);
		setContentView(frame);
		Director.getInstance().attachInView(view);
		// The welcome textures are loaded before WelcomeLayer is built.
		Textures.loadWelcome();
		Scene scene = Scene.make();
		scene.addChild(new WelcomeLayer());
		Director.getInstance().replaceScene(scene);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Director.getInstance().resumeUI();
		AudioManager.resumeBackgroundMusic();
		// A song paused with the pause button stays paused.
		if (DataManager.media != null && DataManager.isPlaying) {
			DataManager.media.start();
		}
	}

	@Override
	protected void onPause() {
		Director.getInstance().pauseUI();
		AudioManager.pauseBackgroundMusic();
		// Pauses the song but leaves isPlaying as it was, so onResume restarts only a song that
		// was playing.
		if (DataManager.media != null) {
			DataManager.media.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		AudioManager.stopBackgroundMusic();
		if (DataManager.media != null) {
			DataManager.media.release();
			// Cleared so that later null checks treat the song as gone.
			DataManager.media = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The system's handling, such as back finishing the Activity, runs only when the engine
		// does not consume the key.
		return Director.getInstance().keyDown(event) || super.onKeyDown(keyCode, event);
	}
}
