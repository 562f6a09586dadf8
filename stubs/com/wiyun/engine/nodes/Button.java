// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

/** Shows its pressed sprite while held and calls its selector on a release over it. */
public class Button extends Node {
	private final Node normal, pressed;
	private final TargetSelector selector;

	private Button(Node normal, Node pressed, TargetSelector selector) {
		this.normal = normal;
		this.pressed = pressed;
		this.selector = selector;
		width = normal.getWidth();
		height = normal.getHeight();
		touchEnabled = true;
		for (Node n : new Node[] { normal, pressed }) {
			n.setPosition(width / 2, height / 2);
			addChild(n);
		}
		press(false);
	}

	public static Button make(Node normal, Node pressed, Node selected, Node disabled, TargetSelector selector) {
		return new Button(normal, pressed, selector);
	}

	private boolean press(boolean down) {
		normal.setVisible(!down);
		pressed.setVisible(down);
		return true;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return press(true);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		press(false);
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (hitTest(p.x, p.y)) {
			selector.invoke(0);
		}
		return true;
	}
}
