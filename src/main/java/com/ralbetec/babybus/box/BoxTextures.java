/*
 * Holds the rest page's textures in static fields, which loadRest fills from the PNGs under
 * box/rest in the assets. Until that call each field stays null, so anything that reads these
 * fields must run after loadRest.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.wiyun.engine.opengl.Texture2D;

/**
 * Textures of the rest page. They stay null until loadRest has run.
 */
public class BoxTextures {

	public static Texture2D box_rest_bg;
	public static Texture2D box_rest_star1;
	public static Texture2D box_rest_star2;
	public static Texture2D box_rest_item;
	public static Texture2D box_rest_title;
	public static Texture2D box_rest_day_panda;
	public static Texture2D box_rest_night_panda;
	public static Texture2D box_rest_back;

	/** Call it before building a RestLayer. */
	public static void loadRest() {
		// Every call to loadRest reassigns all eight fields in turn, so it can run again before
		// each rest page is built.
		box_rest_bg = Texture2DUtil.makePNG("box/rest/bg.png");
		box_rest_star1 = Texture2DUtil.makePNG("box/rest/star1.png");
		box_rest_star2 = Texture2DUtil.makePNG("box/rest/star2.png");
		// The item texture is read from night_item.png, whose file name differs from the field's.
		box_rest_item = Texture2DUtil.makePNG("box/rest/night_item.png");
		box_rest_title = Texture2DUtil.makePNG("box/rest/title.png");
		box_rest_day_panda = Texture2DUtil.makePNG("box/rest/day_panda.png");
		box_rest_night_panda = Texture2DUtil.makePNG("box/rest/night_panda.png");
		box_rest_back = Texture2DUtil.makePNG("box/rest/back.png");
	}
}
