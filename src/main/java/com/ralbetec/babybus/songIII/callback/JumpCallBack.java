/*
 * Ties a panda's jump to its other animations: mt1 is stopped when the jump starts, and when it
 * ends the looping frame action stops and a fixed frame is shown.
 */
package com.ralbetec.babybus.songIII.callback;

import com.ralbetec.babybus.songIII.sprite.S2_Panda;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.types.WYRect;

public class JumpCallBack implements Action.Callback {

	RepeatForever repeatAction;
	S2_Panda s2Panda;

	public JumpCallBack(S2_Panda s2Panda, RepeatForever repeatAction) {
		this.s2Panda = s2Panda;
		this.repeatAction = repeatAction;
	}

	@Override
	public void onStart(int targetHashCode) {
		s2Panda.stopAction(s2Panda.mt1);
	}

	@Override
	public void onStop(int targetHashCode) {
		s2Panda.stopAction(repeatAction);
		// Shows the 110 by 140 region at (1, 1).
		s2Panda.setTextureRect(WYRect.make(1, 1, 110, 140));
		// isTouch is cleared only if the panda is back exactly at its stored y, and otherwise it
		// stays set.
		if (s2Panda.getPositionY() == s2Panda.y) {
			s2Panda.isTouch = false;
		}
	}

	@Override
	public void onUpdate(int targetHashCode, float normalizedTime) {

	}

}
