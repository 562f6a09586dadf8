/*
 * Lets a person play the game from a console. main runs the one JUnit test, which starts the game
 * through GameTest's setup and then reads one command per line from standard input. Commands send
 * touches to the engine view or to a showing dialog, press back, answer a dialog, let time pass,
 * or print the node tree and the views laid over the engine. After each command 0.02 s of game
 * time passes, then report prints the screen, the effects played since the last report and any
 * newly started song. When the Activity finishes, the controller takes it through its last
 * lifecycle steps and the test ends.
 */
package com.ralbetec.babybus.songIII;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

/**
 * Plays the game here: the launcher Activity under Robolectric on an 800 x 480 display, driven by
 * commands on standard input. After each command it prints the screen on show and the sounds and
 * songs started since the last one.
 */
public class Play extends GameTest {
	/**
	 * The players that the last report saw, so each song is printed only once, when its player
	 * first appears.
	 */
	private MediaPlayer media, music;

	public static void main(String[] args) {
		// Running through JUnit applies GameTest's Robolectric runner and its setup. The exit code
		// is 0 only if the test passed.
		Result result = JUnitCore.runClasses(Play.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws IOException {
		System.out.println("commands: tap X Y, down X Y, move X Y, up X Y (view pixels, 800 x 480, y down), back, yes, no, wait S, look, quit");
		report();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			// A blank line splits to one empty word and falls to default as an unknown command.
			String[] w = line.trim().split("\\s+");
			try {
				switch (w[0]) {
				case "tap":
					// The coordinates are view pixels, unlike GameTest's tap, which takes GL
					// points. No time passes between down and up.
					press(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					press(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					break;
				case "down":
				case "move":
				case "up":
					int action = w[0].equals("down") ? MotionEvent.ACTION_DOWN
							: w[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
					// A missing or non-numeric coordinate throws, and the catch below reports it
					// without ending the session.
					press(action, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					break;
				case "back":
					// While a dialog shows, back cancels it instead of reaching the Activity.
					if (dialog() != null) {
						dialog().cancel();
					} else {
						backKey();
					}
					break;
				case "yes":
				case "no":
					if (dialog() != null) {
						// yes clicks the positive button and no clicks the negative one.
						dialog().getButton(w[0].equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
					} else {
						System.out.println("no dialog shows");
					}
					break;
				case "wait":
					// Game time passes in frames; the real pause lets the loading thread keep up.
					for (float t = 0; t < Float.parseFloat(w[1]); t += 0.05f) {
						pass(0.05f);
						// Thread.sleep can throw InterruptedException, which the shared catch
						// reports.
						Thread.sleep(10);
					}
					break;
				case "look":
					look(Director.getInstance().getRunningScene(), "");
					ViewGroup content = activity.findViewById(android.R.id.content);
					// Child 0 is the frame holding the engine. Later children, such as banners
					// added with addContentView, are listed when shown.
					for (int i = 1; i < content.getChildCount(); i++) {
						View v = content.getChildAt(i);
						if (v.isShown()) {
							System.out.println(v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
									+ " at (" + v.getLeft() + "," + v.getTop() + ") " + v.getWidth() + "x" + v.getHeight());
						}
					}
					break;
				case "quit":
					return;
				default:
					System.out.println("unknown command: " + line);
				}
			} catch (RuntimeException | InterruptedException e) {
				System.out.println("not understood: " + line + " (" + e + ")");
			}
			// Every command, even an unknown one, moves game time on before the report.
			pass(0.02f);
			if (activity.isFinishing()) {
				// Android takes a finished Activity through pause, stop and destroy.
				controller.pause().stop().destroy();
				// The final report names the screen as quit.
				report();
				return;
			}
			report();
		}
	}

	/** The dialog on show, or null. */
	private AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog that has been dismissed counts as absent.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** While a dialog shows, its window takes the touches, placed on the display by its gravity as on a device. */
	@Override
	protected void press(int action, float x, float y) {
		AlertDialog dialog = dialog();
		if (dialog == null) {
			super.press(action, x, y);
			return;
		}
		View window = dialog.getWindow().getDecorView();
		Rect at = new Rect();
		// Gravity places the window inside the view's bounds, and the touch is then shifted into
		// the window's own coordinates. For example, with centre gravity a 400 x 200 window in 800
		// x 480 sits at (200, 140), so a press at (300, 200) arrives as (100, 60).
		Gravity.apply(dialog.getWindow().getAttributes().gravity, window.getWidth(), window.getHeight(),
				new Rect(0, 0, view.getWidth(), view.getHeight()), at);
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x - at.left, y - at.top, 0);
		dialog.dispatchTouchEvent(e);
		e.recycle();
	}

	private void report() {
		AlertDialog dialog = dialog();
		Node scene = Director.getInstance().getRunningScene();
		// A finishing Activity is reported before a dialog, and a missing or empty scene is
		// reported as fading, between screens.
		String screen = activity.isFinishing() ? "the game has quit"
				: dialog != null ? "dialog \"" + shadowOf(dialog).getMessage() + "\": yes, no or back answers it"
				: scene == null || scene.getChildren().isEmpty() ? "fading" : scene.getChildren().get(0).getClass().getSimpleName();
		StringBuilder sounds = new StringBuilder();
		// Reflection walks every R.raw field and names each one played since the last hush, with a
		// count such as x2 when played more than once.
		for (Field f : R.raw.class.getFields()) {
			try {
				int n = plays(f.getInt(null));
				sounds.append(n == 0 ? "" : " " + f.getName() + (n > 1 ? " x" + n : ""));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// Clearing the counts makes the next report show only new plays.
		hush();
		StringBuilder songs = new StringBuilder();
		// This is a reference comparison: a song is named only when a different player object
		// appears.
		if (DataManager.media != null && DataManager.media != media) {
			songs.append(" ").append(name(DataManager.media));
		}
		if (AudioManager.music != null && AudioManager.music != music) {
			songs.append(" ").append(name(AudioManager.music));
		}
		media = DataManager.media;
		music = AudioManager.music;
		System.out.println("screen: " + screen + "\nsounds:" + sounds + "\nsongs:" + songs);
	}

	private String name(MediaPlayer player) {
		// The song is named by the resource id its shadow player was created from.
		return activity.getResources().getResourceEntryName(shadowOf(player).getSourceResId());
	}

	/** The nodes on show: class, position, the texture rect or text, and any rotation and scale. */
	private void look(Node node, String indent) {
		// Invisible nodes are skipped along with all their children.
		if (node == null || !node.isVisible()) {
			return;
		}
		String what = node instanceof Sprite ? " rect " + ((Sprite) node).getTextureRect()
				: node instanceof Label ? " \"" + ((Label) node).getText() + "\""
				: node instanceof ParticleSystem ? (((ParticleSystem) node).isActive() ? " emitting" : " stopped") : "";
		System.out.println(indent + node.getClass().getSimpleName() + " at (" + node.getPositionX() + ","
				+ node.getPositionY() + ")" + what + (node.getRotation() != 0 ? " rotation " + Math.round(node.getRotation() * 10) / 10f : "")
				+ (node.getScale() != 1 ? " scale " + Math.round(node.getScale() * 100) / 100f : ""));
		for (Node c : node.getChildren()) {
			look(c, indent + "  ");
		}
	}
}
