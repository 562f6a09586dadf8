// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.sound;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.wiyun.engine.nodes.Director;

import java.util.HashMap;
import java.util.Map;

/** Effects go to Android's SoundPool, the background music to a looping MediaPlayer. */
public class AudioManager {
	/** The players behind the calls, open to the tests and the console. */
	public static SoundPool effects;
	public static MediaPlayer music;
	private static final Map<Integer, Integer> sounds = new HashMap<>();
	private static float volume = 1;

	/** Loads an effect so that it is ready when played. */
	public static synchronized void preloadEffect(int resId) {
		if (effects == null) {
			effects = new SoundPool.Builder().setMaxStreams(8).build();
		}
		if (!sounds.containsKey(resId)) {
			sounds.put(resId, effects.load(Director.getInstance().getContext(), resId, 1));
		}
	}

	public static synchronized void playEffect(int resId) {
		preloadEffect(resId);
		effects.play(sounds.get(resId), volume, volume, 1, 0, 1);
	}

	public static void setEffectVolume(float volume) {
		AudioManager.volume = volume;
	}

	public static synchronized void playBackgroundMusic(int resId) {
		stopBackgroundMusic();
		music = MediaPlayer.create(Director.getInstance().getContext(), resId);
		music.setLooping(true);
		music.start();
	}

	public static synchronized void pauseBackgroundMusic() {
		if (music != null) {
			music.pause();
		}
	}

	public static synchronized void resumeBackgroundMusic() {
		if (music != null) {
			music.start();
		}
	}

	public static synchronized void stopBackgroundMusic() {
		if (music != null) {
			music.release();
			music = null;
		}
	}
}
