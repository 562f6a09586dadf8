// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

/** Frames, each a texture rect or a whole texture, with how long each shows. */
public class Animation extends BaseObject {
	/** Read by Animate. */
	public final List<Object> frames = new ArrayList<>();
	public final List<Float> delays = new ArrayList<>();

	public Animation(int id, float delay) {
	}

	public void addFrame(float delay, WYRect... rects) {
		add(delay, rects);
	}

	public void addFrame(float delay, Texture2D... textures) {
		add(delay, textures);
	}

	private void add(float delay, Object[] items) {
		for (Object o : items) {
			frames.add(o);
			delays.add(delay);
		}
	}
}
