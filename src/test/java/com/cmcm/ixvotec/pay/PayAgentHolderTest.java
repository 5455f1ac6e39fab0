/*
 * Drives a pay from the game through AbsPayAgentHolder, its third-party pay and the platform pay
 * centre, and checks the product catalogue read from assets. setUp resets the BaiduPay singleton
 * and the platform settings. startGame then runs the holder's init, onCreate and the platform init
 * in that order; only after that can pay open the pay centre. The test builds the started intent
 * into a PayCenterActivity and presses its pay button, and the outcome reaches the game through
 * PayCallBack, recorded as strings in results.
 */
package com.cmcm.ixvotec.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.bridetra.platform.single.DKPlatformTest;
import com.bridetra.platform.single.item.GamePropsInfo;
import com.bridetra.platform.single.paycenter.PayCenterActivity;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.bridetra.platform.single.statistics.StatisticsManager;
import com.bridetra.stub.PlatformServer;
import com.cmcm.ixvotec.unipay.BaiduPay;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Pay through the holder, BaiduPay and the platform, and the catalogue lookups. */
@RunWith(RobolectricTestRunner.class)
public class PayAgentHolderTest {

	/**
	 * Catalogue id of the product every pay test buys; it maps to platform props 004.
	 */
	private static final String CUBES = "com.ixvotec.dancingline.mediumcubepack";

	private final List<String> results = new ArrayList<String>();
	private final PayCallBack callback = new PayCallBack() {
		@Override
		public void onPayCallbackSucced(String userId, String productId, String orderId, int count) {
			// Success is recorded as one space-separated line so a test can split it into its five
			// fields.
			results.add("ok " + userId + " " + productId + " " + orderId + " " + count);
		}

		@Override
		public void onPayCallbackFailed(int code) {
			results.add("failed " + code);
		}
	};
	private Activity game;
	private AbsPayAgentHolder holder;

	@Before
	public void setUp() throws Exception {
		// The agent is a process-wide singleton: each test starts the game afresh.
		Field instance = BaiduPay.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		StatisticsManager.getInstance().getEvents().clear();
		// This app id is expected again in the exit statistics event.
		DKSingleSDKSettings.SDK_APPID = "10001";
		DKSingleSDKSettings.PLATFORM_SERVER_URL = PlatformServer.start();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		holder = PayAgentHolder.createInstance();
	}

	private void startGame() {
		// Holder init, then attaching to the game, then waiting for the platform init; pay called
		// before the init ends cannot reach the pay centre.
		holder.init();
		holder.onCreate(game);
		DKPlatformTest.awaitInit();
	}

	private Intent nextStarted() {
		return shadowOf(game).getNextStartedActivity();
	}

	private void pressPay(Intent payCentre) {
		PayCenterActivity activity = Robolectric.buildActivity(PayCenterActivity.class, payCentre)
				.setup().get();
		// button1 is the pay centre's pay button; pressing it must finish the activity whatever
		// the outcome.
		activity.findViewById(android.R.id.button1).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void payOfCatalogueProductReachesPayCentreAndComesBackUnpaid() {
		startGame();
		holder.getThirdPartyPay().pay("user7", CUBES, callback);

		Intent payCentre = nextStarted();
		assertEquals(PayCenterActivity.class.getName(), payCentre.getComponent().getClassName());
		GamePropsInfo props = (GamePropsInfo) payCentre.getSerializableExtra(PayCenterActivity.EXTRA_PROPS);
		assertEquals("004", props.getPropsId());
		assertEquals("6.00", props.getPrice());
		assertEquals("50个方块", props.getTitle());
		// The user data is the caller's user id followed by !4.
		assertEquals("user7!4", props.getUserData());
		assertEquals("qpfangshua", props.getThirdPay());
		// Nothing is reported until the pay centre answers.
		assertTrue(results.isEmpty());

		pressPay(payCentre);
		// An unpaid return from the pay centre reaches the game as failure code 200.
		assertEquals("[failed 200]", results.toString());
	}

	@Test
	public void paymentLetThroughReportsSuccessWithOrderId() {
		startGame();
		holder.getThirdPartyPay().pay("user7", CUBES, callback);
		// Lets exactly the next payment through; the second pay below is unpaid again.
		PayCenterActivity.letNextPaymentThrough();
		pressPay(nextStarted());

		assertEquals(1, results.size());
		String[] parts = results.get(0).split(" ");
		assertEquals("ok", parts[0]);
		assertEquals("user7", parts[1]);
		assertEquals(CUBES, parts[2]);
		// The order id is generated, so only its presence is checked; the count is 1.
		assertFalse(parts[3].isEmpty());
		assertEquals("1", parts[4]);

		// the next payment is unpaid again
		holder.getThirdPartyPay().pay("user7", CUBES, callback);
		pressPay(nextStarted());
		assertEquals("failed 200", results.get(1));
	}

	@Test
	public void platformNotReadyOrUnknownProductFailsWithoutPayCentre() throws Exception {
		// the platform's server is down: init answers 5002
		DKSingleSDKSettings.PLATFORM_SERVER_URL = DKPlatformTest.downServerUrl();
		startGame();
		holder.getThirdPartyPay().pay("user7", CUBES, callback);
		// With the init failed, pay never starts the pay centre; it answers 200 at once and shows
		// a toast saying the init failed and asking to log in again.
		assertNull(nextStarted());
		assertEquals("[failed 200]", results.toString());
		assertEquals("初始化失败，请重新登录游戏", ShadowToast.getTextOfLatestToast());

		results.clear();
		// Running setUp again restores the working server and a fresh singleton for the
		// unknown-product case.
		setUp();
		startGame();
		holder.getThirdPartyPay().pay("user7", "com.ixvotec.dancingline.unknown", callback);
		// A product id missing from the catalogue also fails with 200 and opens nothing.
		assertNull(nextStarted());
		assertEquals("[failed 200]", results.toString());
	}

	@Test
	public void lifecycleRunsStatisticsSession() {
		startGame();
		holder.onResume(game);
		// Advancing the clock 2500 ms between resume and pause gives the session event a duration
		// of 2500.
		ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
		holder.onPause(game);
		assertEquals("[log|session_start|android.app.Activity, session|android.app.Activity|2500|1]",
				StatisticsManager.getInstance().getEvents().toString());
	}

	@Test
	public void exitGameRunsPlatformExitAndEndsProcess() {
		startGame();
		ShadowProcess.clearKilledProcesses();
		holder.exitGame(game);
		// Exit work is posted to the main looper, so idling it runs the finish and the process
		// kill before the asserts.
		shadowOf(Looper.getMainLooper()).idle();

		// The exit event carries the app id set in setUp.
		assertTrue(StatisticsManager.getInstance().getEvents().contains("statistics_game_exit|10001||1"));
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void catalogueLookupsAnswerFromAssets() throws Exception {
		AbsProductInfoGenerator generator = new ProductInfoGenerator();
		generator.init(game, 6);
		// The asset catalogue holds 13 products.
		assertEquals(13, generator.getmProductMap().size());
		ProductInfo skin = generator.getProductInfo("com.ixvotec.dancingline.lineskin04");
		assertEquals("011#b", skin.getRawProductId());
		JSONObject json = skin.toJsonObject();
		assertEquals("￥ 25.00", json.getString("price"));
		// The price string for 25.00 comes with an amount of 2500.
		assertEquals(2500, json.getInt("price_amount_micros"));
		assertEquals("筋斗云", json.getString("title"));
		assertEquals("购买筋斗云，爽快一下", json.getString("description"));
		assertEquals("com.ixvotec.dancingline.lineskin04", json.getString("productId"));

		assertEquals("com.ixvotec.dancingline.removeads", generator.getProductIdByRawId("007#7"));
		// Raw ids match only in full: 007 without its suffix gives an empty string, not null.
		assertEquals("", generator.getProductIdByRawId("007"));
		assertEquals("com.ixvotec.dancingline.lineskin06", generator.getBDProductIdbyPid("f"));
		// Unknown ids give an empty string from the id lookups but null from getProductInfo.
		assertEquals("", generator.getBDProductIdbyPid("z"));
		assertEquals("a", generator.getBDPidByproductId("com.ixvotec.dancingline.lineskin01"));
		assertNull(generator.getProductInfo("com.ixvotec.dancingline.unknown"));

		// initTaptap reloads the same 13 products with a different pid mapping, in which 1 now
		// names the large coin box.
		generator.initTaptap(game, 6);
		assertEquals(13, generator.getmProductMap().size());
		assertEquals("com.ixvotec.dancingline.largecoinbox", generator.getBDProductIdbyPid("1"));
	}
}
