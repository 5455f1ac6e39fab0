/*
 * Writes a caught exception and its stack trace to logcat at error level, naming the app's
 * package.
 */
package com.bridetra.alone.ssp.obf;

import android.content.Context;
import android.util.Log;

/**
 * Reports an exception the ad SDK caught, with the package it happened in.
 */
public final class ExceptionReporter {

    private ExceptionReporter() {
    }

    public static void report(Context ctx, Exception e) {
        Log.e("BridetraAd", "exception in " + ctx.getPackageName(), e);
    }
}
