/*
 * Makes a snowman rock and plays a sound when it is touched inside a fixed screen box. The touch
 * handlers share m_touchPointerId so that only one pointer is followed at a time. A pointer is
 * claimed when a touch begins and freed when that same pointer ends or is cancelled. Only a
 * primary touch that begins while no pointer is held can start swing().
 */
package com.ralbetec.babybus.songIII.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.songIII.R;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

//雪人
public class S2_SnowMan extends SYSprite{

	
	/**
	 * -1 means no pointer is held. Any other value is the id of the pointer being followed.
	 */
	int m_touchPointerId;
	
	public S2_SnowMan(Texture2D texture, WYRect rect,float X,float Y) {
		super(texture, rect);
		m_touchPointerId=-1;
		this.setTouchEnabled(true);
		// With the anchor at the bottom middle, (X, Y) places the snowman's base centre.
		this.setAnchor(0.5f, 0);
		this.setPosition(X, Y);
		this.setScale(0.6f, 0.6f);
	}

	public static S2_SnowMan make(Texture2D texture, WYRect rect,float X,float Y){
		return new S2_SnowMan(texture, rect,X,Y);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if(m_touchPointerId==-1)
		{
			// The pointer is claimed even when the touch misses the snowman. A second finger
			// therefore cannot trigger a swing until this one lifts.
			m_touchPointerId = event.getPointerId(0);
			// Converts view coordinates, whose origin is at the top left, into GL coordinates,
			// whose origin is at the bottom left.
			WYPoint point=Director.getInstance().convertToGL(event.getX(), event.getY());
			// A cheap box check runs before hitTest. For example, (300, 200) passes and goes on to
			// hitTest, while (600, 200) is dropped.
			if(point.x>190&&point.y>125&&point.x<550.4f&&point.y<436)
			{
				if(hitTest(point.x, point.y)){
					swing();
	                AudioManager.playEffect(R.raw.clickbubble);
	                
	            }
			}
		}
		return true;
	}
	
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return true;
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if(m_touchPointerId == event.getPointerId(0)){
			m_touchPointerId = -1;
		}
		return true;
	}
	
	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		if(m_touchPointerId == event.getPointerId(0)){
			m_touchPointerId = -1;
		}
		return true;
	}
	
	@Override
	public boolean wyTouchesPointerBegan(MotionEvent event) {
		if(m_touchPointerId==-1){
			// Extra pointers are only recorded here and never start a swing.
			m_touchPointerId = event.getPointerId(event.getActionIndex());
		}
		return true;
	}
	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		if(m_touchPointerId == event.getPointerId(event.getActionIndex())){
			m_touchPointerId = -1;
		}
		return true;
	}

	/**
	 * Rocks to 20, -20, 15, -10, 5 and back to 0 degrees: 0.4 + 5 × 0.8 = 4.4 s. It starts from
	 * the current rotation, so a new touch mid-swing ends the old swing and begins where the
	 * snowman stands.
	 */
	public void swing()
	{
		RotateTo rt1=RotateTo.make(0.4f,getRotation(),20.0f).autoRelease();
		RotateTo rt2=RotateTo.make(0.8f,20.0f,-20.0f).autoRelease();
		RotateTo rt3=RotateTo.make(0.8f,-20.0f,15.0f).autoRelease();
		RotateTo rt4=RotateTo.make(0.8f,15.0f,-10.0f).autoRelease();
		RotateTo rt5=RotateTo.make(0.8f,-10.0f,5.0f).autoRelease();
		RotateTo rt6=RotateTo.make(0.8f,5.0f,0.0f).autoRelease();
		Sequence sequence= Sequence.make(rt1,rt2,rt3,rt4,rt5,rt6).autoRelease();
		this.stopAllActions();
		this.runAction(sequence);
	}
	
}
