/*
 * Gives a game one singleton entry to the platform. init fetches the game's settings on a worker
 * thread and, back on the UI thread, stores them and sets the ready flag that bdgameInit reports
 * and bdgameExit clears. The resume and pause hooks share sessionStart to time a statistics
 * session. The pay call registers a PayContext in SdkContextManager before it starts the pay
 * centre, and exit drops that context. init must run first, since it stores the SDK context that
 * later code reads through SdkContextManager.
 */
package com.bridetra.platform.single;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.global.AppInfoManager;
import com.bridetra.platform.single.global.SdkContextManager;
import com.bridetra.platform.single.item.CrossData;
import com.bridetra.platform.single.item.DKOrderInfoData;
import com.bridetra.platform.single.item.GamePropsInfo;
import com.bridetra.platform.single.paycenter.PayCenterActivity;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.bridetra.platform.single.statistics.StatisticsManager;
import com.bridetra.platform.single.ui.DKVerifyActivity;
import com.bridetra.platform.single.util.HttpUtil;
import com.bridetra.platform.single.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The platform SDK's entry for a game: init, the statistics session, pay and exit. Answers go to
 * the game's callback as JSON: "function_code" for init and exit, "function_status_code" and
 * "bd_order_id" for pay.
 */
public final class DKPlatform {

	/**
	 * Codes put under "function_code": 5001 and 5002 answer init and bdgameInit, and 5003 answers
	 * exit.
	 */
	private static final int INIT_SUCCESS = 5001;
	private static final int INIT_FAIL = 5002;
	private static final int EXIT_SUCCESS = 5003;

	/**
	 * Each of these keys must be a number in the settings answer; a missing or mistyped one makes
	 * storeSettings fail, so init answers 5002.
	 */
	private static final String[] VERIFY_FLAGS = {
			"isNeedVerify", "isForceVerify", "isLoginVerify", "isSingleVerify" };

	private static final DKPlatform INSTANCE = new DKPlatform();

	/**
	 * True only after an init whose settings were all parsed and stored; exit sets it back to
	 * false.
	 */
	private boolean ready;
	/**
	 * The elapsedRealtime value at the last resume; 0 before any resume.
	 */
	private long sessionStart;

	public static DKPlatform getInstance() {
		return INSTANCE;
	}

	/**
	 * Asks the platform's server for the game's settings, off the main thread. On the main thread
	 * the verification flags that DKVerifyActivity reads are stored, the cross-promotion data is
	 * kept (null when the answer has none), and the callback gets 5001; it gets 5002 when the
	 * server could not be reached or refused.
	 */
	public void init(final Activity activity, boolean debug, DKPlatformSettings.SdkMode mode,
			final IDKSDKCallBack callback) {
		// Stored first, on the calling thread, so the SDK context exists before the worker starts;
		// SdkContextManager keeps the application context rather than the activity.
		SdkContextManager.getInstance().setContext(activity);
		// Uri.encode escapes the app id and the channel, so a character such as & or = in them
		// cannot split the query.
		final String url = DKSingleSDKSettings.PLATFORM_SERVER_URL + "/game/settings?appid="
				+ Uri.encode(DKSingleSDKSettings.SDK_APPID) + "&channel="
				+ Uri.encode(DKSingleSDKSettings.SDK_CHANNELID);
		// The network request runs off the main thread; its result is posted back with
		// runOnUiThread, so the preferences and the callback are touched on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays null when the request throws, which the UI step treats as failure.
				String body = null;
				try {
					body = HttpUtil.get(url);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A final copy, so the inner runnable can capture the result.
				final String settings = body;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// storeSettings is skipped for a null body; ready is true only when every
						// key parsed.
						ready = settings != null && storeSettings(activity, settings);
						answer(callback, "function_code", ready ? INIT_SUCCESS : INIT_FAIL);
					}
				});
			}
		}, "DKPlatform").start();
	}

	/**
	 * Stops at the first missing or mistyped key with a JSONException and returns false. Of
	 * crossData only its presence is read: an object there keeps a new CrossData, otherwise null.
	 */
	private static boolean storeSettings(Context context, String settings) {
		try {
			JSONObject json = new JSONObject(settings);
			PreferenceUtil prefs = PreferenceUtil.getInstance(context);
			for (String flag : VERIFY_FLAGS) {
				prefs.putInt(flag, json.getInt(flag));
			}
			prefs.putBoolean("isSingle", json.getBoolean("isSingle"));
			AppInfoManager.getInstance().setCrossData(
					json.optJSONObject("crossData") != null ? new CrossData() : null);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Does not contact the server: it repeats the outcome of the last init, or 5002 before any
	 * init and after exit.
	 */
	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		answer(callback, "function_code", ready ? INIT_SUCCESS : INIT_FAIL);
	}

	/**
	 * A statistics session runs from the game's resume to its pause; the pause records its length
	 * in milliseconds.
	 */
	public void resumeBaiduMobileStatistic(Activity activity) {
		sessionStart = SystemClock.elapsedRealtime();
		StatisticsManager.getInstance().recordLogEvent(activity, "session_start",
				activity.getLocalClassName());
	}

	public void pauseBaiduMobileStatistic(Activity activity) {
		// The third value is the session length as decimal text; for example, a resume at 10000 ms
		// and a pause at 13500 ms give "3500".
		StatisticsManager.getInstance().recordEvent("session", activity.getLocalClassName(),
				String.valueOf(SystemClock.elapsedRealtime() - sessionStart), 1);
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		// Clearing ready makes a later bdgameInit answer 5002 until init runs again; dropping the
		// pay context lets go of any payment listener still held.
		ready = false;
		SdkContextManager.getInstance().setPayContext(null);
		StatisticsManager.getInstance().recordEvent("statistics_game_exit",
				DKSingleSDKSettings.SDK_APPID, DKSingleSDKSettings.SDK_CHANNELID, 1);
		answer(callback, "function_code", EXIT_SUCCESS);
	}

	/**
	 * Opens the pay centre for the item; its result, 3010 when paid, reaches the callback with
	 * the order id. When the stored flag isNeedVerify is 1, the real-name verification page opens
	 * over the pay centre first. The two operator billing arguments are not used by this version.
	 */
	public void invokePayCenterActivity(Activity activity, GamePropsInfo props,
			Object mmBillingData, Object gameBaseBillingData, final IDKSDKCallBack callback) {
		// The listener is registered before the activity starts; a later pay call replaces it and
		// exit clears it.
		SdkContextManager.getInstance().setPayContext(new SdkContextManager.PayContext(
				new SdkContextManager.PayListener() {
					@Override
					public void onPayResult(int statusCode, DKOrderInfoData orderInfo) {
						JSONObject json = new JSONObject();
						try {
							json.put("function_status_code", statusCode);
							// A null order still gives the key, with an empty order id.
							json.put("bd_order_id", orderInfo != null ? orderInfo.getOrderId() : "");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						callback.onResponse(json.toString());
					}
				}));
		// Android stacks each activity it starts above the last one, which is why the pay centre
		// is started before the verification page.
		activity.startActivity(new Intent(activity, PayCenterActivity.class)
				.putExtra(PayCenterActivity.EXTRA_PROPS, props));
		// Any stored value other than 1 skips the verification page.
		if (PreferenceUtil.getInstance(activity).getInt("isNeedVerify") == 1) {
			activity.startActivity(new Intent(activity, DKVerifyActivity.class));
		}
	}

	/**
	 * Builds a one-key object such as {"function_code":5001} and hands its text to the callback at
	 * once, on the caller's thread.
	 */
	private static void answer(IDKSDKCallBack callback, String name, int code) {
		JSONObject json = new JSONObject();
		try {
			json.put(name, code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callback.onResponse(json.toString());
	}
}
