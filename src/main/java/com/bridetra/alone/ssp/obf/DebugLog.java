/*
 * Writes SDK debug messages to logcat at debug level under the caller's tag.
 */
package com.bridetra.alone.ssp.obf;

import android.util.Log;

/**
 * Debug log of the ad SDK.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
