package com.ralbetec.babybus.base;

import android.content.res.Resources;

public interface Const {
	/** The display's pixels, for views laid over the engine such as the ad. */
	float WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
	float HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;
	/** The GL space every position in the game is written for. */
	float SCREEN_W = 800;
	float SCREEN_H = 480;
}
