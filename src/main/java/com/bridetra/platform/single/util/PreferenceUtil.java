/*
 * Reads and writes typed values in one private preferences file; getInstance builds a new wrapper
 * on every call, while Android shares the underlying SharedPreferences for the same file name.
 */
package com.bridetra.platform.single.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings and flags, in one shared preferences file. A missing int reads 0, a
 * missing string null, a missing boolean false, unless a default is given.
 */
public final class PreferenceUtil {

	private static final String FILE = "dk_single_sdk";

	private final SharedPreferences prefs;

	private PreferenceUtil(Context context) {
		// The application context is used so the wrapper holds no reference to an activity.
		prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static PreferenceUtil getInstance(Context context) {
		return new PreferenceUtil(context);
	}

	public int getInt(String key) {
		return getIntOrDefault(key, 0);
	}

	public int getIntOrDefault(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public String getString(String key) {
		return getStringOrDefault(key, null);
	}

	public String getStringOrDefault(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putInt(String key, int value) {
		// apply updates memory at once and writes to disk in the background, so a read right after
		// already sees the new value.
		prefs.edit().putInt(key, value).apply();
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}
}
