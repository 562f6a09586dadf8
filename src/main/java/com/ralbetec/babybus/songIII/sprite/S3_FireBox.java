/*
 * Controls a box sprite with two animations. boxShadow(i) runs a frame animation picked by i from
 * regions of the sprite's texture. jump() hops the box in place while flipping two frames. A
 * CallFunc at the end of that sequence then calls jumpDown, which clears the layer's isJump flag.
 * The layer reference given at construction is therefore needed only by jump.
 */
package com.ralbetec.babybus.songIII.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.songIII.layer.ThirdSceneLayer;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Box sprite drawn at the given scale; x and y keep the position it was built at.
 */
public class S3_FireBox extends SYSprite{

	/**
	 * Layer whose isJump flag is set back to false when a jump finishes.
	 */
	public ThirdSceneLayer layer;
	public float x;
	public float y;
	public float scale;
	public int i;
	
	public static S3_FireBox make(Texture2D texture, WYRect rect,float X,float Y,ThirdSceneLayer layer,float scale,int i)
	{
		return new S3_FireBox(texture, rect,X,Y,layer,scale,i);
	}
	
	public S3_FireBox(Texture2D texture, WYRect rect,float X,float Y,ThirdSceneLayer layer,float scale,int i)
	{
		super(texture, rect,X,Y);
		this.layer=layer;
		this.x=X;
		this.y=Y;
		this.i=i;
		this.scale=scale;
		this.setTouchEnabled(true);
		this.setScale(scale, scale);
		
	}
	public void boxShadow(int i)
	{	
		Animation animation=new Animation(0, 0);
		// An i outside 0–8 adds no frames, so an empty animation is run.
		switch(i)
		{
		case 0:animation.addFrame(0.6f, frameAt(113,1,24,70),frameAt(89,1,24,70));break;
		case 1:animation.addFrame(0.6f, frameAt(315,1,40,57),frameAt(355,1,40,57));break;
		case 2:animation.addFrame(0.6f, frameAt(23,1,22,55),frameAt(1,1,22,53));break;
		case 3:animation.addFrame(0.6f, frameAt(45,1,22,51),frameAt(67,1,22,49));break;
		case 4:animation.addFrame(0.6f, frameAt(191,1,28,64),frameAt(219,1,28,66));break;
		case 5:animation.addFrame(0.6f, frameAt(395,1,42,62),frameAt(437,1,42,62));break;
		// Cases 6–8 use three frames at 0.4 s each. Cases 0–5 use two frames at 0.6 s each.
		case 6:animation.addFrame(0.4f, frameAt(0,0,80,89),frameAt(160,0,80,89),frameAt(240,0,80,89));break;
		case 7:animation.addFrame(0.4f, frameAt(417,197,208,306),frameAt(1,197,208,306),frameAt(209,197,208,306));break;
		case 8:animation.addFrame(0.4f, frameAt(0,89,80,89),frameAt(320,0,80,89),frameAt(400,0,80,89));break;
		}
		
		Animate action=Animate.make(animation, true).autoRelease();
		this.runAction(action);
	}
	
	private WYRect frameAt(int x, int y, int w, int h){
        return WYRect.make(x, y, w, h);
    }
	
	public void jump()
	{
		Animation animation=new Animation(0, 0);
		animation.addFrame(0.1f, frameAt(80,0,80,89),frameAt(240,0,80,89));
		Animate action = Animate.make(animation, true).autoRelease();
        // The start and end points are both the current position, with height 5 and one jump in
        // 0.2 s, so the box rises and lands where it began.
        JumpTo jump=JumpTo.make(0.2f,this.getPositionX(),this.getPositionY(),this.getPositionX(),this.getPositionY(),5.0f,1).autoRelease();
        // Runs the hop and the two 0.1 s frames together, so both take 0.2 s.
        Spawn spawn=Spawn.make(jump, action).autoRelease();
        // jumpDown is looked up by the name and signature "jumpDown(float)" and called with 0.0f.
        // Renaming it or changing its parameter breaks this call.
        CallFunc jumpdown=CallFunc.make(new TargetSelector(S3_FireBox.this, "jumpDown(float)", new Object[]{0.0f})).autoRelease();
        Sequence sequence=Sequence.make(spawn, jumpdown).autoRelease();
        this.runAction(sequence);
        
	}
	
	/**
	 * dt is not read. It exists only to match the signature named in jump().
	 */
	public void jumpDown(float dt)
	{
		layer.isJump=false;
	}

}
