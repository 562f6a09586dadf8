/*
 * Creates a star at a given point that blinks forever at a random pace and reacts to taps. The
 * constructor starts an endless loop of two alternating frames. A tap inside the star calls
 * addMeteor on the layer's bo with the star's position and plays a sound effect.
 */
package com.ralbetec.babybus.songIII.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.songIII.R;
import com.ralbetec.babybus.songIII.layer.FourSceneLayer;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.Random;

/**
 *   
 * @Description (星星) 
 */
public class S4_Star extends SYSprite {
	FourSceneLayer layer;
	
	public static S4_Star make(Texture2D texture, WYRect textureRect, float x, float y, FourSceneLayer layer){
		return new S4_Star(texture, textureRect, x, y, layer);
	}
	public S4_Star(Texture2D texture, WYRect textureRect, float x, float y, FourSceneLayer layer) {
		super(texture, textureRect);
		this.layer=layer;
		this.setTouchEnabled(true);
		this.setPosition(x, y);
		this.setScale(0.8f, 0.8f);
		Animation anim = new Animation(0, 0);
		// nextInt(5) gives 0..4, so each frame lasts 1.0, 1.2, 1.4, 1.6 or 1.8s; e.g. a roll of 2
		// gives 1.4s per frame, or 8.4s for all six frames. Stars made together therefore blink
		// out of step.
		float speed=1f+0.2f*new Random().nextInt(5);
		anim.addFrame(speed, frameAt(44, 1, 28, 28),  frameAt(22, 1, 22, 22),
				frameAt(44, 1, 28, 28), frameAt(22, 1, 22, 22),
				frameAt(44, 1, 28, 28), frameAt(22, 1, 22, 22));
		Animate animate  = Animate.make(anim).autoRelease();
		RepeatForever r = RepeatForever.make(animate).autoRelease();
		this.runAction(r);
	}
	private WYRect frameAt(int x, int y,int w,int h)
	{
		return WYRect.make(x, y, w, h);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		//把屏幕的点击转成OpenGL坐标点
		WYPoint touchPoint = Director.getInstance().convertToGL(event.getX(), event.getY());
		// hitTest checks the GL point against this sprite, so taps elsewhere only go on to super.
		if(hitTest(touchPoint.x, touchPoint.y)){
			layer.bo.addMeteor(getPositionX(), getPositionY());

			AudioManager.playEffect(R.raw.liuxing);
		}	
		// No pointer id is kept here, so every touch-down is checked.
		return super.wyTouchesBegan(event);
	}

}
