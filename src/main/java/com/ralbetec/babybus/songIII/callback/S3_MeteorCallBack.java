/*
 * Detaches a meteor sprite from the third-scene layer when its action stops, which is the same
 * behaviour as MeteorCallBack1.
 */
package com.ralbetec.babybus.songIII.callback;

import com.ralbetec.babybus.songIII.layer.ThirdSceneLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Sprite;

public class S3_MeteorCallBack implements Action.Callback {

	Sprite meteor;
	ThirdSceneLayer layer;

	public S3_MeteorCallBack(ThirdSceneLayer layer, Sprite meteor) {
		this.meteor = meteor;
		this.layer = layer;
	}

	@Override
	public void onStart(int targetHashCode) {

	}

	@Override
	public void onStop(int targetHashCode) {
		// Each instance holds a single meteor and removes only that sprite.
		layer.removeChild(meteor, true);
	}

	@Override
	public void onUpdate(int targetHashCode, float normalizedTime) {

	}

}
