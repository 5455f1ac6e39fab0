/*
 * Checks that AndroidUtils, LogUtil and RuntimeCheck take their answers from the Android host,
 * with Robolectric shadows setting the telephony, settings and connectivity state first. Each
 * assertion follows a value set just before it, so every expected string can be traced to its
 * input.
 */
package com.cmcm.ixvotec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The device utilities answer from the host. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void deviceUtilitiesAnswerFromHost() {
		// Granted so that reading the device id below is permitted.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperator("46001");
		shadowOf(tm).setDeviceId("861234567890123");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

		// MCC is the first three digits of the SIM operator: 46001 gives 460.
		assertEquals("460", AndroidUtils.getMCC(app));
		// The 15-digit device id is left-padded with zeros to 32 characters, so 17 zeros precede
		// it.
		assertEquals("00000000000000000861234567890123", AndroidUtils.getIMEI(app));
		// With a device id available, getUUID returns the same padded value.
		assertEquals(AndroidUtils.getIMEI(app), AndroidUtils.getUUID(app));
		assertEquals("com.cmcm.ixvotec.baidu", AndroidUtils.getPackageName(app));
		assertEquals("1.0", AndroidUtils.getVersionName(app));
		assertEquals("1", AndroidUtils.getVersionCode(app));
		assertEquals("a1b2c3", AndroidUtils.getAndroidId(app));

		LogUtil.showToast(app, "hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		RuntimeCheck.init(app);
		// After init the process name equals the package name, which marks this as the UI process
		// and not the service process.
		assertEquals(app.getPackageName(), RuntimeCheck.getProcessName());
		assertTrue(RuntimeCheck.IsUIProcess());
		assertFalse(RuntimeCheck.IsServiceProcess());
	}

	@Test
	public void networkStateFollowsActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// A connected Wi-Fi network gives the Wi-Fi type and counts as available.
		assertEquals(AndroidUtils.NETWORK_TYPE_WIFI, AndroidUtils.getNetworkState(app));
		assertTrue(AndroidUtils.isWiFiActive(app));
		assertTrue(AndroidUtils.isNetworkAvailable(app));

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true,
				NetworkInfo.State.CONNECTED));
		// A connected mobile LTE network maps to 4G and is not Wi-Fi.
		assertEquals(AndroidUtils.NETWORK_TYPE_4G, AndroidUtils.getNetworkState(app));
		assertFalse(AndroidUtils.isWiFiActive(app));

		shadowOf(cm).setActiveNetworkInfo(null);
		// With no active network the state is none and no network is available.
		assertEquals(AndroidUtils.NETWORK_TYPE_NONE, AndroidUtils.getNetworkState(app));
		assertFalse(AndroidUtils.isNetworkAvailable(app));
	}
}
