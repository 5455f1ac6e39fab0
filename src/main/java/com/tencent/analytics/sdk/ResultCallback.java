/*
 * Callback that receives an int count and an untyped result object.
 */
package com.tencent.analytics.sdk;

public interface ResultCallback {
	void onResult(int count, Object obj);
}
