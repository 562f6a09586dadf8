/*
 * Builds the fourth scene on a FourSceneLayer. Each add method creates sprites or custom sprite
 * types, mostly cut from the s4_part atlas, and attaches them to the layer at a fixed z value,
 * where higher values draw above lower ones. The Ferris wheel, the train, the crystal-ball box and
 * the most recent meteor stay in fields, and the rest are attached and not referenced again.
 * addMeteor also starts a four-second move, shrink and fade on each new meteor and hands the
 * meteor to an S4_MeteorCallBack.
 */
package com.ralbetec.babybus.songIII.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.callback.S4_MeteorCallBack;
import com.ralbetec.babybus.songIII.layer.FourSceneLayer;
import com.ralbetec.babybus.songIII.sprite.CrystalBall;
import com.ralbetec.babybus.songIII.sprite.S4_Ferriswheel;
import com.ralbetec.babybus.songIII.sprite.S4_Star;
import com.ralbetec.babybus.songIII.sprite.S4_Train;
import com.ralbetec.babybus.songIII.sprite.S4_Tree;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

/**
 * 第四场景的业务逻辑处理类
 *
 */
public class FourSceneLayerBo extends SYBo {

	public FourSceneLayerBo(FourSceneLayer layer) {
		super();
		this.layer = layer;
	}
	
	/**
	 * Package-private parent of every node created here. S4_Ferriswheel, S4_Star and the meteor
	 * callback also receive it.
	 */
	FourSceneLayer layer;
	
	public S4_Ferriswheel ferriswheel;
	public S4_Train train;
	public Sprite box;
	/**
	 * Replaced on every addMeteor call, so only the latest meteor stays referenced here.
	 */
	public Sprite meteor;
	
	/**加载水晶球*/
	public void addCrystalBall(){
		CrystalBall boxBg = CrystalBall.make(Textures.s4_boxbg).autoRelease();
		layer.addChild(boxBg, 2);
		// The box at z 50 matches the background's z, while the CrystalBall at z 2 sits beneath
		// the rest.
		box = Sprite.make(Textures.s4_box).autoRelease();
		box.setScale(1, 1);
		box.setPosition(SCREEN_W/2, SCREEN_H/2);	
		layer.addChild(box, 50);
	}
	
	/**增加摩天轮*/
	public void addFerriswheel(){
		// The wheel at z 30 draws above its shelf at z 25.
		ferriswheel = S4_Ferriswheel.make(Textures.s4_motianlun, WYRect.make(0, 0, 300, 301),layer).autoRelease();
		layer.addChild(ferriswheel, 30);
		Sprite shelf = Sprite.make(Textures.s4_part,WYRect.make(1, 184, 194, 226)).autoRelease();
		shelf.setPosition(SCREEN_W*5/8-30, SCREEN_H/3);
		shelf.setScale(0.6f, 0.6f);
		layer.addChild(shelf, 25);
	}

	/**加载火车*/
	public void addTrain(){
		// The track at z 22 sits just under the train at z 23, and both are above the tree and
		// grass.
		Sprite track = Sprite.make(Textures.s4_part,WYRect.make(1, 410, 642, 31)).autoRelease();
		track.setScale(0.65f, 0.65f);
		track.setPosition(SCREEN_W/2-5, SCREEN_H/4+10);
		layer.addChild(track, 22);
		
		train = S4_Train.make(Textures.s4_train,WYRect.make(1 ,1, 286, 102)).autoRelease();
		layer.addChild(train, 23);
	}
	
	/**加游戏树**/
	public void addTree(){
		// The tree (z 19) and grass (z 20) are below the two star sprites at z 30. These stars are
		// plain Sprites, unlike the S4_Star instances made by addStar.
		S4_Tree tree = S4_Tree.make(Textures.s4_part,WYRect.make(195, 184, 218, 217)).autoRelease();
		layer.addChild(tree, 19);
		Sprite grass = Sprite.make(Textures.s4_shu).autoRelease();
		grass.setScale(1, 1);
		grass.setPosition(SCREEN_W/2-9, SCREEN_H/4-2);
		layer.addChild(grass, 20);
		
		Sprite star1 = Sprite.make(Textures.s4_part, WYRect.make(133, 1, 35, 32)).autoRelease();
		Sprite star2 = Sprite.make(Textures.s4_part, WYRect.make(100, 1, 33, 30)).autoRelease();
		
		star1.setPosition(SCREEN_W/4+43, SCREEN_H/4+138);
		star2.setPosition(SCREEN_W/4+102, SCREEN_H/4+120);
		star1.setScale(0.7f, 0.7f);
		star2.setScale(0.7f, 0.7f);
		layer.addChild(star1, 30);
		layer.addChild(star2, 30);
	}
	
	/**加载小星星**/
	public void addStar(){
		// All eight stars share the 22x22 rect at (22,1) of s4_part and differ only in the two
		// coordinates passed to S4_Star. Each is added at z 30.
		S4_Star star1 = S4_Star.make(Textures.s4_part,WYRect.make(22,1,22,22),265.5f,389.4f,layer).autoRelease();
		layer.addChild(star1,30);
		S4_Star star2 = S4_Star.make(Textures.s4_part,WYRect.make(22,1,22,22),318.6f,354,layer).autoRelease();
		layer.addChild(star2,30);
		S4_Star star3 = S4_Star.make(Textures.s4_part,WYRect.make(22,1,22,22),354,361.7f,layer).autoRelease();
		layer.addChild(star3,30);		
		S4_Star star4 = S4_Star.make(Textures.s4_part,WYRect.make(22,1,22,22),407.1f,389.4f,layer).autoRelease();
		layer.addChild(star4,30);		
		S4_Star star5 = S4_Star.make(Textures.s4_part,WYRect.make(22,1,22,22),389.4f,424.8f,layer).autoRelease();
		layer.addChild(star5,30);		
		S4_Star star6 = S4_Star.make(Textures.s4_part,WYRect.make(22,1,22,22),460.2f,407.1f,layer).autoRelease();
		layer.addChild(star6,30);		
		S4_Star star7 = S4_Star.make(Textures.s4_part,WYRect.make(22,1,22,22),477.9f,371.7f,layer).autoRelease();
		layer.addChild(star7,30);		
		S4_Star star8 = S4_Star.make(Textures.s4_part,WYRect.make(22,1,22,22),531f,389.4f,layer).autoRelease();
		layer.addChild(star8,30);	
	}
	
	/**
	 * 加载背景
	 */
	public void addBackground(){
		Sprite bg = Sprite.make(Textures.s4_bg).autoRelease();
		bg.setScale(1, 1);
		bg.setPosition(SCREEN_W/2, SCREEN_H/2);
		layer.addChild(bg, 50);
	}

	/**加载流星
	 * @param x 流星的x坐标
	 * @param y 流星的y坐标
	 */
	public void addMeteor(float x,float y){
		// The meteor starts 10 left of and 5 below the given point, then moves a further 310 left
		// and 175 down over 4 seconds. For (400, 300) it travels from (390, 295) to (80, 120).
		meteor = Sprite.make(Textures.s4_part, WYRect.make(867, 95, 104, 49)).autoRelease();		
		meteor.setPosition(x-10, y-5);
		meteor.setScale(0.6f, 0.6f);
		layer.addChild(meteor, 10);//新建一个流星
		
		MoveTo mt = MoveTo.make(4, x-10, y-5, x-320, y-180).autoRelease();
		// Scales from the current 0.6 down to 0.5 over the same 4 seconds.
		ScaleTo st = ScaleTo.make(4, meteor.getScale(), 0.5f).autoRelease();
		FadeOut fo = FadeOut.make(4).autoRelease();
		// Spawn runs the move, scale and fade together, so the meteor fades out over the whole
		// trip.
		Spawn s = Spawn.make(mt,st,fo).autoRelease();
		meteor.runAction( s );
		// The callback is attached to the Spawn and receives the layer and this meteor.
		s.setCallback(new S4_MeteorCallBack(layer,meteor));
	}
}
