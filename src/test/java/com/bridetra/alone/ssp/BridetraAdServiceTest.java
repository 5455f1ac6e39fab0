/*
 * Exercises the ad service's heartbeat tick against a local heartbeat server. setUp points the SDK
 * at that server and clears the stored token. start() runs the service with a given intent and
 * waits for any token-refresh thread it spawned. The tests then compare the posts the server
 * recorded with the token held in AdDispatcher. The first test takes its tick intent from the
 * alarm that SDK init schedules, so init must run before the service is started.
 */
package com.bridetra.alone.ssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.bridetra.alone.ssp.obf.AdDispatcher;
import com.bridetra.alone.ssp.obf.SdkConfig;
import com.bridetra.alone.ssp.obf.TokenRefresher;
import com.bridetra.stub.HeartbeatServer;
import com.bridetra.stub.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridetraAdServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A fresh server address and a null token before every test keep one test's token from
        // leaking into the next.
        SdkConfig.serverUrl = HeartbeatServer.start();
        AdDispatcher.oneKeyToken = null;
    }

    private BridetraAdService start(Intent intent) throws InterruptedException {
        // Cleared first, so a non-null refreshTask afterwards proves that this start created a
        // refresh thread; the second test relies on it staying null for a non-tick intent.
        TokenRefresher.refreshTask = null;
        BridetraAdService service = Robolectric.buildService(BridetraAdService.class, intent).create()
                .startCommand(0, 1).get();
        if (TokenRefresher.refreshTask != null) {
            // Waiting up to 10 seconds for the thread makes its heartbeat and token update visible
            // to the assertions; without the join they would race it.
            TokenRefresher.refreshTask.join(10000);
        }
        return service;
    }

    private JSONObject lastHeartbeat() {
        List<JSONObject> beats = HeartbeatServer.heartbeats();
        // The newest heartbeat is the last one recorded; this throws if the server recorded none.
        return beats.get(beats.size() - 1);
    }

    @Test
    public void tickScheduledByInitPostsHeartbeatKeepsTokenAndStops() throws Exception {
        List<Integer> inited = new ArrayList<>();
        BrideTraAdSDK.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get(),
                (code, desc) -> inited.add(code));
        // Init answers its callback on another thread, so the test polls until the callback has
        // fired.
        BrideTraAdSDKTest.await(() -> !inited.isEmpty());
        String initToken = AdDispatcher.oneKeyToken;
        // The intent comes from the PendingIntent of the next scheduled alarm, so the service
        // receives exactly what that alarm would deliver.
        Intent tick = shadowOf(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation)
                .getSavedIntent();
        int before = HeartbeatServer.heartbeats().size();

        BridetraAdService service = start(tick);

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(before + 1, HeartbeatServer.heartbeats().size());
        JSONObject beat = lastHeartbeat();
        assertEquals(app.getPackageName(), beat.getString("productKey"));
        assertEquals(initToken, beat.getString("oneKeyToken"));
        assertEquals("3.1.7", beat.getString("sdk_version"));
        String token = AdDispatcher.oneKeyToken;
        // The token stored after the tick is the one the server last issued for this package, so
        // the reply replaces the token that was sent.
        assertEquals(HeartbeatServer.lastToken(app.getPackageName()), token);

        // the next tick sends the kept token back and keeps the new one
        start(tick);
        assertEquals(token, lastHeartbeat().getString("oneKeyToken"));
        // A second tick sends the stored token and then replaces it again with a different one.
        assertNotEquals(token, AdDispatcher.oneKeyToken);
        assertEquals(HeartbeatServer.lastToken(app.getPackageName()), AdDispatcher.oneKeyToken);
    }

    @Test
    public void otherIntentsStopWithoutHeartbeatAndRefusedHeartbeatKeepsToken() throws Exception {
        int before = HeartbeatServer.heartbeats().size();
        BridetraAdService service = start(new Intent(app, BridetraAdService.class));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(TokenRefresher.refreshTask);
        assertEquals(before, HeartbeatServer.heartbeats().size());

        AdDispatcher.oneKeyToken = "kept";
        // A path the stub server does not serve makes the heartbeat fail, and the token "kept"
        // must survive that failure.
        SdkConfig.serverUrl = StubServer.url("/nowhere");
        service = start(new Intent("com.bridetra.alone.ssp.BridetraAdService.tick"));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("kept", AdDispatcher.oneKeyToken);
    }
}
