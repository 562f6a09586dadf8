package com.ralbetec.babybus.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/** Now, in the local time zone, written with a SimpleDateFormat pattern such as "HH". */
	public static String getFormatDate(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
}
