/*
 * Applies the same meteor cleanup as the third-scene callbacks to the fourth-scene layer, removing
 * the meteor when its action stops.
 */
package com.ralbetec.babybus.songIII.callback;

import com.ralbetec.babybus.songIII.layer.FourSceneLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Sprite;

public class S4_MeteorCallBack implements Action.Callback {

	Sprite meteor;
	FourSceneLayer layer;

	public S4_MeteorCallBack(FourSceneLayer layer,Sprite meteor) {
		this.layer=layer;
		this.meteor = meteor;
	}

	@Override
	public void onStart(int targetHashCode) {

	}

	@Override
	public void onStop(int targetHashCode) {

		// Start and update events are empty, so removing the meteor is the only effect.
		layer.removeChild(meteor, true);

	}

	@Override
	public void onUpdate(int targetHashCode, float normalizedTime) {

	}

}
