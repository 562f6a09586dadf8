// Stand-in for the client of the maker's usage-data service, which can't be had here: it sends nothing.
package com.ralbetec.babybus.box.bo;

public class CollectDataBo {

	/** Ends the collection of usage data; with no service there is nothing to send. */
	public void endCollection() {
	}
}
