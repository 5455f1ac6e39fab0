package com.tencent.stat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the statistics SDK (MTA) that the ad SDK starts: it checks the context and app key
 * and logs the start; nothing is sent.
 */
public class StatService {

	public static void startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
		if (context == null || appKey == null || appKey.isEmpty()) {
			throw new MtaSDkException("no context or app key");
		}
		if (StatConfig.debugEnable) {
			Log.i("MtaSDK", "statistics started for " + context.getPackageName() + " " + appKey + " " + sdkVersion);
		}
	}
}
