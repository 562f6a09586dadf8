/*
 * Builds a third song scene: ThirdSceneLayerBo places the scenery, and the constructor adds the
 * same home, next, hidden previous and pause buttons as the other scene layers. On top of that it
 * answers taps on the scenery. Touches are tracked one pointer at a time in m_touchPointerId,
 * where -1 means none is held. A touch that begins while none is held is converted to GL
 * coordinates and tested against seven firework boxes and two pandas. The first hit launches a
 * fire tail or a panda jump. Every touch override still hands the event to the superclass and
 * returns its result.
 */
package com.ralbetec.babybus.songIII.layer;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.CommonData;
import com.ralbetec.babybus.songIII.DataManager;
import com.ralbetec.babybus.songIII.R;
import com.ralbetec.babybus.songIII.SYAudioManager;
import com.ralbetec.babybus.songIII.business.ThirdSceneLayerBo;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class ThirdSceneLayer extends SYLayerAd implements Const {
	private SYAudioManager audioManager = new SYAudioManager();
	CommonData commonData;
	boolean isOut = false;
	/**
	 * Gates pandaGG's jump. This class sets it to true on a jump and never sets it back to false.
	 */
	public boolean isJump = false;
	/**
	 * Id of the one pointer being tracked, or -1 when none is held. It is set when a touch begins
	 * and cleared only when that same pointer ends or is cancelled.
	 */
	public int m_touchPointerId = -1;
	/**
	 * Created with this layer in a field initializer; its fireBox and panda fields are what the
	 * touch handler tests.
	 */
	public ThirdSceneLayerBo bo = new ThirdSceneLayerBo(this);
	public Button pauseButton;
	public Button playButton;
	public boolean isPause;
	public Button middleButton;
	public WelcomeLayer welcomeLayer;

	public ThirdSceneLayer(WelcomeLayer welcomeLayer) {
		this.welcomeLayer = welcomeLayer;
		// 设置它接收触屏事件
		setTouchEnabled(true);
	
		bo.addBackground();
		bo.addCrystalBall();
		bo.addPanda();
		bo.addTree();
		bo.addFireWorkBox();
		bo.addStar();
		
		// Handlers are looked up by these method-name strings, so a renamed handler needs its
		// string changed here too.
		TargetSelector preselector = new TargetSelector(this,"btnHomeSelector(float)", new Object[] { 0.0f });
		Button preButton = Button.make(Sprite.make(Textures.back),
				Sprite.make(Textures.back1), Sprite.make(Textures.back),
				Sprite.make(Textures.back1), preselector);
		preButton.setScale(1.2f);
		preButton.setPosition(50, 440);
		addChild(preButton, 100);
		
//		播放下一首按钮
		TargetSelector nextselector = new TargetSelector(this,"btnPlayDown(float)", new Object[] { 0.0f });
		Button nextButton = Button.make(Sprite.make(Textures.down),
				Sprite.make(Textures.down1), Sprite.make(Textures.down),
				Sprite.make(Textures.down1), nextselector);
		nextButton.setScale(1.2f);
		nextButton.setPosition(750, 440);
		addChild(nextButton, 100);
//		播放上一首按钮
		TargetSelector lastselector = new TargetSelector(this,
				"btnPlayUp(float)", new Object[] { 0.0f });
		Button lastButton = Button.make(Sprite.make(Textures.up),
				Sprite.make(Textures.up1), Sprite.make(Textures.up),
				Sprite.make(Textures.up1), lastselector);
		// Wired to btnPlayUp, but hidden once added.
		lastButton.setScale(1.0f, 1.0f);
		lastButton.setPosition(610, 430);
		addChild(lastButton, 100);
		lastButton.setVisible(false);
//		播放暂停按钮
		TargetSelector pauseselector = new TargetSelector(this, "btnPause(float)", new Object[] { 0.0f });
		pauseButton = Button.make(Sprite.make(Textures.pause),
				Sprite.make(Textures.pause1), Sprite.make(Textures.pause),
				Sprite.make(Textures.pause1), pauseselector);
		pauseButton.setScale(1.2f);
		pauseButton.setPosition(670, 440);
		middleButton = pauseButton;
		addChild(middleButton, 100);

	}

	/**
	 * Wraps backward: 0 is set to 6 and then decremented to 5; any other index drops by one, so 2
	 * becomes 1.
	 */
	public void btnPlayUp(float dt) {
		CommonData.isDown = 0;
		AudioManager.playEffect(R.raw.click);
		// Releases and drops the player only while playing. When not playing, just the index moves.
		if (DataManager.media != null && DataManager.isPlaying) {
			DataManager.media.release();
			DataManager.media = null;
		}
		if (audioManager.mediaCount == 0) {
			audioManager.mediaCount = 6;
		}
		audioManager.mediaCount--;
		if (DataManager.isPlaying) {
			audioManager.playAudio(audioManager.mediaCount);
		}
	}

	/**
	 * Wraps forward: 5 is set to -1 and then incremented to 0, so 3 becomes 4. A song starts only
	 * while DataManager.isPlaying is true.
	 */
	public void btnPlayDown(float dt) {
		CommonData.isDown = 0;
		AudioManager.playEffect(R.raw.click);
		if (DataManager.media != null && DataManager.isPlaying) {
			DataManager.media.release();
			DataManager.media = null;
		}
		if (audioManager.mediaCount == 5) {
			audioManager.mediaCount = -1;
		}
		audioManager.mediaCount++;
		if (DataManager.isPlaying) {
			audioManager.playAudio(audioManager.mediaCount);
		}
	}

	/**
	 * Flips isPause, removes the current middle button and builds a replacement in the same spot.
	 * The replacement shows play images after pausing and pause images after resuming, and it is
	 * wired back to this method, so taps alternate between pausing and resuming.
	 */
	public void btnPause(float dt) {
		AudioManager.playEffect(R.raw.click);
		isPause = !isPause;
		removeChild(middleButton, false);
		if (isPause) {
			CommonData.pauseMedia();
			CommonData.isDown = 1;
			TargetSelector playselector = new TargetSelector(this, "btnPause(float)", new Object[] { 0.0f });
			playButton = Button.make(Sprite.make(Textures.play),
					Sprite.make(Textures.play1), Sprite.make(Textures.play),
					Sprite.make(Textures.play1), playselector);
			playButton.setPosition(670, 440);
			middleButton = playButton;

		} else {
			CommonData.resumeMedia();
			CommonData.isDown = 0;
			TargetSelector pauseselector = new TargetSelector(this, "btnPause(float)",
					new Object[] { 0.0f });
			pauseButton = Button.make(Sprite.make(Textures.pause),
					Sprite.make(Textures.pause1), Sprite.make(Textures.pause),
					Sprite.make(Textures.pause1), pauseselector);
			pauseButton.setPosition(670, 440);
			middleButton = pauseButton;

		}
		// Scale is set here for whichever button was just built.
		middleButton.setScale(1.2f);
		addChild(middleButton, 100);
	}

	public void btnHomeSelector(float dt) {
		// Releases the player regardless of whether it is playing.
		if (DataManager.media != null) {
			DataManager.media.release();
			DataManager.media = null;
		}
		AudioManager.playEffect(R.raw.click);
		AudioManager.playBackgroundMusic(R.raw.main_bg);
		Scene s = Scene.make();
		// This scene passes 2 to the new WelcomeLayer, then fades from white with a duration
		// argument of 1.
		s.addChild(new WelcomeLayer(2));
		Director.getInstance()
				.replaceScene(
						ColorFadeTransition
								.make(1, s, new WYColor3B(255, 255, 255))
								.autoRelease());
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// A second touch that arrives while a pointer is held does no hit testing; it only reaches
		// the superclass.
		if (m_touchPointerId == -1) {
			m_touchPointerId = event.getPointerId(0);
			// convertToGL turns the event's view coordinates into the engine coordinates that
			// hitTest compares against.
			WYPoint p = Director.getInstance().convertToGL(event.getX(),
					event.getY());
			// The checks run in order and stop at the first hit, so a point inside both fireBox1
			// and pandaGG launches only the fire tail. Boxes 1 to 6 pass 0 as the last argument,
			// and box 7 passes 1.
			if (bo.fireBox1.hitTest(p.x, p.y)) {
				bo.addFireTail(bo.fireBox1.getPositionX(), bo.fireBox1.getPositionY(),0);
			} else if (bo.fireBox2.hitTest(p.x, p.y)) {
				bo.addFireTail(bo.fireBox2.getPositionX(), bo.fireBox2.getPositionY(),0);
			} else if (bo.fireBox3.hitTest(p.x, p.y)) {
				bo.addFireTail(bo.fireBox3.getPositionX(), bo.fireBox3.getPositionY(),0);
			} else if (bo.fireBox4.hitTest(p.x, p.y)) {
				bo.addFireTail(bo.fireBox4.getPositionX(), bo.fireBox4.getPositionY(),0);
			} else if (bo.fireBox5.hitTest(p.x, p.y)) {
				bo.addFireTail(bo.fireBox5.getPositionX(), bo.fireBox5.getPositionY(),0);
			} else if (bo.fireBox6.hitTest(p.x, p.y)) {
				bo.addFireTail(bo.fireBox6.getPositionX(), bo.fireBox6.getPositionY(),0);
			} else if (bo.fireBox7.hitTest(p.x, p.y)) {
				bo.addFireTail(bo.fireBox7.getPositionX(), bo.fireBox7.getPositionY(),1);
			} 
			else if (bo.pandaMM.hitTest(p.x, p.y)) {
				bo.addFireTail(bo.fireBox7.getPositionX(), bo.fireBox7.getPositionY(),1);
				
			}else if (bo.pandaGG.hitTest(p.x, p.y)&& !isJump) {
				AudioManager.playEffect(R.raw.xixi);		
				bo.pandaGG.jump();
				isJump = true;
			} 
		}
		// Reached whether or not anything was hit.
		return super.wyTouchesBegan(event);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return super.wyTouchesMoved(event);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Only the tracked pointer frees the slot; any other pointer ending leaves it held.
		if (m_touchPointerId == event.getPointerId(0)) {
			m_touchPointerId = -1;
		}
		return super.wyTouchesEnded(event);
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		// A cancelled gesture frees the slot in the same way, so the next touch can be tracked.
		if (m_touchPointerId == event.getPointerId(0)) {
			m_touchPointerId = -1;
		}
		return super.wyTouchesCancelled(event);
	}

	@Override
	public boolean wyTouchesPointerBegan(MotionEvent event) {
		// A further pointer claims the slot only when none is held, storing its pointer id.
		if (m_touchPointerId == -1) {
			// getActionIndex gives the index of the pointer that just went down, so its id is
			// stored, not the id at index 0.
			m_touchPointerId = event.getPointerId(event.getActionIndex());
		}
		return super.wyTouchesPointerBegan(event);
	}

	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		// Released when the lifting pointer's id equals the stored value.
		if (m_touchPointerId == event.getPointerId(event.getActionIndex())) {
			m_touchPointerId = -1;
		}
		return super.wyTouchesPointerEnded(event);
	}

	/**
	 * The cast applies to WIDTH first. With a width of 800, the ad is 800*52/100 = 416 wide; with
	 * a height of 480, it is 480/8 = 60 tall. It is anchored bottom-right.
	 */
	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(int) Const.WIDTH * 52 / 100, (int) Const.HEIGHT / 8);
		params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		return params;
	}
}
