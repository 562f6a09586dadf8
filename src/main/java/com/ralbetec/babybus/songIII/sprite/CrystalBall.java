package com.ralbetec.babybus.songIII.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class CrystalBall extends SYSprite{
	
	/**
	 * Returns the same CrystalBall that make_2 builds, typed as a plain Sprite.
	 */
	public static Sprite make(Texture2D tex) {
		return make_2(tex);
	}
	public static CrystalBall make_2(Texture2D tex) {
		return new CrystalBall(tex);
	}

	/**
	 * A new ball sits at the screen center at unscaled size.
	 */
	public CrystalBall(Texture2D tex) {
		super(tex);
		setScale(1, 1);
		setPosition(SCREEN_W/2.0f, SCREEN_H/2.0f);
	}

}
