/*
 * Touchable panda sprite that jumps upward when tapped and drops back to its home position when
 * the touch moves, ends, or another pointer comes or goes. A tap on the sprite inside the box from
 * (190, 125) to (550.4, 436) sets the public isTouch flag, starts jumpTo and plays a sound. jumpTo
 * keeps the upward move in mt1 and the frame loop in jumpLoop. Each return path stops mt1, runs a
 * one-second MoveTo in mt2 from the current height to the home y, and hands jumpLoop to a
 * JumpCallBack. isMove lets only the first move event of a gesture do the return, until the touch
 * ends.
 */
package com.ralbetec.babybus.songIII.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.songIII.R;
import com.ralbetec.babybus.songIII.callback.JumpCallBack;
import com.ralbetec.babybus.songIII.layer.SecondSceneLayer;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class S2_Panda extends SYSprite {
	/**
	 * Home position from the constructor; every return move targets (x, y).
	 */
	public float x =0;
	public float y =0;
	public MoveTo mt1 ;
	public MoveTo mt2;
	public RepeatForever jumpLoop;
	SecondSceneLayer layer = null;
	public S2_Panda(Texture2D tex, WYRect square,float x,float y,SecondSceneLayer layer) {
		super(tex, square);
		this.x = x;
		this.y = y;
		this.layer = layer;
		this.setTouchEnabled(true);
		setPosition(x, y);
		setScale(0.6f, 0.6f);
	}
	
	public static S2_Panda make(Texture2D tex, WYRect r1,float x,float y,SecondSceneLayer layer){
		return new S2_Panda(tex,r1,x,y,layer);
	}
	
	/**
	 * Id of the followed pointer, or -1 when there is none; wyTouchesBegan ignores a second
	 * finger.
	 */
	int m_touchPointerId = -1;
	public boolean isTouch = false;
	@Override
	public boolean wyTouchesBegan(android.view.MotionEvent event) {
		if(m_touchPointerId == -1){
			m_touchPointerId = event.getPointerId(0);
		}else{
			return true;
		}
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		if(point.x>190&&point.y>125&&point.x<550.4f&&point.y<436){
			// The box test runs before hitTest, so taps outside the box never make the panda jump.
			if(hitTest(point.x, point.y)){
				isTouch = true;
				jumpTo();
				AudioManager.playEffect(R.raw.xixi);
			}
		}
		return true;
	}
	public boolean isMove = false;
	@Override
	public boolean wyTouchesMoved(android.view.MotionEvent event) {
		// This runs on the first move event even when the touch did not start on the panda.
		if(!isMove){
			isMove = true;
			this.stopAction(mt1);
			mt2 = MoveTo.make(1,this.x, getPositionY(), this.x, y).autoRelease();
			runAction(mt2);
			mt2.setCallback(new JumpCallBack(this,jumpLoop));
		}
		return true;
	}

	@Override
	public boolean wyTouchesEnded(android.view.MotionEvent event) {
		// If this is the pointer that remains on the screen
		if(m_touchPointerId == event.getPointerId(0)){
			m_touchPointerId = -1;
		}else{
			return true;
		}
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		// A tap with no movement returns the panda here instead, but only if the release point
		// lies in the same box.
		if(!isMove){
		if(point.x>190&&point.y>125&&point.x<550.4f&&point.y<436){
			this.stopAction(mt1);
			mt2 = MoveTo.make(1,this.x, getPositionY(), this.x, y).autoRelease();
			runAction(mt2);
			mt2.setCallback(new JumpCallBack(this,jumpLoop));
			}
		}
		// Reset here so the next gesture can trigger the return on its first move.
		isMove = false;
		return true;
	}
	
	@Override
	public boolean wyTouchesCancelled(android.view.MotionEvent event) {
		if (m_touchPointerId == event.getPointerId(0))
	      {
	          // Touch is no longer valid ( finger moved out of active area )
	          m_touchPointerId = -1;
	      }
		return super.wyTouchesCancelled(event);
	}

	@Override
	public boolean wyTouchesPointerBegan(MotionEvent event) {
	      if (m_touchPointerId == -1)
	      {
	          m_touchPointerId = event.getPointerId(event.getActionIndex());
	          // This only runs while no pointer is being followed, and it also sends the panda
	          // home unless a move already did.
	          if(!isMove){
		          this.stopAction(mt1);
		          mt2 = MoveTo.make(1,this.x, getPositionY(), this.x, y).autoRelease();
		          runAction(mt2);
		          mt2.setCallback(new JumpCallBack(this,jumpLoop));
	          }
	     }
	      return true;
	}
	
	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
	      if (m_touchPointerId == event.getPointerId(event.getActionIndex()))
	      {
	          m_touchPointerId = -1;
	          if(!isMove){
	              this.stopAction(mt1);
	              mt2 = MoveTo.make(1,this.x, getPositionY(), this.x, y).autoRelease();
	              runAction(mt2);
	              mt2.setCallback(new JumpCallBack(this,jumpLoop));
	          }
	      }
	      return true;
	}
	
	
	public void jumpTo(){
		// Half the distance from the current y to the screen's vertical centre. The MoveTo rises
		// 2.5 times that, which is 1.25 times the full distance, so the panda overshoots the
		// centre. Example: y = 100 with a centre of 240 gives jump 70 and a target of 275.
		float jump = ((SCREEN_H/2.0f) - getPositionY())/2;//移动之前和之后中点的y轴的差值
		// At or above the centre nothing moves or animates, and mt1 and jumpLoop keep their
		// previous values.
		if(jump > 0){//大于零即为向上跳
			mt1 = MoveTo.make(0.5f,this.x, getPositionY(), this.x, getPositionY() + 2.5f * jump).autoRelease();
			runAction(mt1);
			Animation shalAnim = new Animation(0,0);
			WYRect r1 = frameAt(111,1,112,140);
			WYRect r2 = frameAt(223,1,112,140);
			WYRect r3 = frameAt(335,1,112,140);
			WYRect r4 = frameAt(1,141,112,140);
			WYRect r5 = frameAt(113,141,112,140);
			WYRect r6 = frameAt(1,141,112,140);
			WYRect r7 = frameAt(335,1,112,140);
			WYRect r8 = frameAt(223,1,112,140);
			WYRect r9 = frameAt(111,1,112,140);
			WYRect r10 = frameAt(1,1,110,140);
			// Ten frames of 0.03 s each (0.3 s per cycle) run from r1 to r5, then back through the
			// same regions to a last, distinct one.
			shalAnim.addFrame(0.03f, r1,r2,r3,r4,r5,r6,r7,r8,r9,r10);//数组存放绘制动画的帧
		    Animate jumpShalAnim = Animate.make(shalAnim,true).autoRelease();
		    // Kept in jumpLoop so the return paths can pass it to JumpCallBack.
		    this.jumpLoop = RepeatForever.make(jumpShalAnim).autoRelease();
		    runAction(this.jumpLoop);
		}
	}
	
	private WYRect frameAt(int x, int y, int width, int height) {
	      return WYRect.make(x, y, width, height);
	}
	
}
