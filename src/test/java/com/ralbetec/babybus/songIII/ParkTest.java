/*
 * Checks the park scene, card index 3, through GameTest's taps and passing time. The wheel and the
 * train stay still on the first tap and move from the second; taps after that stop and restart
 * them. The other tests cover chairs that release a bubble, a gift or a heart, the tree's sway
 * toggle, and recovery after fingers lift out of order. A last test checks the star's meteor.
 */
package com.ralbetec.babybus.songIII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.songIII.business.FourSceneLayerBo;
import com.ralbetec.babybus.songIII.layer.FourSceneLayer;
import com.ralbetec.babybus.songIII.sprite.S4_Bubble;
import com.ralbetec.babybus.songIII.sprite.S4_Ferriswheel;
import com.ralbetec.babybus.songIII.sprite.S4_Gift;
import com.ralbetec.babybus.songIII.sprite.S4_Love;
import com.ralbetec.babybus.songIII.sprite.S4_Train;
import com.ralbetec.babybus.songIII.sprite.S4_Tree;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

import org.junit.Before;
import org.junit.Test;

public class ParkTest extends GameTest {
	private FourSceneLayerBo bo;

	@Before
	public void openPark() {
		bo = open(3, FourSceneLayer.class).bo;
	}

	@Test
	public void theWheelTurnsFromTheSecondTapThenPausesAndResumes() {
		S4_Ferriswheel wheel = bo.ferriswheel;
		tap(470, 220);
		pass(1);
		// The first tap leaves the wheel at angle zero.
		assertEquals(0, wheel.getRotation(), 0);
		tap(470, 220);
		pass(1);
		float turned = wheel.getRotation();
		// One second of turning gives about 24 degrees.
		assertEquals(24, turned, 2);
		// The chair turns by the opposite angle, so it stays upright as the wheel turns.
		assertEquals(-turned, wheel.chair5.getRotation(), 0.01);
		WYRect light = wheel.light.getTextureRect();
		pass(0.4f);
		// While the wheel turns, its lights change frame within 0.4 s.
		assertNotEquals(light, wheel.light.getTextureRect());
		tap(470, 220);
		tap(470, 220);
		turned = wheel.getRotation();
		pass(1);
		// After these two taps the wheel holds its angle for a full second.
		assertEquals(turned, wheel.getRotation(), 0);
		tap(470, 220);
		pass(1);
		// The next tap restarts it at the same rate of about 24 degrees a second.
		assertEquals(turned + 24, wheel.getRotation(), 2);
	}

	@Test
	public void aPlainChairLetsABubbleRiseAndThePandaChairsAGiftOrAHeart() {
		tap(470, 295);
		assertEquals(1, plays(R.raw.paopaobaozha));
		S4_Bubble bubble = find(S4_Bubble.class).get(0);
		WYRect cut = bubble.getTextureRect();
		tap(552, 220);
		// Each of these two panda-chair taps plays xixi, and between them they put a gift and a
		// heart on show.
		tap(412, 278);
		assertEquals(2, plays(R.raw.xixi));
		S4_Gift gift = find(S4_Gift.class).get(0);
		S4_Love heart = find(S4_Love.class).get(0);
		pass(2.5f);
		assertNotEquals(cut, bubble.getTextureRect());
		assertNull(gift.getParent());
		assertNull(heart.getParent());
		// After 2.5 s the bubble is more than 150 above the chair's tap point, at y 295.
		assertTrue(bubble.getPositionY() > 295 + 150);
		pass(2.2f);
		// By 4.7 s in all, the bubble has left the scene.
		assertNull(bubble.getParent());
	}

	@Test
	public void theTrainRunsFromTheSecondTapAndWhistlesOnItsRightHalfOutsideTheBox() {
		S4_Train train = bo.train;
		tap(300, 160);
		pass(1);
		assertEquals(300, train.getPositionX(), 0);
		tap(300, 160);
		pass(1);
		// From the second tap the train runs left at about 50 a second.
		assertEquals(250, train.getPositionX(), 3);
		tap(250, 160);
		tap(250, 160);
		float x = train.getPositionX();
		pass(1);
		assertEquals(x, train.getPositionX(), 0);
		tap(250, 160);
		pass(3.2f);
		// After the restart and 3.2 s more, the train stands near x 685.
		assertEquals(685, train.getPositionX(), 5);
		hush();
		tap(640, 160);
		// With the train near x 685, a tap at 640 falls on its left half and plays no whistle.
		assertEquals(0, plays(R.raw.xixi));
		tap(740, 160);
		assertEquals(1, plays(R.raw.xixi));
	}

	@Test
	public void theTreeStartsAndStopsItsSway() {
		S4_Tree tree = find(S4_Tree.class).get(0);
		tap(250, 235);
		WYRect shown = tree.getTextureRect();
		pass(0.4f);
		assertNotEquals(shown, tree.getTextureRect());
		tap(250, 235);
		shown = tree.getTextureRect();
		pass(1);
		assertEquals(shown, tree.getTextureRect());
	}

	@Test
	public void theTrainTheTreeAndTheWheelAnswerTheNextTapAfterFingersLiftOutOfOrder() {
		S4_Train train = bo.train;
		fingersOutOfOrder(300, 160);
		tap(300, 160);
		pass(1);
		// The out-of-order gesture counts as the first tap, so this tap is the second one and the
		// train runs.
		assertEquals(250, train.getPositionX(), 3);
		S4_Tree tree = find(S4_Tree.class).get(0);
		fingersOutOfOrder(250, 235);
		tap(250, 235);
		WYRect shown = tree.getTextureRect();
		pass(0.4f);
		// Here the gesture started the sway and this tap stopped it, so the frame holds.
		assertEquals(shown, tree.getTextureRect());
		fingersOutOfOrder(470, 220);
		tap(470, 220);
		pass(1);
		assertEquals(24, bo.ferriswheel.getRotation(), 2);
	}

	@Test
	public void aStarSendsAMeteorThatIsRemovedAfterFourSeconds() {
		tap(265.5f, 389.4f);
		assertEquals(1, plays(R.raw.liuxing));
		Sprite meteor = bo.meteor;
		// This scene's meteor uses a different cut from the fireworks scene's.
		assertEquals(WYRect.make(867, 95, 104, 49), meteor.getTextureRect());
		pass(4);
		assertNull(meteor.getParent());
	}
}
