/*
 * DKStartDownloadActivity shows a game passed as DownloadGameData in intent extras. On a tap it
 * starts a download through DownloadTaskManager, records events in StatisticsManager, and
 * finishes. Each test first runs platform init against the stub server, whose cross-data setting
 * decides whether the normal-download button can appear. Each test also uses a fresh gameId,
 * because the task manager and the statistics events are shared singletons that outlive a test.
 * awaitFinished then polls the task until its download ends on a background thread.
 */
package com.bridetra.platform.single.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.DKPlatformSettings;
import com.bridetra.platform.single.DKPlatformTest;
import com.bridetra.platform.single.gameplus.core.DownloadTaskManager;
import com.bridetra.platform.single.gameplus.download.GPDownloadItemInput;
import com.bridetra.platform.single.item.DownloadGameData;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.bridetra.platform.single.statistics.StatisticsManager;
import com.bridetra.platform.single.util.ClickGuard;
import com.bridetra.platform.single.util.Constants;
import com.bridetra.platform.single.util.ResourceUtil;
import com.bridetra.stub.PlatformServer;
import com.bridetra.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DKStartDownloadActivityTest {

	/**
	 * 1572864 bytes is 1.5 × 1048576, which the size field shows as "1.50M".
	 */
	private static final int SIZE = 1572864;

	private final Application app = RuntimeEnvironment.getApplication();
	private String gameId;

	@Before
	public void setUp() throws Exception {
		// the tap guard is process-wide; tests start from none
		Field last = ClickGuard.class.getDeclaredField("lastClick");
		last.setAccessible(true);
		last.setLong(null, -1000);
		initPlatform(false);
		// The nanosecond clock gives each test its own id, and eventsOfGame filters the shared
		// event list by that id.
		gameId = "g" + System.nanoTime();
	}

	/** The game's platform init; the platform's server gives cross data, or none. */
	private void initPlatform(boolean crossData) {
		DKSingleSDKSettings.SDK_APPID = "30003";
		DKSingleSDKSettings.PLATFORM_SERVER_URL = PlatformServer.start();
		// The four verification flags are 0 and isSingle is false; only crossData varies between
		// tests.
		PlatformServer.setGameSettings("30003", 0, 0, 0, 0, false, crossData);
		DKPlatform.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get(), false,
				DKPlatformSettings.SdkMode.SDK_PAY, r -> {});
		DKPlatformTest.awaitInit();
	}

	private DownloadGameData game(String description, int hdownFlag) {
		DownloadGameData data = new DownloadGameData();
		data.setGameId(gameId);
		data.setGameName("Tank Battle");
		data.setDescription(description);
		data.setGameSize(String.valueOf(SIZE));
		data.setPackageName("com.game." + gameId);
		data.setApkName(gameId + ".apk");
		data.setDownloadUrl(StubServer.url("/files/" + gameId + ".apk?size=" + SIZE));
		data.setHdownFlag(hdownFlag);
		return data;
	}

	private DKStartDownloadActivity open(DownloadGameData data, int type, int flag) {
		Intent intent = new Intent(app, DKStartDownloadActivity.class);
		intent.putExtra("intent_data_dk_down_load_game_data", data);
		intent.putExtra("intent_data_dk_down_load_game_type", type);
		intent.putExtra("intent_data_dk_down_load_game_flag", flag);
		return Robolectric.buildActivity(DKStartDownloadActivity.class, intent).setup().get();
	}

	private <T extends View> T view(DKStartDownloadActivity activity, String name) {
		return activity.findViewById(ResourceUtil.getId(activity, name));
	}

	private static void tap(View button) {
		// The button reacts to touch events: a down and an up at (1,1), inside its bounds, count
		// as one tap.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	private GPDownloadItemInput awaitFinished() throws InterruptedException {
		GPDownloadItemInput item = DownloadTaskManager.getInstance().findDownloadItem(gameId);
		// The loop polls up to 500 times at 20 ms each, about 10 seconds; it fails on a null item
		// if the task was never added.
		for (int i = 0; i < 500 && item.getState() != GPDownloadItemInput.STATE_FINISHED; i++) {
			Thread.sleep(20);
		}
		assertEquals(GPDownloadItemInput.STATE_FINISHED, item.getState());
		return item;
	}

	private List<String> eventsOfGame() {
		List<String> found = new java.util.ArrayList<String>();
		for (String e : StatisticsManager.getInstance().getEvents()) {
			// An event belongs to this test if it contains the test's gameId anywhere.
			if (e.contains(gameId)) {
				found.add(e);
			}
		}
		return found;
	}

	@Test
	public void touchOnStartDownloadsTheGameFileRecordsItAndCloses() throws Exception {
		DKStartDownloadActivity activity = open(game("Tanks at war", 1), Constants.DOWNLOAD_TYPE_BOUTIQUE, 1);
		assertEquals("Tank Battle", ((TextView) view(activity, "txtGameName")).getText().toString());
		TextView content = view(activity, "txtGameContent");
		assertEquals(View.VISIBLE, content.getVisibility());
		assertEquals("Tanks at war", content.getText().toString());
		assertEquals("1.50M", ((TextView) view(activity, "txtGameSize")).getText().toString());
		// Without cross data from init, the normal-download button stays hidden.
		assertEquals(View.GONE, view(activity, "nomalDownloadbtn").getVisibility());
		Button start = view(activity, "startAndSaveDownloadbtn");
		assertEquals(ResourceUtil.getString(activity, "dk_txt_start_download"), start.getText().toString());

		// a press dragged off the button starts nothing; one tap (down and up) starts one download
		start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Releasing at x=-5, outside the button, cancels the press, so no event is recorded and
		// the activity stays open.
		start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -5, 1, 0));
		assertEquals(Collections.emptyList(), eventsOfGame());
		assertFalse(activity.isFinishing());
		tap(start);

		// A boutique-type tap records a statistics event and then a log event with code 10004,
		// shows the start toast, and closes the activity.
		assertEquals(Arrays.asList("statistics_boutique_download|" + gameId + "||1", "log|10004|" + gameId),
				eventsOfGame());
		assertEquals(ResourceUtil.getString(activity, "dk_begin_download"), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		GPDownloadItemInput item = awaitFinished();
		assertEquals(SIZE, item.getProgress());
		// The file is named by the game's apkName and placed in the app's external files folder.
		assertEquals(new File(app.getExternalFilesDir(null), gameId + ".apk"), item.getFile());
		assertArrayEquals(StubServer.fileContent(gameId + ".apk", SIZE), Files.readAllBytes(item.getFile().toPath()));
	}

	@Test
	public void normalDownloadIsOfferedOnlyWithCrossDataAndFlagOne() throws Exception {
		initPlatform(true);
		// Even with cross data, hdownFlag 0 keeps the normal-download button hidden.
		assertEquals(View.GONE, view(open(game(null, 0), Constants.DOWNLOAD_TYPE_ADS, 1), "nomalDownloadbtn")
				.getVisibility());

		// With cross data, hdownFlag 1 and a flag extra of 0, the description is hidden, the start
		// button shows the save-download text, and the normal button appears.
		DKStartDownloadActivity activity = open(game(null, 1), Constants.DOWNLOAD_TYPE_ADS, 0);
		assertEquals(View.GONE, view(activity, "txtGameContent").getVisibility());
		assertEquals(ResourceUtil.getString(activity, "dk_saveDownload"),
				((Button) view(activity, "startAndSaveDownloadbtn")).getText().toString());
		Button normal = view(activity, "nomalDownloadbtn");
		assertEquals(View.VISIBLE, normal.getVisibility());
		assertEquals(ResourceUtil.getString(activity, "dk_normalDownload"), normal.getText().toString());

		normal.performClick();

		// A normal download of an ads-type game records an ads_download event and a log event with
		// code 10007.
		assertEquals(Arrays.asList("ads_download|" + gameId + "||1", "log|10007|" + gameId), eventsOfGame());
		assertTrue(activity.isFinishing());
		awaitFinished();
	}

	@Test
	public void aStoppedDownloadResumesAtItsProgress() throws Exception {
		int done = 1000;
		File file = new File(app.getExternalFilesDir(null), gameId + ".apk");
		FileOutputStream out = new FileOutputStream(file);
		// The file's first 1000 bytes are zeros, and the task records 1000 bytes of progress.
		out.write(new byte[done]);
		out.close();
		GPDownloadItemInput stopped = new GPDownloadItemInput(gameId, "Tank Battle", "com.game." + gameId, SIZE, file);
		stopped.setProgress(done);
		DownloadTaskManager.getInstance().addDownloadItem(stopped);

		tap(view(open(game(null, 1), Constants.DOWNLOAD_TYPE_SEARCH, 1), "startAndSaveDownloadbtn"));

		awaitFinished();
		byte[] expected = StubServer.fileContent(gameId + ".apk", SIZE);
		// The first 1000 bytes are still zeros, which shows the download continued from its stored
		// progress instead of rewriting the file from the start.
		Arrays.fill(expected, 0, done, (byte) 0);
		assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void aRunningDownloadOrNoNetworkToastsAndStays() throws Exception {
		GPDownloadItemInput running = new GPDownloadItemInput(gameId, "Tank Battle", "com.game." + gameId, SIZE,
				new File(app.getExternalFilesDir(null), gameId + ".apk"));
		// A task already marked as downloading makes the next tap show the running toast and start
		// nothing.
		running.setState(GPDownloadItemInput.STATE_DOWNLOADING);
		DownloadTaskManager.getInstance().addDownloadItem(running);
		DKStartDownloadActivity activity = open(game(null, 1), Constants.DOWNLOAD_TYPE_ADS, 1);
		tap(view(activity, "startAndSaveDownloadbtn"));
		assertEquals(ResourceUtil.getString(activity, "dk_txt_download_running"), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// A new id keeps the second half from matching the running task above.
		gameId = "g" + System.nanoTime();
		// A null active network means the device has no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Advancing the clock 600 ms spaces this tap from the previous one for ClickGuard.
		SystemClock.sleep(600);
		activity = open(game(null, 1), Constants.DOWNLOAD_TYPE_ADS, 1);
		tap(view(activity, "startAndSaveDownloadbtn"));
		assertEquals(ResourceUtil.getString(activity, "dk_payment_error_2003"), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// Without a network, a tap creates no task and records no event.
		assertEquals(null, DownloadTaskManager.getInstance().findDownloadItem(gameId));
		assertEquals(Collections.emptyList(), eventsOfGame());
	}

	@Test
	public void closeAndBackFinish() {
		DKStartDownloadActivity activity = open(game(null, 1), Constants.DOWNLOAD_TYPE_ADS, 1);
		view(activity, "dkMainHeadClose").performClick();
		assertTrue(activity.isFinishing());

		activity = open(game(null, 1), Constants.DOWNLOAD_TYPE_ADS, 1);
		view(activity, "dkMainHeadBack").performClick();
		assertTrue(activity.isFinishing());
		// Neither close nor back creates a download task.
		assertEquals(null, DownloadTaskManager.getInstance().findDownloadItem(gameId));
	}
}
