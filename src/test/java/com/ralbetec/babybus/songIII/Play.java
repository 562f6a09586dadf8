package com.ralbetec.babybus.songIII;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;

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
	private MediaPlayer media, music;

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Play.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws IOException {
		System.out.println("commands: tap X Y, down X Y, move X Y, up X Y (view pixels, 800 x 480, y down), back, wait S, look, quit");
		report();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			try {
				switch (w[0]) {
				case "tap":
					press(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					press(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					break;
				case "down":
				case "move":
				case "up":
					int action = w[0].equals("down") ? MotionEvent.ACTION_DOWN
							: w[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
					press(action, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					break;
				case "back":
					AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
					if (dialog != null && dialog.isShowing()) {
						dialog.cancel();
					} else {
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
					}
					break;
				case "wait":
					// Game time passes in frames; the real pause lets the loading thread keep up.
					for (float t = 0; t < Float.parseFloat(w[1]); t += 0.05f) {
						pass(0.05f);
						Thread.sleep(10);
					}
					break;
				case "look":
					look(Director.getInstance().getRunningScene(), "");
					break;
				case "quit":
					return;
				default:
					System.out.println("unknown command: " + line);
				}
			} catch (RuntimeException | InterruptedException e) {
				System.out.println("not understood: " + line + " (" + e + ")");
			}
			pass(0.02f);
			report();
		}
	}

	private void report() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		Node scene = Director.getInstance().getRunningScene();
		String screen = activity.isFinishing() ? "the game has quit"
				: dialog != null && dialog.isShowing() ? "dialog \"" + shadowOf(dialog).getMessage() + "\": back cancels it"
				: scene == null || scene.getChildren().isEmpty() ? "fading" : scene.getChildren().get(0).getClass().getSimpleName();
		StringBuilder sounds = new StringBuilder();
		for (Field f : R.raw.class.getFields()) {
			try {
				int n = plays(f.getInt(null));
				sounds.append(n == 0 ? "" : " " + f.getName() + (n > 1 ? " x" + n : ""));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		hush();
		StringBuilder songs = new StringBuilder();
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
		return activity.getResources().getResourceEntryName(shadowOf(player).getSourceResId());
	}

	/** The nodes on show: class, position, and the texture rect or text. */
	private void look(Node node, String indent) {
		if (node == null || !node.isVisible()) {
			return;
		}
		String what = node instanceof Sprite ? " rect " + ((Sprite) node).getTextureRect()
				: node instanceof Label ? " \"" + ((Label) node).getText() + "\""
				: node instanceof ParticleSystem ? (((ParticleSystem) node).isActive() ? " emitting" : " stopped") : "";
		System.out.println(indent + node.getClass().getSimpleName() + " at (" + node.getPositionX() + ","
				+ node.getPositionY() + ")" + what);
		for (Node c : node.getChildren()) {
			look(c, indent + "  ");
		}
	}
}
