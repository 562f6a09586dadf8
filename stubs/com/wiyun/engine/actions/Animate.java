// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/** Shows an animation's frames on its sprite; with restore, the sprite's first look at the end. */
public class Animate extends Action {
	private final Animation animation;
	private final boolean restore;
	private Texture2D texture;
	private WYRect rect;

	private Animate(Animation animation, boolean restore) {
		this.animation = animation;
		this.restore = restore;
		for (float d : animation.delays) {
			duration += d;
		}
	}

	public static Animate make(Animation animation) {
		return make(animation, false);
	}

	public static Animate make(Animation animation, boolean restore) {
		return new Animate(animation, restore);
	}

	@Override
	protected void begin() {
		texture = ((Sprite) target).getTexture();
		rect = ((Sprite) target).getTextureRect();
	}

	@Override
	protected void update(float t) {
		Sprite sprite = (Sprite) target;
		if (t >= 1 && restore) {
			sprite.setTexture(texture);
			sprite.setTextureRect(rect);
			return;
		}
		int n = animation.frames.size(), i = 0;
		float end = n > 0 ? animation.delays.get(0) : 0;
		while (i < n - 1 && t * duration >= end) {
			end += animation.delays.get(++i);
		}
		if (n > 0) {
			Object frame = animation.frames.get(i);
			if (frame instanceof WYRect) {
				sprite.setTextureRect((WYRect) frame);
			} else {
				sprite.setTexture((Texture2D) frame);
			}
		}
	}
}
