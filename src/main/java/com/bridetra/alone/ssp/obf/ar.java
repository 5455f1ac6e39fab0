package com.bridetra.alone.ssp.obf;

import android.util.Log;

/**
 * Debug log of the ad SDK.
 */
public final class ar {

    private ar() {
    }

    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }
}
