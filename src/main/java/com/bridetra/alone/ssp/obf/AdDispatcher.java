package com.bridetra.alone.ssp.obf;

/**
 * Dispatcher of the ad SDK: placeholder; merged with issue 4's class.
 */
public class AdDispatcher {

    /** The token the ad server gave with the last heartbeat. */
    public static String oneKeyToken;
}
