/*
 * Removes a bubble sprite from its first-scene layer once the action attached to this callback
 * stops, and ignores start and update events.
 */
package com.ralbetec.babybus.songIII.callback;

import com.ralbetec.babybus.songIII.layer.FirstSceneLayer;
import com.ralbetec.babybus.songIII.sprite.CrystalBall;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Sprite;

public class BubbleCallBack implements Action.Callback{

	
	public Sprite bubble;	
	public FirstSceneLayer layer;
	
	public CrystalBall crystalBall;
	
	public BubbleCallBack(FirstSceneLayer layer,Sprite bubble) {
		this.layer=layer;
		this.bubble=bubble;
	}

	@Override
	public void onStart(int targetHashCode) {
		
	}

	@Override
	public void onStop(int targetHashCode) {
		// The bubble is detached exactly when its animation ends.
		layer.removeChild(bubble, true);
		
	}

	@Override
	public void onUpdate(int targetHashCode, float normalizedTime) {
		
	}

}
