/*
 * Builds a second song scene: SecondSceneLayerBo places the fan, snowman, panda and snow scenery,
 * and the constructor adds home, next, hidden previous and pause buttons at z-order 100.
 * TargetSelectors tie those buttons to this layer's handlers by method-name strings. Next and
 * previous move an SYAudioManager index that wraps within 0 to 5, and they start the new song only
 * while DataManager.isPlaying is true. The pause handler swaps the middle button and sets
 * CommonData.isDown, and the home handler releases DataManager.media before fading to a
 * WelcomeLayer.
 */
package com.ralbetec.babybus.songIII.layer;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.CommonData;
import com.ralbetec.babybus.songIII.DataManager;
import com.ralbetec.babybus.songIII.R;
import com.ralbetec.babybus.songIII.SYAudioManager;
import com.ralbetec.babybus.songIII.business.SecondSceneLayerBo;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class SecondSceneLayer  extends SYLayerAd implements Const {

	
	private SYAudioManager audioManager = new SYAudioManager();
	boolean isOut = false;
	/**
	 * Created in a field initializer with this layer, so it is ready before the constructor calls
	 * its add methods.
	 */
	public SecondSceneLayerBo bo = new SecondSceneLayerBo(this);

	public Button pauseButton;
	public Button playButton;
	public boolean isPause;
	/**
	 * Holds the button currently shown in the middle slot, either pauseButton or playButton, so
	 * btnPause can remove it.
	 */
	public Button middleButton;
	CommonData commonData;

	public WelcomeLayer welcomeLayer;

	public SecondSceneLayer(WelcomeLayer welcomeLayer) {
		super();
		this.welcomeLayer = welcomeLayer;
		
		// 设置它接收触屏事件
		setTouchEnabled(true);
		
		bo.addBackground();
		bo.addCrystalBall();
		bo.addFan();
		bo.addSnowMan();
		bo.addPanda();
		bo.addSnow();
		
		
		// The handler is found by the string btnHomeSelector(float); that string and the method
		// name must stay in step.
		TargetSelector preselector = new TargetSelector(this, "btnHomeSelector(float)", new Object[] { 0.0f });
		Button preButton = Button
				.make(Sprite.make(Textures.back), Sprite.make(Textures.back1),
						Sprite.make(Textures.back), Sprite.make(Textures.back1), preselector);
		preButton.setScale(1.2f);
		preButton.setPosition(50, 440);
		this.addChild(preButton, 100);
		
//		播放下一首按钮
		TargetSelector nextselector = new TargetSelector(this, "btnPlayDown(float)", new Object[] { 0.0f });
		Button nextButton = Button.make(Sprite.make(Textures.down),
				Sprite.make(Textures.down1), Sprite.make(Textures.down),
				Sprite.make(Textures.down1), nextselector);
		nextButton.setScale(1.2f);
		nextButton.setPosition(750, 440);
		this.addChild(nextButton, 100);
//		播放上一首按钮
		TargetSelector lastselector = new TargetSelector(this, "btnPlayUp(float)", new Object[] { 0.0f });
		Button lastButton = Button.make(Sprite.make(Textures.up),
				Sprite.make(Textures.up1), Sprite.make(Textures.up),
				Sprite.make(Textures.up1), lastselector);
		// Built and wired to btnPlayUp like the others, but hidden right after it is added.
		lastButton.setScale(1.0f, 1.0f);
		lastButton.setPosition(610, 430);
		this.addChild(lastButton, 100);
		lastButton.setVisible(false);
//		播放暂停按钮
		TargetSelector pauseselector = new TargetSelector(this, "btnPause(float)", new Object[] { 0.0f });
		pauseButton = Button.make(Sprite.make(Textures.pause), Sprite.make(Textures.pause1),
				Sprite.make(Textures.pause), Sprite.make(Textures.pause1), pauseselector);
		pauseButton.setScale(1.2f);
		pauseButton.setPosition(670, 440);
		middleButton = pauseButton;
		this.addChild(middleButton, 100);

	}
	
	/**
	 * Wraps backward: 0 is set to 6 and then decremented to 5, while 4 becomes 3.
	 */
	public void btnPlayUp(float dt) {
		CommonData.isDown = 0;
		AudioManager.playEffect(R.raw.click);
		// The player is released only while playing. Otherwise only the index changes and nothing
		// starts.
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
	 * Wraps forward: 5 is set to -1 and then incremented to 0, while 1 becomes 2. Without
	 * DataManager.isPlaying, only the index moves.
	 */
	public void btnPlayDown(float dt) {
		AudioManager.playEffect(R.raw.click);
		CommonData.isDown = 0;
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
	 * Toggles between paused and playing. Each call removes the current middle button and builds a
	 * new one, with play images when paused and pause images otherwise, both wired back here. So
	 * alternate taps pause and resume.
	 */
	public void btnPause(float dt) {
		
		AudioManager.playEffect(R.raw.click);
		isPause = !isPause;
		this.removeChild(middleButton, false);
		if (isPause) {
			CommonData.pauseMedia();
//			是否暂停歌曲的播放  点击左右按钮 播放midia
			CommonData.isDown = 1;
			TargetSelector playselector = new TargetSelector(this, "btnPause(float)",
					new Object[] { 0.0f });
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
		
		// Applied after either branch, because the freshly made button carries no scale.
		middleButton.setScale(1.2f);
		this.addChild(middleButton, 100);
	}

	public void btnHomeSelector(float dt) {
		// Releases the player even when it is not playing, so no song carries into the welcome
		// screen.
		if (DataManager.media != null){
			DataManager.media.release();
			DataManager.media = null;
		}
		AudioManager.playEffect(R.raw.click);
		AudioManager.playBackgroundMusic(R.raw.main_bg);
		Scene s = Scene.make();
		// This scene passes 1 to the new WelcomeLayer.
		s.addChild(new WelcomeLayer(1));
	    // Fades from white into the new scene, with a duration argument of 1.
	    Director.getInstance().replaceScene(ColorFadeTransition.make(1, s,new WYColor3B(255, 255, 255)).autoRelease());
	}

	/**
	 * Integer arithmetic after the cast: with a width of 800, the ad is 800*52/100 = 416 wide;
	 * with a height of 480, it is 480/8 = 60 tall. It sits at the bottom-right.
	 */
	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(int) Const.WIDTH * 52 / 100, (int) Const.HEIGHT / 8);
		params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		return params;
	}
}
