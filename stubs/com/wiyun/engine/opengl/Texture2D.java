// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.opengl;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.nodes.Director;

import java.io.DataInputStream;
import java.io.IOException;

/** An image from the assets; only its size is kept. */
public class Texture2D extends BaseObject {
	private final int width, height;

	/** Reads the size from the PNG header: width and height follow the signature and "IHDR". */
	Texture2D(String path) {
		try (DataInputStream in = new DataInputStream(Director.getInstance().getContext().getAssets().open(path))) {
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new IllegalArgumentException(path, e);
		}
	}

	public static Texture2D makePNG(String path) {
		return TextureManager.getInstance().load(path);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
