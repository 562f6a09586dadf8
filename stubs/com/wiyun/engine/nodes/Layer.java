// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

/** Covers the whole GL space, so a touch-enabled layer receives every touch. */
public class Layer extends Node {

	public Layer() {
		width = 800;
		height = 480;
		anchorX = anchorY = 0;
	}
}
