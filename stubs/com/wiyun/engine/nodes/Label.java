// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

/** A line of text; its size is guessed from the text's length and the font size. */
public class Label extends Node {
	private final String text;
	private WYColor3B color;

	private Label(String text, float size) {
		this.text = text;
		width = text.length() * size / 2;
		height = size;
	}

	public static Label make(String text, float size) {
		return new Label(text, size);
	}

	public Label autoRelease(boolean release) {
		return this;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}

	public String getText() {
		return text;
	}
}
