/*
 * Exercises DKAccountContainerActivity, which reads a view type from AccountRouter.EXTRA_VIEW_TYPE
 * and shows the matching account view through its controller. Account operations go to
 * SapiAccountManager's account service. The web pages expose a JavaScript interface named "sapi",
 * which the tests call directly in place of page scripts. Results reach the listener set in setUp
 * as JSON strings with function_code and uid, and assertResult reads the newest one. submit
 * advances the clock by a second before each click, so that taps in a row get past ClickGuard.
 */
package com.bridetra.platform.single.bdpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiWebView;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.util.ClickGuard;
import com.bridetra.platform.single.util.PreferenceUtil;
import com.bridetra.platform.single.util.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountContainerTest {

	private final List<String> results = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		// results::add collects every result string. Logging out makes each test start without a
		// session.
		PassAccountManager.getInstance().setSyncPassListener(RuntimeEnvironment.getApplication(), results::add);
		SapiAccountManager.getInstance().logout();
		// The guard's last tap is static and outlives the per-test clock.
		Field last = ClickGuard.class.getDeclaredField("lastClick");
		last.setAccessible(true);
		last.setLong(null, -500);
	}

	@Test
	public void eachTypeOpensItsViewAndAMissingOrUnknownTypeFinishes() {
		int[] types = { AccountRouter.TYPE_REG, AccountRouter.TYPE_LOGIN, AccountRouter.TYPE_FORGET_PWD,
				AccountRouter.TYPE_PHONE_FAST_REG };
		Class<?>[] views = { RegisterView.class, LoginView.class, ForgetPwdView.class, FastRegView.class };
		ViewType[] viewTypes = { ViewType.VT_AccountReg, ViewType.VT_Accountlogin, ViewType.VT_AccountForgetPwd,
				ViewType.VT_AccountPhoneFastReg };
		for (int i = 0; i < types.length; i++) {
			// Each known type must keep the activity open and show its own view class, view type
			// and container.
			DKAccountContainerActivity activity = start(types[i], null);
			assertFalse(activity.isFinishing());
			assertEquals(views[i], activity.getController().getCurrentView().getClass());
			assertEquals(viewTypes[i], activity.getController().getCurrentView().getViewType());
			assertNotNull(view(activity, "viewcontainer"));
		}
		// Without the extra, or with 99, which is no known type, the activity finishes straight
		// away.
		assertTrue(start(null, null).isFinishing());
		assertTrue(start(99, null).isFinishing());
	}

	@Test
	public void registeringSavesTheNameAndShowsLoginWhereSigningInReportsTheUid() throws Exception {
		DKAccountContainerActivity activity = start(AccountRouter.TYPE_REG, null);
		type(activity, "text_username", "player_one");
		type(activity, "text_password", "secret");
		submit(activity);

		// A successful registration saves the name, switches to the login view with a toast, and
		// pre-fills the name into the login page's HTML.
		assertEquals("player_one", PreferenceUtil.getInstance(activity).getString("dk_save_login_username"));
		assertEquals(LoginView.class, activity.getController().getCurrentView().getClass());
		assertEquals("注册成功，请输入密码", ShadowToast.getTextOfLatestToast());
		assertTrue(page(activity).contains("value=\"player_one\""));

		// The bridge's login is called as the page's script would call it; a wrong password shows
		// a toast and keeps the activity open.
		bridge(activity).login("player_one", "wrong1");
		idle();
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		bridge(activity).login("player_one", "secret");
		idle();
		assertTrue(activity.isFinishing());
		// A correct sign-in closes the activity and reports 7006 with the session's uid.
		assertResult(7006, SapiAccountManager.getInstance().getSession("uid"));
	}

	@Test
	public void aFiveCharacterPasswordIsRefused() {
		DKAccountContainerActivity activity = start(AccountRouter.TYPE_REG, null);
		type(activity, "text_username", "short_pwd");
		type(activity, "text_password", "abcde");
		submit(activity);

		assertEquals("密码长度不符！", ShadowToast.getTextOfLatestToast());
		assertEquals(RegisterView.class, activity.getController().getCurrentView().getClass());
	}

	@Test
	public void aTakenNameOffersSuggestionsThenACaptchaIsAskedFor() throws Exception {
		DKAccountContainerActivity first = start(AccountRouter.TYPE_REG, null);
		// The first registration claims the name, so the second attempt with the same name finds
		// it taken.
		type(first, "text_username", "taken_name");
		type(first, "text_password", "abcdefghijklmn");
		submit(first);

		DKAccountContainerActivity activity = start(AccountRouter.TYPE_REG, null);
		type(activity, "text_username", "taken_name");
		type(activity, "text_password", "abcdefghijklmn");
		submit(activity);
		// Choosing the first suggestion in the dialog puts "taken_name1" into the username field,
		// and no captcha is asked for yet.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		idle();
		assertEquals("taken_name1", ((EditText) view(activity, "text_username")).getText().toString());
		assertEquals(View.GONE, view(activity, "layout_captcha").getVisibility());

		// The failed attempt makes the service ask for a captcha.
		submit(activity);
		assertEquals(View.VISIBLE, view(activity, "layout_captcha").getVisibility());
		assertNotNull(((ImageView) view(activity, "image_captcha")).getDrawable());
		assertEquals(RegisterView.class, activity.getController().getCurrentView().getClass());

		// The code drawn in the image lets the registration through.
		Field code = SapiAccountManager.getInstance().getAccountService().getClass().getDeclaredField("captchaCode");
		code.setAccessible(true);
		type(activity, "text_captcha", (String) code.get(SapiAccountManager.getInstance().getAccountService()));
		submit(activity);
		assertEquals("taken_name1", PreferenceUtil.getInstance(activity).getString("dk_save_login_username"));
	}

	@Test
	public void upgradeModeShowsItsTitle() {
		// Any non-null AccountInfo as the upgrade extra switches the registration view's title and
		// button to upgrade mode.
		DKAccountContainerActivity upgrade = start(AccountRouter.TYPE_REG, new AccountInfo());
		assertEquals("升级帐号", ((TextView) view(upgrade, "dk_titlebar_text")).getText().toString());
		assertEquals("升级", ((Button) view(upgrade, "btn_submit")).getText().toString());

		DKAccountContainerActivity plain = start(AccountRouter.TYPE_REG, null);
		assertEquals("注册帐号", ((TextView) view(plain, "dk_titlebar_text")).getText().toString());
	}

	@Test
	public void modifyPasswordWithoutASessionClosesWith7004() throws Exception {
		DKAccountContainerActivity activity = start(AccountRouter.TYPE_MODIFY_PWD, null);
		// Without a session, the modify-password type finishes at once and reports 7004 with an
		// empty uid.
		assertTrue(activity.isFinishing());
		assertResult(7004, "");
	}

	@Test
	public void modifyPasswordLoadsThePageAndItsSuccessLogsOutAndShowsLogin() {
		signInByPhone("13800000001");
		DKAccountContainerActivity activity = start(AccountRouter.TYPE_MODIFY_PWD, null);
		assertFalse(activity.isFinishing());
		assertTrue(page(activity).contains("changePwd"));

		// changePwd returns an error text for a password that is too short and an empty string
		// when it accepts the password.
		assertEquals("密码需6-14位", bridge(activity).changePwd("12345"));
		assertEquals("", bridge(activity).changePwd("newpass1"));
		idle();
		// A successful change logs the session out and moves to the login view without finishing
		// the activity.
		assertNull(SapiAccountManager.getInstance().getSession());
		assertEquals(LoginView.class, activity.getController().getCurrentView().getClass());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void fastRegistrationReportsTheUidWith7006() throws Exception {
		DKAccountContainerActivity activity = signInByPhone("13800000002");
		assertTrue(activity.isFinishing());
		String uid = SapiAccountManager.getInstance().getSession("uid");
		assertFalse(uid.isEmpty());
		assertResult(7006, uid);
	}

	@Test
	public void forgetPasswordSetsANewOneAndSignsIn() throws Exception {
		signInByPhone("13800000003");
		String uid = SapiAccountManager.getInstance().getSession("uid");
		SapiAccountManager.getInstance().logout();
		DKAccountContainerActivity activity = start(AccountRouter.TYPE_FORGET_PWD, null);

		// An unregistered phone number gives a toast and keeps the activity open.
		bridge(activity).resetPwd("13900000000", "abcdef");
		idle();
		assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		bridge(activity).resetPwd("13800000003", "abcdef");
		idle();
		assertTrue(activity.isFinishing());
		// A reset with the registered number signs in as the same uid that fast registration
		// created.
		assertResult(7006, uid);
	}

	@Test
	public void backCloses() throws Exception {
		DKAccountContainerActivity activity = start(AccountRouter.TYPE_REG, null);
		// The hardware back key finishes the registration view directly.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());

		// The modify-password page's own back closes it and reports 7005.
		signInByPhone("13800000004");
		DKAccountContainerActivity modify = start(AccountRouter.TYPE_MODIFY_PWD, null);
		bridge(modify).back();
		idle();
		assertTrue(modify.isFinishing());
		assertResult(7005, "");
	}

	/**
	 * Phone fast registration through the bridge creates a session. The returned activity is
	 * already finishing once the main looper has idled.
	 */
	private DKAccountContainerActivity signInByPhone(String phone) {
		DKAccountContainerActivity activity = start(AccountRouter.TYPE_PHONE_FAST_REG, null);
		bridge(activity).fastReg(phone);
		idle();
		return activity;
	}

	/**
	 * type is an Integer so that null can mean "no view-type extra"; upgrade is likewise added
	 * only when it is non-null.
	 */
	private DKAccountContainerActivity start(Integer type, Serializable upgrade) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DKAccountContainerActivity.class);
		if (type != null) {
			intent.putExtra(AccountRouter.EXTRA_VIEW_TYPE, type.intValue());
		}
		if (upgrade != null) {
			intent.putExtra(AccountRouter.EXTRA_UPGRADE_ACCOUNT, upgrade);
		}
		return Robolectric.buildActivity(DKAccountContainerActivity.class, intent).setup().get();
	}

	private static View view(DKAccountContainerActivity activity, String name) {
		// R.getId turns a resource name into its id at runtime.
		return activity.findViewById(R.getId(activity, name));
	}

	private static void type(DKAccountContainerActivity activity, String name, String text) {
		((EditText) view(activity, name)).setText(text);
	}

	private static void submit(DKAccountContainerActivity activity) {
		// Advancing the clock one second before each click keeps successive submits from being
		// dropped by ClickGuard.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		view(activity, "btn_submit").performClick();
		idle();
	}

	private static SapiWebView.Bridge bridge(DKAccountContainerActivity activity) {
		// The shadow returns the object registered under the name "sapi", which is cast to the
		// bridge type.
		return (SapiWebView.Bridge) shadowOf((WebView) view(activity, "sapi_webview")).getJavascriptInterface("sapi");
	}

	private static String page(DKAccountContainerActivity activity) {
		// This is the HTML most recently loaded through loadDataWithBaseURL.
		return shadowOf((WebView) view(activity, "sapi_webview")).getLastLoadDataWithBaseURL().data;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertResult(int code, String uid) throws Exception {
		// The newest result is parsed; this throws if no result was reported.
		JSONObject result = new JSONObject(results.get(results.size() - 1));
		assertEquals(code, result.getInt("function_code"));
		assertEquals(uid, result.getString("uid"));
	}
}
