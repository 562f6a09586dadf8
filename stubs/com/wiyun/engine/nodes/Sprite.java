// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/** Shows a rect of a texture; its size is the rect's. */
public class Sprite extends Node {
	private Texture2D texture;
	private WYRect rect;
	private boolean flipX;

	public Sprite(Texture2D texture) {
		setTexture(texture);
	}

	public Sprite(Texture2D texture, WYRect rect) {
		this.texture = texture;
		setTextureRect(rect);
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	public static Sprite make(Texture2D texture, WYRect rect) {
		return new Sprite(texture, rect);
	}

	/** Shows the whole texture. */
	public void setTexture(Texture2D texture) {
		this.texture = texture;
		setTextureRect(WYRect.make(0, 0, texture.getWidth(), texture.getHeight()));
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setTextureRect(WYRect rect) {
		this.rect = rect;
		width = rect.width;
		height = rect.height;
	}

	public WYRect getTextureRect() {
		return rect;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}
}
