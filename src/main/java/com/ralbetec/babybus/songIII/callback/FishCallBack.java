/*
 * Keeps a fish swimming by starting a new swim from its current spot each time its move action
 * stops.
 */
package com.ralbetec.babybus.songIII.callback;

import com.ralbetec.babybus.songIII.sprite.S1_Fish;
import com.wiyun.engine.actions.Action;

public class FishCallBack implements Action.Callback {

	S1_Fish fish;
	
	public FishCallBack(S1_Fish fish) {
		this.fish=fish;
	}
	
	@Override
	public void onStart(int targetHashCode) {
		
	}

	@Override
	public void onStop(int targetHashCode) {
		// A touched fish stays where it stopped, so the loop resumes only while isTouch is false.
		if(!fish.isTouch){
        	fish.swimming(fish.getPositionX(),fish.getPositionY());
        }
	}

	@Override
	public void onUpdate(int targetHashCode, float normalizedTime) {
		
	}

}
