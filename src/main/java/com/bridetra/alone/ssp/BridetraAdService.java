/*
 * Started service that runs a heartbeat. An intent with the tick action triggers a token refresh
 * and logs the time since boot, after which the service stops itself; any other intent, or a null
 * one, stops it at once. getTag builds the JSON heartbeat string from app info and the
 * dispatcher's current oneKeyToken.
 */
package com.bridetra.alone.ssp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;

import com.bridetra.alone.ssp.obf.TokenRefresher;
import com.bridetra.alone.ssp.obf.Logger;
import com.bridetra.alone.ssp.obf.AdDispatcher;
import com.bridetra.alone.ssp.obf.AppInfoHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class BridetraAdService extends Service {

    /**
     * Pool of three worker threads, created in onCreate.
     */
    ExecutorService fixedThreadPool;

    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null || "".equals(msg.obj)) {

            } else {

            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {

        // Returning null means the service cannot be bound and works only through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fixedThreadPool = Executors.newFixedThreadPool(3);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check comes first because the system can redeliver a null intent when it
        // restarts the service.
        if (intent != null && "com.bridetra.alone.ssp.BridetraAdService.tick".equals(intent.getAction())) {
            startRefreshToken();
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 获取发送心跳请求的字符串
     */
    public String getTag(Context ctx, int id) {
        JSONObject object = new JSONObject();
        try {
            // prepare is called on the helper before any of its getters are read below.
            AppInfoHelper.getInstance(ctx).prepare(ctx);
            object.put("productKey", AppInfoHelper.getInstance(ctx).getProductKey());
            // A null token is sent as an empty string, so the key is always present.
            object.put("oneKeyToken", AdDispatcher.oneKeyToken == null ? "" :AdDispatcher.oneKeyToken);
            object.put("tag_id", id);
            object.put("sdk_version", "3.1.7");
            // This is wall-clock milliseconds, whereas startRefreshToken logs elapsedRealtime, the
            // time since boot.
            object.put("time", System.currentTimeMillis());
            object.put("app_id", AppInfoHelper.getInstance(ctx).getAppId(ctx));
            object.put("properties", AppInfoHelper.getInstance(ctx).getProperties(0L, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * 刷新心跳
     */
    private void startRefreshToken() {
        TokenRefresher.refresh(this);
        Logger.log(BridetraAdService.class, "心跳时间：" + String.valueOf(SystemClock.elapsedRealtime()));
        stopSelf();
        if (TokenRefresher.refreshTask != null) {

        }
    }
}
