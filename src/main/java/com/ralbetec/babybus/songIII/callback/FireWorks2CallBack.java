/*
 * Removes a finished firework sprite from the third-scene layer when its action stops, so bursts
 * do not build up on the layer.
 */
package com.ralbetec.babybus.songIII.callback;

import com.ralbetec.babybus.songIII.layer.ThirdSceneLayer;
import com.ralbetec.babybus.songIII.sprite.S3_FireWork;
import com.wiyun.engine.actions.Action;

public class FireWorks2CallBack implements Action.Callback {

	ThirdSceneLayer layer;
	S3_FireWork s3FireWork;
	
	public FireWorks2CallBack(ThirdSceneLayer layer,S3_FireWork s3FireWork) {
		this.layer=layer;
		this.s3FireWork=s3FireWork;
	}
	
	
	@Override
	public void onStart(int targetHashCode) {
		
	}

	@Override
	public void onStop(int targetHashCode) {
		// Only the firework passed in is removed, and the layer itself is left untouched.
		layer.removeChild(s3FireWork, true);
	}

	@Override
	public void onUpdate(int targetHashCode, float normalizedTime) {
		
	}

}
