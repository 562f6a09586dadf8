/*
 * Touchable fan that spins after a swipe inside a square centred on (300, 245.5), spanning x 171
 * to 429 and y 116.5 to 374.5. Touch began stores the start point and stops any running spin.
 * Touch moved notes whether the finger crossed the horizontal band through the centre, and touch
 * ended turns the swipe into a signed angle. fanRotate turns that angle into a slowing sequence of
 * rotations and sets duration, which snow passes to a new particle emitter at the centre. Only one
 * pointer id is followed at a time, and gestures are ignored while the isTouch flag read through
 * secondSceneLayer.bo.panda is set.
 */
package com.ralbetec.babybus.songIII.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.songIII.layer.SecondSceneLayer;
import com.ralbetec.babybus.songIII.particle.ParticleFireworks;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class S2_Fan extends SYSprite {
	public float start_x = 0;
	public float start_y = 0;
	public float middle_x = 0;
	public float middle_y = 0;
	public float end_x = 0;
	public float end_y = 0;
	/**
	 * Angle at the centre between the start and end vectors, in radians; it comes from the law of
	 * cosines and is negated.
	 */
	public double acos = 0;
	/**
	 * 0 for a normal swipe; 1 or 2 when a drag crossed the centre band to the right or left of x =
	 * 300.
	 */
	public int range = 0;
	public boolean isSet = false;
	/**
	 * Set by fanRotate and read by snow as the emitter's argument.
	 */
	public float duration = 0;
	public float angle=0;
	public float angle1=0;
	public Sequence spin = null;
	public RotateBy rb;
	/**
	 * Id of the pointer being followed, or -1 when there is none; other pointers are ignored until
	 * it is released.
	 */
	int m_touchPointerId = -1;
	ParticleSystem emitter;
	public boolean hitEnable=true;
	SecondSceneLayer secondSceneLayer =null;
	
	protected S2_Fan(Texture2D tex,WYRect rect,float x,float y,SecondSceneLayer secondSceneLayer) {
		super(tex,rect);
		this.secondSceneLayer = secondSceneLayer;
		this.setTouchEnabled(true);
		setPosition(x, y);
	}
	
	public static S2_Fan make(Texture2D tex, WYRect r1,float x,float y,SecondSceneLayer secondSceneLayer){
		return new S2_Fan(tex,r1,x,y,secondSceneLayer);
	}
	
	@Override
	public boolean wyTouchesBegan(android.view.MotionEvent event) {
		if(m_touchPointerId == -1){
			m_touchPointerId = event.getPointerId(0);
			// Zero marks "no valid start", and wyTouchesEnded skips any gesture whose start is
			// still zero, for example one that began outside the square.
			start_x = start_y = 0;
		}else{
			return true;
		}
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		if(!secondSceneLayer.bo.panda.isTouch){
		if(point.x>171&&point.x<429&&
		   point.y>116.5f&&point.y<374.5f){
			start_x = point.x;
			start_y = point.y;
			// spin is only set by fanRotate, which is always followed by snow, so emitter exists
			// whenever spin does. Touching again stops the old spin and its effect.
			if(spin!=null){
			   this.stopAllActions();
			   emitter.stopSystem();
			   isSet = true;
			}
			angle = 0;
			range = 0;
			isSet = false;
		}
		}
		return true;
	}
	
	@Override
	public boolean wyTouchesMoved(android.view.MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		if(!secondSceneLayer.bo.panda.isTouch){
		if(point.x>171&&point.x<429&&
		   point.y>116.5f&&point.y<374.5f){
			middle_x = point.x;
			middle_y = point.y;
			// The band from 230 to 260 straddles the centre line y = 245.5. isSet keeps only the
			// first crossing of a gesture, and an x of exactly 300 leaves range at 0.
			if(middle_y>230&&middle_y<260){
				if(!isSet){
					if (middle_x > 300) {
						range = 1;
					} else if (middle_x < 300) {
						range = 2;
					}
					isSet = true;
				}
			}
		}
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
		if(!secondSceneLayer.bo.panda.isTouch){
		if(point.x>171&&point.x<429&&point.y>116.5f&&point.y<374.5f){
			if(start_x==0||start_y==0){
				return true;
			}
			end_x = point.x;
			end_y = point.y;
			double chang1 = Math.pow((start_x-300),2)+Math.pow((start_y-245.5f),2);
			double chang2 = Math.sqrt(chang1);//求出第一个向量的长度
			double chang3=Math.pow((end_x-300),2)+Math.pow((end_y-245.5f),2);
			double chang4 = Math.sqrt(chang3);//求出第二个向量的长度
			double chang5 = Math.pow((start_x-end_x),2)+Math.pow((start_y-end_y),2);
			double chang6 = Math.sqrt(chang5);
			// Law of cosines with sides chang2, chang4 and chang6. Example: start (400, 345.5) and
			// end (200, 345.5) give sides 141.4, 141.4 and 200 and a cosine of 0, so acos becomes
			// -π/2 and angle1 becomes -90.
			acos =-Math.acos((chang2*chang2+chang4*chang4-chang6*chang6)/
					(2*chang2*chang4));
			if(acos>Math.PI){
				acos = acos-2*Math.PI;
			}else if(acos<-Math.PI){
				acos = acos+2*Math.PI;
			}
			angle1 = (float)(acos*180/Math.PI);
			System.out.println("***********************");
			System.out.println(angle1);
			System.out.println("***********************");
			// The slope magnitude chooses the case. Below 1.5 the swipe counts as horizontal and
			// the side of y = 245.5 sets the sign; otherwise the side of x = 300 does. A vertical
			// swipe divides by zero, gives Infinity and takes the second branch. If the two points
			// lie on opposite sides, no branch runs and nothing spins. In the example, k is 0,
			// both points lie above the centre and start_x > end_x, so angle = -90.
			float k =Math.abs((end_y-start_y)/(end_x-start_x));
			if(range == 0){
				if(k>=0&&k<1.5){
					if(start_y>245.5f&&end_y>245.5f){
						if(start_x < end_x){
							angle = -angle1;
							fanRotate();
							snow();
						}else{
							angle = angle1;
							fanRotate();
							snow();
						}
					}else if(start_y<245.5f&&end_y<245.5f){
						if(start_x < end_x){
							angle = angle1;
							fanRotate();
							snow();
						}else{
							angle = -angle1;
							fanRotate();
							snow();
						}
					}
				}else{
					if(start_x >300&&end_x >300){
						if(start_y <  end_y){
							angle = angle1;
							fanRotate();
							snow();
						}else{
							angle = -angle1;
							fanRotate();
							snow();
						}
					}else if(start_x < 300 &&  end_x < 300 ){
						if(start_y <  end_y){
							angle = -angle1;
							fanRotate();
							snow();
						}else{
							angle = angle1;
							fanRotate();
							snow();
						}
					}
				}
			}else if(range == 1){
				// A drag through the centre band spins at a fixed ±200, whatever angle1 is.
				angle = 200;
				fanRotate();
				snow();
			}else if(range == 2){
				angle = -200;
				fanRotate();
				snow();
			}
		}
		}
		return true;
	}

	@Override
	public boolean wyTouchesCancelled(android.view.MotionEvent event) {
		if (m_touchPointerId == event.getPointerId(0))
	      {
	          // Touch is no longer valid ( finger moved out of active area )
	          m_touchPointerId = -1;
	      }
		return true;
	}
	
	@Override
	public boolean wyTouchesPointerBegan(MotionEvent event) {
	      if (m_touchPointerId == -1)
	      {
	          m_touchPointerId = event.getPointerId(event.getActionIndex());
	      }
	      return true;
	}
	
	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
	      if (m_touchPointerId == event.getPointerId(event.getActionIndex()))
	      {
	          m_touchPointerId = -1;
	      }
	      return true;
	}
	
	
	public void fanRotate(){
		// Each of the seven 2-second steps turns by 6, 5, 4, 3, 2, 1 and then 0.3 times angle, so
		// the spin slows down as it goes.
		rb = RotateBy.make(2,6*angle).autoRelease();
		RotateBy rb1 = RotateBy.make(2,5*angle).autoRelease();
		RotateBy rb2 = RotateBy.make(2,4*angle).autoRelease();
		RotateBy rb3 = RotateBy.make(2,3*angle).autoRelease();
		RotateBy rb4 = RotateBy.make(2,2*angle).autoRelease();
		RotateBy rb5 = RotateBy.make(2,angle).autoRelease();
		RotateBy rb6 = RotateBy.make(2,0.3f*angle).autoRelease();
		
		// If |angle| is above 90, all seven steps play: 14 s and 21.3 × angle degrees in total,
		// e.g. 4260 for 200. Above 50 six steps play, above 10 five, and otherwise four. The -90
		// example plays six steps, lasting 12 s, with duration 5.
		if(Math.abs(angle)>90){
			spin = Sequence.make(rb,rb1,rb2,rb3,rb4,rb5,rb6).autoRelease();
			duration = 8;
		}else if(Math.abs(angle)>50&&Math.abs(angle)<=90){
			spin = Sequence.make(rb,rb1,rb2,rb3,rb4,rb5).autoRelease();
			duration = 5;
		}else if(Math.abs(angle)>10&&Math.abs(angle)<=50){
			spin = Sequence.make(rb,rb1,rb2,rb3,rb4).autoRelease();
			duration = 0;
		}else{
			spin = Sequence.make(rb,rb1,rb2,rb3).autoRelease();
			duration  = 0;
		}
		runAction(spin);
	}
	
	/**
	 * Each call replaces the emitter at the pivot at z-order 10, so only the latest one stays.
	 */
	public void snow(){
		if(emitter!=null){
			secondSceneLayer.removeChild(emitter, true);
		}
		// Reads duration, so fanRotate must run first for the emitter to match the current spin.
		emitter=ParticleFireworks.make(duration);
		emitter.setScale(1, 1);
		emitter.setPosition(300, 245.5f);
		secondSceneLayer.addChild(emitter, 10);
	}
	
}
