// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.types.WYColor3B;

/**
 * Fades through a colour to its scene: the scene's time runs during the fade, and the scene is
 * shown and takes touches once the fade ends.
 */
public class ColorFadeTransition extends Scene {
	private final Scene scene;
	private final float duration;
	private float elapsed;

	private ColorFadeTransition(float duration, Scene scene) {
		this.duration = duration;
		this.scene = scene;
	}

	public static ColorFadeTransition make(float duration, Scene scene, WYColor3B color) {
		return new ColorFadeTransition(duration, scene);
	}

	@Override
	public void tick(float dt) {
		scene.tick(dt);
		elapsed += dt;
		if (elapsed >= duration) {
			Director.getInstance().replaceScene(scene);
		}
	}
}
