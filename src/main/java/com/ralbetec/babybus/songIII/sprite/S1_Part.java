/*
 * Decorative sprite with touch disabled that loops a short idle animation chosen by scPartType.
 * The animation is built from fixed texture regions, with the passed-in rect as its rest frame.
 * Scale and position come from the arguments.
 */
package com.ralbetec.babybus.songIII.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class S1_Part extends SYSprite{
	/**
	 * Base frame from the constructor; each animation returns to it as the rest pose.
	 */
	WYRect rect = null;

	public static S1_Part make(Texture2D tex, WYRect rect,
			float posX, float posY, float scale, int scPartType) {
		return new S1_Part(tex, rect, posX, posY, scale, scPartType);
	}

	public S1_Part(Texture2D tex, WYRect rect, float px,float py,float scale, int scPartType) {
		super(tex, rect, px, py);
		this.rect = rect;
		setEnabled(false);
		setScale(scale,scale);
		setPosition(px, py);
		Animation scPartAnim = new Animation(0,0);
		WYRect r1,r2;
		// Types 1, 2, 3 and 5 play r1, r2, r1, rect twice, which is eight frames: 4 s per cycle at
		// 0.5 s or 5.6 s at 0.7 s. Types 4 and 6 play r1, rect, r1 at 0.9 s, which is 2.7 s per
		// cycle.
		switch(scPartType){
		case 1:
			r1 = frameAt(123,107,123,176);
			r2 = frameAt(248,107,123,178);
			scPartAnim.addFrame(0.5f, r1,r2,r1,rect,r1,r2,
					r1,rect);//数组存放绘制动画的帧
			break;
		case 2:
			r1 = frameAt(239,1,92,102);
			r2 = frameAt(331,1,92,106);
			scPartAnim.addFrame(0.5f, r1,r2,r1,rect,r1,r2,
					r1,rect);//数组存放绘制动画的帧
			break;
		case 3:
			r1 = frameAt(1,299,136,192);
			r2 = frameAt(137,299,136,192);
			scPartAnim.addFrame(0.5f, r1,r2,r1,rect,r1,r2,
					r1,rect);//数组存放绘制动画的帧
			break;
		case 4:
			r1 = frameAt(75,1,76,74);
			scPartAnim.addFrame(0.9f, r1,rect,r1);//数组存放绘制动画的帧
			break;
		case 5:
			r1 = frameAt(57,1,56,42);
			r2 = frameAt(113,1,58,52);
			scPartAnim.addFrame(0.7f, r1,r2,r1,rect,r1,r2,
					r1,rect);//数组存放绘制动画的帧
			break;
		case 6:
			r1 = frameAt(206,199,30,30);
			scPartAnim.addFrame(0.9f, r1,rect,r1);//数组存放绘制动画的帧
			break;
		default:
			break;
		}
	    // RepeatForever restarts the cycle each time it ends.
	    Animate jumpShalAnim = Animate.make(scPartAnim).autoRelease();
	    RepeatForever ar = RepeatForever.make(jumpShalAnim).autoRelease();
	    runAction(ar);
	}
	
	private WYRect frameAt(int x, int y, int width, int height) {
	      return WYRect.make(x, y, width, height);
	}
}
