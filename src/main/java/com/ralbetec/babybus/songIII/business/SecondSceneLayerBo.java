/*
 * Builds the second scene on a SecondSceneLayer. Each add method creates a sprite, a custom sprite
 * type or the snow emitter and attaches it to the layer at a fixed z value, where higher values
 * draw above lower ones. The box, fan, panda and snowman stay in public fields, and the emitter
 * stays in a private one.
 */
package com.ralbetec.babybus.songIII.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.layer.SecondSceneLayer;
import com.ralbetec.babybus.songIII.particle.ParticleSnow;
import com.ralbetec.babybus.songIII.sprite.CrystalBall;
import com.ralbetec.babybus.songIII.sprite.S2_Fan;
import com.ralbetec.babybus.songIII.sprite.S2_Panda;
import com.ralbetec.babybus.songIII.sprite.S2_SnowMan;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYRect;

/**
 * 第二场景的业务逻辑处理类
 *
 */
public class SecondSceneLayerBo extends SYBo {

	public SecondSceneLayerBo(SecondSceneLayer layer) {
		super();
		this.layer = layer;
	}
	
	public SecondSceneLayer layer;
	
	/**
	 * Set by addSnow and not exposed outside the class.
	 */
	private ParticleSystem emitter;
	
	public Sprite box;
	public S2_Fan fan;
	public S2_Panda panda;
	public S2_SnowMan snowMan;
	
	/**加载背景*/
	public void addBackground(){
		Sprite bg = Sprite.make(Textures.s2_bg).autoRelease();
		bg.setScale(1, 1);
		bg.setPosition(SCREEN_W/2, SCREEN_H/2);
		layer.addChild(bg, 50);
	}
	
	/**加载水晶球*/
	public void addCrystalBall(){
		CrystalBall boxBg = CrystalBall.make(Textures.s2_box_bg).autoRelease();
		layer.addChild(boxBg, 2);
		box = Sprite.make(Textures.s2_box).autoRelease();
		box.setScale(1, 1);
		box.setPosition(SCREEN_W/2, SCREEN_H/2);	
		layer.addChild(box, 50);
	}
	/**加载风扇*/
	public void addFan(){
		// The fan and star share the point (300, 245.5), the scale 0.8 and z 20, so the star sits
		// over the fan's centre.
		fan = S2_Fan.make(Textures.s2_fan, WYRect.make(0, 0, 258, 258),300f,245.5f,layer).autoRelease();
		fan.setScale(0.8f, 0.8f);
		layer.addChild(fan, 20);
		
		Sprite star = Sprite.make(Textures.s2_part,WYRect.make(225, 141, 34, 32)).autoRelease();
		star.setPosition(300f, 245.5f);
		star.setScale(0.8f, 0.8f);
		layer.addChild(star,20);
		
	}
	/**
	 * 加载雪人
	 */
	public void addSnowMan(){
		 // The snowman's and panda's heights are tied to SCREEN_H/3, at 75 and 25 below it. The
		 // panda at z 32 draws above the snowman at z 22.
		 snowMan = S2_SnowMan.make(Textures.s2_part, WYRect.make(259, 141, 132, 204), 456, SCREEN_H/3-75).autoRelease();
		layer.addChild(snowMan, 22);
	}

	/**加载熊猫*/
	public void  addPanda(){
		panda = S2_Panda.make(Textures.s2_part, WYRect.make(1, 1, 110, 140),380,SCREEN_H/3-25,layer).autoRelease();
		layer.addChild(panda, 32);
	}

	/**加载下雪**/
	public void addSnow(){
		emitter = ParticleSnow.make();
		// The emitter sits at the horizontal centre, 20 below the top edge, at z 10, beneath the
		// fan, panda and snowman.
		emitter.setPosition(SCREEN_W/2,SCREEN_H-20);
		emitter.setScale(1, 1);
		layer.addChild(emitter, 10);
	}
	
	
	
}
