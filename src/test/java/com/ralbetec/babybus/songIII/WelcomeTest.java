/*
 * Checks the welcome page: its music and four cards, page turns, loading a scene from a card, the
 * snow flakes, and how pausing, leaving and destroying the activity treat the music and the song.
 * cards() reads the children of the first PageControl on screen.
 */
package com.ralbetec.babybus.songIII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.layer.FirstSceneLayer;
import com.ralbetec.babybus.songIII.layer.ThirdSceneLayer;
import com.ralbetec.babybus.songIII.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

public class WelcomeTest extends GameTest {

	private List<Node> cards() {
		return find(PageControl.class).get(0).getChildren();
	}

	@Test
	public void startsOnTheWelcomePageWithItsMusicAndFourCards() {
		assertTrue(screen() instanceof WelcomeLayer);
		assertEquals(R.raw.main_bg, shadowOf(AudioManager.music).getSourceResId());
		assertTrue(AudioManager.music.isPlaying());
		assertEquals(4, cards().size());
	}

	@Test
	public void aSwipeTurnsOnePageWithOneSoundAndATapPlaysNone() {
		drag(600, 240, 300, 240);
		assertEquals(1, plays(R.raw.sound_curve));
		// Card 1 is now at x 400, where the welcome page returns a played card.
		assertEquals(400, cards().get(1).getPositionX(), 0);
		// A 3 px drag counts as a tap: no second sound and no page turn.
		drag(400, 50, 403, 50);
		assertEquals(1, plays(R.raw.sound_curve));
		assertEquals(400, cards().get(1).getPositionX(), 0);
	}

	@Test
	public void aCardTapLoadsItsSceneOnceAndFadesToIt() {
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		touch(MotionEvent.ACTION_UP, 400, 240);
		assertEquals("loading...", find(Label.class).get(0).getText());
		// A second tap while loading must not start a second load: one label, then one scene.
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		touch(MotionEvent.ACTION_UP, 400, 240);
		assertEquals(1, find(Label.class).size());
		await(FirstSceneLayer.class);
		assertEquals(1, find(FirstSceneLayer.class).size());
		// The scene's song replaces the welcome music, which becomes null.
		assertNull(AudioManager.music);
		assertEquals(R.raw.song0, shadowOf(DataManager.media).getSourceResId());
	}

	@Test
	public void aCardStartsItsOwnSong() {
		open(2, ThirdSceneLayer.class);
		assertTrue(DataManager.media.isPlaying());
		assertEquals(R.raw.song2, shadowOf(DataManager.media).getSourceResId());
	}

	/** A snow flake falling now. */
	private Node flake() {
		// Three seconds give the page time to put a flake on screen.
		pass(3);
		for (SYSprite s : find(SYSprite.class)) {
			// Flakes are the common-texture sprites cut left of x 949 in that texture.
			if (s.getTexture() == Textures.common && s.getTextureRect().x < 949) {
				return s;
			}
		}
		return null;
	}

	@Test
	public void snowFlakesFallAndRemoveThemselves() {
		Node flake = flake();
		float y = flake.getPositionY();
		pass(1);
		assertTrue(flake.getPositionY() < y);
		// After 18 more seconds the flake has left the scene graph on its own.
		pass(18);
		assertNull(flake.getParent());
	}

	@Test
	public void gameTimeStopsWhileTheActivityIsPaused() {
		Node flake = flake();
		// Pausing the activity must freeze game time, so the flake keeps its height for the whole
		// second.
		controller.pause();
		float y = flake.getPositionY();
		pass(1);
		assertEquals(y, flake.getPositionY(), 0);
		controller.resume();
		pass(1);
		assertTrue(flake.getPositionY() < y);
	}

	@Test
	public void leavingTheActivitySilencesTheSongAndTheMusic() {
		open(0, FirstSceneLayer.class);
		controller.pause();
		assertFalse(DataManager.media.isPlaying());
		controller.resume();
		assertTrue(DataManager.media.isPlaying());
		tap(50, 440);
		controller.pause();
		assertFalse(AudioManager.music.isPlaying());
		controller.resume();
		assertTrue(AudioManager.music.isPlaying());
		backKey();
		assertTrue(activity.isFinishing());
		// Only after the full teardown is the welcome music dropped.
		controller.pause().stop().destroy();
		assertNull(AudioManager.music);
	}

	@Test
	public void destroyingTheActivityInASceneReleasesItsSong() {
		open(0, FirstSceneLayer.class);
		MediaPlayer song = DataManager.media;
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());
	}
}
