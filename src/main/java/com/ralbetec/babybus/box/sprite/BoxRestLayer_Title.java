package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;

/**
 * The rest page's title, at the top centre.
 */
public class BoxRestLayer_Title extends SYSprite {

	public BoxRestLayer_Title() {
		super(Textures.box_rest_title, SCREEN_W / 2, SCREEN_H - 70);
	}
}
