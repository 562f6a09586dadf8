/*
 * Builds a Ferris wheel sprite with a light at its center and eight chair children, and drives
 * them from taps inside a fixed screen box. The constructor places and scales the wheel, then adds
 * the light and the chairs, which are positioned from the wheel's width and height. Taps step
 * through two shared flags: the first tap pauses all actions on the wheel, the light and the
 * chairs, and the next starts the light loop, the wheel's spin and the chairs' reverse spin. Later
 * taps alternate between pause and resume. The touch callbacks keep a single pointer id, so only
 * one touch is handled until it ends or is cancelled.
 */
package com.ralbetec.babybus.songIII.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.layer.FourSceneLayer;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.nodes.ActionManager;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 *   
 * @Description (摩天轮) 
 */
public class S4_Ferriswheel extends SYSprite {

	/**
	 * Id of the pointer being handled; -1 means none, and a tap is only acted on while it is -1.
	 */
	int m_touchPointerId=-1;
	public Sprite light; 
	public S4_Chair chair1,chair2,chair3,chair4,chair5,chair6,chair7,chair8;
	/**
	 * The wheel's spin action, set by rotation(); the chairs run its reverse, so it is null until
	 * the wheel first starts turning.
	 */
	public RepeatForever r;
	/**
	 * isPause is true while a pause tap is in effect; isChange becomes true once the spin has
	 * started and is never reset.
	 */
	public boolean isPause=false;
	public boolean isChange=false;
	FourSceneLayer layer;

	public S4_Ferriswheel(Texture2D texture,  WYRect textureRect,
			FourSceneLayer layer) {
		super(texture, textureRect);
		this.layer=layer;
		this.setTouchEnabled(true);
		this.setPosition(5*SCREEN_W/8-30, SCREEN_H/2-20);
		this.setScale(0.55f, 0.55f);
		// The children are added after super has set the texture rect, because addLight and chair
		// place them using getWidth and getHeight.
		addLight();
		chair();
	}
	public static S4_Ferriswheel make(Texture2D texture,  WYRect textureRect,
			FourSceneLayer layer){
		return new S4_Ferriswheel(texture, textureRect,layer);
	}

	public void addLight(){
		// The light's first frame is the same texture rect as the last frame of the lightChange
		// loop.
		light  = Sprite.make(Textures.s4_part, WYRect.make(145, 95, 72, 69)).autoRelease();
		light.setPosition(this.getWidth()/2, this.getHeight()/2);
		light.setScale(0.7f, 0.7f);
		addChild(light);
	}

	// 点击摩天轮区域：暂停、开始转动或恢复
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// The id is stored even when the point misses the wheel, and it is cleared again only on
		// end or cancel.
		if(m_touchPointerId==-1){
			m_touchPointerId=event.getPointerId(0);
			//  把屏幕的点击转成OpenGL坐标点
			WYPoint touchPoint = Director.getInstance().convertToGL(event.getX(), event.getY());
			// The box spans from 40 left of the wheel's position to SCREEN_W/8+40 right of it, and
			// from 60 below to 45 above; e.g. with SCREEN_W 800 and SCREEN_H 480, x is 430..610
			// and y is 160..265.
			if(touchPoint.x>5*SCREEN_W/8-70&&touchPoint.x<6*SCREEN_W/8+10&&touchPoint.y>SCREEN_H/2-80
					&&touchPoint.y<SCREEN_H/2+25){
				if(!isPause){
					// Each child holds its own actions, so pausing the wheel alone would not stop
					// the light or the chairs.
					ActionManager.getInstance().pauseAllActions(this);
					ActionManager.getInstance().pauseAllActions(light);
					ActionManager.getInstance().pauseAllActions(chair1);
					ActionManager.getInstance().pauseAllActions(chair2);
					ActionManager.getInstance().pauseAllActions(chair3);
					ActionManager.getInstance().pauseAllActions(chair4);
					ActionManager.getInstance().pauseAllActions(chair5);
					ActionManager.getInstance().pauseAllActions(chair6);
					ActionManager.getInstance().pauseAllActions(chair7);
					ActionManager.getInstance().pauseAllActions(chair8);
					isPause=true;
				}
				else if(!isChange){
					lightChange();
					// rotation() must run before the reverse calls below, because it is what
					// assigns r.
					rotation();
					// Each chair spins backward at the wheel's rate, which offsets the wheel's
					// turn in the chair's on-screen angle.
					this.chair1.runAction(r.reverse());
					chair2.runAction(r.reverse());
					chair3.runAction(r.reverse());
					chair4.runAction(r.reverse());
					chair5.runAction(r.reverse());
					chair6.runAction(r.reverse());
					chair7.runAction(r.reverse());
					chair8.runAction(r.reverse());
					isChange=true;
				}  
				else if(isPause){
					// This branch is reached only after the spin has started; from then on, taps
					// alternate between this resume and the pause branch.
					ActionManager.getInstance().resumeAllActions(this);
					ActionManager.getInstance().resumeAllActions(light);
					ActionManager.getInstance().resumeAllActions(chair1);
					ActionManager.getInstance().resumeAllActions(chair2);
					ActionManager.getInstance().resumeAllActions(chair3);
					ActionManager.getInstance().resumeAllActions(chair4);
					ActionManager.getInstance().resumeAllActions(chair5);
					ActionManager.getInstance().resumeAllActions(chair6);
					ActionManager.getInstance().resumeAllActions(chair7);
					ActionManager.getInstance().resumeAllActions(chair8);
					isPause=false;
				}
			}			
		}
		// Returns true whether or not the tap hit the box.
		return true;
	}

	
	// 拖动暂时无用
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return super.wyTouchesMoved(event);
	}
	// 结束
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if(m_touchPointerId==event.getPointerId(0)) {
			m_touchPointerId=-1;
		}
		return super.wyTouchesEnded(event);
	}
	//  取消
	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		if(m_touchPointerId==event.getPointerId(0)) {
			m_touchPointerId=-1;
		}
		return super.wyTouchesCancelled(event);
	}
	@Override
	public boolean wyTouchesPointerBegan(MotionEvent event) {
		// A second finger is tracked only if no pointer is tracked yet; it never runs the tap
		// logic.
		if(m_touchPointerId==-1) {
			m_touchPointerId=event.getPointerId(event.getActionIndex());
		}
		return true;
	}
	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		// Only lifting the tracked pointer frees the slot; other pointers leave it set.
		if(m_touchPointerId	==event.getPointerId(event.getActionIndex())) {
			m_touchPointerId=-1;
		}
		return true;
	}
	//摩天轮转
	public void rotation(){
		// One full turn every 15 seconds, repeated forever.
		RotateBy rb = RotateBy.make(15, 360).autoRelease();
		r = RepeatForever.make(rb).autoRelease();
		this.runAction(r);
	}
	//灯泡闪
	public void lightChange(){
		Animation anim = new Animation(0, 0);
		// Three frames at 0.4s each, so the light cycles every 1.2s.
		anim.addFrame(0.4f, frameAt(73, 95, 72, 69),  frameAt(1, 95, 72, 69),
				frameAt(145, 95, 72, 69));
		Animate animate  = Animate.make(anim).autoRelease();
		RepeatForever r = RepeatForever.make(animate).autoRelease();
		light.runAction(r);
	}

	private WYRect frameAt(int x, int y,int w,int h)
	{
		return WYRect.make(x, y, w, h);
	}
	/**
	 * The chairs sit at the middles of the top, right, bottom and left edges, plus four diagonal
	 * points pushed 30 outward from the quarter marks; e.g. chair2 is at width*3/4+30,
	 * height*3/4+30.
	 */
	public void chair(){
		//不同颜色的椅子的裁剪位置
		chair1=S4_Chair.make(Textures.s4_part, WYRect.make(539, 95, 82, 87),
				this.getWidth()/2, this.getHeight(), 0, 0,layer).autoRelease();
		this.addChild(chair1);
		chair2=S4_Chair.make(Textures.s4_part, WYRect.make(785, 95, 82, 87),
				this.getWidth()*3/4+30, this.getHeight()*3/4+30,0,0,layer).autoRelease();
		this.addChild(chair2);
		chair3=S4_Chair.make(Textures.s4_part, WYRect.make(703, 95, 82, 87),
				this.getWidth(), this.getHeight()/2,1,1,layer).autoRelease();
		this.addChild(chair3);
		chair4=S4_Chair.make(Textures.s4_part, WYRect.make(217, 95, 80, 87),
				this.getWidth()*3/4+30, this.getHeight()/4-30,0,0,layer).autoRelease();
		this.addChild(chair4);
		chair5=S4_Chair.make(Textures.s4_part, WYRect.make(297, 95, 80, 87),
				this.getWidth()/2, 0,0,0,layer).autoRelease();
		this.addChild(chair5);
		chair6=S4_Chair.make(Textures.s4_part, WYRect.make(621, 95, 82, 87),
				this.getWidth()/4-30, this.getHeight()/4-30,0,0,layer).autoRelease();
		this.addChild(chair6);
		chair7=S4_Chair.make(Textures.s4_part, WYRect.make(377, 95, 80, 85),
				0, this.getHeight()/2,0,0,layer).autoRelease();
		this.addChild(chair7);
		chair8=S4_Chair.make(Textures.s4_part, WYRect.make(457, 95, 82, 89),
				this.getWidth()/4-30, this.getHeight()*3/4+30,1,2,layer).autoRelease();
		this.addChild(chair8);
	}

}
