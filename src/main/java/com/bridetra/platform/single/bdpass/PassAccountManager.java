/*
 * Keeps one game listener in a singleton and turns each account result into a JSON answer for it;
 * a sign-in also saves its uid to the preferences, even when no listener is set.
 */
package com.bridetra.platform.single.bdpass;

import android.content.Context;
import android.text.TextUtils;

import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands account results to the game's listener, as JSON with "function_code" and "uid".
 */
public final class PassAccountManager {

	private static final PassAccountManager INSTANCE = new PassAccountManager();

	/**
	 * Null until setSyncPassListener runs; a later call replaces it, and results that arrive while
	 * it is null are dropped.
	 */
	private IDKSDKCallBack syncPassListener;

	public static PassAccountManager getInstance() {
		return INSTANCE;
	}

	public void setSyncPassListener(Context context, IDKSDKCallBack listener) {
		syncPassListener = listener;
	}

	/**
	 * A sign-in (7006) with a uid also stores that uid as "oauthid", which the verification page
	 * sends.
	 */
	public void onLoginResult(Context context, String uid, int code) {
		// An empty or null uid leaves any stored oauthid in place.
		if (code == 7006 && !TextUtils.isEmpty(uid)) {
			PreferenceUtil.getInstance(context).putString("oauthid", uid);
		}
		if (syncPassListener == null) {
			return;
		}
		// For example, code 7006 with uid "42" gives {"function_code":7006,"uid":"42"}; a null uid
		// leaves out the key, since put with null removes it.
		JSONObject result = new JSONObject();
		try {
			result.put("function_code", code);
			result.put("uid", uid);
		} catch (JSONException e) {
			return;
		}
		syncPassListener.onResponse(result.toString());
	}
}
