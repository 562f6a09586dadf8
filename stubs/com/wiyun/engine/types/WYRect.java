// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.types;

import java.util.Objects;

/** A rectangle; in a texture, x and y count from its top-left corner. */
public class WYRect {
	public float x, y, width, height;

	public static WYRect make(float x, float y, float width, float height) {
		WYRect r = new WYRect();
		r.x = x;
		r.y = y;
		r.width = width;
		r.height = height;
		return r;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof WYRect)) {
			return false;
		}
		WYRect r = (WYRect) o;
		return x == r.x && y == r.y && width == r.width && height == r.height;
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y, width, height);
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + " " + width + "x" + height + ")";
	}
}
