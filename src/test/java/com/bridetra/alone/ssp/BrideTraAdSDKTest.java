/*
 * Tests BrideTraAdSDK against a stub ad server under Robolectric. setUp points the SDK's server
 * URLs at AdServer and makes seat 7001 served by DK with web click actions; each test calls an SDK
 * show method with a Rec or Cb listener, and await idles the main looper until the callbacks
 * arrive. The SDK is a singleton shared by all tests, so setUp resets the stub's state before
 * every test.
 */
package com.bridetra.alone.ssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bridetra.alone.ssp.data.NativeADInfo;
import com.bridetra.alone.ssp.data.ViewData;
import com.bridetra.alone.ssp.entity.ViewEntity;
import com.bridetra.alone.ssp.listener.CallBackListener;
import com.bridetra.alone.ssp.listener.TimeOutListener;
import com.bridetra.alone.ssp.obf.AdDispatcher;
import com.bridetra.alone.ssp.obf.SdkConfig;
import com.bridetra.stub.AdServer;
import com.bridetra.stub.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BrideTraAdSDKTest {

	/**
	 * The seat every test entity uses; AdServer.seat decides which sources serve it.
	 */
	private static final int SEAT = 7001;

	private final BrideTraAdSDK sdk = BrideTraAdSDK.getInstance();
	private Activity activity;
	private final Rec rec = new Rec();

	@Before
	public void setUp() {
		// serverUrl and onlineUrl both point at the freshly started stub.
		SdkConfig.serverUrl = SdkConfig.onlineUrl = AdServer.start();
		AdServer.noAd.clear();
		AdServer.action = FastenEntity.ACTION_WEB;
		AdServer.seat(SEAT, FastenEntity.DK);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void initReportsThroughListenerAndSetOnlineSwitchesServer() {
		List<String> back = new ArrayList<>();
		SdkConfig.testUrl = StubServer.url("/none");
		sdk.setOnline(false, activity);
		sdk.init(activity, (code, desc) -> back.add(code + " " + desc));
		sdk.setOnline(true, activity);
		sdk.init(activity, (code, desc) -> back.add(code + " " + desc));
		// Both inits answer asynchronously; the test expects one success and one NON_RETURN but
		// does not fix which call gives which.
		await(() -> back.size() == 2);
		assertTrue(back.toString(), back.contains(ErrorCode.SUCCESS_CODE + " " + ErrorCode.success_code_str));
		assertTrue(back.toString(), back.stream().anyMatch(s -> s.startsWith(ErrorCode.NON_RETURN + " ")));
		assertFalse(AdDispatcher.oneKeyToken.isEmpty());
	}

	@Test
	public void bannerShowsClosesAndHides() {
		FrameLayout frame = new FrameLayout(activity);
		sdk.showBannerView(activity, entity(), frame, rec);
		await(() -> !rec.got.isEmpty());
		// The bid carries the source's prefix, "bridetra-" for the seat served by DK in setUp.
		assertTrue(rec.got.get(0).startsWith("success:bridetra-"));
		assertTrue(sdk.isBannerShow(activity));
		find(frame, "close").performClick();
		// Closing reports click type 1 and takes the banner down.
		assertEquals("click:1", rec.got.get(1));
		assertFalse(sdk.isBannerShow(activity));

		sdk.showBannerView(activity, entity(), frame, rec);
		await(() -> rec.got.size() == 3);
		assertTrue(sdk.hideBannerView(activity, frame));
		// The second hide finds nothing left to remove and returns false.
		assertFalse(sdk.hideBannerView(activity, frame));
		assertEquals(0, frame.getChildCount());
	}

	@Test
	public void splashFillsGroupForShowTimeThenCloses() {
		FrameLayout group = new FrameLayout(activity);
		activity.setContentView(group);
		sdk.showSplashScreenView(activity, entity(), group, rec);
		await(() -> !rec.got.isEmpty());
		assertEquals(1, group.getChildCount());
		// Three seconds of looper time let the splash's show time pass, after which it reports a
		// close and empties the group.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("click:1", rec.got.get(1));
		assertEquals(0, group.getChildCount());
	}

	@Test
	public void nativeIsPlacedInContainerAtSizeAndMargins() {
		NativeADInfo info = new NativeADInfo();
		info.container = new FrameLayout(activity);
		info.width = 200;
		info.height = 100;
		info.leftMargin = 10;
		info.topMargin = 20;
		sdk.showNativeView(activity, entity(), info, rec);
		await(() -> !rec.got.isEmpty());
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) info.container.getChildAt(0).getLayoutParams();
		// The child's layout params carry exactly the width, height and margins set in
		// NativeADInfo.
		assertEquals(Arrays.asList(200, 100, 10, 20),
				Arrays.asList(params.width, params.height, params.leftMargin, params.topMargin));
		find(info.container, "close").performClick();
		assertEquals("click:1", rec.got.get(1));
		assertEquals(0, info.container.getChildCount());
	}

	@Test
	public void customShowsImageAndTextOverActivity() {
		sdk.showCustomADView(activity, entity(), rec);
		await(() -> !rec.got.isEmpty());
		View content = activity.findViewById(android.R.id.content);
		ArrayList<View> texts = new ArrayList<>();
		// The custom ad is placed over the activity content, where exactly one view holds its
		// text.
		content.findViewsWithText(texts, "served by bridetra", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, texts.size());
		find(content, "close").performClick();
		assertEquals("click:1", rec.got.get(1));
		assertNull(find(content, "close"));
	}

	@Test
	public void dspWithoutAdHandsOnToNextAndTracksImpression() {
		AdServer.seat(SEAT, FastenEntity.YM, FastenEntity.LM);
		// The seat is served by YM then LM, and YM has no ad, so the request must fall through to
		// LM.
		AdServer.noAd.add(FastenEntity.YM);
		sdk.showBlockView(activity, entity(), rec);
		await(() -> !rec.got.isEmpty());
		assertTrue(rec.got.get(0), rec.got.get(0).startsWith("success:lanmei-"));
		assertTrue(rec.hadReturned);
		String bid = rec.got.get(0).substring("success:".length());
		// The stub records impressions as "imp:" plus the bid.
		await(() -> AdServer.hits().contains("imp:" + bid));
	}

	@Test
	public void noAdAtAllFailsEachChain() {
		AdServer.seat(SEAT, FastenEntity.YM, FastenEntity.LM);
		AdServer.noAd.addAll(Arrays.asList(FastenEntity.YM, FastenEntity.LM));
		sdk.showBlockView(activity, entity(), rec);
		await(() -> !rec.got.isEmpty());
		// With every source empty the listener gets exactly one failure, not one per source.
		assertEquals(Arrays.asList("failed:" + ErrorCode.NON_AD), rec.got);

		// banner has no retry listener: the first DSP's answer ends it
		Rec banner = new Rec();
		// LM now has an ad, but the banner still fails because its request stops after the first
		// source, YM.
		AdServer.noAd.remove(FastenEntity.LM);
		sdk.showBannerView(activity, entity(), new FrameLayout(activity), banner);
		await(() -> !banner.got.isEmpty());
		assertEquals(Arrays.asList("failed:" + ErrorCode.NON_AD), banner.got);

		List<String> msgs = new ArrayList<>();
		AdServer.noAd.add(FastenEntity.LM);
		sdk.cacheVideo(activity, entity(), new Cb(msgs));
		await(() -> !msgs.isEmpty());
		// Video caching reports the empty result as a message string through onFailMsg.
		assertEquals(Arrays.asList(ErrorCode.MS_NON_AD), msgs);
	}

	@Test
	public void noNetworkFailsAndUnreadyVideoIsRefused() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(ConnectivityManager.class);
		// Robolectric's shadow removes the active network, so the SDK sees none.
		shadowOf(cm).setActiveNetworkInfo(null);
		sdk.showBlockView(activity, entity(), rec);
		// No await: the failure is reported before showBlockView returns.
		assertEquals(Arrays.asList("failed:" + ErrorCode.NON_NETWORK), rec.got);

		List<String> msgs = new ArrayList<>();
		ViewEntity video = entity();
		sdk.cacheVideo(activity, video, new Cb(msgs));
		// Messages from caching are cleared so only the show's answer is checked; the show is
		// refused because the video is not ready.
		msgs.clear();
		sdk.showVideoImmediate(activity, video);
		assertEquals(Arrays.asList(ErrorCode.MS_VIDEO_ERROR_READY), msgs);
	}

	@Test
	public void clickFollowsWebOrApkActionAndIsTracked() {
		sdk.showBlockView(activity, entity(), rec);
		await(() -> !rec.got.isEmpty());
		String bid = rec.got.get(0).substring("success:".length());
		find(activity.findViewById(android.R.id.content), "Ad " + bid).performClick();
		// Clicking the ad's content reports type 2, unlike the close button's 1.
		assertEquals("click:2", rec.got.get(1));
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		// The web action opens the stub's landing page for this bid.
		assertEquals(StubServer.url("/ssp/land?bid=" + bid), web.getDataString());
		await(() -> AdServer.hits().contains("clk:" + bid));

		AdServer.action = FastenEntity.ACTION_APK;
		sdk.showBlockView(activity, entity(), rec);
		await(() -> rec.got.size() == 3);
		// Entries 0 and 1 came from the first ad, so index 2 holds the second ad's success.
		String apkBid = rec.got.get(2).substring("success:".length());
		find(activity.findViewById(android.R.id.content), "Ad " + apkBid).performClick();
		Intent download = shadowOf(activity.getApplication()).getNextStartedService();
		// The APK action starts the download service, not an activity, with the file URL and a
		// flow extra.
		assertEquals("com.bridetra.alone.ssp.download.DownloadServices", download.getComponent().getClassName());
		assertEquals(StubServer.url("/files/bridetra.apk?size=8192"), download.getStringExtra("url"));
		assertTrue(download.hasExtra("flow"));
	}

	@Test
	public void adDataWithItsJsonSurvivesSerialization() throws Exception {
		ViewData data = new ViewData();
		data.setApk(new JSONObject("{\"url\":\"http://127.0.0.1/a.apk\"}"));
		data.setCurls(new JSONArray("[\"http://127.0.0.1/c\"]"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(data);
		ViewData back = (ViewData) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("http://127.0.0.1/a.apk", back.getApk().getString("url"));
		assertEquals("http://127.0.0.1/c", back.getCurls().getString(0));
		assertNull(back.getNurls());
	}

	private static ViewEntity entity() {
		ViewEntity entity = new ViewEntity();
		entity.setSeatId(SEAT);
		entity.setDirection(FastenEntity.VIEW_VERTICAL);
		return entity;
	}

	/** Idles the main looper until the condition holds (10 s at most). */
	public static void await(BooleanSupplier condition) {
		// 1000 rounds with a 10 ms sleep bound the wait at about 10 seconds; each round first runs
		// what the main looper has queued, so callbacks posted by worker threads get delivered.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}

	/** The first view under root whose content description contains desc, or null. */
	public static View find(View root, String desc) {
		ArrayList<View> out = new ArrayList<>();
		// Content descriptions are matched by containment, so "Ad " plus a bid finds that ad's
		// view.
		root.findViewsWithText(out, desc, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		return out.isEmpty() ? null : out.get(0);
	}

	static class Rec extends TimeOutListener {
		/**
		 * Callbacks are appended as "kind:value" in arrival order, so tests can compare entries by
		 * index.
		 */
		final List<String> got = new ArrayList<>();

		@Override
		public void onSuccess(String bid) {
			got.add("success:" + bid);
		}

		@Override
		public void onFailed(int errorCode) {
			got.add("failed:" + errorCode);
		}

		@Override
		public void onClick(int type) {
			got.add("click:" + type);
		}
	}

	/**
	 * Collects onReady and failure messages in order; completion and clicks are ignored.
	 */
	static class Cb extends CallBackListener {
		final List<String> msgs;

		Cb(List<String> msgs) {
			this.msgs = msgs;
		}

		@Override
		public void onReady() {
			msgs.add("ready");
		}

		@Override
		public void onComplete() {
		}

		@Override
		public void onClick(int type) {
		}

		@Override
		public void onFailMsg(String msg) {
			msgs.add(msg);
		}
	}
}
