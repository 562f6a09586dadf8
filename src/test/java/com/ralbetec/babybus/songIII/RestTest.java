/*
 * Checks the rest page reached through the welcome page's return button: its day and night looks,
 * blinking stars, back control and back-key quit dialog. openAt shifts the JVM's default time zone
 * so the local hour is the one asked for, and restoreZone undoes that after each test. The stars
 * and paused helpers read the star sprite, so only tests opened at night use them.
 */
package com.ralbetec.babybus.songIII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.box.RestLayer;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Day_Panda;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Night_Panda;
import com.ralbetec.babybus.songIII.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;

public class RestTest extends GameTest {
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Opens the rest page from the welcome page's return button, in a time zone where it is that hour now. */
	private RestLayer openAt(int hour) {
		int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// The offset is the wanted hour minus the UTC hour, brought into -12..11; the +36 keeps
		// the sum positive because Java's % can return a negative value. Example: hour 7 at 20 UTC
		// gives (7-20)%24 = -13, then 23%24 - 12 = 11, so GMT+11, and 20+11 = 31 is 7 o'clock.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", ((hour - utc) % 24 + 36) % 24 - 12)));
		tap(60, 420);
		return await(RestLayer.class);
	}

	private SYSprite stars() {
		for (SYSprite s : find(SYSprite.class)) {
			// Null when no sprite shows either star texture.
			if (s.getTexture() == Textures.box_rest_star1 || s.getTexture() == Textures.box_rest_star2) {
				return s;
			}
		}
		return null;
	}

	@Test
	public void itIsDayFromEightToSeventeenAndNightOtherwise() {
		// Both sides of each edge: 7 and 18 must give night, 8 and 17 day.
		int[] hours = { 7, 8, 17, 18 };
		boolean[] day = { false, true, true, false };
		for (int i = 0; i < hours.length; i++) {
			openAt(hours[i]);
			assertEquals(day[i] ? 1 : 0, find(BoxRestLayer_Day_Panda.class).size());
			assertEquals(day[i] ? 0 : 1, find(BoxRestLayer_Night_Panda.class).size());
			// The same point is the rest page's back control; going back lets the next openAt
			// start from the welcome page.
			tap(60, 420);
			await(WelcomeLayer.class);
		}
	}

	@Test
	public void theNightHasBlinkingStarsAndTheMoonCutByItsFrame() {
		openAt(22);
		SYSprite stars = stars();
		assertSame(Textures.box_rest_star1, stars.getTexture());
		pass(0.6f);
		assertSame(Textures.box_rest_star2, stars.getTexture());
		pass(0.6f);
		assertSame(Textures.box_rest_star1, stars.getTexture());
		boolean moon = false;
		for (SYSprite s : find(SYSprite.class)) {
			// |= keeps any match, so one sprite on the item texture cut to that 120-square frame
			// is enough.
			moon |= s.getTexture() == Textures.box_rest_item && s.getTextureRect().equals(WYRect.make(40, 40, 120, 120));
		}
		assertTrue(moon);
	}

	@Test
	public void theBackControlReturnsToTheWelcomePage() {
		Node welcome = screen();
		openAt(12);
		tap(60, 420);
		// assertSame: the welcome layer that comes back is the very object shown before, not a new
		// one.
		assertSame(welcome, await(WelcomeLayer.class));
	}

	/** Whether the stars stand still for two seconds, as they do while the engine is paused. */
	private boolean paused() {
		Texture2D shown = stars().getTexture();
		// Four steps of 0.5 s make the two seconds, and any texture change ends the check at once.
		for (int i = 0; i < 4; i++) {
			pass(0.5f);
			if (stars().getTexture() != shown) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void theBackKeyPausesAndAsksAndNoOrCancelResumes() {
		openAt(22);
		backKey();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.quitOrReturn), shadowOf(dialog).getMessage());
		assertTrue(paused());
		// Both the negative button and, below, cancelling must set the stars moving again and
		// leave the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(paused());
		backKey();
		assertTrue(paused());
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		assertFalse(paused());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void yesDeletesThePlayTimeAndQuits() throws IOException {
		File playtime = new File(BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
		playtime.getParentFile().mkdirs();
		// createNewFile returns false if the file already exists, so this also checks that the
		// test starts without it.
		assertTrue(playtime.createNewFile());
		openAt(12);
		backKey();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		pass(0.1f);
		assertFalse(playtime.exists());
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void theBackKeyElsewhereLeavesTheGame() {
		// No rest page is opened: on the welcome page the back key alone finishes the activity.
		backKey();
		assertTrue(activity.isFinishing());
	}
}
