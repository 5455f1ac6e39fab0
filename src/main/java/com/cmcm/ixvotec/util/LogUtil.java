/*
 * Logging facade whose d, e, i and showLog methods have empty bodies, so calls to them compile but
 * output nothing. Only showToast has a visible effect.
 */
package com.cmcm.ixvotec.util;

import android.content.Context;
import android.widget.Toast;

public class LogUtil {
	private static final String TAG = "BaseLog";
	
	private static final boolean isLog = false;
	
	public static void showLog(String loginfo) {
	}
	
	private static void log(int priority, String msg, Throwable tr) {
	}
	
	public static void d(Throwable tr, String log) {
	}
	
	public static void d(String tag, String log) {
	}
	
	public static void d(String log) {
		d(TAG, log);
	}

	public static void e(Throwable tr, String error) {
	}
	
	public static void e(Throwable tr) {
		// tr.getMessage() runs before the empty overload is reached, so a null tr throws
		// NullPointerException even though nothing is logged.
		e(tr, tr.getMessage());
	}
	
	public static void i(String log) {
	}
	
	public static void showToast(Context context, String info) {
		// Toast.makeText needs a thread with a Looper, normally the main thread.
		Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
	}
}
