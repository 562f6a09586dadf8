/*
 * Fills the welcome layer with four pages in a paging control, two blinking stars, falling
 * snowflakes and a white background strip. Each snowflake removes itself when its fall ends.
 */
package com.ralbetec.babybus.songIII.business;

import com.ralbetec.babybus.base.RemoveSelfCallBack;
import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.layer.WelcomeLayer;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.Utilities;

import org.apache.commons.lang.math.RandomUtils;

public class WelcomeLayerBo extends SYBo {

	WelcomeLayer layer;

	public WelcomeLayerBo(WelcomeLayer layer) {
		this.layer = layer;
	}

	/**
	 * The four page sprites are added in order s1 to s4, so initialIndex picks among them counting
	 * from 0.
	 */
	public PageControl addPageController(int initialIndex) {
		Sprite s1, s2, s3, s4;
		s1 = Sprite.make(Textures.s1.autoRelease()).autoRelease();
		s2 = Sprite.make(Textures.s2.autoRelease()).autoRelease();
		s3 = Sprite.make(Textures.s3.autoRelease()).autoRelease();
		s4 = Sprite.make(Textures.s4.autoRelease()).autoRelease();

		PageControl pc = PageControl.make();
		pc.setPageSpacing(25f);
		pc.addPage(s1);
		pc.addPage(s2);
		pc.addPage(s3);
		pc.addPage(s4);
		pc.setInitialPage(initialIndex);
		pc.setScale(1, 1);
		// The welcome layer itself is the page callback, so page events go back to it.
		pc.setCallback(layer);
		layer.addChild(pc, 20);
		return pc;
	}

	/** 两个闪烁动画 */
	public void addStar() {
		SYSprite zyx_star1 = new SYSprite(Textures.common,
				WYRect.make(949, 481, 30, 28), 84, 200);
		int temp = 0;
		WYRect[] star1 = new WYRect[2];
		star1[temp++] = WYRect.make(980, 481, 30, 28);
		star1[temp++] = WYRect.make(949, 481, 30, 28);
		// The two stars list their two frames in opposite order and use different timings (0.4 and
		// 0.35), so they do not blink in step.
		zyx_star1.playAnimate(0.4f, star1, true);
		layer.addChild(zyx_star1, 200);

		SYSprite zyx_star2 = new SYSprite(Textures.common,
				WYRect.make(949, 481, 30, 28), 162, 160);
		int temp2 = 0;
		WYRect[] star2 = new WYRect[2];
		star2[temp2++] = WYRect.make(949, 481, 30, 28);
		star2[temp2++] = WYRect.make(980, 481, 30, 28);
		zyx_star2.playAnimate(0.35f, star2, true);
		layer.addChild(zyx_star2, 200);
	}

	/** 下雪的效果 */
	public void addSnow(float delayTime) {
		// 雪花的sprto
		WYRect snow_rect = null;
		if (RandomUtils.nextBoolean()) {
			snow_rect = WYRect.make(789, 481, 85, 79);
		} else {
			snow_rect = WYRect.make(875, 481, 73, 83);
		}
		// The start x is taken from a fixed list of columns, and the flake always starts at y 580.
		SYSprite snow = new SYSprite(Textures.common, snow_rect,
				new float[] { 100, 250, 400, 550, 700 }[Utilities.rand(4)],
				580);

		// The random rotation only changes how the flake looks, not its path.
		snow.setRotation(Utilities.rand(60));
		// 雪花运动
		MoveBy snowMove = MoveBy.make(
				new float[] { 5f, 10f, 15f, 18f, 12f }[Utilities.rand(4)],
				new float[] { -10, 10, -20, 20, -30, 30 }[Utilities
						.rand(5)], -680).autoRelease();
		// MoveBy shifts the flake by -680 in y, so it ends at y -100. Its duration and sideways
		// drift are chosen from the lists above.
		snow.runAction(snowMove);
		// The flake's scale is picked at random from 0.9, 0.7 and 0.5.
		float snowScale = new float[] { 0.9f, 0.7f, 0.5f }[Utilities
				.rand(3)];
		snow.setScale(snowScale, snowScale);
		// 移除自身
		snowMove.setCallback(new RemoveSelfCallBack(snow));
		// Snow and stars use z 200, so they draw above the background strip at z 100 and the page
		// control at z 20.
		layer.addChild(snow, 200);
	}

	/** 白色背景区域 */
	public void addBackgroundPart() {
		Sprite bg = Sprite.make(Textures.common,
				WYRect.make(0, 481, 788, 232)).autoRelease();
		// The strip is centred 6 right of the screen middle, at a quarter of the screen height
		// minus 6.
		bg.setPosition(SCREEN_W / 2 + 6, SCREEN_H / 4 - 6);
		bg.setScale(1.0f, 1.0f);
		layer.addChild(bg, 100);
	}

}
