/*
 * Fish sprite that flaps between two frames forever and keeps swimming towards randomly chosen
 * fixed points. The constructor starts the flap loop and the first swim. swimming picks a target
 * with selectALocation, which writes the fields x and y, then flips the sprite to face that target
 * and runs a MoveTo whose callback is a FishCallBack for this fish. touchPoint is a separate
 * 1.5-second move towards a touched point; it is kept in mt1, while the swim move stays in mt.
 */
package com.ralbetec.babybus.songIII.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.songIII.callback.FishCallBack;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.Random;

public class S1_Fish extends SYSprite{
	public MoveTo mt;
	/**
	 * Target point of the current swim, written by selectALocation; these fields are not the x and
	 * y parameters of swimming and touchPoint.
	 */
	float x = 0;
	float y = 0;
	public boolean isTouch = false;
	public MoveTo mt1;
	
	public S1_Fish(Texture2D tex, WYRect rect, float posX, float posY, int type) {
		super(tex,rect,posX,posY);
		setPosition(posX, posY);
		setScale(0.8f, 0.8f);
		WYRect r1 = null;
		Animation shalAnim = new Animation(0,0);
		// Type picks the second animation frame from the texture, and rect is the other frame.
		switch(type){
		case 1:
			r1 = frameAt(1,53,56,41);
			break;
		case 2:
			r1 = frameAt(117,53,58,51);
			break;
		case 3:
			r1 = frameAt(1,104,58,45);
			break;
		case 4:
			r1 = frameAt(130,104,69,47);
			break;
		case 5:
			r1 = frameAt(90,151,91,48);
			break;
		case 6:
			r1 = frameAt(1,199,65,35);
			break;
		default:
			break;
		}
		
		// Six frames of 0.3 s each alternate r1 and rect, so one cycle lasts 1.8 s before
		// RepeatForever restarts it.
		shalAnim.addFrame(0.3f, r1,rect,r1,rect,r1,rect);//数组存放绘制动画的帧
	    Animate jumpShalAnim = Animate.make(shalAnim).autoRelease();
	    RepeatForever ar = RepeatForever.make(jumpShalAnim).autoRelease();
	    runAction(ar);
	    // isTouch is still false at this point, so each new fish begins swimming from its start
	    // position.
	    if(!isTouch){
			swimming(getPositionX(),getPositionY());
		}
	}
	public static S1_Fish make(Texture2D tex, WYRect rect,
			float posX, float posY,int type) {
		return new S1_Fish(tex,rect,posX,posY,type);
	}
	
	private WYRect frameAt(int x, int y, int width, int height) {
	    return WYRect.make(x, y, width, height);
	 }
	
	public void swimming(float x,float z){
		Random r = new Random();
		// nextInt(3) gives 0 to 2, so each swim lasts 5, 6 or 7 seconds.
		int duration = r.nextInt(3);
		selectALocation();
		// Flip when the target lies left of the current x, so the flip state follows the direction
		// of travel.
		if(getPositionX()>this.x){
			setFlipX(true);
		}else{
			setFlipX(false);
		}
		mt = MoveTo.make(duration+5,x, z, this.x, this.y).autoRelease();
		runAction(mt);
		mt.setCallback(new FishCallBack(this));
	}
	
	public void selectALocation(){
	    float pointIndex = 0;
		Random r = new Random();
		// Choosing one of three bounds first weights the low indices: points 0 to 9 can come from
		// any bound, 10 and 11 from bounds 14 and 12, and 12 and 13 only from bound 14. For
		// example, i = 1 can give at most point 9.
		int i = r.nextInt(3);
	    
	    switch(i){
	    case 0:
	    	  pointIndex = r.nextInt(14);
	    	break;
	    case 1:
	    	  pointIndex = r.nextInt(10);
	    	break;
	    case 2:
	    	  pointIndex = r.nextInt(12);
	    default:
	    	break;
	    }
	    
	    switch((int)pointIndex){
	    case 0:
	    	x=460.2f;
	    	y=123.9f;
		    break;
	    case 1:
	    	x=540.7f;
	    	y=141.6f;
		    break;
	    case 2:
	    	x=554.4f;
	    	y=194.7f;
	    	break;
	    case 3:
	    	x=554.4f;
	    	y=265.5f;
		    break;
	    case 4:
	    	x=538.7f;
	    	y=336.3f;
		    break;
	    case 5:
	    	x=502.3f;
	    	y=389.4f;
		    break;
	    case 6:
	    	x=455.2f;
	    	y=424.8f;
		    break;
	    case 7:
	    	x=389.4f;
	    	y=442.5f;
		    break;
	    case 8:
	    	x=324.6f;
	    	y=435.5f;
			break;
	    case 9:
	    	x=253.8f;
	    	y=407.1f;
			break;
	    case 10:
	    	x=220.4f;
	    	y=354f;
			break;
	    case 11:
	    	x=200.7f;
	    	y=283.2f;
			break;
	    case 12:
	    	x=200.7f;
	    	y=212.4f;
			break;
	    case 13:
	    	x=293.2f;
	    	y=123.9f;
			break;
	    }
	}
	
	public void touchPoint(float x,float y){
		if(getPositionX() > x){
			setFlipX(true);
		}else{
			setFlipX(false);
		}
		// The move starts at the current position and reaches the touched point in 1.5 s.
		mt1 = MoveTo.make(1.5f,getPositionX(), getPositionY(), x, y).autoRelease();
		runAction(mt1);
	}
	
}
