/*
 * Finds the current process's name by matching its pid in the running process list, and closes a
 * game's activities.
 */
package com.cmcm.ixvotec.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtil {

	/**
	 * The name of the process this code runs in, such as "pkg" or "pkg:service"; null when the
	 * system does not list it.
	 */
	public static String getProcessName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		// The system may return null for the list; that case and a pid that is not listed both
		// give null.
		if (processes == null) {
			return null;
		}
		int pid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			if (info.pid == pid) {
				return info.processName;
			}
		}
		return null;
	}

	/**
	 * Closes the game's activities before its process ends.
	 */
	public static void exitGameProcess(Activity activity) {
		// Finishes this activity and those below it in the task that share its affinity.
		activity.finishAffinity();
	}
}
