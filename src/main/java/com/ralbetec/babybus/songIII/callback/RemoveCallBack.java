/*
 * Cleans up sprites in the fourth scene: the sprite it is given is removed from the layer when
 * that sprite's action stops.
 */
package com.ralbetec.babybus.songIII.callback;

import com.ralbetec.babybus.songIII.layer.FourSceneLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Sprite;

public class RemoveCallBack implements Action.Callback {

	Sprite sprite;
	FourSceneLayer layer;
	
	public RemoveCallBack(FourSceneLayer layer,Sprite sprite) {
		this.sprite=sprite;
		this.layer=layer;
	}
	
	@Override
	public void onStart(int targetHashCode) {
		
	}

	@Override
	public void onStop(int targetHashCode) {
		// This works for any sprite, since only the Sprite reference and the layer are kept.
		layer.removeChild(sprite, true);
	}

	@Override
	public void onUpdate(int targetHashCode, float normalizedTime) {
		
	}

}
