package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.QuickUserRegResult;
import com.baidu.sapi2.result.SapiResult;

/**
 * Stand-in for the sign-in service SDK's callback of a quick registration, with its two further
 * outcomes: a captcha is asked for, or the username is taken.
 */
public abstract class QuickUserRegCallback implements SapiCallback {

	public abstract void onCaptchaRequired(SapiResult result);

	public abstract void onUsernameExist(QuickUserRegResult result);
}
