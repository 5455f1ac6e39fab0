/*
 * Holds the SDK's settings as mutable static fields that the game assigns before starting the SDK;
 * other classes read them directly, so a change applies to every later read.
 */
package com.bridetra.platform.single.setting;

import android.content.pm.ActivityInfo;

/**
 * The platform SDK's settings, which the game sets before it starts the SDK.
 */
public final class DKSingleSDKSettings {

	private DKSingleSDKSettings() {
	}

	/**
	 * Landscape unless the game assigns another ActivityInfo orientation.
	 */
	public static int SCREEN_ORIENT = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

	public static String SDK_APPID = "";

	public static String SDK_CHANNELID = "";

	/** The platform's server, which gives the recommended games. */
	public static String PLATFORM_SERVER_URL = "http://platform-server.example";

	/** The real-name verification service, whose page DKVerifyActivity loads. */
	public static String VERIFY_SERVER = "https://verify-service.example:7780";

	/** The AES key (16 characters) shared with the verification service; see DataCipher. */
	public static String VERIFY_CIPHER_KEY = "dk-verify-key-01";
}
