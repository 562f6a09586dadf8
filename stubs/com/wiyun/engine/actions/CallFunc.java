// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.actions;

import com.wiyun.engine.utils.TargetSelector;

/** Calls its selector when it runs, taking no time. */
public class CallFunc extends Action {
	private final TargetSelector selector;

	private CallFunc(TargetSelector selector) {
		this.selector = selector;
	}

	public static CallFunc make(TargetSelector selector) {
		return new CallFunc(selector);
	}

	@Override
	protected void begin() {
		selector.invoke(0);
	}
}
