/*
 * Checks the song controls shared by the four scenes and where the ad banner sits on each screen.
 * song() reads which raw resource DataManager.media was loaded from, and showsPlay() looks for a
 * visible play-texture sprite inside a Button, which appears while the song is paused.
 */
package com.ralbetec.babybus.songIII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ralbetec.babybus.ad.AdBanner;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.box.RestLayer;
import com.ralbetec.babybus.songIII.layer.FirstSceneLayer;
import com.ralbetec.babybus.songIII.layer.FourSceneLayer;
import com.ralbetec.babybus.songIII.layer.SecondSceneLayer;
import com.ralbetec.babybus.songIII.layer.ThirdSceneLayer;
import com.ralbetec.babybus.songIII.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class SongControlsTest extends GameTest {

	private int song() {
		return shadowOf(DataManager.media).getSourceResId();
	}

	private boolean showsPlay() {
		for (Sprite s : find(Sprite.class)) {
			if (s.getTexture() == Textures.play && s.isVisible() && s.getParent() instanceof Button) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void everySceneStepsPausesResumesAndGoesHome() {
		Class<?>[] scenes = { FirstSceneLayer.class, SecondSceneLayer.class, ThirdSceneLayer.class, FourSceneLayer.class };
		int[] songs = { R.raw.song0, R.raw.song1, R.raw.song2, R.raw.song3, R.raw.song4, R.raw.song5 };
		for (int card = 0; card < 4; card++) {
			open(card, scenes[card]);
			// Card 0 puts its next and middle buttons 10 px further left than the other scenes.
			float next = card == 0 ? 740 : 750, middle = card == 0 ? 660 : 670;
			// i runs from card+1 to 6, and i % 6 wraps the last step to song0. Example: card 2
			// taps next four times, giving song3, song4, song5, song0.
			for (int i = card + 1; i <= 6; i++) {
				MediaPlayer old = DataManager.media;
				tap(next, 440);
				// Each step must end the old player, not just stop it.
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
				assertEquals(songs[i % 6], song());
				assertTrue(DataManager.media.isPlaying());
			}
			tap(middle, 440);
			assertTrue(showsPlay());
			assertFalse(DataManager.media.isPlaying());
			tap(middle, 440);
			assertFalse(showsPlay());
			assertTrue(DataManager.media.isPlaying());
			MediaPlayer last = DataManager.media;
			// The home button drops the song player, ends it and brings back the welcome music.
			tap(50, 440);
			assertNull(DataManager.media);
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
			assertEquals(R.raw.main_bg, shadowOf(AudioManager.music).getSourceResId());
			await(WelcomeLayer.class);
			// The welcome page comes back with the card that was played at x 400.
			assertEquals(400, find(PageControl.class).get(0).getChildren().get(card).getPositionX(), 0);
			for (int i = 0; i < card; i++) {
				// Each rightward drag turns one page back, so the pager is on the first card again
				// for the next round.
				drag(300, 240, 600, 240);
			}
		}
	}

	private FrameLayout.LayoutParams banner() {
		List<AdBanner> banners = new ArrayList<>();
		FrameLayout content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof AdBanner) {
				banners.add((AdBanner) content.getChildAt(i));
			}
		}
		// Exactly one banner may be in the content view, so each call also checks that none is
		// left over from an earlier screen.
		assertEquals(1, banners.size());
		return (FrameLayout.LayoutParams) banners.get(0).getLayoutParams();
	}

	@Test
	public void eachScreenShowsOneBannerInItsPlace() {
		assertEquals(416, banner().width);
		assertEquals(60, banner().height);
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, banner().gravity);
		tap(60, 420);
		await(RestLayer.class);
		// The rest page moves the banner to the top right; the scene puts it at the bottom right
		// with the same width.
		assertEquals(Gravity.TOP | Gravity.RIGHT, banner().gravity);
		tap(60, 420);
		await(WelcomeLayer.class);
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, banner().gravity);
		open(1, SecondSceneLayer.class);
		assertEquals(416, banner().width);
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT, banner().gravity);
	}
}
