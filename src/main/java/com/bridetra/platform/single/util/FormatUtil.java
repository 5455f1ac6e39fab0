/*
 * Formats times and sizes with Locale.US, so the decimal separator is always a dot.
 */
package com.bridetra.platform.single.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FormatUtil {

	private FormatUtil() {
	}

	public static String formatCurrentTime(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}

	/**
	 * Bytes as megabytes with two decimals, such as "1.50"; callers add the unit.
	 */
	public static String formatSizeInMB(long bytes) {
		// 1572864 / 1048576 = 1.5, printed as "1.50".
		return String.format(Locale.US, "%.2f", bytes / (1024f * 1024f));
	}
}
