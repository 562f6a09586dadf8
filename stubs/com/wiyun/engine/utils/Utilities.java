// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.utils;

import java.util.Random;

public class Utilities {
	private static final Random RANDOM = new Random();

	/** A whole number from 0 to n - 1. */
	public static int rand(int n) {
		return RANDOM.nextInt(n);
	}
}
