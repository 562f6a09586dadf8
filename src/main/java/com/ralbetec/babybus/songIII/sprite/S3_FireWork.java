/*
 * Plays a one-shot firework burst as soon as the sprite is built. The burst is twelve frames at
 * 0.1 s each, 1.2 s in all, taken from a grid of three columns by four rows in the texture. i
 * picks the frame width: cases 0–2 and 7 cut 282-wide cells, and cases 3–6 cut 302-wide cells, all
 * 252 tall. The running Animate carries a FireWorks2CallBack that holds both the layer and this
 * sprite.
 */
package com.ralbetec.babybus.songIII.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.songIII.callback.FireWorks2CallBack;
import com.ralbetec.babybus.songIII.layer.ThirdSceneLayer;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class S3_FireWork extends SYSprite {

	public ThirdSceneLayer layer;
	/**
	 * Selects the frame width in the constructor. Any value outside 0–7 leaves the animation with
	 * no frames.
	 */
	public int i;

	public static S3_FireWork make(Texture2D texture, WYRect rect,float X,float Y,ThirdSceneLayer layer,int i)
	{
		return new S3_FireWork(texture, rect,X,Y,layer,i);
	}
	public S3_FireWork(Texture2D texture, WYRect rect,float X,float Y,ThirdSceneLayer layer,int i)
	{
		// The position passed to the super constructor is replaced below by one 20 units higher.
		super(texture, rect,X,Y);
		this.i=i;
		this.layer=layer;
		// For example, Y = 100 draws the sprite at y = 120.
		this.setPosition(X, 20.0f+Y);
		Animation animation = new Animation(0,0);
		switch(i)
		{
		// Cells begin one pixel in and step by the cell size: x is 1, 283 or 565, and y is 1, 253,
		// 505 or 757. The order starts at (1,1), skips to the second row, and ends with the rest
		// of the first row: (283,1), (565,1), (1,253).
		case 0:animation.addFrame(0.1f,frameAt(1,1,282,252),frameAt(283,253,282,252),frameAt(565,253,282,252),
				frameAt(1,505,282,252),frameAt(283,505,282,252),frameAt(565,505,282,252),frameAt(1,757,282,252)
				,frameAt(283,757,282,252),frameAt(565,757,282,252),frameAt(283,1,282,252)
				,frameAt(565,1,282,252),frameAt(1,253,282,252));break;
		case 1:animation.addFrame(0.1f,frameAt(1,1,282,252),frameAt(283,253,282,252),frameAt(565,253,282,252),
				frameAt(1,505,282,252),frameAt(283,505,282,252),frameAt(565,505,282,252),frameAt(1,757,282,252)
				,frameAt(283,757,282,252),frameAt(565,757,282,252),frameAt(283,1,282,252)
				,frameAt(565,1,282,252),frameAt(1,253,282,252));break;
		case 2:animation.addFrame(0.1f,frameAt(1,1,282,252),frameAt(283,253,282,252),frameAt(565,253,282,252),
				frameAt(1,505,282,252),frameAt(283,505,282,252),frameAt(565,505,282,252),frameAt(1,757,282,252)
				,frameAt(283,757,282,252),frameAt(565,757,282,252),frameAt(283,1,282,252)
				,frameAt(565,1,282,252),frameAt(1,253,282,252));break;
		// Same grid with 302-wide cells, so x is 1, 303 or 605.
		case 3:animation.addFrame(0.1f,frameAt(1,1,302,252),frameAt(303,253,302,252),frameAt(605,253,302,252),
				frameAt(1,505,302,252),frameAt(303,505,302,252),frameAt(605,505,302,252),frameAt(1,757,302,252)
				,frameAt(303,757,302,252),frameAt(605,757,302,252),frameAt(303,1,302,252)
				,frameAt(605,1,302,252),frameAt(1,253,302,252));break;
		case 4:animation.addFrame(0.1f,frameAt(1,1,302,252),frameAt(303,253,302,252),frameAt(605,253,302,252),
				frameAt(1,505,302,252),frameAt(303,505,302,252),frameAt(605,505,302,252),frameAt(1,757,302,252)
				,frameAt(303,757,302,252),frameAt(605,757,302,252),frameAt(303,1,302,252)
				,frameAt(605,1,302,252),frameAt(1,253,302,252));break;
		case 5:animation.addFrame(0.1f,frameAt(1,1,302,252),frameAt(303,253,302,252),frameAt(605,253,302,252),
				frameAt(1,505,302,252),frameAt(303,505,302,252),frameAt(605,505,302,252),frameAt(1,757,302,252)
				,frameAt(303,757,302,252),frameAt(605,757,302,252),frameAt(303,1,302,252)
				,frameAt(605,1,302,252),frameAt(1,253,302,252));break;
		case 6:animation.addFrame(0.1f,frameAt(1,1,302,252),frameAt(303,253,302,252),frameAt(605,253,302,252),
				frameAt(1,505,302,252),frameAt(303,505,302,252),frameAt(605,505,302,252),frameAt(1,757,302,252)
				,frameAt(303,757,302,252),frameAt(605,757,302,252),frameAt(303,1,302,252)
				,frameAt(605,1,302,252),frameAt(1,253,302,252));break;
		case 7:animation.addFrame(0.1f,frameAt(1,1,282,252),frameAt(283,253,282,252),frameAt(565,253,282,252),
				frameAt(1,505,282,252),frameAt(283,505,282,252),frameAt(565,505,282,252),frameAt(1,757,282,252)
				,frameAt(283,757,282,252),frameAt(565,757,282,252),frameAt(283,1,282,252)
				,frameAt(565,1,282,252),frameAt(1,253,282,252));break;
		}
		Animate action=Animate.make(animation,true).autoRelease();
		this.runAction(action);
        // FireWorks2CallBack receives this layer and sprite and reacts to the Animate's events.
        action.setCallback(new FireWorks2CallBack(layer, this));
	}

	private WYRect frameAt(int x, int y, int w, int h){
        return WYRect.make(x, y, w, h);
    }
}
