// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine;

/** Root of the engine's objects. */
public abstract class BaseObject {

	/** Hands the object back, typed as the receiver wants it. */
	@SuppressWarnings("unchecked")
	public <T> T autoRelease() {
		return (T) this;
	}
}
