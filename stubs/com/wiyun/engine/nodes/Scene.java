// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

/** The root of what the Director runs. */
public class Scene extends Layer {

	public static Scene make() {
		return new Scene();
	}
}
