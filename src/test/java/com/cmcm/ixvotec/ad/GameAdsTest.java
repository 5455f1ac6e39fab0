/*
 * Runs the interstitial and video ads from AdsFactory against AdServer and checks the listener
 * callbacks, the views added to the activity and the video cache. Each callback appends a short
 * string to events, so a test can assert both which callbacks came and in what order, using await
 * where they arrive off the main thread.
 */
package com.cmcm.ixvotec.ad;

import static com.bridetra.alone.ssp.BrideTraAdSDKTest.await;
import static com.bridetra.alone.ssp.BrideTraAdSDKTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bridetra.alone.ssp.obf.SdkConfig;
import com.bridetra.stub.AdServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameAdsTest {

	private final List<String> events = new ArrayList<>();
	private final IAdListener listener = new IAdListener() {
		@Override
		public void onVideoStarted() {
			events.add("started");
		}

		@Override
		public void onVideoCompleted(boolean skipped) {
			events.add("completed:" + skipped);
		}

		@Override
		public void onInterstitialShow() {
			events.add("show");
		}

		@Override
		public void onInterstitialClose() {
			events.add("close");
		}
	};
	private Activity activity;

	@Before
	public void setUp() {
		SdkConfig.serverUrl = AdServer.start();
		// AdServer.noAd is static, so it is emptied to keep an earlier test's entries from
		// affecting this one.
		AdServer.noAd.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void interstitialShowsAndCloseTapReachesGame() {
		IAds ad = AdsFactory.getAdInstance(BaseAds.TYPE_AD_IMAGE, listener);
		ad.onCreate(activity);
		assertTrue(ad.show());
		await(() -> !events.isEmpty());
		assertEquals(Arrays.asList("show"), events);
		View content = activity.findViewById(android.R.id.content);
		// The close control is found by name under the content view; tapping it reports close and
		// removes the control.
		find(content, "close").performClick();
		assertEquals(Arrays.asList("show", "close"), events);
		assertNull(find(content, "close"));

		assertTrue(ad.show());
		// The third event is the second show; onDestroy must then remove the close control without
		// any tap.
		await(() -> events.size() == 3);
		ad.onDestroy(activity);
		assertNull(find(content, "close"));
	}

	@Test
	public void videoCachedPlayedToEndThenRecached() {
		// Every video reports a 1000 ms duration and a 0 ms preparation time, so idling the main
		// looper for 2 s plays it to the end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		IAds video = AdsFactory.getAdInstance(BaseAds.TYPE_AD_VIDEO, listener);
		video.onCreate(activity);
		AdsFactory.prepareAd(BaseAds.TYPE_AD_VIDEO);
		await(() -> AdsFactory.isSomeoneReady(BaseAds.TYPE_AD_VIDEO));
		File dir = new File(activity.getCacheDir(), "ssp_video");
		// The single cached file is the one that will be played.
		File played = dir.listFiles()[0];

		assertTrue(video.show());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Only the completion callback appears, with skipped false.
		assertEquals(Arrays.asList("completed:false"), events);
		// Playing deletes the cached file and caching starts again, leaving exactly one new file.
		assertFalse(played.exists());
		await(() -> AdsFactory.isSomeoneReady(BaseAds.TYPE_AD_VIDEO));
		assertEquals(1, dir.listFiles().length);
		// The file name without .mp4 is the bid the server sees in its start and end hits.
		String bid = played.getName().replace(".mp4", "");
		await(() -> AdServer.hits().containsAll(Arrays.asList("start:" + bid, "end:" + bid)));

		// caching again: not ready until the new video is cached
		AdsFactory.prepareAd(BaseAds.TYPE_AD_VIDEO);
		// While the new video is still caching, show refuses and returns false.
		assertFalse(video.show());
		await(() -> AdsFactory.isSomeoneReady(BaseAds.TYPE_AD_VIDEO));
	}
}
