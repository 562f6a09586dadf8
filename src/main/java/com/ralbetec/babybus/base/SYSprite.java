package com.ralbetec.babybus.base;

import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * The game's sprite, placed at (x, y) in the GL space where given.
 */
public class SYSprite extends Sprite implements Const {

	public SYSprite(Texture2D tex) {
		super(tex);
	}

	public SYSprite(Texture2D tex, WYRect rect) {
		super(tex, rect);
	}

	public SYSprite(Texture2D tex, float x, float y) {
		super(tex);
		setPosition(x, y);
	}

	public SYSprite(Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect);
		setPosition(x, y);
	}

	/** Shows the textures in turn, each for interval seconds, once or in a loop. */
	public void playAnimate(float interval, Texture2D[] frames, boolean loop) {
		Animation anim = new Animation(0, 0);
		anim.addFrame(interval, frames);
		playAnimate(anim, loop);
	}

	/** Shows the rects of this sprite's texture in turn, each for interval seconds. */
	public void playAnimate(float interval, WYRect[] frames, boolean loop) {
		Animation anim = new Animation(0, 0);
		anim.addFrame(interval, frames);
		playAnimate(anim, loop);
	}

	private void playAnimate(Animation anim, boolean loop) {
		Animate animate = Animate.make(anim).autoRelease();
		runAction(loop ? RepeatForever.make(animate) : animate);
	}
}
