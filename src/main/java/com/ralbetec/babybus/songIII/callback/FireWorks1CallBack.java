/*
 * When a firework tail's flight action stops, this swaps the tail for a burst at a stored point,
 * shades nine scene objects and plays a sound.
 */
package com.ralbetec.babybus.songIII.callback;

import com.ralbetec.babybus.songIII.R;
import com.ralbetec.babybus.songIII.layer.ThirdSceneLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

public class FireWorks1CallBack implements Action.Callback {

	ThirdSceneLayer layer;
	Sprite tail;
	/**
	 * The burst point is fixed when the callback is built, not read from the tail.
	 */
	float x,y;
	
	public FireWorks1CallBack(ThirdSceneLayer layer,Sprite tail,float x,float y) {
		this.layer=layer;
		this.tail=tail;
		this.x=x;
		this.y=y;
	}
	
	@Override
	public void onStart(int targetHashCode) {
		
	}

	@Override
	public void onStop(int targetHashCode) {
		// The tail is removed first, then the burst is added at the saved coordinates through the
		// layer's bo object.
		layer.removeChild(tail, true);
		layer.bo.addFireWorks(x, y);
		
	
		// Each object passes its own index, 0 through 8, to boxShadow.
		layer.bo.fireBox1.boxShadow(0);
		layer.bo.fireBox2.boxShadow(1);
		layer.bo.fireBox3.boxShadow(2);
		layer.bo.fireBox4.boxShadow(3);
		layer.bo.fireBox5.boxShadow(4);
		layer.bo.fireBox6.boxShadow(5);
		layer.bo.pandaGG.boxShadow(6);
		layer.bo.tree.boxShadow(7);
		layer.bo.pandaMM.boxShadow(8);
		
		AudioManager.playEffect(R.raw.yanhua2);
		
	}

	@Override
	public void onUpdate(int targetHashCode, float normalizedTime) {
		
	}
	
	

}
