package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.types.WYRect;

/**
 * The panda playing by day: two frames side by side in its texture, 0.5 s each, in a loop.
 */
public class BoxRestLayer_Day_Panda extends SYSprite {

	public BoxRestLayer_Day_Panda() {
		super(Textures.box_rest_day_panda, WYRect.make(0, 0, 200, 220), SCREEN_W / 2, 170);
		playAnimate(0.5f, new WYRect[] { WYRect.make(200, 0, 200, 220), WYRect.make(0, 0, 200, 220) }, true);
	}
}
