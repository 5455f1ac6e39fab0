package com.tencent.stat;

/**
 * Stand-in for the statistics SDK's (MTA) settings: whether it logs.
 */
public class StatConfig {

	static boolean debugEnable = true;

	public static void setDebugEnable(boolean enable) {
		debugEnable = enable;
	}
}
