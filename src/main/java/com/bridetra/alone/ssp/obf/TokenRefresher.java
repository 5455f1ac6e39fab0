/*
 * refresh builds the heartbeat body on the calling thread through the service's getTag, posts it
 * on a new thread and stores the token from the JSON reply in a static field that other classes
 * read. Every refresh starts a new thread and refreshTask points only at the latest one. tagId
 * counts the calls, so each heartbeat gets the next number.
 */
package com.bridetra.alone.ssp.obf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.bridetra.alone.ssp.BridetraAdService;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the heartbeat to the ad server and keeps the token it answers with in
 * AdDispatcher.oneKeyToken. schedule makes the system send the service its tick intent now and
 * then every fifteen minutes.
 */
public final class TokenRefresher {

    /** The thread of the last refresh. */
    public static Thread refreshTask;

    /**
     * Incremented before use, so the first heartbeat gets 1.
     */
    private static int tagId;

    private TokenRefresher() {
    }

    public static void schedule(Context context) {
        Intent tick = new Intent("com.bridetra.alone.ssp.BridetraAdService.tick");
        tick.setClass(context, BridetraAdService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
        // calling schedule again replaces the alarm instead of adding one.
        PendingIntent operation = PendingIntent.getService(context, 0, tick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device, and inexact repeating lets the system shift
        // ticks; the first one is due at once.
        alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, operation);
    }

    /** The context is the service, whose getTag builds the heartbeat. */
    public static synchronized void refresh(Context context) {
        // getTag runs here on the caller's thread, before the network thread starts.
        final String tag = ((BridetraAdService) context).getTag(context, ++tagId);
        refreshTask = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(SdkConfig.serverUrl
                            + "/heartbeat").openConnection();
                    // Having a request body makes the connection send a POST.
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(tag.getBytes("UTF-8"));
                    out.close();
                    // On any reply other than 200 the previous token stays.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        Logger.log(TokenRefresher.class, "heartbeat refused: " + conn.getResponseCode());
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                    in.close();
                    // getString throws when the key is missing; the catch below then keeps the
                    // previous token.
                    AdDispatcher.oneKeyToken = new JSONObject(body.toString("UTF-8")).getString("oneKeyToken");
                } catch (Exception e) {
                    Logger.log(TokenRefresher.class, "heartbeat failed: " + e);
                }
            }
        });
        refreshTask.start();
    }
}
