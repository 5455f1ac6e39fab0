package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.SapiResult;

/**
 * Stand-in for the sign-in service SDK's callback of one service call: onStart, then onSuccess or
 * onFailure, then onFinish.
 */
public interface SapiCallback {
	void onStart();

	void onFinish();

	void onSuccess(SapiResult result);

	void onFailure(SapiResult result);
}
