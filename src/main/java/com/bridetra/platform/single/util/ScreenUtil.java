/*
 * Reads the display width from the context's resources, so the value changes when the screen
 * rotates.
 */
package com.bridetra.platform.single.util;

import android.content.Context;

public final class ScreenUtil {

	private ScreenUtil() {
	}

	/**
	 * The screen's width in pixels, in its current orientation.
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
