/*
 * Builds one song scene: FourSceneLayerBo places the scenery, then the constructor adds home,
 * next, a hidden previous and a pause button at z-order 100. Each button is wired by a
 * TargetSelector to a handler method on this layer. The song handlers move an index through an
 * SYAudioManager, wrapping it within 0 to 5. They start a song only while DataManager.isPlaying is
 * true and share DataManager.media and CommonData.isDown with the other scene layers. btnPause
 * swaps the middle button between its pause and play images, and btnHomeSelector releases the
 * player and fades back to a WelcomeLayer.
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
import com.ralbetec.babybus.songIII.business.FourSceneLayerBo;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class FourSceneLayer extends SYLayerAd implements Const {
	private SYAudioManager audioManager = new SYAudioManager();
	boolean isOut = false;
	int m_touchPointerId = -1;
	/**
	 * The business object gets this layer in a field initializer, so it exists before the
	 * constructor body calls its add methods.
	 */
	public FourSceneLayerBo bo = new FourSceneLayerBo(this);
	public Button pauseButton;
	public Button playButton;
	public boolean isPause;
	/**
	 * Holds whichever of pauseButton or playButton is attached, so btnPause knows which node to
	 * remove before adding the other.
	 */
	public Button middleButton;
	CommonData commonData;

	WelcomeLayer welcomeLayer;

	public FourSceneLayer(WelcomeLayer welcomeLayer) {
		
		this.welcomeLayer = welcomeLayer;
		
		setTouchEnabled(true);
	
		bo.addBackground();
		bo.addCrystalBall();
		bo.addFerriswheel();
		bo.addStar();
		bo.addTree();
		bo.addTrain();
		// The selector names its handler by the string btnHomeSelector(float), so renaming that
		// method means changing this string as well; 0.0f fills the float parameter.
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
		// The previous-song button is built, wired to btnPlayUp and attached, but it is set
		// invisible below.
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
	 * Steps back one song: index 0 is first set to 6 and then decremented to 5, while 3 simply
	 * becomes 2. Resetting isDown to 0 matches the value btnPause sets on resume.
	 */
	public void btnPlayUp(float dt) {
		CommonData.isDown = 0;
		AudioManager.playEffect(R.raw.click);
		// The current player is released and dropped only while playing. When not playing, only the
		// index moves and no new song starts.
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
	 * Steps forward one song: 5 is first set to -1 and then incremented to 0, while 2 becomes 3.
	 * As in btnPlayUp, a new song starts only if DataManager.isPlaying is true.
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
	 * Each tap flips isPause and replaces the middle button with a freshly built one in the same
	 * spot, wired back to this same method. The first tap pauses and shows the play image, and the
	 * next tap resumes and shows the pause image.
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
		// Scale is set once here for both branches, because the new buttons are built without it.
		middleButton.setScale(1.2f);
		this.addChild(middleButton, 100);
	}
//	回到首页
 	public void btnHomeSelector(float dt) {
		// Unlike the song buttons, this releases the player whether or not it is playing.
		if (DataManager.media != null){
			DataManager.media.release();
			DataManager.media = null;
		}
		AudioManager.playEffect(R.raw.click);
		// The home music starts before the scene swap, and this scene passes 3 to the new
		// WelcomeLayer.
		AudioManager.playBackgroundMusic(R.raw.main_bg);
		Scene s = Scene.make();
		s.addChild(new WelcomeLayer(3));
	    // Replaces the running scene through a fade from white, with a duration argument of 1.
	    Director.getInstance().replaceScene(ColorFadeTransition.make(1, s, new WYColor3B(255, 255, 255)).autoRelease());
	}

	/**
	 * The cast applies to WIDTH before the arithmetic. With a width of 800, the ad is 800*52/100 =
	 * 416 wide; with a height of 480, it is 480/8 = 60 tall. It is anchored to the bottom-right
	 * corner.
	 */
	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(int) Const.WIDTH * 52 / 100, (int) Const.HEIGHT / 8);
		params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		return params;
	}
}
