/*
 * Keeps one global timestamp of the last accepted tap, shared by all callers and guarded by the
 * class lock.
 */
package com.bridetra.platform.single.util;

import android.os.SystemClock;

/**
 * Drops a second tap that comes too soon after the last one.
 */
public final class ClickGuard {

	private static final long INTERVAL_MS = 500;

	/**
	 * Starting at minus the interval lets the first tap pass even at time 0: 0 - (-500) = 500,
	 * which is not below 500.
	 */
	private static long lastClick = -INTERVAL_MS;

	private ClickGuard() {
	}

	/**
	 * True when the last tap was less than half a second ago; otherwise this tap is recorded.
	 */
	public static synchronized boolean isRepeatClick() {
		long now = SystemClock.elapsedRealtime();
		if (now - lastClick < INTERVAL_MS) {
			return true;
		}
		lastClick = now;
		return false;
	}
}
