/*
 * Wraps android.util.Log with a fixed tag; each getLogger call makes a new instance.
 */
package com.bridetra.platform.single.util;

import android.util.Log;

/**
 * A named logger that writes to the Android log under its name.
 */
public class Logger {

	private final String tag;

	private Logger(String tag) {
		this.tag = tag;
	}

	public static Logger getLogger(String name) {
		return new Logger(name);
	}

	public void log(String message) {
		// log writes at info level, debug at debug level.
		Log.i(tag, message);
	}

	public void debug(String message) {
		Log.d(tag, message);
	}
}
