/*
 * Opens the sea scene from the first card and checks its fish, touch bubbles, shell and bubble
 * streams. fish() lists the ten fish the scene keeps on its bo, and bubbles() counts every bubble
 * particle system on screen, so the touch tests compare against a count taken first.
 */
package com.ralbetec.babybus.songIII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ralbetec.babybus.songIII.business.FirstSceneLayerBo;
import com.ralbetec.babybus.songIII.layer.FirstSceneLayer;
import com.ralbetec.babybus.songIII.particle.ParticleBubble;
import com.ralbetec.babybus.songIII.sprite.S1_Fish;
import com.wiyun.engine.types.WYRect;

import org.junit.Before;
import org.junit.Test;

public class SeaTest extends GameTest {
	private FirstSceneLayerBo bo;

	@Before
	public void openSea() {
		bo = open(0, FirstSceneLayer.class).bo;
	}

	private S1_Fish[] fish() {
		return new S1_Fish[] { bo.fish1, bo.fish2, bo.fish3, bo.fish4, bo.fish5, bo.fish6, bo.fish7, bo.fish8, bo.fish9,
				bo.fish10 };
	}

	private int bubbles() {
		return find(ParticleBubble.class).size();
	}

	@Test
	public void theFishSwimFromPointToPointOnTheirOwn() {
		int moves = 0;
		// 40 rounds over 10 fish give 400 checks, each after 0.05 s of game time; more than 300
		// must show movement, so most steps move a fish.
		for (int t = 0; t < 40; t++) {
			for (S1_Fish f : fish()) {
				float x = f.getPositionX(), y = f.getPositionY();
				pass(0.05f);
				moves += f.getPositionX() != x || f.getPositionY() != y ? 1 : 0;
			}
		}
		assertTrue(moves > 300);
	}

	@Test
	public void aTouchBurstsABubbleAndTheFishFollowTheFingerUntilReleased() {
		// The scene's own bubble streams are already in this count; only the bursts from touches
		// are added on top.
		int streams = bubbles();
		touch(MotionEvent.ACTION_DOWN, 300, 300);
		assertEquals(1, plays(R.raw.click));
		assertEquals(streams + 1, bubbles());
		pass(1.6f);
		// After 1.6 s the first fish sits at (-10, +10) from the finger at (300, 300).
		assertEquals(290, bo.fish1.getPositionX(), 0.01);
		assertEquals(310, bo.fish1.getPositionY(), 0.01);
		touch(MotionEvent.ACTION_MOVE, 320, 300);
		assertEquals(streams + 2, bubbles());
		// The burst for this move is checked only after the 1.6 s pass.
		touch(MotionEvent.ACTION_MOVE, 400, 300);
		pass(1.6f);
		assertEquals(streams + 3, bubbles());
		assertEquals(413, bo.fish3.getPositionX(), 0.01);
		touch(MotionEvent.ACTION_UP, 400, 300);
		pass(2);
		for (S1_Fish f : fish()) {
			assertFalse(f.isTouch);
		}
		// Once released, fish3 leaves the 413 it held while following.
		assertNotEquals(413, bo.fish3.getPositionX(), 0.01);
	}

	@Test
	public void leavingTheAreaLetsTheFishSwimAgain() {
		touch(MotionEvent.ACTION_DOWN, 300, 300);
		pass(1.6f);
		// Moving out to x 100 and back to the same point ends the following, even though the
		// finger never lifts.
		touch(MotionEvent.ACTION_MOVE, 100, 300);
		touch(MotionEvent.ACTION_MOVE, 300, 300);
		pass(2);
		for (S1_Fish f : fish()) {
			assertFalse(f.isTouch);
		}
		assertNotEquals(290, bo.fish1.getPositionX(), 0.01);
		touch(MotionEvent.ACTION_UP, 300, 300);
	}

	@Test
	public void theShellOpensAndClosesOnAlternateTaps() {
		tap(402, 90);
		assertEquals(1, plays(R.raw.clickbubble));
		pass(1.5f);
		// The first tap leaves the shell on one frame and the second on another, each settled
		// after 1.5 s.
		assertEquals(WYRect.make(113, 1, 58, 52), bo.shell.getTextureRect());
		tap(402, 90);
		assertEquals(2, plays(R.raw.clickbubble));
		pass(1.5f);
		assertEquals(WYRect.make(1, 1, 56, 42), bo.shell.getTextureRect());
	}

	@Test
	public void theSixBubbleStreamsStartAndStopInTurn() {
		ParticleBubble[] streams = { bo.bubble1, bo.bubble2, bo.bubble3, bo.bubble4, bo.bubble5, bo.bubble6 };
		int[] changes = new int[6];
		boolean[] was = new boolean[6];
		for (int i = 0; i < 6; i++) {
			was[i] = streams[i].isActive();
		}
		// 200 steps of 0.1 s make 20 s, in which each stream must switch on or off at least three
		// times.
		for (int t = 0; t < 200; t++) {
			pass(0.1f);
			for (int i = 0; i < 6; i++) {
				if (streams[i].isActive() != was[i]) {
					changes[i]++;
					was[i] = !was[i];
				}
			}
		}
		for (int i = 0; i < 6; i++) {
			assertTrue(changes[i] >= 3);
		}
	}
}
