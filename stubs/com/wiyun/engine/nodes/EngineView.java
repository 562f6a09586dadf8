// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** The view the engine would draw in; it hands its touches to the Director. */
public class EngineView extends View {

	public EngineView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Director.getInstance().touch(event);
		return true;
	}
}
