/*
 * Sprite shown at the screen centre at its texture's natural scale, built through make or the
 * constructor.
 */
package com.ralbetec.babybus.songIII.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.wiyun.engine.opengl.Texture2D;

public class CrystalBall extends SYSprite{
	
	public static CrystalBall make(Texture2D tex) {
		return new CrystalBall(tex);
	}

	public CrystalBall(Texture2D tex) {
		super(tex);
		setScale(1, 1);
		setPosition(SCREEN_W/2.0f, SCREEN_H/2.0f);
	}

}
