/*
 * Holds static settings shared by the whole SDK; a change to online reaches serverUrl only when
 * updateOnline runs.
 */
package com.bridetra.alone.ssp.obf;

import android.content.Context;

/**
 * The SDK's settings. The ad server has an online and a test address; serverUrl is the one in use,
 * chosen by updateOnline from the online flag.
 */
public final class SdkConfig {

    public static String channel = "";

    public static boolean online = true;

    public static boolean debug = false;

    public static String onlineUrl = "http://ssp.example";

    public static String testUrl = "http://ssp-test.example";

    /**
     * Starts as the online address, matching the default of online.
     */
    public static String serverUrl = onlineUrl;

    private SdkConfig() {
    }

    public static void updateOnline(Context context) {
        serverUrl = online ? onlineUrl : testUrl;
    }
}
