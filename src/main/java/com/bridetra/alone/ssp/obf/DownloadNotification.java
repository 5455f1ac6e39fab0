/*
 * show must run first: it creates the builder that update, setAction, finish and setClearable
 * change. Each of those re-posts under the same id, so the notification is replaced rather than
 * added. The methods are synchronized so builder changes and notify calls from different threads
 * do not interleave.
 */
package com.bridetra.alone.ssp.obf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * One download's notification, shown under its own id.
 */
public class DownloadNotification {

    private static final String CHANNEL = "bridetra_download";

    private final NotificationManager manager;
    private final int id;
    private Notification.Builder builder;

    public DownloadNotification(Context ctx, int id) {
        this.id = id;
        manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Shows the download as started. */
    public synchronized void show(Context ctx, String title, String text, String ticker) {
        // From Android 8 a notification needs a channel; creating one that already exists does not
        // add a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Download",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(ctx, CHANNEL);
        } else {
            builder = new Notification.Builder(ctx);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(title)
                .setContentText(text).setTicker(ticker).setOngoing(true);
        manager.notify(id, builder.build());
    }

    /** Shows how far the download is. */
    public synchronized void update(String progress) {
        builder.setContentText(progress);
        manager.notify(id, builder.build());
    }

    /** What a tap on the notification starts. */
    public synchronized void setAction(PendingIntent action) {
        // Posts nothing itself; the intent takes effect with the next update, finish or
        // setClearable.
        builder.setContentIntent(action);
    }

    /** Shows how the download ended. */
    public synchronized void finish(String progress, String result) {
        // Result comes before progress, e.g. "done" and "100%" give "done 100%".
        builder.setContentText(result + " " + progress).setOngoing(false);
        manager.notify(id, builder.build());
    }

    /** Lets the finished notification be cleared, by a tap too. */
    public synchronized void setClearable() {
        builder.setOngoing(false).setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    public int getId() {
        return id;
    }
}
