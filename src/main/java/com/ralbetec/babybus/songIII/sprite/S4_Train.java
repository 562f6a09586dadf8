/*
 * Creates a train sprite that taps can pause, start driving or resume, and that plays a sound when
 * tapped to its right. Taps go through trainAction, which uses one tracked pointer id and the
 * isPause and isChange flags as a cycle. The first tap in the box pauses, the next starts
 * trainRun, and later taps alternate between pause and resume. trainRun loops three frames and
 * moves the train left to SCREEN_W/8, then from 7*SCREEN_W/8 back to its start, forever.
 */
package com.ralbetec.babybus.songIII.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.songIII.R;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.ActionManager;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 *   
 * @Description (火车) 
 */
public class S4_Train extends SYSprite {

	/**
	 * -1 means no pointer is tracked; trainAction only acts then.
	 */
	int m_touchPointerId=-1;
	boolean isPause=false;
	boolean isChange=false;
	public S4_Train(Texture2D texture, WYRect textureRect) {
		super(texture, textureRect);
		this.setTouchEnabled(true);
		this.setScale(0.7f, 0.7f);
		this.setPosition(3*SCREEN_W/8, SCREEN_H/4+40);
	}
	public static S4_Train make(Texture2D texture, WYRect textureRect){
		return new S4_Train(texture, textureRect);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		trainAction(event);
		return super.wyTouchesBegan(event);
	}
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return super.wyTouchesMoved(event);
	}
	// 结束点击
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if(m_touchPointerId==event.getPointerId(0)) {
			m_touchPointerId=-1;
		}
		return super.wyTouchesEnded(event);
	}
	// 取消点击
	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		if(m_touchPointerId==event.getPointerId(0)) {
			m_touchPointerId=-1;
		}
		return super.wyTouchesCancelled(event);
	}
	@Override
	public boolean wyTouchesPointerBegan(MotionEvent event) {
		if(m_touchPointerId==-1) {
			m_touchPointerId=event.getPointerId(event.getActionIndex());
		}
		return super.wyTouchesPointerBegan(event);
	}
	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		if(m_touchPointerId	==event.getPointerId(event.getActionIndex())) {
			m_touchPointerId=-1;
		}
		return super.wyTouchesPointerEnded(event);
	}
	// 点击区域内：暂停、开始行驶或恢复；区域外火车右侧：播放音效
	public void trainAction(MotionEvent event){
		if(m_touchPointerId==-1){
			m_touchPointerId=event.getPointerId(0);
			WYPoint touchPoint = Director.getInstance().convertToGL(event.getX(), event.getY());
			// The box uses fixed coordinates rather than SCREEN_W or SCREEN_H, unlike the train's
			// position.
			if(touchPoint.x>160f&&touchPoint.y>100f
					&&touchPoint.x<550.4f&&touchPoint.y<500f){
				if(!isPause){
					ActionManager.getInstance().pauseAllActions(this);
					isPause=true;
				}
				else if(!isChange){
					trainRun();
					
					isChange=true;
				}
				else if(isPause){
					ActionManager.getInstance().resumeAllActions(this);
					isPause=false;
				}
			}
			else if(touchPoint.x>this.getPositionX()){
				AudioManager.playEffect(R.raw.xixi);
				if(!isChange){
					Animation anim = new Animation(0, 0);
					anim.addFrame(0.4f, frameAt(1, 103, 286, 102),frameAt(1, 205, 286, 102),
							frameAt(1, 1, 286, 102));
					Animate animate  = Animate.make(anim).autoRelease();
					this.runAction(animate);
				}
				
			}
		}		
	}
	
	// 列车运动
	public void trainRun(){
		Animation anim = new Animation(0, 0);
		anim.addFrame(0.4f, frameAt(1, 103, 286, 102),frameAt(1, 205, 286, 102),
				frameAt(1, 1, 286, 102));
		Animate animate  = Animate.make(anim).autoRelease();
		// The frame loop is a separate action from the movement loop, and pausing the sprite stops
		// both.
		RepeatForever r = RepeatForever.make(animate).autoRelease();
		this.runAction(r);
		
		// Durations are distance divided by 50, i.e. 50 units per second; e.g. SCREEN_W 800 puts
		// the train at 300, giving 200/50 = 4s to reach 100 and 400/50 = 8s from 700 back to 300.
		float distance1=Math.abs(this.getPositionX()-SCREEN_W/8)/50;
		float distance2=Math.abs(this.getPositionX()-SCREEN_W*7/8)/50;

		MoveTo mt1=MoveTo.make(distance1, this.getPositionX(), this.getPositionY(),
				SCREEN_W/8, this.getPositionY()).autoRelease();
		// mt2 starts at 7*SCREEN_W/8, so when mt1 ends at SCREEN_W/8 the train jumps to the right
		// and drives left back to where trainRun found it.
		MoveTo mt2=MoveTo.make(distance2, SCREEN_W*7/8, this.getPositionY(),
				this.getPositionX(), this.getPositionY()).autoRelease();
		Sequence s=Sequence.make(mt1,mt2).autoRelease();
		RepeatForever r2=RepeatForever.make(s).autoRelease();
		this.runAction(r2);
	}
	private WYRect frameAt(int x, int y,int w,int h)
	{
		return WYRect.make(x, y, w, h);
	}
}
