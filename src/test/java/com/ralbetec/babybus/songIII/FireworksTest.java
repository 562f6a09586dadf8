/*
 * Checks the fireworks scene, card index 2, by playing it through GameTest's taps and passing
 * time. The tests cover four things: taps that send up tails which burst into S3_FireWork nodes, a
 * fire box that still answers after fingers lift out of order, a panda hop that ignores taps until
 * it ends, and a star whose meteor is removed after four seconds.
 */
package com.ralbetec.babybus.songIII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.business.ThirdSceneLayerBo;
import com.ralbetec.babybus.songIII.layer.ThirdSceneLayer;
import com.ralbetec.babybus.songIII.sprite.S3_FireWork;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FireworksTest extends GameTest {
	private ThirdSceneLayerBo bo;

	@Before
	public void openFireworks() {
		bo = open(2, ThirdSceneLayer.class).bo;
	}

	/** The sprites of s3_part showing that rect. */
	private List<Sprite> showing(WYRect rect) {
		List<Sprite> out = new ArrayList<>();
		for (Sprite s : find(Sprite.class)) {
			// Tails are matched by texture identity and exact rect, which picks them out among the
			// other cuts of s3_part.
			if (s.getTexture() == Textures.s3_part && s.getTextureRect().equals(rect)) {
				out.add(s);
			}
		}
		return out;
	}

	@Test
	public void aFireBoxOrPandaMMSendsATailUpThatBurstsWhileTheBoxesFlash() {
		WYRect tail = WYRect.make(277, 1, 38, 196);
		tap(416, 120);
		tap(350, 140);
		// Two yanhua1 plays mean both taps launched a tail.
		assertEquals(2, plays(R.raw.yanhua1));
		List<Sprite> tails = showing(tail);
		assertEquals(416, tails.get(0).getPositionX(), 5);
		assertEquals(0, tails.get(0).getRotation(), 0);
		// The panda's tail starts near x 386, right of the tap at 350, and leans 15 degrees.
		assertEquals(386, tails.get(1).getPositionX(), 5);
		assertEquals(15, tails.get(1).getRotation(), 0);
		pass(1);
		// After one second both tails are gone and two bursts with their sound are on show.
		assertTrue(showing(tail).isEmpty());
		assertEquals(2, find(S3_FireWork.class).size());
		assertEquals(2, plays(R.raw.yanhua2));
		assertEquals(WYRect.make(113, 1, 24, 70), bo.fireBox1.getTextureRect());
		assertNotEquals(WYRect.make(209, 197, 208, 306), bo.tree.getTextureRect());
		pass(1.3f);
		assertTrue(find(S3_FireWork.class).isEmpty());
	}

	@Test
	public void aFireBoxAnswersTheNextTapAfterFingersLiftOutOfOrder() {
		fingersOutOfOrder(416, 120);
		tap(416, 120);
		// The out-of-order gesture plays yanhua1 once, so a second play shows the next tap was not
		// swallowed by a stuck touch.
		assertEquals(2, plays(R.raw.yanhua1));
	}

	@Test
	public void pandaGGHopsOnceAtATime() {
		tap(300, 140);
		tap(300, 140);
		assertEquals(1, plays(R.raw.xixi));
		// 0.3 s is long enough for the hop to end, so the third tap plays xixi again.
		pass(0.3f);
		tap(300, 140);
		assertEquals(2, plays(R.raw.xixi));
	}

	@Test
	public void aStarSendsAMeteorThatIsRemovedAfterFourSeconds() {
		tap(265.5f, 389.4f);
		assertEquals(1, plays(R.raw.liuxing));
		Sprite meteor = bo.meteor;
		assertEquals(WYRect.make(479, 1, 104, 49), meteor.getTextureRect());
		pass(2);
		// By two seconds the meteor has moved below x 255, left of the tapped star.
		assertTrue(meteor.getPositionX() < 255);
		pass(2);
		assertNull(meteor.getParent());
	}
}
