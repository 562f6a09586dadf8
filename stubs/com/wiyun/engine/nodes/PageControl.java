// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages side by side over the whole GL space, the current one centred. A horizontal drag of more
 * than 5 pixels moves one page its way; a tap on a page reports it.
 */
public class PageControl extends Node {
	private final List<Node> pages = new ArrayList<>();
	private IPageControlCallback callback;
	private float spacing, startX;
	private int current;

	public interface IPageControlCallback {
		void onPageChanged(int from, int to);

		void onPagePositionChanged(int position, int offsetPixels, float offset);

		void onPageClicked(int from, int to);
	}

	private PageControl() {
		width = 800;
		height = 480;
		anchorX = anchorY = 0;
		touchEnabled = true;
	}

	public static PageControl make() {
		return new PageControl();
	}

	public void setPageSpacing(float spacing) {
		this.spacing = spacing;
		layout(0);
	}

	public void addPage(Node page) {
		pages.add(page);
		addChild(page);
		layout(0);
	}

	public void setInitialPage(int index) {
		current = index;
		layout(0);
	}

	public void setCallback(IPageControlCallback callback) {
		this.callback = callback;
	}

	private void layout(float offset) {
		for (int i = 0; i < pages.size(); i++) {
			Node page = pages.get(i);
			page.setPosition(width / 2 + offset + (i - current) * (page.getWidth() + spacing), height / 2);
		}
	}

	private float dragged(MotionEvent event) {
		return Director.getInstance().convertToGL(event.getX(), event.getY()).x - startX;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		startX = Director.getInstance().convertToGL(event.getX(), event.getY()).x;
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		layout(dragged(event));
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		float dx = p.x - startX;
		int from = current;
		if (Math.abs(dx) > 5) {
			current = Math.max(0, Math.min(pages.size() - 1, current + (dx < 0 ? 1 : -1)));
		}
		layout(0);
		if (current != from) {
			callback.onPageChanged(from, current);
		} else if (Math.abs(dx) <= 5) {
			for (int i = 0; i < pages.size(); i++) {
				if (pages.get(i).hitTest(p.x, p.y)) {
					callback.onPageClicked(from, i);
				}
			}
		}
		return true;
	}
}
