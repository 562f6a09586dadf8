/*
 * Makes a bubble that rises 240 units in 3.2 s while flipping between two frames picked by the
 * rect it was made with. After 2.2 s a scheduled flyOut starts a 1 s fade. The fade ends at 3.2 s,
 * together with the rise. A RemoveCallBack holding the layer and this bubble is attached to the
 * combined rise-and-flip action.
 */
package com.ralbetec.babybus.songIII.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.songIII.callback.RemoveCallBack;
import com.ralbetec.babybus.songIII.layer.FourSceneLayer;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.Random;

public class S4_Bubble extends SYSprite{

	FourSceneLayer layer;
	
	public static S4_Bubble make(Texture2D texture,WYRect rect,float X,float Y,FourSceneLayer layer)
	{
		return new S4_Bubble(texture, rect,X,Y,layer);
	}
	
	public S4_Bubble(Texture2D texture,WYRect rect,float X,float Y,FourSceneLayer layer) {
		super(texture, rect);
		this.layer=layer;
		float z=0.0f;
		Random random=new Random();
		// Moves the start x by +10, −10, 0, +5 or −5. For example, X = 400 with j = 1 gives z =
		// 390.
		int j=random.nextInt(5);
		switch(j)
		{
		case 0:z=X+10.0f;break;
		case 1:z=X-10.0f;break;
		case 2:z=X;break;
		case 3:z=X+5.0f;break;
		case 4:z=X-5.0f;break;
		}
		this.setPosition(z, Y);
		this.setScale(0.7f, 0.7f);
		Animation animation=new Animation(0, 0);
		// Only these three source regions get frames. Any other rect leaves the animation empty.
		if(rect.equals(WYRect.make(203, 1, 35, 85)))
			animation.addFrame(0.8f, frameAt(168,1,35,85),frameAt(203,1,35,85),frameAt(168,1,35,85),
					frameAt(203,1,35,85),frameAt(168,1,35,85),frameAt(203,1,35,85));
			else if(rect.equals(WYRect.make(238, 1, 36, 87)))
				animation.addFrame(0.8f, frameAt(274,1,36,87),frameAt(238,1,36,87),frameAt(274,1,36,87),
						frameAt(238,1,36,87),frameAt(274,1,36,87),frameAt(238,1,36,87));
				else if(rect.equals(WYRect.make(310, 1, 37, 94)))
					animation.addFrame(0.8f, frameAt(347,1,37,94),frameAt(310,1,37,94),frameAt(347,1,37,94)
							,frameAt(310,1,37,94),frameAt(347,1,37,94),frameAt(310,1,37,94));
		// Six frames at 0.8 s give 4.8 s of frames, against the 3.2 s move.
		Animate action=Animate.make(animation).autoRelease();
		MoveTo move=MoveTo.make(3.2f,z,Y,z,Y+240).autoRelease();
		Spawn spawn=Spawn.make(action, move).autoRelease();
		spawn.setCallback(new RemoveCallBack(layer, this));
		this.runAction(spawn);
		// flyOut is found by its name and signature. Renaming it breaks this schedule.
		this.scheduleOnce(new TargetSelector(this, "flyOut(float)", new Object[]{0.0f}), 2.2f);		
	}
	
	public void flyOut(float dt)
	{
		FadeOut fade=FadeOut.make(1.0f).autoRelease();
		this.runAction(fade);
	}
	private WYRect frameAt(int x, int y, int w, int h){
        return WYRect.make(x, y, w, h);
    }

}
