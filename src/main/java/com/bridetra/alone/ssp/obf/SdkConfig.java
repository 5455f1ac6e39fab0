package com.bridetra.alone.ssp.obf;

/**
 * Settings of the ad SDK: placeholder; merged with issue 4's class.
 */
public class SdkConfig {

    /** Base address of the ad server. */
    public static String serverUrl = "https://ad.bridetra.example";
}
