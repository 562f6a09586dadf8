/*
 * Creates a heart sprite that floats up in a zigzag from near a given point while switching
 * between two frames, then fades out. The frame loop and the move run together in one Spawn, whose
 * end triggers a RemoveCallBack built from the layer and this sprite. flyOut, scheduled once at
 * 2.2s, starts a one-second fade.
 */
package com.ralbetec.babybus.songIII.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.songIII.callback.RemoveCallBack;
import com.ralbetec.babybus.songIII.layer.FourSceneLayer;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.Random;

/**
 *   
 * @Description (爱心) 
 */
public class S4_Love extends SYSprite {
	FourSceneLayer layer;
	
	public static S4_Love make(Texture2D texture, WYRect textureRect, float x, float y, FourSceneLayer layer) {
		return new S4_Love(texture, textureRect,x,y,layer);
	}
	
	public S4_Love(Texture2D texture,  WYRect textureRect, float x, float y, FourSceneLayer layer) {
		super(texture, textureRect);
		this.layer=layer;
		float startX=0;
		Random rand=new Random();
		// A roll of 0..4 picks the offset from x: 0 gives +10, 1 gives -10, 2 gives 0, 3 gives +5
		// and 4 gives -5. The default branch cannot be reached.
		int a=rand.nextInt(5);
		switch (a) {
		case 0:
			startX=x+10;
			break;
		case 1:
			startX=x-10;
			break;
		case 2:
			startX=x;
			break;
		case 3:
			startX=x+5;
			break;
		case 4:
			startX=x-5;
			break;
		default:
			break;
		}
		this.setPosition(startX, y);
		this.setScale(0.7f, 0.7f);
		
		Animation anim = new Animation(0, 0);
		// The two frames alternate three times at 0.4s each, which adds up to 2.4s and matches the
		// move.
		anim.addFrame(0.4f, frameAt(692, 1, 66, 43),frameAt(508, 1, 44, 29),
				frameAt(692, 1, 66, 43),frameAt(508, 1, 44, 29),
				frameAt(692, 1, 66, 43),frameAt(508, 1, 44, 29));
		Animate animate=Animate.make(anim).autoRelease();
		// Zigzag upward: +30 per step, with x alternating between startX-5 and startX+5, for 180 in
		// all.
		MoveTo mm=MoveTo.make(0.4f, startX, y, startX-5, y+30).autoRelease();
		MoveTo mm2=MoveTo.make(0.4f, startX-5, y+30, startX+5, y+60).autoRelease();
		MoveTo mm3=MoveTo.make(0.4f, startX+5, y+60, startX-5, y+90).autoRelease();
		MoveTo mm4=MoveTo.make(0.4f, startX-5, y+90, startX+5, y+120).autoRelease();
		MoveTo mm5=MoveTo.make(0.4f, startX+5, y+120, startX-5, y+150).autoRelease();
		MoveTo mm6=MoveTo.make(0.4f, startX-5, y+150, startX+5, y+180).autoRelease();
		Sequence s=Sequence.make(mm,mm2,mm3,mm4,mm5,mm6).autoRelease();
		
		// The callback fires when the 2.4s Spawn completes.
		Spawn spawn=Spawn.make(animate, s).autoRelease();
		spawn.setCallback(new RemoveCallBack(layer, this));
		
		this.runAction(spawn);
		// The method is looked up by its signature string, so renaming flyOut or changing its
		// parameter breaks the fade.
		this.scheduleOnce(new TargetSelector(this, "flyOut(float)", new Object[]{0f}), 2.2f);
	}
	public void flyOut(float dt){
		FadeOut f=FadeOut.make(1).autoRelease(); 
		this.runAction(f);
	}
	private WYRect frameAt(int x, int y, int w, int h) {
		return WYRect.make(x, y, w, h);
	}
}
