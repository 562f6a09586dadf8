/*
 * Holds the game's textures in static fields that any scene can read, filled in two stages.
 * loadWelcome sets the shared welcome-screen, return-button and playback-control images, then has
 * Sounds load the welcome sounds. loadCard fills only the fields of the one scene chosen by id 0
 * to 3. unloadCard passes that scene's asset paths to the engine's TextureManager for removal, so
 * loadCard and unloadCard must name identical paths for a scene's images to be released. Until the
 * matching load method runs, a field holds null.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.box.BoxTextures;
import com.ralbetec.babybus.songIII.Sounds;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;

/**
 * Extends BoxTextures, so the box_ textures the box scenes use are reached through this class name
 * too, as RestLayer does with Textures.box_rest_bg.
 */
public class Textures extends BoxTextures {

	/**
	 * Welcome and shared textures, set by loadWelcome; unloadCard does not touch them.
	 */
	public static Texture2D beijin;
	public static Texture2D bg;
	public static Texture2D btn_return;
	public static Texture2D btn_return1;
	public static Texture2D btn_return2;
	public static Texture2D common;
	public static Texture2D s1;
	public static Texture2D s2;
	public static Texture2D s3;
	public static Texture2D s4;

	/**
	 * Playback-control images, loaded in pairs such as pause and pause1 or up and up1, plus snow.
	 */
	public static Texture2D back;
	public static Texture2D back1;
	public static Texture2D down;
	public static Texture2D down1;
	public static Texture2D pause;
	public static Texture2D pause1;
	public static Texture2D play;
	public static Texture2D play1;
	public static Texture2D snow;
	public static Texture2D up;
	public static Texture2D up1;

	/**
	 * Per-scene textures: the prefixes s1_ to s4_ match loadCard ids 0 to 3, and each group stays
	 * null until its id has been loaded.
	 */
	public static Texture2D s1_beach;
	public static Texture2D s1_bg;
	public static Texture2D s1_box;
	public static Texture2D s1_box_bg;
	public static Texture2D s1_castle;
	public static Texture2D s1_fish;
	public static Texture2D s1_grass;
	public static Texture2D s2_bg;
	public static Texture2D s2_box;
	public static Texture2D s2_box_bg;
	public static Texture2D s2_fan;
	public static Texture2D s2_part;
	public static Texture2D s3_FireWork1;
	public static Texture2D s3_FireWork2;
	public static Texture2D s3_FireWork3;
	public static Texture2D s3_FireWork4;
	public static Texture2D s3_FireWork5;
	public static Texture2D s3_FireWork6;
	public static Texture2D s3_FireWork7;
	public static Texture2D s3_FireWork8;
	public static Texture2D s3_bg;
	public static Texture2D s3_box;
	public static Texture2D s3_box_bg;
	public static Texture2D s3_panda;
	public static Texture2D s3_part;
	public static Texture2D s4_bg;
	public static Texture2D s4_box;
	public static Texture2D s4_boxbg;
	public static Texture2D s4_motianlun;
	public static Texture2D s4_part;
	public static Texture2D s4_shu;
	public static Texture2D s4_train;

	/**
	 * Assigns each welcome field from a fixed asset path; calling it again reassigns every field
	 * from the same paths.
	 */
	public static void loadWelcome() {
		beijin = Texture2DUtil.makePNG("img/welcome/beij.png");
		bg = Texture2DUtil.makePNG("img/welcome/bg.png");
		
		// The three return-button images come from the box folder rather than img/welcome.
		btn_return = Texture2DUtil.makePNG("box/btn_return.png");
		btn_return1 = Texture2DUtil.makePNG("box/xiongmao.png");
		btn_return2 = Texture2DUtil.makePNG("box/yangjingback.png");
		
		
		s1 = Texture2DUtil.makePNG("img/welcome/1.png");
		s2 = Texture2DUtil.makePNG("img/welcome/2.png");
		s3 = Texture2DUtil.makePNG("img/welcome/3.png");
		s4 = Texture2DUtil.makePNG("img/welcome/4.png");
		common = Texture2DUtil.makePNG("img/welcome/common.png");

		back = Texture2DUtil.makePNG("img/back.png");
		back1 = Texture2DUtil.makePNG("img/back1.png");
		down = Texture2DUtil.makePNG("img/down.png");
		down1 = Texture2DUtil.makePNG("img/down1.png");
		pause = Texture2DUtil.makePNG("img/pause.png");
		pause1 = Texture2DUtil.makePNG("img/pause1.png");
		play = Texture2DUtil.makePNG("img/play.png");
		play1 = Texture2DUtil.makePNG("img/play1.png");
		snow = Texture2DUtil.makePNG("img/snow.png");
		up = Texture2DUtil.makePNG("img/up.png");
		up1 = Texture2DUtil.makePNG("img/up1.png");
		
		// The welcome sounds load last, once every welcome texture field is set.
		Sounds.loadWelcomeSounds();
	}

	/**
	 * Loads only the textures of the scene with this id, leaving the other scenes' fields as they
	 * were.
	 */
	public static void loadCard(final Integer id) {
		// Switching on an Integer unboxes it, so a null id throws NullPointerException, and an id
		// outside 0 to 3 matches no case and loads nothing.
		switch (id) {
		case 0:
			s1_fish = Texture2DUtil.makePNG("img/first/S1_fish.png");
			s1_grass = Texture2DUtil.makePNG("img/first/S1_grass.png");
			s1_castle = Texture2DUtil.makePNG("img/first/S1_castle.png");
			s1_bg = Texture2DUtil.makePNG("img/first/S1_bg.png");
			s1_box_bg = Texture2DUtil.makePNG("img/first/S1_box_bg.png");
			s1_beach = Texture2DUtil.makePNG("img/first/S1_beach.png");
			s1_box = Texture2DUtil.makePNG("img/first/S1_box.png");
			break;
		case 1:
			s2_bg = Texture2DUtil.makePNG("img/second/S2_bg.png");
			s2_part = Texture2DUtil.makePNG("img/second/S2_Part.png");
			s2_box_bg = Texture2DUtil.makePNG("img/second/S2_boxbg.png");
			s2_box = Texture2DUtil.makePNG("img/second/S2_box.png");
			s2_fan = Texture2DUtil.makePNG("img/second/S2_fan.png");
			break;
		case 2:
			s3_bg = Texture2DUtil.makePNG("img/third/S3_bg.png");
			s3_part = Texture2DUtil.makePNG("img/third/S3_part.png");
			s3_box = Texture2DUtil.makePNG("img/third/S3_box.png");
			s3_box_bg = Texture2DUtil.makePNG("img/third/S3_boxbg.png");
			
			// Scene id 2 loads eight numbered firework frames, each of which unloadCard releases
			// by its own path.
			s3_FireWork1 = Texture2DUtil.makePNG("img/third/S3_FireWork1.png");
			s3_FireWork2 = Texture2DUtil.makePNG("img/third/S3_FireWork2.png");
			s3_FireWork3 = Texture2DUtil.makePNG("img/third/S3_FireWork3.png");
			s3_FireWork4 = Texture2DUtil.makePNG("img/third/S3_FireWork4.png");
			s3_FireWork5 = Texture2DUtil.makePNG("img/third/S3_FireWork5.png");
			s3_FireWork6 = Texture2DUtil.makePNG("img/third/S3_FireWork6.png");
			s3_FireWork7 = Texture2DUtil.makePNG("img/third/S3_FireWork7.png");
			s3_FireWork8 = Texture2DUtil.makePNG("img/third/S3_FireWork8.png");
			s3_panda = Texture2DUtil.makePNG("img/third/S3_Panda.png");
			break;
		case 3:
			s4_part = Texture2DUtil.makePNG("img/four/S4_part.png");
			s4_shu = Texture2DUtil.makePNG("img/four/S4_shu.png");
			s4_bg = Texture2DUtil.makePNG("img/four/S4_bg.png");
			s4_train = Texture2DUtil.makePNG("img/four/S4_train.png");
			s4_box = Texture2DUtil.makePNG("img/four/S4_box.png");
			s4_boxbg = Texture2DUtil.makePNG("img/four/S4_boxbg.png");
			s4_motianlun = Texture2DUtil.makePNG("img/four/S4_motianlun.png");
			break;
		}
	}

	/**
	 * Removes by asset path rather than by field, so each string here must equal the one passed to
	 * makePNG for the same id in loadCard.
	 */
	public static void unloadCard(final Integer id) {
		TextureManager tm = TextureManager.getInstance();
		// Same id rules as loadCard: null throws on unboxing, and ids outside 0 to 3 remove
		// nothing.
		switch (id) {
		case 0:
			tm.removeTexture("img/first/S1_castle.png");
			tm.removeTexture("img/first/S1_fish.png");
			tm.removeTexture("img/first/S1_grass.png");
			tm.removeTexture("img/first/S1_bg.png");
			tm.removeTexture("img/first/S1_box_bg.png");
			tm.removeTexture("img/first/S1_beach.png");
			tm.removeTexture("img/first/S1_box.png");
			break;
		case 1:
			tm.removeTexture("img/second/S2_bg.png");
			// Case matters: the path is S2_Part with a capital P, exactly as in loadCard.
			tm.removeTexture("img/second/S2_Part.png");
			tm.removeTexture("img/second/S2_boxbg.png");
			tm.removeTexture("img/second/S2_fan.png");
			tm.removeTexture("img/second/S2_box.png");
			break;
		case 2:
			tm.removeTexture("img/third/S3_bg.png");
			tm.removeTexture("img/third/S3_boxbg.png");
			tm.removeTexture("img/third/S3_box.png");
			tm.removeTexture("img/third/S3_part.png");
			tm.removeTexture("img/third/S3_FireWork1.png");
			tm.removeTexture("img/third/S3_FireWork2.png");
			tm.removeTexture("img/third/S3_FireWork3.png");
			tm.removeTexture("img/third/S3_FireWork4.png");
			tm.removeTexture("img/third/S3_FireWork5.png");
			tm.removeTexture("img/third/S3_FireWork6.png");
			tm.removeTexture("img/third/S3_FireWork7.png");
			tm.removeTexture("img/third/S3_FireWork8.png");
			// S3_Panda is capitalised here just as in loadCard.
			tm.removeTexture("img/third/S3_Panda.png");
			break;
		case 3:
			tm.removeTexture("img/four/S4_part.png");
			tm.removeTexture("img/four/S4_shu.png");
			tm.removeTexture("img/four/S4_bg.png");
			tm.removeTexture("img/four/S4_box.png");
			tm.removeTexture("img/four/S4_boxbg.png");
			tm.removeTexture("img/four/S4_motianlun.png");
			tm.removeTexture("img/four/S4_train.png");
			break;
		}
	}

}
