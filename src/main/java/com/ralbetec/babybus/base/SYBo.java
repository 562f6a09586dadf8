package com.ralbetec.babybus.base;

import com.ralbetec.babybus.box.RestLayer;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Base of the screens' business classes: the parts every screen shares.
 */
public class SYBo implements Const {

	/** The texture stretched over the whole screen, behind the layer's other children. */
	public void addBackground(Texture2D tex, Node layer) {
		Sprite bg = Sprite.make(tex).autoRelease();
		bg.setScale(SCREEN_W / bg.getWidth(), SCREEN_H / bg.getHeight());
		bg.setPosition(SCREEN_W / 2, SCREEN_H / 2);
		layer.addChild(bg);
	}

	/** The button at the top left that opens the rest page over this screen. */
	public void addReturnButton(Node layer) {
		Button btn = Button.make(Sprite.make(Textures.btn_return), Sprite.make(Textures.btn_return1),
				Sprite.make(Textures.btn_return), Sprite.make(Textures.btn_return2),
				new TargetSelector(this, "openRest(float)", new Object[] { 0f }));
		btn.setPosition(60, SCREEN_H - 60);
		layer.addChild(btn, 300);
	}

	public void openRest(float dt) {
		Textures.loadRest();
		Scene scene = Scene.make();
		scene.addChild(new RestLayer());
		Director.getInstance().pushScene(scene);
	}
}
