/*
 * Meant to run on a worker thread: run checks the network, opens the connection, copies the body
 * to path in 8192-byte chunks and posts DOWNLOAD_UPDATE, then DOWNLOAD_OK or DOWNLOAD_FAILD,
 * through the handler. Messages arrive on the handler's own thread, and apkFile is volatile so
 * another thread sees the path once DOWNLOAD_OK is sent.
 */
package com.bridetra.alone.ssp.obf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.bridetra.alone.ssp.download.DownloadServices;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download: streams the url to the path and tells the handler how it goes. Each message
 * carries under "url" the name the service files the download by (the digest of the url and
 * the file name) and under "s" the progress. Without flow (leave to use mobile data) it
 * downloads only over wifi.
 */
public class DownFileThread implements Runnable {

    private final Context ctx;
    private final Handler handler;
    private final String url;
    private final boolean flow;
    private final String path;
    private final String key;
    private volatile String apkFile;

    public DownFileThread(Context ctx, Handler handler, String url, boolean flow, String path, String fileName) {
        this.ctx = ctx;
        this.handler = handler;
        this.url = url;
        this.flow = flow;
        this.path = path;
        // Built from url and file name together, so one url saved under two names gets two keys.
        this.key = UrlDigest.md5(url + fileName);
    }

    @Override
    public void run() {
        // Declared outside the try so a failure message carries the last percent reached.
        int percent = 0;
        try {
            if (!flow && !onWifi()) {
                DebugLog.log("DownFileThread", "no wifi and no leave to use mobile data: " + url);
                send(DownloadServices.DOWNLOAD_FAILD, percent);
                return;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 ends the download as failed at 0%.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                DebugLog.log("DownFileThread", "response " + conn.getResponseCode() + " for " + url);
                send(DownloadServices.DOWNLOAD_FAILD, percent);
                return;
            }
            // getContentLength gives -1 when the length is unknown; then no updates are sent, only
            // the final DOWNLOAD_OK.
            long total = conn.getContentLength();
            long done = 0;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(path);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // Sends only when the whole percent rises, so each value goes once and never
                    // drops; e.g. with total 200000, the first 8192 bytes give 4 and the next 8192
                    // give 8.
                    if (total > 0 && done * 100 / total > percent) {
                        percent = (int) (done * 100 / total);
                        send(DownloadServices.DOWNLOAD_UPDATE, percent);
                    }
                }
            } finally {
                // Both streams close even when a write fails; the exception then reaches the outer
                // catch.
                out.close();
                in.close();
            }
            // Set before DOWNLOAD_OK, so a handler reading getApkFile on that message finds the
            // path.
            apkFile = path;
            send(DownloadServices.DOWNLOAD_OK, 100);
        } catch (Exception e) {
            DebugLog.log("DownFileThread", "download failed: " + e);
            send(DownloadServices.DOWNLOAD_FAILD, percent);
        }
    }

    private boolean onWifi() {
        NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // Only the active network counts; with none, the device is taken as not on wifi.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void send(int what, int percent) {
        Bundle bundle = new Bundle();
        bundle.putString("url", key);
        bundle.putString("s", percent + "%");
        // The bundle travels as the message's obj, not as its data bundle.
        handler.sendMessage(handler.obtainMessage(what, bundle));
    }

    /** The finished file's path; null until the download is done. */
    public String getApkFile() {
        return apkFile;
    }
}
