/*
 * Builds the third scene by creating sprites and adding them to the shared ThirdSceneLayer at
 * fixed positions and z-orders. The fields keep the most recently created sprite of each kind, and
 * each new call overwrites them. A firework runs as a chain: addFireTail plays a sound and
 * launches a tail sprite toward a randomised point, then gives that end point to a
 * FireWorks1CallBack. addFireWorks picks one of eight textures at random and places the burst at a
 * given point. addMeteor sends a shrinking, fading meteor down and to the left, and hands it to
 * S3_MeteorCallBack when the move ends.
 */
package com.ralbetec.babybus.songIII.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.R;
import com.ralbetec.babybus.songIII.callback.FireWorks1CallBack;
import com.ralbetec.babybus.songIII.callback.S3_MeteorCallBack;
import com.ralbetec.babybus.songIII.layer.ThirdSceneLayer;
import com.ralbetec.babybus.songIII.sprite.CrystalBall;
import com.ralbetec.babybus.songIII.sprite.S3_FireBox;
import com.ralbetec.babybus.songIII.sprite.S3_FireWork;
import com.ralbetec.babybus.songIII.sprite.S3_Star;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import java.util.Random;

public class ThirdSceneLayerBo extends SYBo {

	public ThirdSceneLayer layer;
	/**
	 * Holds only the burst from the latest addFireWorks call.
	 */
	public S3_FireWork fireWorks;
	/**
	 * All of these are filled by addPanda, addTree and addFireWorkBox. They stay null until those
	 * methods run.
	 */
	public S3_FireBox pandaGG, pandaMM, tree, fireBox1, fireBox2, fireBox3,
			fireBox4, fireBox5, fireBox6,fireBox7;
	public Sprite box, meteor;

	public ThirdSceneLayerBo(ThirdSceneLayer layer) {
		this.layer = layer;
	}

	public void addBackground() {
		// The background goes in at z 50, the same as the box in addCrystalBall and higher than
		// any other child this class adds.
		Sprite bg = Sprite.make(Textures.s3_bg).autoRelease();
		bg.setScale(1.0f, 1.0f);
		bg.setPosition(SCREEN_W / 2, SCREEN_H / 2);
		layer.addChild(bg, 50);
	}

	public void addCrystalBall() {
		CrystalBall boxBg = CrystalBall.make(Textures.s3_box_bg)
				.autoRelease();
		// No position is set on the CrystalBall here, so it keeps whatever position make gives it.
		layer.addChild(boxBg, 2);

		box = Sprite.make(Textures.s3_box).autoRelease();
		box.setScale(1.0f, 1.0f);
		box.setPosition(SCREEN_W / 2, SCREEN_H / 2);
		layer.addChild(box, 50);
	}

	public void addStar() {
		// All eight stars use the same 27x27 texture region and z 30, and differ only in their
		// fixed coordinates. Each one also gets the layer.
		S3_Star star1 = S3_Star.make(Textures.s3_part,
				WYRect.make(137, 1, 27, 27), 265.5f, 389.4f, layer)
				.autoRelease();
		layer.addChild(star1, 30);

		S3_Star star2 = S3_Star.make(Textures.s3_part,
				WYRect.make(137, 1, 27, 27), 318.6f, 304.0f, layer)
				.autoRelease();
		layer.addChild(star2, 30);

		S3_Star star3 = S3_Star.make(Textures.s3_part,
				WYRect.make(137, 1, 27, 27), 354.0f, 361.7f, layer)
				.autoRelease();
		layer.addChild(star3, 30);

		S3_Star star4 = S3_Star.make(Textures.s3_part,
				WYRect.make(137, 1, 27, 27), 407.1f, 389.4f, layer)
				.autoRelease();
		layer.addChild(star4, 30);

		S3_Star star5 = S3_Star.make(Textures.s3_part,
				WYRect.make(137, 1, 27, 27), 389.4f, 284.8f, layer)
				.autoRelease();
		layer.addChild(star5, 30);

		S3_Star star6 = S3_Star.make(Textures.s3_part,
				WYRect.make(137, 1, 27, 27), 460.2f, 407.1f, layer)
				.autoRelease();
		layer.addChild(star6, 30);

		S3_Star star7 = S3_Star.make(Textures.s3_part,
				WYRect.make(137, 1, 27, 27), 477.9f, 371.7f, layer)
				.autoRelease();
		layer.addChild(star7, 30);

		S3_Star star8 = S3_Star.make(Textures.s3_part,
				WYRect.make(137, 1, 27, 27), 531.0f, 389.4f, layer)
				.autoRelease();
		layer.addChild(star8, 30);
	}

	/** 彗星 */
	public void addMeteor(float x, float y) {
		// The meteor field is replaced on every call, so it refers only to the latest meteor.
		meteor = Sprite.make(Textures.s3_part,
				WYRect.make(479, 1, 104, 49)).autoRelease();
		meteor.setPosition(x - 10, y - 5);
		meteor.setScale(0.6f, 0.6f);
		layer.addChild(meteor, 10);

		float speed = 4f;
		// The move runs from (x-10, y-5) to (x-320, y-180), so it travels 310 left and 175 down
		// over 4 seconds.
		MoveTo mt = MoveTo.make(speed, x - 10, y - 5, x - 320, y - 180)
				.autoRelease();
		// The scale starts at 0.6, which was just set, and ends at 0.5. The Spawn runs the move,
		// scale and fade together over the same 4 seconds.
		ScaleTo st = ScaleTo.make(speed, meteor.getScale(), 0.5f)
				.autoRelease();
		FadeOut fo = FadeOut.make(speed).autoRelease();
		Spawn spawn = Spawn.make(mt, st, fo).autoRelease();
		meteor.runAction(spawn);
		// The callback receives both the layer and this meteor, so it can act on the sprite once
		// the Spawn finishes.
		spawn.setCallback(new S3_MeteorCallBack(layer, meteor));
	}

	/** 熊熊 */
	public void addPanda() {
		// 哥哥
		pandaGG = S3_FireBox.make(Textures.s3_panda,
				WYRect.make(240, 0, 80, 89), 310, 140, layer, 0.7f, 6)
				.autoRelease();
		layer.addChild(pandaGG, 10);

		// 妹妹
		pandaMM = S3_FireBox.make(Textures.s3_panda,
				WYRect.make(400, 0, 80, 89), 365, 140, layer, 0.7f, 8)
				.autoRelease();
		layer.addChild(pandaMM, 10);
	}

	/** 树 */
	public void addTree() {
		tree = S3_FireBox.make(Textures.s3_part,
				WYRect.make(209, 197, 208, 306), 260, 185, layer, 0.5f, 7)
				.autoRelease();
		layer.addChild(tree, 17);
	}

	// 烟花的盒子
	public void addFireWorkBox() {

		// The trailing integer differs for each S3_FireBox made in this class: 0 to 5 here, 10 for
		// fireBox7, 6 and 8 for the pandas, and 7 for the tree.
		fireBox1 = S3_FireBox.make(Textures.s3_part,
				WYRect.make(89, 1, 24, 70), 416, 120, layer, 0.7f, 0)
				.autoRelease();
		layer.addChild(fireBox1, 20);

		fireBox2 = S3_FireBox.make(Textures.s3_part,
				WYRect.make(355, 1, 40, 57), 452, 120, layer, 0.7f, 1)
				.autoRelease();
		layer.addChild(fireBox2, 20);

		fireBox3 = S3_FireBox.make(Textures.s3_part,
				WYRect.make(1, 1, 22, 53), 495.5f, 115, layer, 0.7f, 2)
				.autoRelease();
		layer.addChild(fireBox3, 20);

		fireBox4 = S3_FireBox.make(Textures.s3_part,
				WYRect.make(67, 1, 22, 49), 531, 115, layer, 0.7f, 3)
				.autoRelease();
		layer.addChild(fireBox4, 20);

		fireBox5 = S3_FireBox.make(Textures.s3_part,
				WYRect.make(219, 1, 28, 66), 478, 140, layer, 0.7f, 4)
				.autoRelease();
		layer.addChild(fireBox5, 20);

		fireBox6 = S3_FireBox.make(Textures.s3_part,
				WYRect.make(437, 1, 42, 62), 513, 140, layer, 0.7f, 5)
				.autoRelease();
		layer.addChild(fireBox6, 20);
		
		fireBox7 = S3_FireBox.make(Textures.s3_part,
				WYRect.make(247, 1, 30, 108), 386, 150, layer, 0.7f, 10)
				.autoRelease();
		// Unlike the other boxes at z 20, fireBox7 sits at z 9, which puts it below the pandas at
		// z 10.
		layer.addChild(fireBox7, 9);
	}
	
	

	public void addFireTail(final float x, final float y, int tilt) {
		float end_x = x;
		float end_y = y;
		
		Random r = new Random();
		// length is 0 to 5 and increaseOrSub is 0 or 1. Both feed the end point computed below.
		int length = r.nextInt(6);
		int increaseOrSub = r.nextInt(2);
		
		// The sound plays once for each tail that is launched.
		AudioManager.playEffect(R.raw.yanhua1);
		Sprite fireTail = Sprite.make(Textures.s3_part,
				WYRect.make(277, 1, 38, 196)).autoRelease();
		fireTail.setPosition(x, y);
		fireTail.setScale(0.25f, 0.25f);
		// tilt == 1 tilts the tail 15 degrees and shifts its target 40 to the right before the
		// random offset.
		if (tilt == 1) {
			fireTail.setRotation(15f);
			end_x += 40f;
		}
		// 0是-，1是+
		if (increaseOrSub == 0) {
			// The random sideways offset is 0..25 either way. For example, length 3 with
			// increaseOrSub 1 and tilt 0 gives end_x = x + 15.
			end_x = end_x - length * 5;
		} else if (increaseOrSub == 1) {
			end_x = end_x + length * 5;
		}
		
		// The tail always rises between 120 and 220 above its start. For example, length 3 gives
		// end_y = y + 180.
		end_y = end_y+120f+length*20;

		// At z 5 the tail is drawn below the boxes, pandas and tree.
		layer.addChild(fireTail, 5);
		// 移动的位置
		MoveTo tailMT = MoveTo.make(1.0f, x, y, end_x, end_y)
				.autoRelease();
		// 放大 缩小
		ScaleTo tailSC = ScaleTo.make(1.0f, fireTail.getScale(),
				fireTail.getScale() * 2.0f).autoRelease();
		// The tail moves to the end point over 1 second while doubling its scale, from 0.25 to
		// 0.5.
		Spawn tailSP = Spawn.make(tailMT, tailSC).autoRelease();
		fireTail.runAction(tailSP);
		// The computed end point goes to the callback, so whatever it does next happens where the
		// tail stopped.
		tailSP.setCallback(new FireWorks1CallBack(layer, fireTail, end_x, end_y));
	}

	/** 烟花 */
	public void addFireWorks(float x, float y) {
		Random r = new Random();
		// nextInt(8) yields 0 to 7 and every value has a case, so fireWorks is assigned before the
		// scale and add below. Cases 3 to 6 use a 302-wide region and the others use a 282-wide
		// one.
		int temp = r.nextInt(8);
		switch (temp) {
		// 彩虹
		case 0:
			fireWorks = S3_FireWork.make(Textures.s3_FireWork1,
					WYRect.make(1, 1, 282, 252), x, y, layer, 0).autoRelease();
			break;

		case 1:
			fireWorks = S3_FireWork.make(Textures.s3_FireWork2,
					WYRect.make(1, 1, 282, 252), x, y, layer, 1).autoRelease();
			break;

		case 2:
			fireWorks = S3_FireWork.make(Textures.s3_FireWork3,
					WYRect.make(1, 1, 282, 252), x, y, layer, 2).autoRelease();
			break;

		case 3:
			fireWorks = S3_FireWork.make(Textures.s3_FireWork4,
					WYRect.make(1, 1, 302, 252), x, y, layer, 3).autoRelease();
			break;

		case 4:
			fireWorks = S3_FireWork.make(Textures.s3_FireWork5,
					WYRect.make(1, 1, 302, 252), x, y, layer, 4).autoRelease();
			break;

		case 5:
			fireWorks = S3_FireWork.make(Textures.s3_FireWork6,
					WYRect.make(1, 1, 302, 252), x, y, layer, 5).autoRelease();
			break;

		case 6:
			fireWorks = S3_FireWork.make(Textures.s3_FireWork7,
					WYRect.make(1, 1, 302, 252), x, y, layer, 6).autoRelease();
			break;
			
		case 7:
			fireWorks = S3_FireWork.make(Textures.s3_FireWork8,
					WYRect.make(1, 1, 282, 252), x, y, layer, 7).autoRelease();
			break;

		}
		// Every burst is halved in size and added at z 40, above the stars and below the
		// background and box.
		fireWorks.setScale(0.5f, 0.5f);
		layer.addChild(fireWorks, 40);

	}

}
