package com.ralbetec.babybus.songIII;

/**
 * State shared by the screens.
 */
public class CommonData {
	/** 1 while the song is paused, else 0. */
	public static int isDown;
	/** Whether a card may unload the other scenes' textures before loading its own. */
	public static boolean LOADING_SCENE1 = true;
	public static boolean LOADING_SCENE2 = true;
	public static boolean LOADING_SCENE3 = true;

	public static void pauseMedia() {
		if (DataManager.media != null) {
			DataManager.media.pause();
		}
		DataManager.isPlaying = false;
	}

	public static void resumeMedia() {
		if (DataManager.media != null) {
			DataManager.media.start();
			DataManager.isPlaying = true;
		}
	}
}
