/*
 * Opens the snow scene from the second card and checks the fan, the panda, the snowman and the
 * falling snow through the scene's bo.
 */
package com.ralbetec.babybus.songIII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ralbetec.babybus.songIII.business.SecondSceneLayerBo;
import com.ralbetec.babybus.songIII.layer.SecondSceneLayer;
import com.ralbetec.babybus.songIII.particle.ParticleFireworks;
import com.ralbetec.babybus.songIII.particle.ParticleSnow;
import com.wiyun.engine.types.WYRect;

import org.junit.Before;
import org.junit.Test;

public class SnowTest extends GameTest {
	private SecondSceneLayerBo bo;

	@Before
	public void openSnow() {
		bo = open(1, SecondSceneLayer.class).bo;
	}

	@Test
	public void aSwipeAcrossTheFanSpinsItAndThrowsSnowFromItsCentre() {
		// The swipe runs from (220, 300) to (400, 200), yet the snow burst appears at (300,
		// 245.5), at neither end.
		drag(220, 300, 400, 200);
		ParticleFireworks snow = find(ParticleFireworks.class).get(0);
		assertEquals(300, snow.getPositionX(), 0);
		assertEquals(245.5f, snow.getPositionY(), 0);
		assertTrue(snow.isActive());
		pass(1);
		// The rotation after one second, to check that it is still growing a second later.
		float turned = bo.fan.getRotation();
		assertTrue(turned > 0);
		pass(1);
		assertTrue(bo.fan.getRotation() > turned);
	}

	@Test
	public void thePandaJumpsOnATapAndComesDownOnRelease() {
		float home = bo.panda.getPositionY();
		touch(MotionEvent.ACTION_DOWN, 380, 150);
		assertEquals(1, plays(R.raw.xixi));
		pass(0.6f);
		// 0.6 s after the press the panda is more than 100 above its start; 1.2 s after release it
		// is back exactly, on the (1, 1, 110, 140) frame and no longer touched.
		assertTrue(bo.panda.getPositionY() > home + 100);
		touch(MotionEvent.ACTION_UP, 380, 150);
		pass(1.2f);
		assertEquals(home, bo.panda.getPositionY(), 0);
		assertEquals(WYRect.make(1, 1, 110, 140), bo.panda.getTextureRect());
		assertFalse(bo.panda.isTouch);
	}

	@Test
	public void thePandaComesDownOnTheNextMove() {
		float home = bo.panda.getPositionY();
		touch(MotionEvent.ACTION_DOWN, 380, 150);
		pass(0.6f);
		touch(MotionEvent.ACTION_MOVE, 385, 150);
		pass(1.2f);
		assertEquals(home, bo.panda.getPositionY(), 0);
		touch(MotionEvent.ACTION_UP, 385, 150);
	}

	@Test
	public void theSnowmanRocksOnATap() {
		tap(456, 160);
		assertEquals(1, plays(R.raw.clickbubble));
		pass(0.35f);
		// About 20 degrees, within 1.5, at 0.35 s; back to exactly 0 by 4.45 s.
		assertEquals(20, bo.snowMan.getRotation(), 1.5);
		pass(4.1f);
		assertEquals(0, bo.snowMan.getRotation(), 0);
	}

	@Test
	public void theSnowmanAndThePandaAnswerTheNextTapAfterFingersLiftOutOfOrder() {
		fingersOutOfOrder(456, 160);
		tap(456, 160);
		// Two plays in all, so the tap after the out-of-order lift still reaches the snowman.
		assertEquals(2, plays(R.raw.clickbubble));
		fingersOutOfOrder(380, 150);
		pass(1.5f);
		tap(380, 150);
		assertEquals(2, plays(R.raw.xixi));
	}

	@Test
	public void snowFallsForEver() {
		pass(60);
		assertTrue(find(ParticleSnow.class).get(0).isActive());
	}
}
