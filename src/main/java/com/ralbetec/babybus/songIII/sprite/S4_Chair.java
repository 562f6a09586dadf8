/*
 * Makes a chair in the fourth scene that reacts to touches inside a fixed screen box. The
 * constructor can attach a panda and a backdrop as children behind the chair. A touch that passes
 * the box check and hitTest adds one sprite to the layer at z-order 35 at the touch point, with a
 * sound. That sprite is a bubble for an empty chair, or a gift or heart chosen by pandaKind.
 */
package com.ralbetec.babybus.songIII.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.R;
import com.ralbetec.babybus.songIII.layer.FourSceneLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.Random;

/**
 * Chair; with withPanda == 1 it carries the panda picked by pandaKind. Touching it makes bubbles
 * when withPanda == 0, otherwise a gift (pandaKind 1) or a heart (pandaKind 2).
 */
public class S4_Chair extends SYSprite{

	FourSceneLayer layer;
	public Sprite panda=null;
	public Sprite bg=null;
	/**
	 * 1 adds a panda in the constructor. A touch on the chair checks only for 0, which gives
	 * bubbles.
	 */
	int withPanda;
	int pandaKind;
	
	int m_touchPointerId;
	
	public S4_Chair(Texture2D texture, WYRect rect,float X,float Y,int withPanda,int pandaKind,FourSceneLayer layer) {
		super(texture, rect);
		this.layer=layer;
		m_touchPointerId=-1;
		this.setTouchEnabled(true);
		this.setPosition(X, Y);
		this.setScale(0.9f, 0.9f);
		this.withPanda=withPanda;
		this.pandaKind=pandaKind;
		if(withPanda==1){
			addPanda(pandaKind);
		}
	}

	public static S4_Chair make(Texture2D texture, WYRect rect,float X,float Y,int withPanda,int pandaKind,FourSceneLayer layer)
	{
		return new S4_Chair(texture, rect,X,Y,withPanda,pandaKind,layer);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint point=Director.getInstance().convertToGL(event.getX(), event.getY());
		Random random=new Random();
		// One of three bubble regions is picked on every touch, even one that misses. These are
		// the same three regions S4_Bubble animates.
		int z=random.nextInt(3);
		WYRect r = null;
		switch(z)
		{
		case 0:r=WYRect.make(203, 1, 35, 85);break;
		case 1:r=WYRect.make(238, 1, 36, 87);break;
		case 2:r=WYRect.make(310, 1, 37, 94);break;
		}
		// A screen box check runs before hitTest. For example, (450, 200) is tested further, while
		// (300, 200) is ignored.
		if(point.x>371.7f&&point.x<566.4f&&point.y>123.9f&&point.y<309)
		{
		if(hitTest(point.x, point.y))
		{
			if(withPanda==0)
			{	
				// The bubble starts at the touch point. S4_Bubble then shifts it sideways by up to
				// 10 units.
				S4_Bubble bubble=S4_Bubble.make(Textures.s4_part,r,point.x,point.y,layer).autoRelease();
				AudioManager.playEffect(R.raw.paopaobaozha);
				layer.addChild(bubble,35);
			}
			else if(pandaKind==1)
			{
				S4_Gift gift=S4_Gift.make(Textures.s4_part, WYRect.make(423,1,42,29), point.x, point.y, layer).autoRelease();
				AudioManager.playEffect(R.raw.xixi);
				layer.addChild(gift, 35);
			}
			else if(pandaKind==2)
			{
				S4_Love love=S4_Love.make(Textures.s4_part, WYRect.make(508,1,44,29), point.x, point.y, layer).autoRelease();
				AudioManager.playEffect(R.raw.xixi);
				layer.addChild(love, 35);
			}
		}}
		return true;
	}

	/**
	 * Expects pandaKind to be 1 or 2; only those cases create panda and bg.
	 */
	public void addPanda(int pandaKind)
	{
		switch(pandaKind)
		{
		case 1:panda=Sprite.make(Textures.s4_part,WYRect.make(597,1,46,54)).autoRelease();
		bg=Sprite.make(Textures.s4_part, WYRect.make(894,1,70,45)).autoRelease();break;
		case 2:panda=Sprite.make(Textures.s4_part,WYRect.make(465,1,43,50)).autoRelease();
		bg=Sprite.make(Textures.s4_part, WYRect.make(826,1,68,43)).autoRelease();break;
		}
		// Positions are in the chair's own space. For a chair 100 tall, the panda sits at y = 60
		// and the backdrop at y = 70, both centred horizontally.
		panda.setPosition(this.getWidth()/2, this.getHeight()*3/4-15);
		panda.setScale(1, 1);
		// Negative z-orders draw both children behind the chair. At −1 the panda draws over the
		// backdrop at −2.
		addChild(panda,-1);
		bg.setPosition(this.getWidth()/2, this.getHeight()*3/4-5);
		bg.setScale(1, 1);
		addChild(bg, -2);
	}

}
