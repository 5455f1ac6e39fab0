/*
 * Drives the real-name verification page under Robolectric and checks how it joins the platform
 * init and the pay call. setUp points the static SDK settings at PlatformServer and StubServer and
 * registers a login listener. initWith then has PlatformServer hand out verification flags that
 * the platform init stores, and open or pay builds the page or the pay centre that reads them.
 * Each test re-initialises before every page it opens, because the page's close and back handling
 * follows the flags stored by the latest init. Outcomes land in logins and payResults, which the
 * assertions read back as strings.
 */
package com.bridetra.platform.single.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.DKPlatformSettings;
import com.bridetra.platform.single.DKPlatformTest;
import com.bridetra.platform.single.bdpass.PassAccountManager;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.global.AppInfoManager;
import com.bridetra.platform.single.item.GamePropsInfo;
import com.bridetra.platform.single.paycenter.PayCenterActivity;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.bridetra.platform.single.statistics.StatisticsManager;
import com.bridetra.platform.single.util.PreferenceUtil;
import com.bridetra.stub.PlatformServer;
import com.bridetra.stub.StubServer;
import com.cmcm.ixvotec.baidu.R;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The real-name verification page, and its join with the pay call. */
@RunWith(RobolectricTestRunner.class)
public class DKVerifyActivityTest {

	/**
	 * AES key given to the SDK as VERIFY_CIPHER_KEY in setUp and reused by decryptKey; its 16
	 * UTF-8 bytes make a 128-bit AES key.
	 */
	private static final String KEY = "0123456789abcdef";
	/**
	 * App id written into the settings and expected back as the appid parameter of the page URL.
	 */
	private static final String APP_ID = "20002";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Login results delivered to the listener registered in setUp, in arrival order.
	 */
	private final List<String> logins = new ArrayList<String>();
	/**
	 * Results of the pay callback given in pay; the list stays empty until the page or the pay
	 * centre answers.
	 */
	private final List<String> payResults = new ArrayList<String>();
	/**
	 * Set only by pay, so a test that checks the pay centre finishing must call pay before open.
	 */
	private PayCenterActivity payCentre;
	private Activity game;

	@Before
	public void setUp() {
		// These settings are static and outlive a test, so every run rewrites them before the
		// platform init reads them.
		DKSingleSDKSettings.SDK_APPID = APP_ID;
		DKSingleSDKSettings.PLATFORM_SERVER_URL = PlatformServer.start();
		DKSingleSDKSettings.SDK_CHANNELID = "ch9";
		DKSingleSDKSettings.VERIFY_SERVER = StubServer.start();
		DKSingleSDKSettings.VERIFY_CIPHER_KEY = KEY;
		// Cleared so the statistics assertions see only the events of this test.
		StatisticsManager.getInstance().getEvents().clear();
		// Calling setUp again within a test installs this listener anew after the page has cleared
		// it.
		PassAccountManager.getInstance().setSyncPassListener(app, new IDKSDKCallBack() {
			@Override
			public void onResponse(String result) {
				logins.add(result);
			}
		});
		game = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** The platform's server gives these settings; the game's platform init stores them. */
	private void initWith(int need, int force, int login, int single, boolean isSingle) {
		// Flags go to PlatformServer in the order need, force, login, single, isSingle; awaitInit
		// waits until the asynchronous init has stored them, so pages built afterwards see them.
		PlatformServer.setGameSettings(APP_ID, need, force, login, single, isSingle, false);
		DKPlatform.getInstance().init(game, false, DKPlatformSettings.SdkMode.SDK_PAY, r -> {});
		DKPlatformTest.awaitInit();
	}

	/**
	 * Builds the page right after a fresh init with need 0, so its close and back behaviour follow
	 * exactly these flags; the first test shows the single value coming back as the ifnoaccount
	 * parameter.
	 */
	private DKVerifyActivity open(int force, int login, int single, boolean isSingle) {
		initWith(0, force, login, single, isSingle);
		return Robolectric.buildActivity(DKVerifyActivity.class).setup().get();
	}

	/** The game's pay call: the pay centre, and the verification page over it when asked for. */
	private Intent pay(int needVerify) {
		// Verification forced and login required; only need varies between calls.
		initWith(needVerify, 1, 1, 0, false);
		DKPlatform.getInstance().invokePayCenterActivity(game, new GamePropsInfo("004", "6.00", "cubes", "u!4"),
				null, null, new IDKSDKCallBack() {
					@Override
					public void onResponse(String result) {
						payResults.add(result);
					}
				});
		// With need 1 the first started intent is the verification page and the second the pay
		// centre; with need 0 only the pay centre starts, so top and centre are the same intent.
		Intent top = shadowOf(game).getNextStartedActivity();
		Intent centre = needVerify == 1 ? shadowOf(game).getNextStartedActivity() : top;
		// Built from the pay centre's intent so its finishing can be asserted after the page
		// answers.
		payCentre = Robolectric.buildActivity(PayCenterActivity.class, centre).setup().get();
		return top;
	}

	private static WebView webView(Activity page) {
		return (WebView) page.findViewById(R.id.webView);
	}

	/**
	 * Reverses the page URL: checks and strips the endpoint prefix, URL-decodes and Base64-decodes
	 * the key value, takes its first 16 bytes as the CBC IV, decrypts the rest with KEY and parses
	 * the plaintext as JSON.
	 */
	private JSONObject decryptKey(String url) throws Exception {
		String prefix = DKSingleSDKSettings.VERIFY_SERVER + "/danjiservice/getUserCertificationV302?key=";
		assertTrue(url, url.startsWith(prefix));
		byte[] data = Base64.decode(URLDecoder.decode(url.substring(prefix.length()), "utf-8"), Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
				new IvParameterSpec(Arrays.copyOf(data, 16)));
		return new JSONObject(new String(cipher.doFinal(data, 16, data.length - 16), "UTF-8"));
	}

	@Test
	public void pageOpensWithEncryptedParametersInPortraitAndLandscape() throws Exception {
		// Logs in as oa5 first so the page can send that id as oauthid.
		PassAccountManager.getInstance().onLoginResult(app, "oa5", 7006);
		DKVerifyActivity page = open(1, 1, 2, false);
		JSONObject params = decryptKey(shadowOf(webView(page)).getLastLoadedUrl());
		assertEquals("0", params.getString("screen_orientation"));
		assertEquals("2", params.getString("ifnoaccount"));
		assertEquals(APP_ID, params.getString("appid"));
		assertEquals("ch9", params.getString("channel"));
		assertEquals("oa5", params.getString("oauthid"));
		assertEquals("302", params.getString("tag"));
		assertEquals("2.1.1", params.getString("sdkVersion"));
		// Only the shape yyyy-MM-dd HH:mm:ss is checked, since the value follows the clock.
		assertTrue(params.getString("time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		byte[] md5 = MessageDigest.getInstance("MD5")
				.digest(AppInfoManager.getInstance().getUniqueId().getBytes("UTF-8"));
		// udid is the MD5 of the unique id in lower-case hex; BigInteger(1, …) reads the digest as
		// unsigned and %032x keeps leading zeros, so the string is always 32 characters.
		assertEquals(String.format("%032x", new BigInteger(1, md5)), params.getString("udid"));
		int width = app.getResources().getDisplayMetrics().widthPixels;
		// In portrait the layout takes nine tenths of the screen width in integer pixels: a
		// 480-pixel width gives 432.
		assertEquals(width * 9 / 10, page.findViewById(R.id.verifyLayout).getLayoutParams().width);
		// Opening the page logs exactly one real-name event.
		assertEquals("[statistics_realname_verify|||1]", StatisticsManager.getInstance().getEvents().toString());

		// Landscape makes the next page report orientation 1 and use four fifths of the width, so
		// 480 pixels would give 384.
		RuntimeEnvironment.setQualifiers("+land");
		page = open(1, 1, 1, false);
		params = decryptKey(shadowOf(webView(page)).getLastLoadedUrl());
		assertEquals("1", params.getString("screen_orientation"));
		assertEquals("1", params.getString("ifnoaccount"));
		width = app.getResources().getDisplayMetrics().widthPixels;
		assertEquals(width * 4 / 5, page.findViewById(R.id.verifyLayout).getLayoutParams().width);
	}

	@Test
	public void payWithNeedVerifyOpensPageOverPayCentreWhoseCloseAnswers3014() {
		// pay(1) returns the first started intent, which must be the page and not the pay centre.
		Intent top = pay(1);
		assertEquals(DKVerifyActivity.class.getName(), top.getComponent().getClassName());
		DKVerifyActivity page = Robolectric.buildActivity(DKVerifyActivity.class, top).setup().get();
		// Closing here answers the pay callback with 3014 and an empty order id and finishes the
		// pay centre, while the page itself stays open.
		page.findViewById(R.id.imgClose).performClick();
		assertEquals("[{\"function_status_code\":3014,\"bd_order_id\":\"\"}]", payResults.toString());
		assertTrue(payCentre.isFinishing());
		assertFalse(page.isFinishing());

		// without the flag, only the pay centre opens
		assertEquals(PayCenterActivity.class.getName(), pay(0).getComponent().getClassName());
	}

	@Test
	public void closeFollowsStoredFlags() {
		// With isSingle true and single 1, close first asks through a dialog offering retry or
		// exit.
		DKVerifyActivity page = open(1, 1, 1, true);
		page.findViewById(R.id.imgClose).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Retry only dismisses the dialog; the page stays open.
		dialog.findViewById(R.id.dk_retry_verify).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(page.isFinishing());
		page.findViewById(R.id.imgClose).performClick();
		// Exit finishes the page and reports login code 7001 with an empty uid.
		ShadowDialog.getLatestDialog().findViewById(R.id.dk_exit).performClick();
		assertTrue(page.isFinishing());
		assertEquals("[{\"function_code\":7001,\"uid\":\"\"}]", logins.toString());
		// A later login result reaches no one, showing the page removed the listener after
		// reporting.
		PassAccountManager.getInstance().onLoginResult(app, "", 7001);
		assertEquals(1, logins.size()); // the listener was cleared

		// Reinstalls the listener and rebuilds the game so the next report can be counted.
		setUp();
		// With single 0 and isSingle true, close finishes at once and reports the login, giving
		// two entries.
		page = open(1, 1, 0, true);
		page.findViewById(R.id.imgClose).performClick();
		assertTrue(page.isFinishing());
		assertEquals(2, logins.size());

		// force 2 with login 1: close finishes the page and stores isNeedVerify as 2 in
		// preferences.
		page = open(2, 1, 0, false);
		page.findViewById(R.id.imgClose).performClick();
		assertTrue(page.isFinishing());
		assertEquals(2, PreferenceUtil.getInstance(app).getInt("isNeedVerify"));

		// pay(0) comes first so a pay centre and pay callback exist before open overwrites the
		// flags.
		pay(0);
		// force 2 with login 2: close finishes the pay centre, leaves the page open and sends no
		// pay result.
		page = open(2, 2, 0, false);
		page.findViewById(R.id.imgClose).performClick();
		assertTrue(payCentre.isFinishing());
		assertFalse(page.isFinishing());
		assertTrue(payResults.isEmpty());

		// force 0: close has no visible effect and the page stays.
		page = open(0, 1, 0, false);
		page.findViewById(R.id.imgClose).performClick();
		assertFalse(page.isFinishing());
	}

	@Test
	public void backFollowsStoredFlags() {
		// Back with single 1 shows the same confirmation dialog as close and leaves the page open.
		DKVerifyActivity page = open(1, 1, 1, false);
		page.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(page.isFinishing());

		// With single 2, back finishes at once and reports login 7001.
		page = open(1, 1, 2, false);
		page.onBackPressed();
		assertTrue(page.isFinishing());
		assertEquals("[{\"function_code\":7001,\"uid\":\"\"}]", logins.toString());

		// The pay centre must exist before open re-initialises with isSingle true and single 0.
		pay(0);
		page = open(1, 1, 0, true);
		// Here back answers the pay call with 3014 and finishes the pay centre.
		page.onBackPressed();
		assertEquals("[{\"function_status_code\":3014,\"bd_order_id\":\"\"}]", payResults.toString());
		assertTrue(payCentre.isFinishing());

		// force 2 with login 1: back finishes and stores isNeedVerify 2, as close does.
		page = open(2, 1, 0, false);
		page.onBackPressed();
		assertTrue(page.isFinishing());
		assertEquals(2, PreferenceUtil.getInstance(app).getInt("isNeedVerify"));

		// force 2 with login 2: back leaves the page open.
		page = open(2, 2, 0, false);
		page.onBackPressed();
		assertFalse(page.isFinishing());
	}

	@Test
	public void bridgeStoresResultOnlyOnCodeZero() {
		DKVerifyActivity page = open(1, 1, 1, false);
		// The page registers this bridge on its WebView under the given name, where page scripts
		// call it.
		DKVerifyActivity.JSBridge bridge = (DKVerifyActivity.JSBridge) shadowOf(webView(page))
				.getJavascriptInterface("BaiDuMobileGameJsBridge");
		// A ResultCode other than 0, or none at all, stores nothing and keeps the page open.
		bridge.onRealNameAuthResult("{\"ResultCode\":\"1\",\"IsRealNameAuth\":\"1\"}");
		bridge.onRealNameAuthResult("{\"IsRealNameAuth\":\"1\"}");
		assertFalse(page.isFinishing());
		assertNull(PreferenceUtil.getInstance(app).getString("isRealNameAuth"));

		// ResultCode 0 finishes the page and copies IsEnterCashier and IsRealNameAuth into
		// preferences under lower-camel keys.
		bridge.onRealNameAuthResult("{\"ResultCode\":\"0\",\"IsEnterCashier\":\"1\",\"IsRealNameAuth\":\"2\"}");
		assertTrue(page.isFinishing());
		assertEquals("1", PreferenceUtil.getInstance(app).getString("isEnterCashier"));
		assertEquals("2", PreferenceUtil.getInstance(app).getString("isRealNameAuth"));

		// An empty message shows no toast at all.
		bridge.showToast("");
		assertEquals(0, ShadowToast.shownToastCount());
		bridge.showToast("done");
		assertEquals("done", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadErrorShowsErrorLayoutWithMessage() {
		DKVerifyActivity page = open(1, 1, 1, false);
		WebView web = webView(page);
		TextView message = (TextView) page.findViewById(R.id.bdp_web_view_loading);
		View error = page.findViewById(R.id.bdp_layout_net_error);
		// -6 is WebViewClient.ERROR_CONNECT: the web view is hidden and the error layout and title
		// are shown with the general message.
		shadowOf(web).getWebViewClient().onReceivedError(web, -6, "net::ERR_CONNECTION_REFUSED", "u");
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.auth_h5_title).getVisibility());
		assertEquals(app.getString(R.string.bdp_web_view_message_without_sslHandshake_invalid),
				message.getText().toString());

		// An SSL handshake failure swaps the message for the HTTPS one.
		shadowOf(web).getWebViewClient().onReceivedError(web, -11, "javax.net.ssl.SSLHandshakeException", "u");
		assertEquals(app.getString(R.string.bdp_https_error_message), message.getText().toString());

		// A finished page load restores the web view and hides the error layout again.
		shadowOf(web).getWebViewClient().onPageFinished(web, "u");
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, error.getVisibility());
	}
}
