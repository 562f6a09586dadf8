package com.ralbetec.babybus.songIII;

import com.wiyun.engine.sound.AudioManager;

/**
 * The sound effects of the screens.
 */
public class Sounds {

	/** Loads every effect the screens play, so each is ready at its first touch. */
	public static void loadWelcomeSounds() {
		for (int id : new int[] { R.raw.click, R.raw.clickbubble, R.raw.sound_curve, R.raw.xixi, R.raw.liuxing,
				R.raw.yanhua1, R.raw.yanhua2, R.raw.paopaobaozha }) {
			AudioManager.preloadEffect(id);
		}
	}
}
