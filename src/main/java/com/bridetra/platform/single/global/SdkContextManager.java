package com.bridetra.platform.single.global;

import android.content.Context;

/**
 * Holds the application context of the platform SDK, which its screens and entry set.
 */
public final class SdkContextManager {

	private static final SdkContextManager INSTANCE = new SdkContextManager();

	private Context context;

	public static SdkContextManager getInstance() {
		return INSTANCE;
	}

	public void setContext(Context context) {
		this.context = context.getApplicationContext();
	}

	public Context getContext() {
		return context;
	}
}
