/*
 * Shows toasts through one helper; showInfo and showError differ only in name and use the caller's
 * duration, while showToast uses the short one.
 */
package com.bridetra.platform.single.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short messages for the user. An empty message shows nothing.
 */
public final class ToastUtil {

	private ToastUtil() {
	}

	public static void showToast(Context context, String message) {
		show(context, message, Toast.LENGTH_SHORT);
	}

	public static void showInfo(Context context, String message, int duration) {
		show(context, message, duration);
	}

	public static void showError(Context context, String message, int duration) {
		show(context, message, duration);
	}

	private static void show(Context context, String message, int duration) {
		// TextUtils.isEmpty is true for null as well as "", so neither shows a toast.
		if (!TextUtils.isEmpty(message)) {
			Toast.makeText(context, message, duration).show();
		}
	}
}
