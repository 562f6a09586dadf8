package com.ralbetec.babybus.box;

import android.os.Environment;

public interface BoxConst {
	/** The app's folder on external storage. */
	String SDCARD_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/com.ralbetec.babybus.songIII/";
}
