/*
 * Tells whether the device has a connected active network, using the context held by
 * SdkContextManager, so an SDK activity must have set that context before this is called.
 */
package com.bridetra.platform.single.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bridetra.platform.single.global.SdkContextManager;

/**
 * The network state, read through the platform SDK's context.
 */
public final class NetworkUtil {

	private NetworkUtil() {
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) SdkContextManager.getInstance().getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the info is null, which reads as unavailable.
		return info != null && info.isConnected();
	}
}
