package com.ralbetec.babybus.base.util;

import com.wiyun.engine.opengl.Texture2D;

public class Texture2DUtil {

	/** The PNG at that path in the assets, loaded once and kept by the TextureManager. */
	public static Texture2D makePNG(String path) {
		return Texture2D.makePNG(path);
	}
}
