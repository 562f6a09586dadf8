/*
 * Removes a meteor sprite from the third-scene layer once the action carrying it stops; start and
 * update events do nothing.
 */
package com.ralbetec.babybus.songIII.callback;

import com.ralbetec.babybus.songIII.layer.ThirdSceneLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Sprite;

public class MeteorCallBack1 implements Action.Callback {

	Sprite meteor;
	ThirdSceneLayer layer;

	public MeteorCallBack1(ThirdSceneLayer layer, Sprite meteor) {
		this.layer = layer;
		this.meteor = meteor;
	}

	@Override
	public void onStart(int targetHashCode) {
	}

	@Override
	public void onStop(int targetHashCode) {
		// The layer is passed in rather than looked up, so the meteor must be a child of that
		// layer.
		layer.removeChild(meteor, true);
	}

	@Override
	public void onUpdate(int targetHashCode, float normalizedTime) {
	}

}
