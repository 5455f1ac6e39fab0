/*
 * Runs the whole flow as one Robolectric test method, in steps that depend on each other. Server
 * addresses are written into static SDK settings before any Activity starts, and each later screen
 * is built from the intent that the previous step started. SDK work runs on real background
 * threads, so await polls between steps, idling the main looper and sleeping, until the expected
 * state appears. find, text and post read views and talk to the servers the way a page script
 * would.
 */
package com.cmcm.ixvotec.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.sapi2.SapiWebView;
import com.bridetra.alone.ssp.BridetraAdService;
import com.bridetra.alone.ssp.download.DownloadServices;
import com.bridetra.alone.ssp.obf.AdDispatcher;
import com.bridetra.alone.ssp.obf.SdkConfig;
import com.bridetra.alone.ssp.obf.TokenRefresher;
import com.bridetra.platform.single.bdpass.AccountRouter;
import com.bridetra.platform.single.bdpass.DKAccountContainerActivity;
import com.bridetra.platform.single.bdpass.PassAccountManager;
import com.bridetra.platform.single.gameplus.core.DownloadTaskManager;
import com.bridetra.platform.single.gameplus.download.GPDownloadItemInput;
import com.bridetra.platform.single.global.AppInfoManager;
import com.bridetra.platform.single.paycenter.PayCenterActivity;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.bridetra.platform.single.ui.DKRecommendActivity;
import com.bridetra.platform.single.ui.DKStartDownloadActivity;
import com.bridetra.platform.single.ui.DKVerifyActivity;
import com.bridetra.platform.single.util.PreferenceUtil;
import com.bridetra.platform.single.util.R;
import com.bridetra.stub.AdServer;
import com.bridetra.stub.PlatformServer;
import com.bridetra.stub.VerifyServer;
import com.bridetra.stub.StubServer;
import com.cmcm.ixvotec.pay.PayCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start command's program: Robolectric is the Android host. The stand-in servers start on
 * 127.0.0.1 and the SDKs' server settings point at them; the game Activity starts, shows its ads and
 * pays; then the SDK's screens are started by intent, as the host starts them, and what each shows
 * and does is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

    @Test
    public void run() {
        // The chained assignment points the ad SDK's current, online and test addresses at the one
        // local ad server, so whichever address the SDK reads leads there.
        SdkConfig.serverUrl = SdkConfig.onlineUrl = SdkConfig.testUrl = AdServer.start();
        DKSingleSDKSettings.PLATFORM_SERVER_URL = PlatformServer.start();
        DKSingleSDKSettings.VERIFY_SERVER = VerifyServer.start();
        // the game's app id; the platform's server asks its players for verification and has cross data
        DKSingleSDKSettings.SDK_APPID = "10001";
        // Registers the settings under the same app id that the previous line sets.
        PlatformServer.setGameSettings("10001", 1, 1, 1, 2, false, true);
        // Every played source reports a 1000 ms duration and no preparation delay, so the video
        // ends well within the 2 s idle after show.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        System.out.println("servers on " + StubServer.start());

        // setup drives create, start, resume and visible, so GameActivity has created pay and both
        // ads and forwarded those steps before the next line runs.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = controller.get();
        PassAccountManager.getInstance().setSyncPassListener(game, r -> System.out.println("game: account result " + r));
        // Platform init answers on another thread; cross data being set marks that it has
        // finished, and only then is the verification flag read.
        await(() -> AppInfoManager.getInstance().getCrossData() != null);
        System.out.println("platform init: verification asked " + PreferenceUtil.getInstance(game).getInt("isNeedVerify"));

        // ads
        game.interstitial.show();
        // The close control is found by its content description, so it must keep "close" as its
        // description.
        await(() -> find(game.findViewById(android.R.id.content), "close") != null);
        System.out.println("interstitial on screen; the player taps close");
        find(game.findViewById(android.R.id.content), "close").performClick();
        // Waits for the video ad to report that it can show before show is called.
        await(() -> game.video.canShow());
        System.out.println("video cached: " + game.video.canShow());
        game.video.show();
        // Two seconds of main-looper time cover the 1000 ms media duration set at the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // pay: the platform's server asked for verification, so the page opens over the pay centre
        PayCallBack callback = new PayCallBack() {
            @Override
            public void onPayCallbackSucced(String userId, String productId, String orderId, int count) {
                System.out.println("game: paid " + productId + " for " + userId + ", order " + orderId);
            }

            @Override
            public void onPayCallbackFailed(int code) {
                System.out.println("game: pay failed " + code);
            }
        };
        game.pay.getThirdPartyPay().pay("user7", "com.ixvotec.dancingline.mediumcubepack", callback);
        // Robolectric hands back the most recently started intent first, so this is the
        // verification page started over the pay centre, and the next call gives the pay centre's
        // intent.
        Intent page = shadowOf(game).getNextStartedActivity();
        PayCenterActivity payCentre = Robolectric.buildActivity(PayCenterActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        DKVerifyActivity verify = Robolectric.buildActivity(DKVerifyActivity.class, page).setup().get();
        // The form key is read from the URL that the page's WebView loaded last.
        String pageUrl = shadowOf((WebView) verify.findViewById(R.getId(verify, "webView"))).getLastLoadedUrl();
        System.out.println("pay opened the verification page over the pay centre: " + pageUrl);
        // what the page's script does: post the form with the key, hand the answer to the bridge
        DKVerifyActivity.JSBridge bridge = (DKVerifyActivity.JSBridge) shadowOf((WebView) verify.findViewById(
                R.getId(verify, "webView"))).getJavascriptInterface("BaiDuMobileGameJsBridge");
        // Everything after the first "key=" is taken as the key, so the key must be the URL's last
        // parameter. The bridge used below is the object registered under the name the page script
        // calls.
        String key = pageUrl.substring(pageUrl.indexOf("key=") + 4);
        // Two numbers are posted in turn, a five-digit one and then an 18-character one. Each
        // answer goes to the bridge as the page would hand it, and after each one the run prints
        // whether the page is finishing.
        for (String idNumber : new String[] {"12345", "11010519491231002X"}) {
            String answer = post(StubServer.url(VerifyServer.AUTH_PATH),
                    "key=" + key + "&realName=%E5%BC%A0%E4%B8%89&idNumber=" + idNumber);
            bridge.onRealNameAuthResult(answer);
            System.out.println("verification of " + idNumber + ": " + answer + "; page closed: " + verify.isFinishing());
        }
        System.out.println("real-name result stored: " + PreferenceUtil.getInstance(game).getString("isRealNameAuth"));
        // Clicks the pay centre's button1 once the verification answers are in.
        payCentre.findViewById(android.R.id.button1).performClick();

        // account screen: phone fast registration
        Intent account = new Intent(game, DKAccountContainerActivity.class)
                .putExtra(AccountRouter.EXTRA_VIEW_TYPE, AccountRouter.TYPE_PHONE_FAST_REG);
        // The container picks its screen from the view-type extra; the print shows which view its
        // controller holds.
        DKAccountContainerActivity acc = Robolectric.buildActivity(DKAccountContainerActivity.class, account).setup().get();
        System.out.println("account screen shows " + acc.getController().getCurrentView().getClass().getSimpleName());
        SapiWebView web = acc.findViewById(R.getId(acc, "sapi_webview"));
        ((SapiWebView.Bridge) shadowOf(web).getJavascriptInterface("sapi")).fastReg("13800000000");
        // The fastReg call above goes straight to the bridge as the page's script would make it;
        // idling then runs whatever it queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("account screen closed: " + acc.isFinishing());

        // recommend screen, then the download dialog of its first game
        PlatformServer.addRecommendedGame("101", "Tank Battle", "Tanks at war", "com.game.tank", 1572864);
        Intent recommend = new Intent(game, DKRecommendActivity.class).putExtra("download_manager", "Recommend");
        DKRecommendActivity rec = Robolectric.buildActivity(DKRecommendActivity.class, recommend).setup().get();
        ListView games = rec.findViewById(R.getId(rec, "dk_recommend_list"));
        // The adapter is set only once the recommendations arrive, so the wait checks both that it
        // exists and that it has rows.
        await(() -> games.getAdapter() != null && games.getAdapter().getCount() > 0);
        System.out.println("recommended: " + games.getAdapter().getItem(0));
        // performItemClick needs a row view, which getView builds from the adapter for position 0.
        games.performItemClick(games.getAdapter().getView(0, null, games), 0, 0);
        // The click starts the download dialog by intent, so that intent is taken and built into
        // its own Activity.
        Intent dialog = shadowOf(rec).getNextStartedActivity();
        DKStartDownloadActivity dl = Robolectric.buildActivity(DKStartDownloadActivity.class, dialog).setup().get();
        System.out.println("download dialog: " + text(dl, "txtGameName") + ", " + text(dl, "txtGameSize")
                + "; normal download offered: " + dl.findViewById(R.getId(dl, "nomalDownloadbtn")).isShown());
        View start = dl.findViewById(R.getId(dl, "startAndSaveDownloadbtn"));
        // A down event and then an up event at the point (1,1) make the tap; downTime and
        // eventTime are 0 and no meta state is set.
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + "; dialog closed: " + dl.isFinishing());
        // The task is found by the id "101" given to addRecommendedGame, and await then polls it
        // until it reports STATE_FINISHED.
        GPDownloadItemInput task = DownloadTaskManager.getInstance().findDownloadItem("101");
        await(() -> task.getState() == GPDownloadItemInput.STATE_FINISHED);
        System.out.println("downloaded " + task.getFile() + " (" + task.getProgress() + " bytes)");
        // The same Activity class shows the management view when the extra is "DownloadManagement"
        // instead of "Recommend".
        Intent manager = new Intent(game, DKRecommendActivity.class).putExtra("download_manager", "DownloadManagement");
        DKRecommendActivity tasks = Robolectric.buildActivity(DKRecommendActivity.class, manager).setup().get();
        System.out.println("download management shows " + tasks.getViewController().getCurrentView().getClass().getSimpleName());

        // the ad SDK's services, as Android starts them: the tick that the SDK's init scheduled, then a download
        Intent tick = shadowOf(shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation)
                .getSavedIntent();
        // The intent comes from the alarm that TokenRefresher.schedule set during
        // AdDispatcher.init, and it is delivered the way Android would. startCommand(0, 1) passes
        // no flags and start id 1; the download service below gets start id 2.
        BridetraAdService heartbeat = Robolectric.buildService(BridetraAdService.class, tick).create().startCommand(0, 1).get();
        // The heartbeat runs on TokenRefresher.refreshTask; once that thread is no longer alive,
        // the token printed next is the refreshed one.
        await(() -> !TokenRefresher.refreshTask.isAlive());
        System.out.println("heartbeat sent, token " + AdDispatcher.oneKeyToken + "; service stopped: "
                + shadowOf(heartbeat).isStoppedBySelf());
        // Setting flow to true marks the download as running over a non-Wi-Fi network, the same
        // extra that AdDispatcher.click sets.
        Intent apk = new Intent(game, DownloadServices.class)
                .putExtra("url", StubServer.url("/files/game.apk?size=200000")).putExtra("flow", true);
        Robolectric.buildService(DownloadServices.class, apk).create().startCommand(0, 2);
        // Waits until the download has started an Activity, which the next lines read as the
        // installer.
        await(() -> shadowOf(game).peekNextStartedActivity() != null);
        Notification note = shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        System.out.println("download notification: " + note.extras.getCharSequence(Notification.EXTRA_TEXT)
                + "; installer opened for " + shadowOf(game).getNextStartedActivity().getData());

        // Exit goes through the pay holder; idling lets queued main-thread work finish before
        // isFinishing is read.
        game.pay.exitGame(game);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("game exits through the platform: " + game.isFinishing());
        // Tearing down forwards pause, stop and destroy through GameActivity to pay and both ads.
        controller.pause().stop().destroy();
    }

    /**
     * Looks up a view by resource name through R.getId and returns its text; the view must be a
     * TextView or the cast fails.
     */
    private static String text(Activity activity, String id) {
        return ((TextView) activity.findViewById(R.getId(activity, id))).getText().toString();
    }

    /**
     * setDoOutput makes HttpURLConnection send a POST, and the form goes out as UTF-8 bytes.
     * Reading the input stream sends the request and returns the whole answer. Any I/O failure
     * becomes an unchecked IllegalStateException, so the run stops there.
     */
    static String post(String url, String form) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Searches depth-first, the root before its children and children in index order, and returns
     * the first view whose content description equals the text, or null.
     */
    static View find(View root, String description) {
        if (description.contentEquals(root.getContentDescription() == null ? "" : root.getContentDescription())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls up to 500 times, and each round idles the main looper by 10 ms and sleeps 10 ms so
     * background threads can move on. At most about 5 s of looper time and 5 s of real time pass.
     * A condition that is still false after that is not reported, so the caller simply goes on
     * with the state as it is. An interrupt restores the flag and ends the wait early.
     */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
