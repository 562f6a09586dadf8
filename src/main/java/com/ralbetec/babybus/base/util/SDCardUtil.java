package com.ralbetec.babybus.base.util;

import java.io.File;

public class SDCardUtil {

	/** Deletes dir/name; false if it was not there. */
	public static boolean deleteFile4SDCard(String dir, String name) {
		return new File(dir, name).delete();
	}
}
