/*
 * Shows a real-name verification page in a WebView sized to the screen orientation. onCreate reads
 * the verify flags from preferences and builds an encrypted, URL-encoded key from device and app
 * parameters. It then loads the verification URL with a JavaScript bridge attached. The page
 * reports back through the bridge, and a ResultCode of "0" stores the cashier and real-name values
 * in preferences and closes the activity. Closing by the close image or the back key depends on
 * the forceVerify, loginVerify and single-verify flags: it may show an exit dialog, report a login
 * result, end the pay context's activity, or just finish.
 */
package com.bridetra.platform.single.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetra.platform.single.bdpass.PassAccountManager;
import com.bridetra.platform.single.crypto.DataCipher;
import com.bridetra.platform.single.global.AppInfoManager;
import com.bridetra.platform.single.global.SdkContextManager;
import com.bridetra.platform.single.item.VerifyResult;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.bridetra.platform.single.statistics.StatisticsManager;
import com.bridetra.platform.single.util.DialogUtil;
import com.bridetra.platform.single.util.DigestUtil;
import com.bridetra.platform.single.util.FormatUtil;
import com.bridetra.platform.single.util.PreferenceUtil;
import com.bridetra.platform.single.util.ResourceUtil;
import com.bridetra.platform.single.util.ScreenUtil;
import com.bridetra.platform.single.util.ToastUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

public class DKVerifyActivity extends DKBaseActivity implements View.OnClickListener {
	WebView webView;
	LinearLayout errorLayout;
	LinearLayout titleLayout;
	TextView loadingText;
	private ImageView closeImage;
	protected ViewGroup rootView;

	private Intent launchIntent;
	private String verifyToken;
	private Boolean isSingle;
	private int needVerify = 0;
	/**
	 * forceVerify and loginVerify are compared only with 1 and 2 below; if either holds any other
	 * value, both the close and back handlers do nothing.
	 */
	private int forceVerify = 0;
	private int loginVerify = 0;
	private int singleVerify = 0;
	private String verifyKey;

	public static interface VerifyResultListener {

		public void onVerifyResult(VerifyResult resultData);

	}

	private void showTitleDialog() {
		final Dialog dialog = DialogUtil.createTitleDialog(this);
		Button bd_ok_btn = (Button) dialog.findViewById(ResourceUtil.getId(this, "bd_ok"));
		TextView title = (TextView) dialog.findViewById(ResourceUtil.getId(this,
				"dk_dialog_tv_main"));
		TextView content = (TextView) dialog.findViewById(ResourceUtil.getId(this,
				"dk_dialog_tv_main"));
		title.setText((PreferenceUtil.getInstance(this).getString("title")));
		content.setText((PreferenceUtil.getInstance(this).getString("comment")));
		dialog.show();

		bd_ok_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * Offers exit or retry. Exit closes this activity, reports login result 7001 with an empty
	 * string and then clears the sync listener. Retry only dismisses the dialog and leaves the
	 * verification page open.
	 */
	private void showExitDialog() {
		final Dialog dialog = DialogUtil.createExitDialog(this);
		Button exitBtn = (Button) dialog.findViewById(ResourceUtil.getId(this, "dk_exit"));
		Button retryBtn = (Button) dialog.findViewById(ResourceUtil.getId(this,
				"dk_retry_verify"));
		TextView content = (TextView) dialog.findViewById(ResourceUtil.getId(this, "content"));
		dialog.show();

		exitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				finish();
				PassAccountManager.getInstance()
						.onLoginResult(DKVerifyActivity.this, "", 7001);
				PassAccountManager.getInstance().setSyncPassListener(
						DKVerifyActivity.this, null);
			}
		});
		retryBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * Builds the request key: a JSON object holding the verify mode, orientation, app and channel
	 * ids, a digest of the device id, the stored oauthid, a tag and the current local time. It is
	 * encrypted by DataCipher and URL-encoded as UTF-8. If building the JSON throws, plainText
	 * stays null and an empty string is returned, so the URL ends with an empty key.
	 */
	private String buildEncodedParams() {
		String encodedData = "";
		JSONObject params = new JSONObject();
		String plainText = null;
		try {
			params.put("ifnoaccount", ""
					+ PreferenceUtil.getInstance(this).getIntOrDefault("isSingleVerify", 1));
			// For 1 or 2, the later put overwrites ifnoaccount with the same value; for any other
			// stored value the number from the first put stays. For example, a stored 3 sends "3",
			// and a missing key sends the default "1".
			int singleVerify = PreferenceUtil.getInstance(this).getIntOrDefault("isSingleVerify", 1);
			if (singleVerify == 1) {
				params.put("ifnoaccount", "1");
			} else if (singleVerify == 2) {
				params.put("ifnoaccount", "2");
			}
			params.put("screen_orientation", getScreenOrientation());
			params.put("sdkVersion", "2.1.1");
			params.put("appid", DKSingleSDKSettings.SDK_APPID);
			params.put("channel", DKSingleSDKSettings.SDK_CHANNELID);
			params.put("udid", DigestUtil.digest(AppInfoManager.getInstance().getUniqueId()));
			params.put("oauthid",
					PreferenceUtil.getInstance(this).getStringOrDefault("oauthid", ""));
			params.put("tag", "302");
			params.put("time", FormatUtil.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
			plainText = params.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (plainText != null) {
			DataCipher cipher = DataCipher.getInstance();
			cipher.prepare();
			encodedData = cipher.encrypt(plainText);
			try {
				// The cipher text is URL-encoded because it is appended as a query value; if
				// encoding fails, the unencoded cipher text is returned.
				encodedData = URLEncoder.encode(encodedData, "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return encodedData;
	}

	/**
	 * 根据当前屏幕方向返回横竖屏信息 1为横屏 0为竖屏
	 */
	public String getScreenOrientation() {
		String orientationPort = "0";
		String orientationLand = "1";
		String orientation = orientationPort; // 默认竖屏

		// Any other value, such as undefined, keeps the portrait "0".
		int nOrientation = getResources().getConfiguration().orientation;
		if (nOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			orientation = orientationLand;
		} else if (nOrientation == Configuration.ORIENTATION_PORTRAIT) {
			orientation = orientationPort;
		}
		return orientation;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String orientation = getScreenOrientation();
		// Landscape sets the panel to four fifths of the screen width and portrait to nine tenths,
		// multiplying before dividing in integer arithmetic. For example, a width of 1080 gives
		// 864 in landscape and 972 in portrait.
		if (orientation.equals("1")) {
			rootView = (ViewGroup) View.inflate(this, ResourceUtil.getLayoutId(this,
					"dk_view_controller_account_authenticate_h5_land"), null);
			setContentView(rootView);
			LinearLayout verifyLayout = (LinearLayout) this
					.findViewById(ResourceUtil.getId(this, "verifyLayout"));
			verifyLayout.getLayoutParams().width = ScreenUtil
					.getScreenWidth(this) * 4 / 5;
		} else {
			rootView = (ViewGroup) View.inflate(this, ResourceUtil.getLayoutId(this,
					"dk_view_controller_account_authenticate_h5_port"), null);
			setContentView(rootView);
			LinearLayout verifyLayout = (LinearLayout) this
					.findViewById(ResourceUtil.getId(this, "verifyLayout"));
			verifyLayout.getLayoutParams().width = ScreenUtil
					.getScreenWidth(this) * 9 / 10;
			Log.e("xxxxwidth2", verifyLayout.getLayoutParams().width + "");
		}

		closeImage = (ImageView) this.findViewById(ResourceUtil.getId(this, "imgClose"));
		closeImage.setOnClickListener(this);
		webView = (WebView) this.findViewById(ResourceUtil.getId(this, "webView"));
		errorLayout = (LinearLayout) this.findViewById(ResourceUtil.getId(this,
				"bdp_layout_net_error"));
		titleLayout = (LinearLayout) this.findViewById(ResourceUtil.getId(this,
				"auth_h5_title"));
		loadingText = (TextView) this.findViewById(ResourceUtil.getId(this,
				"bdp_web_view_loading"));
		// The flags are read once here, so later changes in preferences do not affect close or
		// back handling in this instance.
		needVerify = PreferenceUtil.getInstance(this).getInt("isNeedVerify");
		forceVerify = PreferenceUtil.getInstance(this).getInt("isForceVerify");
		loginVerify = PreferenceUtil.getInstance(this).getInt("isLoginVerify");
		singleVerify = PreferenceUtil.getInstance(this).getInt("isSingleVerify");
		isSingle = PreferenceUtil.getInstance(this).getBoolean("isSingle");
		String key = buildEncodedParams();
		String url = "";

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);

		// The bridge is registered before loadUrl so the page's script can call
		// onRealNameAuthResult and showToast; only methods marked @JavascriptInterface are exposed
		// to it.
		webView.addJavascriptInterface(new JSBridge(), "BaiDuMobileGameJsBridge");
		url = DKSingleSDKSettings.VERIFY_SERVER + "/danjiservice/getUserCertificationV302?key="
				+ key;
		webView.loadUrl(url);
		Log.e("xxxxUrl", url);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {
			@SuppressWarnings("deprecation")
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				webView.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
				titleLayout.setVisibility(View.VISIBLE);
				// The error description is matched on the text SSLHandshakeException to choose
				// between two messages; the SSL message also gets a smaller text size of 15.
				if (description.contains("SSLHandshakeException")) {
					loadingText
							.setText(ResourceUtil
									.getString(DKVerifyActivity.this,
											"bdp_https_error_message"));
					loadingText.setTextSize(15);
				} else {
					loadingText
							.setText(ResourceUtil
									.getString(DKVerifyActivity.this,
											"bdp_web_view_message_without_sslHandshake_invalid"));
				}

			}

			// 载入结束
			@Override
			public void onPageFinished(WebView view, String url) {
				// A finished page restores the WebView and hides the error and title panels that
				// onReceivedError shows.
				webView.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.GONE);
				titleLayout.setVisibility(View.GONE);
			}
		});

		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves every touch to the WebView's own handling.
				return false;
			}

		});
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
					}
				});
		// Records one realname-verify event each time the activity is created.
		StatisticsManager.getInstance().recordEvent("statistics_realname_verify",
				"", "", 1);
	}

	@Override
	public void onClick(View v) {
		// Only the close image is handled, and the flags are tested in order, so the first match
		// wins. Force 1, login 1, single 1 shows the exit dialog. Force 1, login 1 with isSingle
		// true reports login result 7001. Any other force 1, login 1 case sends pay result 3014
		// and finishes the pay context's activity. Force 2, login 1 finishes this activity and
		// stores isNeedVerify as 2. Force 2, login 2 finishes only the pay context's activity.
		int id = v.getId();
		if (id == ResourceUtil.getId(this, "imgClose")) {
			if (forceVerify == 1 && loginVerify == 1 && singleVerify == 1) {
				showExitDialog();
			} else if (forceVerify == 1 && loginVerify == 1 && isSingle == true) {
				finish();
				PassAccountManager.getInstance().onLoginResult(this, "",
						7001);
				PassAccountManager.getInstance().setSyncPassListener(this, null);
			} else if (forceVerify == 1 && loginVerify == 1) {
				SdkContextManager.getInstance().getPayContext().getPayListener().onPayResult(3014, null);
				SdkContextManager.getInstance().getPayContext().getActivity().finish();

			} else if (forceVerify == 2 && loginVerify == 1) {
				finish();
				// Writes 2 under isNeedVerify in preferences; the needVerify field read in
				// onCreate is not updated.
				PreferenceUtil.getInstance(this).putInt("isNeedVerify",
						2);
			} else if (forceVerify == 2 && loginVerify == 2) {
				SdkContextManager.getInstance().getPayContext().getActivity().finish();

			}
		}
	}

	@Override
	public void onBackPressed() {
		// Follows the close handling with two differences: the second case tests singleVerify == 2
		// instead of isSingle, and force 2 with any login other than 1 does nothing.
		// super.onBackPressed is never called, so the back key never finishes the activity on its
		// own.
		if (forceVerify == 1 && loginVerify == 1 && singleVerify == 1) {
			showExitDialog();
		} else if (forceVerify == 1 && loginVerify == 1 && singleVerify == 2) {
			finish();
			PassAccountManager.getInstance().onLoginResult(this, "",
					7001);
			PassAccountManager.getInstance().setSyncPassListener(this, null);
		} else if (forceVerify == 1 && loginVerify == 1) {
			SdkContextManager.getInstance().getPayContext().getPayListener().onPayResult(3014, null);
			SdkContextManager.getInstance().getPayContext().getActivity().finish();

		} else if (forceVerify == 2 && loginVerify == 1) {
			PreferenceUtil.getInstance(this).putInt("isNeedVerify",
					2);
			finish();
		} else if (forceVerify == 2) {
		}
	}

	/**
	 * Its methods are called from the page's script on a WebView background thread, not on the UI
	 * thread.
	 */
	public class JSBridge {

		@JavascriptInterface
		public void onRealNameAuthResult(String jsonStr) {
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				// getString throws when ResultCode is missing, and the catch below swallows the
				// error. Any code other than "0" is ignored, and in both cases the page stays
				// open.
				String resultCode = jsonObject.getString("ResultCode");
				if (resultCode.equals("0")) {
					VerifyResult result = new VerifyResult();
					result.setEnterCashier(jsonObject
							.optString("IsEnterCashier"));
					result.setTitle(jsonObject.optString("title"));
					result.setComment(jsonObject.optString("comment"));
					result.setRealNameAuth(jsonObject
							.optString("IsRealNameAuth"));
					// optString returns an empty string for absent fields and never null, so both
					// preference keys are written before the activity finishes.
					PreferenceUtil.getInstance(DKVerifyActivity.this)
							.putString("isEnterCashier", result.getEnterCashier());
					PreferenceUtil.getInstance(DKVerifyActivity.this).putString(
							"isRealNameAuth", result.getRealNameAuth());
					DKVerifyActivity.this.finish();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@JavascriptInterface
		public void showToast(String content) {
			// Null or empty messages are ignored.
			if (!TextUtils.isEmpty(content))
				ToastUtil.showToast(DKVerifyActivity.this, content);
		}

	}

}
