package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.types.WYRect;

/**
 * The panda asleep by night: two frames side by side in its texture, 1 s each, in a loop.
 */
public class BoxRestLayer_Night_Panda extends SYSprite {

	public BoxRestLayer_Night_Panda() {
		super(Textures.box_rest_night_panda, WYRect.make(0, 0, 240, 140), 560, 130);
		playAnimate(1f, new WYRect[] { WYRect.make(240, 0, 240, 140), WYRect.make(0, 0, 240, 140) }, true);
	}
}
