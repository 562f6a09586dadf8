// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.opengl;

import java.util.HashMap;
import java.util.Map;

/** Keeps the loaded textures by path. Scenes load on a worker thread, so access is locked. */
public class TextureManager {
	private static final TextureManager INSTANCE = new TextureManager();
	private final Map<String, Texture2D> textures = new HashMap<>();

	public static TextureManager getInstance() {
		return INSTANCE;
	}

	synchronized Texture2D load(String path) {
		return textures.computeIfAbsent(path, Texture2D::new);
	}

	public synchronized void removeTexture(String path) {
		textures.remove(path);
	}
}
