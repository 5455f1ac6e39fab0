/*
 * Drives DownloadServices directly through onStartCommand with "url" and "flow" extras. Downloads
 * run on background threads and post their notification updates to the main looper. await polls a
 * condition for up to 10 seconds and can idle the main looper so that posted work runs. The tests
 * then check the notification texts, the file in the app's external Downloads folder, and the
 * installer activity that is opened at the end. The service instance, its notifications and a
 * running startId are shared across the requests of one test.
 */
package com.bridetra.alone.ssp.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.bridetra.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DownloadServicesTest {

    /**
     * The stub server is asked for this many bytes, and the assertions compare the file's length
     * and content against it.
     */
    private static final int SIZE = 300000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notes = shadowOf(app.getSystemService(NotificationManager.class));
    private final DownloadServices service = Robolectric.buildService(DownloadServices.class).create().get();
    /**
     * Pre-incremented in request, so the first request gets start id 1 and each later one a
     * distinct id.
     */
    private int startId;

    private void request(String url, boolean flow) {
        // The third test pairs flow=false with an active mobile connection and expects a failure
        // at 0%, while the other tests pass true.
        service.onStartCommand(new Intent(app, DownloadServices.class).putExtra("url", url)
                .putExtra("flow", flow), 0, ++startId);
    }

    /** Waits for the background threads; idling the main looper handles what they posted. */
    private void await(BooleanSupplier done, boolean idle) throws InterruptedException {
        // The deadline is 10 seconds from the call; fail throws an AssertionError, which ends the
        // loop.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            // Callers pass false when queued main-thread updates must stay pending so that a later
            // step can run them one at a time.
            if (idle) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private static String text(Notification n) {
        // This throws a NullPointerException if the notification carries no text extra.
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void downloadsWithProgressThenOpensInstaller() throws Exception {
        request(StubServer.url("/files/game.apk?size=" + SIZE), true);
        File folder = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Waiting without idling leaves the single notification showing its initial text while the
        // progress posts queue up on the main looper.
        await(() -> folder.listFiles().length == 1 && folder.listFiles()[0].length() == SIZE, false);
        assertEquals(1, notes.size());
        Notification note = notes.getAllNotifications().get(0);
        assertEquals("当前有文件正在下载", text(note));
        // Queued main-thread tasks are run one at a time until the text leaves its initial value,
        // or until the queue is empty, so the next check sees the first progress text, such as
        // "42%".
        while (text(notes.getAllNotifications().get(0)).equals("当前有文件正在下载")
                && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(text(notes.getAllNotifications().get(0)).matches("\\d+%"));

        // Idling now lets the completion work run; the installer launch is the last step of the
        // download.
        await(() -> shadowOf(app).peekNextStartedActivity() != null, true);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File apk = new File(installer.getData().getPath());
        assertEquals(folder, apk.getParentFile());
        // The bytes on disk must match what the stub serves for this name and size.
        assertArrayEquals(StubServer.fileContent("game.apk", SIZE), Files.readAllBytes(apk.toPath()));
        note = notes.getAllNotifications().get(0);
        assertEquals("下载完成 100%", text(note));
        // The finished notification's tap intent opens the same APK URI as the installer intent.
        assertEquals(installer.getData(), shadowOf(note.contentIntent).getSavedIntent().getData());
    }

    @Test
    public void twoRequestsForTheSameUrlAtOnceShareOneDownload() throws Exception {
        String url = StubServer.url("/files/shared.apk?size=" + SIZE);
        request(url, true);
        request(url, true);
        // There is one notification per start id even though only one download runs, as the single
        // installer launch and single file asserted below show.
        await(() -> notes.size() == 2, false);

        await(() -> shadowOf(app).peekNextStartedActivity() != null, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // A second getNextStartedActivity returning null proves the installer was opened only
        // once.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles().length);
    }

    @Test
    public void failingUrlAndMobileDataWithoutLeaveShowTheFailure() throws Exception {
        request(StubServer.url("/files/missing"), true);
        // A URL the stub cannot serve ends in a notification whose text begins with the failure
        // prefix.
        await(() -> notes.size() == 1 && text(notes.getAllNotifications().get(0)).startsWith("下载失败"), true);

        // Makes the active network a connected mobile one for the request that follows.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        request(StubServer.url("/files/game.apk?size=" + SIZE), false);
        await(() -> notes.size() == 2, true);
        await(() -> notes.getAllNotifications().stream().allMatch(n -> text(n).equals("下载失败 0%")), true);
        // The download's file is named by UrlDigest.md5 of its URL, and a refused download leaves
        // no such file behind.
        assertFalse(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                com.bridetra.alone.ssp.obf.UrlDigest.md5(StubServer.url("/files/game.apk?size=" + SIZE))).exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
