package com.ralbetec.babybus.songIII;

import android.media.MediaPlayer;

import com.wiyun.engine.nodes.Director;

/**
 * Plays the six songs, index 0 to 5; scene card i starts song i.
 */
public class SYAudioManager {
	private static final int[] SONGS = { R.raw.song0, R.raw.song1, R.raw.song2, R.raw.song3, R.raw.song4,
			R.raw.song5 };

	/** The current song's index, shared by every screen. */
	public static int mediaCount;

	public void playAudio(int index) {
		mediaCount = index;
		DataManager.media = MediaPlayer.create(Director.getInstance().getContext(), SONGS[index]);
		DataManager.media.start();
		DataManager.isPlaying = true;
	}
}
