// Stand-in for an ad network's banner view, which is not rebuilt here: a solid box with the word AD.
package com.ralbetec.babybus.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdBanner extends TextView {

	public AdBanner(Context context) {
		super(context);
		setText("AD");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.YELLOW);
	}
}
