package com.ralbetec.babybus.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.box.RestLayer;
import com.wiyun.engine.nodes.Director;

/**
 * The back control at the top left: a touch leaves the rest page for the page it was opened from.
 */
public class BoxRestLayer_Back extends SYSprite {

	public BoxRestLayer_Back(RestLayer layer) {
		super(Textures.box_rest_back, 60, SCREEN_H - 60);
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		Director.getInstance().popScene();
		return true;
	}
}
