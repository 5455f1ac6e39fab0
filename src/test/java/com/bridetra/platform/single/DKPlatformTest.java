/*
 * Platform init sends its request on a thread named "DKPlatform" and hands the answer to its
 * callback on the main thread. awaitInit joins that thread and then idles the main looper. The
 * answer's settings end up in PreferenceUtil and AppInfoManager. The test runs three inits on one
 * activity, one after another, and reads each callback answer by its position in the list.
 */
package com.bridetra.platform.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bridetra.platform.single.global.AppInfoManager;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.bridetra.platform.single.util.PreferenceUtil;
import com.bridetra.stub.PlatformServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Platform init: the game's settings from the platform's server. */
@RunWith(RobolectricTestRunner.class)
public class DKPlatformTest {

	/** Waits for init's request to the platform's server, then runs its answer on the main thread. */
	public static void awaitInit() {
		// Every live thread is scanned by name. If the request thread has already ended, nothing
		// is joined and only the idling below happens. Each join waits up to 10 seconds.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("DKPlatform")) {
				try {
					thread.join(10000);
				} catch (InterruptedException e) {
					// An interrupted wait is turned into a test failure.
					throw new AssertionError(e);
				}
			}
		}
		// The request thread posts its answer to the main looper, and idling delivers it to the
		// init callback.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The address of a platform server that is down: a port that nothing listens on. */
	public static String downServerUrl() throws IOException {
		// Port 0 lets the system pick a free port. After the socket is closed, getLocalPort still
		// reports that port, and nothing listens on it, so connections there are refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		return "http://127.0.0.1:" + closed.getLocalPort();
	}

	/**
	 * Every init callback appends its answer string here, so the first init's answer is at index
	 * 0, the second's at index 1, and so on.
	 */
	private final List<String> answers = new ArrayList<String>();

	private void init(Activity game, String appId) {
		DKSingleSDKSettings.SDK_APPID = appId;
		DKPlatform.getInstance().init(game, false, DKPlatformSettings.SdkMode.SDK_PAY, answers::add);
		awaitInit();
	}

	@Test
	public void initStoresTheGameSettingsAndAnswers5002WhenTheServerIsDown() throws Exception {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		PreferenceUtil prefs = PreferenceUtil.getInstance(game);
		DKSingleSDKSettings.PLATFORM_SERVER_URL = PlatformServer.start();
		PlatformServer.setGameSettings("40004", 1, 2, 1, 2, true, true);
		init(game, "40004");
		// The list's toString wraps the single JSON answer in brackets.
		assertEquals("[{\"function_code\":5001}]", answers.toString());
		assertEquals(Arrays.asList(1, 2, 1, 2), Arrays.asList(prefs.getInt("isNeedVerify"),
				prefs.getInt("isForceVerify"), prefs.getInt("isLoginVerify"), prefs.getInt("isSingleVerify")));
		assertTrue(prefs.getBoolean("isSingle"));
		assertNotNull(AppInfoManager.getInstance().getCrossData());

		// a game the server was given nothing for: no verification, no cross data
		init(game, "40005");
		// The server still answers 5001 for a game it has no settings for, but the stored values
		// are overwritten, so isNeedVerify reads 0 and the cross data is null.
		assertEquals("{\"function_code\":5001}", answers.get(1));
		assertEquals(0, prefs.getInt("isNeedVerify"));
		assertFalse(prefs.getBoolean("isSingle"));
		assertNull(AppInfoManager.getInstance().getCrossData());

		DKSingleSDKSettings.PLATFORM_SERVER_URL = downServerUrl();
		init(game, "40004");
		// An unreachable server gives the callback the answer 5002.
		assertEquals("{\"function_code\":5002}", answers.get(2));
	}
}
