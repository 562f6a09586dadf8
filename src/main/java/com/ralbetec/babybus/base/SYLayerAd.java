package com.ralbetec.babybus.base;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralbetec.babybus.ad.AdBanner;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;

/**
 * A screen of the game. While its scene runs it shows an ad banner over the engine's view, laid
 * out by setADLayoutParams(), and it hears the back key.
 */
public abstract class SYLayerAd extends Layer {
	private View banner;

	/** Where the ad banner goes on this screen. */
	public abstract ViewGroup.LayoutParams setADLayoutParams();

	/** The back key: true lets the system's default back run, false stops it. */
	protected boolean onBackButton() {
		return true;
	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		return event.getKeyCode() == KeyEvent.KEYCODE_BACK && !onBackButton();
	}

	@Override
	public void onEnter() {
		super.onEnter();
		Activity activity = (Activity) Director.getInstance().getContext();
		banner = new AdBanner(activity);
		activity.addContentView(banner, setADLayoutParams());
	}

	@Override
	public void onExit() {
		super.onExit();
		((ViewGroup) banner.getParent()).removeView(banner);
	}
}
