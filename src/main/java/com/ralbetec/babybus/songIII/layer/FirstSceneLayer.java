/*
 * Builds an underwater song scene whose construction asks the FirstSceneLayerBo helper to add the
 * scenery, ten fish and bubbles, then places back, next, hidden previous and pause buttons. The
 * track buttons step an index held in SYAudioManager around the range 0 to 5, and play the new
 * track only when DataManager reports playback. The pause button swaps itself for a freshly made
 * play button and back, pausing or resuming media through CommonData. A touch inside a fixed
 * rectangle spawns bubbles and sends every fish to points around the finger, with isOut tracking
 * whether that drag is still active. Leaving the rectangle or lifting inside it sets the fish
 * swimming from where they are.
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
import com.ralbetec.babybus.songIII.business.FirstSceneLayerBo;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class FirstSceneLayer extends SYLayerAd implements Const {
	/**
	 * Helper that adds the scene objects and holds fish1 to fish10 and shell, which the touch
	 * handlers drive directly.
	 */
	public FirstSceneLayerBo bo;
	CommonData commonData;

	/**
	 * m_touchPointerId holds the pointer id of the touch that began while it was -1, and -1 means
	 * no primary touch is tracked; wyTouchesBegan ignores new touches until wyTouchesEnded clears
	 * it. m_touchPointerId1 stores an action index, not a pointer id.
	 */
	int m_touchPointerId = -1, m_touchPointerId1 = -1; // 处理多点触摸用
	/**
	 * Anchor point the fish were last sent around; wyTouchesMoved measures the finger's distance
	 * from it against the 15 and 50 thresholds.
	 */
	float x1, y1;

	/**
	 * Its mediaCount is the current track index that btnPlayUp and btnPlayDown step with
	 * wrap-around.
	 */
	private SYAudioManager audioManager = new SYAudioManager();

	public WelcomeLayer welcomeLayer;
	/**
	 * Whichever button currently sits at (660, 440); btnPause removes this one and replaces it, so
	 * it must always point at the button actually added.
	 */
	public Button middleButton;
	public Button playButton;
	public Button pauseButton;
	/**
	 * False only while a touch that began inside the fish rectangle is still being followed; set
	 * again when the drag leaves the rectangle or a touch starts outside it.
	 */
	boolean isOut = true;
	/**
	 * Alternates the shell between shellChange(0) and shellChange(1) on successive taps.
	 */
	boolean isShell = false;

	public boolean isPause;

	/**
	 * bo must be created first because every add call below goes through it.
	 */
	public FirstSceneLayer(WelcomeLayer welcomeLayer) {
		bo = new FirstSceneLayerBo(FirstSceneLayer.this);
		this.welcomeLayer = welcomeLayer;
		this.setTouchEnabled(true);

		// 添加背景层
		bo.addBackground();
		// 添加水晶球
		bo.addCrystalBall();
		// 添加城堡
		bo.addCastle();
		// 添加海滩
		bo.addBeach();
		// 添加海藻
		bo.addPart();
		// 添加鱼群
		bo.addFish();
		// 添加气泡
		bo.addBubble(0, 0, 2);

		// 添加公用按钮
		// set Sprite for back
		Sprite sp_BackSelectedSprite = Sprite.make(Textures.back);
		Sprite sp_BackDisableSprite = Sprite.make(Textures.back1);
		Sprite sp_BackNormalSprite = Sprite.make(Textures.back);
		Sprite sp_BackPressedSprite = Sprite.make(Textures.back1);
		// The selector names its target by signature string with a 0.0f argument, so renaming
		// btnHomeSelector needs this string changed too; the same holds for every TargetSelector
		// here.
		TargetSelector BtnBack_TS = new TargetSelector(
				FirstSceneLayer.this, "btnHomeSelector(float)",
				new Object[] { 0.0f });
		// Arguments run normal, pressed, selected, disabled: normal and selected share one
		// texture, pressed and disabled use the variant ending in 1.
		Button btnBack = Button.make(sp_BackNormalSprite, sp_BackPressedSprite,
				sp_BackSelectedSprite, sp_BackDisableSprite, BtnBack_TS);
		btnBack.setScale(1.2f);
		btnBack.setPosition(50, 440);
		this.addChild(btnBack, 100);

		// set Sprite for next
		Sprite sp_NextSelectedSprite = Sprite.make(Textures.down);
		Sprite sp_NextDisableSprite = Sprite.make(Textures.down1);
		Sprite sp_NextNormalSprite = Sprite.make(Textures.down);
		Sprite sp_NextPressedSprite = Sprite.make(Textures.down1);
		TargetSelector BtnNext_TS = new TargetSelector(
				FirstSceneLayer.this, "btnPlayDown(float)",
				new Object[] { 0.0f });
		Button btnNext = Button.make(sp_NextNormalSprite, sp_NextPressedSprite,
				sp_NextSelectedSprite, sp_NextDisableSprite, BtnNext_TS);
		btnNext.setScale(1.2f);
		btnNext.setPosition(740, 440);
		this.addChild(btnNext, 100);

		// set Sprite for last
		Sprite sp_LastSelectedSprite = Sprite.make(Textures.up);
		Sprite sp_LastDisableSprite = Sprite.make(Textures.up1);
		Sprite sp_LastNormalSprite = Sprite.make(Textures.up);
		Sprite sp_LastPressedSprite = Sprite.make(Textures.up1);
		TargetSelector BtnLast_TS = new TargetSelector(
				FirstSceneLayer.this, "btnPlayUp(float)", new Object[] { 0.0f });
		Button btnLast = Button.make(sp_LastNormalSprite, sp_LastPressedSprite,
				sp_LastSelectedSprite, sp_LastDisableSprite, BtnLast_TS);
		btnLast.setScale(1.0f, 1.0f);
		btnLast.setPosition(610, 440);
		this.addChild(btnLast, 100);
		// The previous-track button is placed at (610, 440) and hidden straight after being added;
		// the next button stays visible at (740, 440).
		btnLast.setVisible(false);

		// set Sprite for pause and play
		Sprite sp_PauseSelectedSprite = Sprite.make(Textures.pause);
		Sprite sp_PauseDisableSprite = Sprite.make(Textures.pause1);
		Sprite sp_PauseNormalSprite = Sprite.make(Textures.pause);
		Sprite sp_PausePressedSprite = Sprite.make(Textures.pause1);
		TargetSelector BtnPause_TS = new TargetSelector(
				FirstSceneLayer.this, "btnPause(float)", new Object[] { 0.0f });
		pauseButton = Button.make(sp_PauseNormalSprite, sp_PausePressedSprite,
				sp_PauseSelectedSprite, sp_PauseDisableSprite, BtnPause_TS);
		pauseButton.setScale(1.2f);
		pauseButton.setPosition(660, 440);
		// middleButton starts as the pause button, so the first btnPause call removes it.
		middleButton = pauseButton;

		this.addChild(middleButton, 100);
	}

	/**
	 * Steps the track index backward with wrap-around. The current media is released only when
	 * DataManager.isPlaying is set; otherwise the index moves silently and nothing new plays.
	 */
	public void btnPlayUp(float dt) {
		CommonData.isDown = 0;
		AudioManager.playEffect(R.raw.click);
		if (DataManager.media != null) {
			if (DataManager.isPlaying) {
				DataManager.media.release();
				DataManager.media = null;
			}
		}
		// Wrap: with mediaCount 0 it becomes 6, then the decrement gives 5; from 3 it simply
		// becomes 2.
		if (audioManager.mediaCount == 0) {
			audioManager.mediaCount = 6;
		}
		audioManager.mediaCount--;
		if (DataManager.isPlaying) {

			audioManager.playAudio(audioManager.mediaCount);
		}
	}

	/**
	 * Mirror of btnPlayUp moving forward through the same six indices.
	 */
	public void btnPlayDown(float dt) {
		CommonData.isDown = 0;
		AudioManager.playEffect(R.raw.click);
		if (DataManager.media != null) {
			if (DataManager.isPlaying) {
				DataManager.media.release();
				DataManager.media = null;
			}
		}

		// Wrap: with mediaCount 5 it becomes -1, then the increment gives 0; from 2 it becomes 3.
		if (audioManager.mediaCount == 5) {
			audioManager.mediaCount = -1;
		}
		audioManager.mediaCount++;
		if (DataManager.isPlaying) {

			audioManager.playAudio(audioManager.mediaCount);
		}
	}

	/**
	 * Each press flips isPause and builds a brand-new Button, because the icon changes between
	 * pause and play; both icons call back into this same method, so one method handles both
	 * directions.
	 */
	public void btnPause(float dt) {
		AudioManager.playEffect(R.raw.click);
		isPause = !isPause;
		this.removeChild(middleButton, false);
		// Paused sets CommonData.isDown to 1 and shows the play icon; resuming sets it to 0 and
		// shows the pause icon. The track buttons also reset isDown to 0.
		if (isPause) {
			// 使用自己的暂停方法
			CommonData.pauseMedia();
			CommonData.isDown = 1;
			pauseButton.setScale(1, 1);
			// set Sprite for play
			Sprite sp_PlaySelectedSprite = Sprite.make(Textures.play);
			Sprite sp_PlayNormalSprite = Sprite.make(Textures.play);
			Sprite sp_PlayDisableSprite = Sprite.make(Textures.play1);
			Sprite sp_PlayPressedSprite = Sprite.make(Textures.play1);
			TargetSelector BtnPlay_TS = new TargetSelector(
					FirstSceneLayer.this, "btnPause(float)",
					new Object[] { 0.0f });
			playButton = Button
					.make(sp_PlayNormalSprite, sp_PlayPressedSprite,
							sp_PlaySelectedSprite, sp_PlayDisableSprite,
							BtnPlay_TS);
			playButton.setPosition(660, 440);
			middleButton = playButton;
		} else {
			CommonData.resumeMedia();
			CommonData.isDown = 0;
			// set Sprite for pause
			Sprite sp_PauseSelectedSprite = Sprite.make(Textures.pause);
			Sprite sp_PauseNormalSprite = Sprite.make(Textures.pause);
			Sprite sp_PauseDisableSprite = Sprite.make(Textures.pause1);
			Sprite sp_PausePressedSprite = Sprite.make(Textures.pause1);
			TargetSelector BtnPause_TS = new TargetSelector(
					FirstSceneLayer.this, "btnPause(float)",
					new Object[] { 0.0f });
			pauseButton = Button
					.make(sp_PauseNormalSprite, sp_PausePressedSprite,
							sp_PauseSelectedSprite, sp_PauseDisableSprite,
							BtnPause_TS);
			pauseButton.setPosition(660, 440);
			middleButton = pauseButton;
		}
		// Applied after either branch so the newly made button matches the 1.2 scale of the one it
		// replaces.
		middleButton.setScale(1.2f);

		this.addChild(middleButton, 100);

	}

	// 返回按钮的触发方法
	public void btnHomeSelector(float dt) {
		// Unlike the track buttons, this releases the media whenever it exists, playing or not,
		// then restarts the main background music and replaces the scene with a new
		// WelcomeLayer(0) through a one-second fade via white.
		if (DataManager.media != null) {
			DataManager.media.release();
			DataManager.media = null;
		}
		AudioManager.playEffect(R.raw.click);
		AudioManager.playBackgroundMusic(R.raw.main_bg);
		Scene scene = Scene.make();
		scene.addChild(new WelcomeLayer(0));
		Director.getInstance().replaceScene(
				ColorFadeTransition
						.make(1.0f, scene, new WYColor3B(255, 255, 255))
						.autoRelease());
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Only the first finger is handled; a second finger's began event is passed straight to
		// the superclass while the first is held.
		if (this.m_touchPointerId == -1) {
			this.m_touchPointerId = event.getPointerId(0);
			// convertToGL turns the screen position, whose y grows downward, into GL coordinates,
			// whose y grows upward, which is what the rectangle and fish positions use.
			WYPoint t = Director.getInstance().convertToGL(event.getX(), event.getY());

			// The fish area is the open rectangle 190 < x < 550.4 and 125 < y < 436; a touch at
			// (300, 200) is inside, while one at (190, 200) is outside because the bounds are
			// strict.
			if (t.x > 190 && t.y > 125 && t.x < 550.4f && t.y < 436) {
				bo.addBubble(t.x, t.y, 0);
				AudioManager.playEffect(R.raw.click);
				// 让鱼停下吐泡泡
				bo.fish1.isTouch = true;
				bo.fish2.isTouch = true;
				bo.fish3.isTouch = true;
				bo.fish4.isTouch = true;
				bo.fish5.isTouch = true;
				bo.fish6.isTouch = true;
				bo.fish7.isTouch = true;
				bo.fish8.isTouch = true;
				bo.fish9.isTouch = true;
				bo.fish10.isTouch = true;
				// Each fish's mt action is stopped before it gets a new target point.
				bo.fish1.stopAction(bo.fish1.mt);
				bo.fish2.stopAction(bo.fish2.mt);
				bo.fish3.stopAction(bo.fish3.mt);
				bo.fish4.stopAction(bo.fish4.mt);
				bo.fish5.stopAction(bo.fish5.mt);
				bo.fish6.stopAction(bo.fish6.mt);
				bo.fish7.stopAction(bo.fish7.mt);
				bo.fish8.stopAction(bo.fish8.mt);
				bo.fish9.stopAction(bo.fish9.mt);
				bo.fish10.stopAction(bo.fish10.mt);
				// 让鱼移动
				x1 = t.x;
				y1 = t.y;
				// Each fish gets a fixed offset from the touch, so with the touch at (300, 200)
				// fish1 is sent to (290, 210) and fish3 to (313, 200).
				bo.fish1.touchPoint(x1 - 10, y1 + 10);
				bo.fish2.touchPoint(x1 + 5, y1 + 10);
				bo.fish3.touchPoint(x1 + 13, y1);
				bo.fish4.touchPoint(x1 + 10, y1 - 10);
				bo.fish5.touchPoint(x1 + 10, y1 - 10);
				bo.fish6.touchPoint(x1 - 13, y1);
				bo.fish7.touchPoint(x1 - 13, y1);
				bo.fish8.touchPoint(x1 + 10, y1 - 10);
				bo.fish9.touchPoint(x1 + 5, y1 + 10);
				bo.fish10.touchPoint(x1 - 10, y1 + 10);

				isOut = false;
			} else {
				// Touches outside the fish rectangle are tested against the shell, which toggles
				// on each hit.
				if (bo.shell.hitTest(t.x, t.y)) {
					if (!isShell) {
						AudioManager.playEffect(R.raw.clickbubble);
						bo.shellChange(0);
						isShell = true;
					} else {
						AudioManager.playEffect(R.raw.clickbubble);
						bo.shellChange(1);
						isShell = false;
					}
				}

				isOut = true;
			}
		}
		return super.wyTouchesBegan(event);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		// No pointer-id check here, so every move event is processed, whichever finger produced
		// it.
		WYPoint t = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (!isOut) {
			// 判断当前位置是否处于鱼群范围
			if (t.x > 190 && t.y > 125 && t.x < 550.4f && t.y < 436) {
				// Bubbles and re-anchoring are measured from the anchor: with the anchor at (300,
				// 200), a move to (320, 200) is 20 away and only adds a bubble, while a move to
				// (360, 200) is 60 away and also moves the anchor there and resends all fish.
				if (WYPoint.distance(WYPoint.make(x1, y1), t) > 15) {
					bo.addBubble(t.x, t.y, 1);
				}
				if (WYPoint.distance(WYPoint.make(x1, y1), t) > 50) {
					x1 = t.x;
					y1 = t.y;
					// 让鱼继续游
					bo.fish1.stopAction(bo.fish1.mt1);
					bo.fish2.stopAction(bo.fish2.mt1);
					bo.fish3.stopAction(bo.fish3.mt1);
					bo.fish4.stopAction(bo.fish4.mt1);
					bo.fish5.stopAction(bo.fish5.mt1);
					bo.fish6.stopAction(bo.fish6.mt1);
					bo.fish7.stopAction(bo.fish7.mt1);
					bo.fish8.stopAction(bo.fish8.mt1);
					bo.fish9.stopAction(bo.fish9.mt1);
					bo.fish10.stopAction(bo.fish10.mt1);
					bo.fish1.touchPoint(x1 - 10, y1 + 10);
					bo.fish2.touchPoint(x1 + 5, y1 + 10);
					bo.fish3.touchPoint(x1 + 13, y1);
					bo.fish4.touchPoint(x1 + 10, y1 - 10);
					bo.fish5.touchPoint(x1 + 10, y1 - 10);
					bo.fish6.touchPoint(x1 - 13, y1);
					bo.fish7.touchPoint(x1 - 13, y1);
					bo.fish8.touchPoint(x1 + 10, y1 - 10);
					bo.fish9.touchPoint(x1 + 5, y1 + 10);
					bo.fish10.touchPoint(x1 - 10, y1 + 10);
				}
			} else {
				// fish1.isTouch stands in for all ten fish because every handler sets the ten
				// flags together.
				if (bo.fish1.isTouch) {
					bo.fish1.isTouch = false;
					bo.fish2.isTouch = false;
					bo.fish3.isTouch = false;
					bo.fish4.isTouch = false;
					bo.fish5.isTouch = false;
					bo.fish6.isTouch = false;
					bo.fish7.isTouch = false;
					bo.fish8.isTouch = false;
					bo.fish9.isTouch = false;
					bo.fish10.isTouch = false;
					bo.fish1.stopAction(bo.fish1.mt1);
					bo.fish2.stopAction(bo.fish2.mt1);
					bo.fish3.stopAction(bo.fish3.mt1);
					bo.fish4.stopAction(bo.fish4.mt1);
					bo.fish5.stopAction(bo.fish5.mt1);
					bo.fish6.stopAction(bo.fish6.mt1);
					bo.fish7.stopAction(bo.fish7.mt1);
					bo.fish8.stopAction(bo.fish8.mt1);
					bo.fish9.stopAction(bo.fish9.mt1);
					bo.fish10.stopAction(bo.fish10.mt1);
					// 让鱼随机游动
					bo.fish1.swimming(bo.fish1.getPositionX(),
							bo.fish1.getPositionY());
					bo.fish2.swimming(bo.fish2.getPositionX(),
							bo.fish2.getPositionY());
					bo.fish3.swimming(bo.fish3.getPositionX(),
							bo.fish3.getPositionY());
					bo.fish4.swimming(bo.fish4.getPositionX(),
							bo.fish4.getPositionY());
					bo.fish5.swimming(bo.fish5.getPositionX(),
							bo.fish5.getPositionY());
					bo.fish6.swimming(bo.fish6.getPositionX(),
							bo.fish6.getPositionY());
					bo.fish7.swimming(bo.fish7.getPositionX(),
							bo.fish7.getPositionY());
					bo.fish8.swimming(bo.fish8.getPositionX(),
							bo.fish8.getPositionY());
					bo.fish9.swimming(bo.fish9.getPositionX(),
							bo.fish9.getPositionY());
					bo.fish10.swimming(bo.fish10.getPositionX(),
							bo.fish10.getPositionY());
					// Ends the drag, so later moves fall into the other branch until a new touch
					// begins inside.
					isOut = true;
				}
			}
		} else {
			if (isOut) {
				if (bo.fish1.isTouch) {
					bo.fish1.isTouch = false;
					bo.fish2.isTouch = false;
					bo.fish3.isTouch = false;
					bo.fish4.isTouch = false;
					bo.fish5.isTouch = false;
					bo.fish6.isTouch = false;
					bo.fish7.isTouch = false;
					bo.fish8.isTouch = false;
					bo.fish9.isTouch = false;
					bo.fish10.isTouch = false;
					bo.fish1.stopAction(bo.fish1.mt1);
					bo.fish2.stopAction(bo.fish2.mt1);
					bo.fish3.stopAction(bo.fish3.mt1);
					bo.fish4.stopAction(bo.fish4.mt1);
					bo.fish5.stopAction(bo.fish5.mt1);
					bo.fish6.stopAction(bo.fish6.mt1);
					bo.fish7.stopAction(bo.fish7.mt1);
					bo.fish8.stopAction(bo.fish8.mt1);
					bo.fish9.stopAction(bo.fish9.mt1);
					bo.fish10.stopAction(bo.fish10.mt1);
					bo.fish1.swimming(bo.fish1.getPositionX(),
							bo.fish1.getPositionY());
					bo.fish2.swimming(bo.fish2.getPositionX(),
							bo.fish2.getPositionY());
					bo.fish3.swimming(bo.fish3.getPositionX(),
							bo.fish3.getPositionY());
					bo.fish4.swimming(bo.fish4.getPositionX(),
							bo.fish4.getPositionY());
					bo.fish5.swimming(bo.fish5.getPositionX(),
							bo.fish5.getPositionY());
					bo.fish6.swimming(bo.fish6.getPositionX(),
							bo.fish6.getPositionY());
					bo.fish7.swimming(bo.fish7.getPositionX(),
							bo.fish7.getPositionY());
					bo.fish8.swimming(bo.fish8.getPositionX(),
							bo.fish8.getPositionY());
					bo.fish9.swimming(bo.fish9.getPositionX(),
							bo.fish9.getPositionY());
					bo.fish10.swimming(bo.fish10.getPositionX(),
							bo.fish10.getPositionY());
				}
			}
		}
		return super.wyTouchesMoved(event);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Only the tracked primary finger ends the touch; the fish are released only when the drag
		// was still active and the lift point is inside the rectangle. isOut is left as it is and
		// reset by the next wyTouchesBegan.
		if (this.m_touchPointerId == event.getPointerId(0)) {
			this.m_touchPointerId = -1;

			WYPoint t = Director.getInstance().convertToGL(event.getX(), event.getY());

			if (!isOut) {
				if (t.x > 190 && t.y > 125 && t.x < 550.4f && t.y < 436) {
					bo.fish1.isTouch = false;
					bo.fish2.isTouch = false;
					bo.fish3.isTouch = false;
					bo.fish4.isTouch = false;
					bo.fish5.isTouch = false;
					bo.fish6.isTouch = false;
					bo.fish7.isTouch = false;
					bo.fish8.isTouch = false;
					bo.fish9.isTouch = false;
					bo.fish10.isTouch = false;
					bo.fish1.stopAction(bo.fish1.mt1);
					bo.fish2.stopAction(bo.fish2.mt1);
					bo.fish3.stopAction(bo.fish3.mt1);
					bo.fish4.stopAction(bo.fish4.mt1);
					bo.fish5.stopAction(bo.fish5.mt1);
					bo.fish6.stopAction(bo.fish6.mt1);
					bo.fish7.stopAction(bo.fish7.mt1);
					bo.fish8.stopAction(bo.fish8.mt1);
					bo.fish9.stopAction(bo.fish9.mt1);
					bo.fish10.stopAction(bo.fish10.mt1);
					bo.fish1.swimming(bo.fish1.getPositionX(),
							bo.fish1.getPositionY());
					bo.fish2.swimming(bo.fish2.getPositionX(),
							bo.fish2.getPositionY());
					bo.fish3.swimming(bo.fish3.getPositionX(),
							bo.fish3.getPositionY());
					bo.fish4.swimming(bo.fish4.getPositionX(),
							bo.fish4.getPositionY());
					bo.fish5.swimming(bo.fish5.getPositionX(),
							bo.fish5.getPositionY());
					bo.fish6.swimming(bo.fish6.getPositionX(),
							bo.fish6.getPositionY());
					bo.fish7.swimming(bo.fish7.getPositionX(),
							bo.fish7.getPositionY());
					bo.fish8.swimming(bo.fish8.getPositionX(),
							bo.fish8.getPositionY());
					bo.fish9.swimming(bo.fish9.getPositionX(),
							bo.fish9.getPositionY());
					bo.fish10.swimming(bo.fish10.getPositionX(),
							bo.fish10.getPositionY());
				}
			}
		}

		return super.wyTouchesEnded(event);
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		// A cancelled touch lets the fish go as a release does.
		wyTouchesEnded(event);
		if (this.m_touchPointerId == event.getPointerId(0)) {
			this.m_touchPointerId = -1;
		}

		return super.wyTouchesCancelled(event);
	}

	// 多点触摸
	@Override
	public boolean wyTouchesPointerBegan(MotionEvent event) {
		// Records the action index of the first extra finger while none is recorded;
		// wyTouchesPointerEnded clears it when the same index ends.
		if (this.m_touchPointerId1 == -1) {
			this.m_touchPointerId1 = event.getActionIndex();
		}

		return super.wyTouchesPointerBegan(event);
	}

	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		if (this.m_touchPointerId1 == event.getActionIndex()) {
			this.m_touchPointerId1 = -1;
		}

		return super.wyTouchesPointerEnded(event);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// The cast applies to WIDTH before the integer multiply and divide, so the result
		// truncates: a width of 801 gives 801 * 52 = 41652, divided by 100 is 416.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) WIDTH * 52 / 100,
				(int) HEIGHT / 8);
		lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		return lp;
	}
}
