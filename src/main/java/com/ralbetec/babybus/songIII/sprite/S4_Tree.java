/*
 * A tappable tree sprite that toggles a looping two-frame animation. The first tap starts it and
 * the next tap stops all actions. Touches are tracked by a single pointer id, so only one finger
 * at a time can drive the toggle. Lifting or cancelling that pointer frees it for the next tap.
 */
package com.ralbetec.babybus.songIII.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class S4_Tree extends SYSprite {
	/**
	 * -1 means no finger owns the sprite; it is set on the first down and cleared when that same
	 * pointer lifts or cancels.
	 */
	int m_touchPointerId = -1;

	/**
	 * True while the repeating animation is running, so the next owning tap stops it instead of
	 * starting another.
	 */
	boolean isChange = false;
	public S4_Tree(Texture2D tex, WYRect rect) {
		super(tex, rect);
		setTouchEnabled(true);
		setScale(0.6f, 0.6f);
		setPosition(SCREEN_W * 3.0f / 8.0f - 30.0f, SCREEN_H / 4.0f + 70.0f);
	}

	public static S4_Tree make(Texture2D tex, WYRect rect) {
		return new S4_Tree(tex, rect);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if(m_touchPointerId==-1){
			m_touchPointerId = event.getPointerId(0);
			if(isChange){
				stopAllActions();
				isChange = false;
			}else if(!isChange){
				treeChange();
				isChange = true;
			}
		}
		return super.wyTouchesBegan(event);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return super.wyTouchesMoved(event);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if(m_touchPointerId == event.getPointerId(0)){
			m_touchPointerId = -1;
		}
		return super.wyTouchesEnded(event);
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		if(m_touchPointerId == event.getPointerId(0)){
			m_touchPointerId = -1;
		}
		return super.wyTouchesCancelled(event);
	}

	@Override
	public boolean wyTouchesPointerBegan(MotionEvent event) {
		if(m_touchPointerId == -1){
			// A later finger can claim ownership when none is held, but unlike the first down it
			// does not toggle the animation.
			m_touchPointerId = event.getPointerId(event.getActionIndex());
		}
		return super.wyTouchesPointerBegan(event);
	}

	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		if(m_touchPointerId == event.getPointerId(event.getActionIndex())){
			m_touchPointerId = -1;
		}
		return super.wyTouchesPointerEnded(event);
	}
	RepeatForever repeatAction;
	public void treeChange(){
		Animation ani=new Animation(0,0.0f);
		// Each frame lasts 0.4 seconds, so one full two-frame cycle takes 0.8 seconds before
		// RepeatForever restarts it.
		ani.addFrame(0.4f,frameAt(413, 184, 218, 215), frameAt(195, 184, 218, 217));
		Animate a = Animate.make(ani).autoRelease();
		
		RepeatForever repeatAction = RepeatForever.make(a).autoRelease();//图片切换
		runAction(repeatAction);
	}
	/**
	 * The arguments map to WYRect.make in left, top, width, height order.
	 */
	private WYRect frameAt(int left, int top, int width, int height) {
		return WYRect.make(left, top, width, height);
	}
}
