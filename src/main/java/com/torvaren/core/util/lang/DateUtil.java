/*
 * Formats a Date in the JVM default time zone, creating a fresh formatter per call.
 */
package com.torvaren.core.util.lang;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	/**
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String format(Date date) {
		// A new SimpleDateFormat per call avoids sharing that class, which is not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
