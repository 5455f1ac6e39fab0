/*
 * Implemented by the game; DKPlatform and PassAccountManager call it with one JSON object as text.
 */
package com.bridetra.platform.single.callback;

/**
 * Receives a platform result as a JSON string.
 */
public interface IDKSDKCallBack {
	void onResponse(String response);
}
