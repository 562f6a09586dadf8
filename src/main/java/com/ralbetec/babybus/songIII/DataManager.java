package com.ralbetec.babybus.songIII;

import android.media.MediaPlayer;

/**
 * The song being played, shared by every screen.
 */
public class DataManager {
	/** The player of the current song, or null when none is loaded. */
	public static MediaPlayer media;
	/** Whether the song plays; false before the first song and while paused. */
	public static boolean isPlaying;
}
