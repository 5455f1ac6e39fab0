/*
 * DKRecommendActivity picks its first view from the "download_manager" extra. A null extra gives
 * RecommendMainView, which fills its list from the stub server's recommended games off the main
 * thread. "DownloadManagement" and "InstalledUpgrade" give ApkUpgradeManagerView, which lists
 * DownloadTaskManager's tasks. setUp restarts the server with two known games. The remaining tests
 * cover how back walks the view stack and how destroy clears the main view's list.
 */
package com.bridetra.platform.single.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.gameplus.core.DownloadTaskManager;
import com.bridetra.platform.single.gameplus.download.GPDownloadItemInput;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.bridetra.platform.single.ui.view.ApkUpgradeManagerView;
import com.bridetra.platform.single.ui.view.RecommendMainView;
import com.bridetra.platform.single.util.ResourceUtil;
import com.bridetra.platform.single.view.BaseView;
import com.bridetra.stub.PlatformServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DKRecommendActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		DKSingleSDKSettings.PLATFORM_SERVER_URL = PlatformServer.start();
		PlatformServer.clearRecommendedGames();
		PlatformServer.addRecommendedGame("101", "Tank Battle", "Tanks at war", "com.game.tank", 2048);
		// The second game has no description, and only the first game's text is checked in the
		// dialog.
		PlatformServer.addRecommendedGame("102", "Sky Racer", null, "com.game.sky", 4096);
	}

	private ActivityController<DKRecommendActivity> open(String downloadManager) {
		Intent intent = new Intent(app, DKRecommendActivity.class);
		intent.putExtra("download_manager", downloadManager);
		return Robolectric.buildActivity(DKRecommendActivity.class, intent).setup();
	}

	private ListView list(DKRecommendActivity activity, String name) {
		return activity.findViewById(ResourceUtil.getId(activity, name));
	}

	private ListView awaitGames(DKRecommendActivity activity) throws InterruptedException {
		ListView list = list(activity, "dk_recommend_list");
		// The loop polls up to 250 times at 20 ms each, about 5 seconds, idling the main looper so
		// that the loaded list is delivered. It returns even without two games, leaving the
		// caller's assertion to fail.
		for (int i = 0; i < 250 && list.getAdapter().getCount() < 2; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	private List<String> lines(ListAdapter adapter) {
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// String.valueOf of each adapter item gives the game name, or the task line such as
			// "Old Farm  0.00/2.00M".
			lines.add(String.valueOf(adapter.getItem(i)));
		}
		return lines;
	}

	@Test
	public void mainViewListsTheServersGamesAndAGameOpensTheDownloadDialog() throws Exception {
		DKRecommendActivity activity = open(null).get();
		assertTrue(activity.getViewController().getCurrentView() instanceof RecommendMainView);
		ListView list = awaitGames(activity);
		assertEquals(List.of("Tank Battle", "Sky Racer"), lines(list.getAdapter()));

		// Clicking position 0, with no item view, selects the first game, "Tank Battle".
		list.performItemClick(null, 0, 0);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DKStartDownloadActivity.class.getName(), started.getComponent().getClassName());
		// The started intent is built into a real dialog activity to show that it carries the
		// first game's name and description.
		DKStartDownloadActivity dialog = Robolectric.buildActivity(DKStartDownloadActivity.class, started).setup().get();
		assertEquals("Tank Battle", ((TextView) dialog.findViewById(ResourceUtil.getId(dialog, "txtGameName")))
				.getText().toString());
		assertEquals("Tanks at war", ((TextView) dialog.findViewById(ResourceUtil.getId(dialog, "txtGameContent")))
				.getText().toString());
	}

	@Test
	public void downloadManagerModesListTheTasksOrTheInstalledOnes() {
		File dir = app.getExternalFilesDir(null);
		DownloadTaskManager.getInstance().addDownloadItem(
				new GPDownloadItemInput("201", "Old Farm", "com.game.farm", 2097152, new File(dir, "farm.apk")));
		DownloadTaskManager.getInstance().addDownloadItem(
				new GPDownloadItemInput("202", "New Kart", "com.game.kart", 1048576, new File(dir, "kart.apk")));
		PackageInfo farm = new PackageInfo();
		farm.packageName = "com.game.farm";
		// Installing only the farm package lets the installed mode tell the two tasks apart.
		shadowOf(app.getPackageManager()).installPackage(farm);

		DKRecommendActivity activity = open("DownloadManagement").get();
		assertTrue(activity.getViewController().getCurrentView() instanceof ApkUpgradeManagerView);
		List<String> all = lines(list(activity, "dk_download_task_list").getAdapter());
		assertTrue(all.contains("Old Farm  0.00/2.00M"));
		assertTrue(all.contains("New Kart  0.00/1.00M"));

		activity = open("InstalledUpgrade").get();
		// The installed mode lists the farm task, whose package is installed, and omits the kart
		// task, whose package is not.
		List<String> installed = lines(list(activity, "dk_download_task_list").getAdapter());
		assertTrue(installed.contains("Old Farm  0.00/2.00M"));
		assertFalse(installed.contains("New Kart  0.00/1.00M"));
	}

	@Test
	public void backWalksTheViewStackThenCloses() {
		DKRecommendActivity activity = open("").get();
		BaseView main = activity.getViewController().getCurrentView();
		activity.getViewController().switchView(ViewType.VT_ApkUpgradeManagerView, "DownloadManagement");

		// onKeyDown returns true when back only pops the manager view and returns to the main
		// view.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertSame(main, activity.getViewController().getCurrentView());
		assertFalse(activity.isFinishing());

		// Back on the view the activity opened with finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());

		// Opened straight into the manager view, the activity has no earlier view, so the first
		// back finishes it.
		activity = open("DownloadManagement").get();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void destroyClearsTheMainViewsData() throws Exception {
		ActivityController<DKRecommendActivity> controller = open("Recommend");
		ListView list = awaitGames(controller.get());
		assertEquals(2, list.getAdapter().getCount());

		// The list was fetched before destroy, so the same adapter can be checked for having been
		// emptied.
		controller.pause().stop().destroy();

		assertEquals(0, list.getAdapter().getCount());
	}
}
