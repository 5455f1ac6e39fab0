/*
 * Writes SDK messages to logcat at info level, tagged with the writing class's simple name.
 */
package com.bridetra.alone.ssp.obf;

import android.util.Log;

/**
 * Log lines of the ad SDK, tagged with the class that writes them.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(Class<?> cls, String msg) {
        Log.i(cls.getSimpleName(), msg);
    }
}
