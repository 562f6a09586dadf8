/*
 * Makes a star that blinks forever by looping six alternating frames. The frame time is picked at
 * random per star, so stars on screen blink out of step. Touching the star asks layer.bo to add a
 * meteor at the star's own position and plays a sound.
 */
package com.ralbetec.babybus.songIII.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.songIII.R;
import com.ralbetec.babybus.songIII.layer.ThirdSceneLayer;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.Random;

//星星
public class S3_Star extends SYSprite{

	ThirdSceneLayer layer;
	
	public static S3_Star make(Texture2D texture,WYRect rect,float X,float Y,ThirdSceneLayer layer){
		return new S3_Star(texture, rect, X, Y,layer);
	}
	
	public S3_Star(Texture2D texture, WYRect rect,float X,float Y,ThirdSceneLayer layer) {
		super(texture, rect);
		this.layer=layer;
		this.setTouchEnabled(true);
		this.setPosition(X, Y);
		this.setScale(0.8f, 0.8f);
		Animation animation=new Animation(0, 0);
		Random random=new Random();
		// nextInt(5) gives 0–4, so t is 1.0, 1.2, 1.4, 1.6 or 1.8 s per frame. For example, t =
		// 1.4 makes one six-frame cycle last 8.4 s.
		float t=1.0f+0.2f*random.nextInt(5);
		animation.addFrame(t,frameAt(164,1,27,27),frameAt(137,1,27,27),frameAt(164,1,27,27)
				,frameAt(137,1,27,27),frameAt(164,1,27,27),frameAt(137,1,27,27));
		Animate action=Animate.make(animation).autoRelease();
		RepeatForever repeat=RepeatForever.make(action).autoRelease();
		this.runAction(repeat);
	}
	
	private WYRect frameAt(int x,int y,int w,int h){
		return WYRect.make(x, y, w, h);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint point=Director.getInstance().convertToGL(event.getX(), event.getY());
		if(hitTest(point.x, point.y))
		{
			// The meteor starts at the star's position, not at the touch point.
			layer.bo.addMeteor(getPositionX(), getPositionY());
			AudioManager.playEffect(R.raw.liuxing);
		}
		// The result is left to the base class rather than fixed here.
		return super.wyTouchesBegan(event);
	}
}
