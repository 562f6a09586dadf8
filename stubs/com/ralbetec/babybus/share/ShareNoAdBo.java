// Stand-in for the client of the maker's update and share/no-ads services, which can't be had here.
package com.ralbetec.babybus.share;

import com.wiyun.engine.nodes.Layer;

public class ShareNoAdBo {

	/** Asks for a newer version; with no service there never is one. */
	public void checkUpdate() {
	}

	/** Would add the share and no-ads controls; with no service none is offered and no ads are removed. */
	public void addView(Layer layer) {
	}
}
