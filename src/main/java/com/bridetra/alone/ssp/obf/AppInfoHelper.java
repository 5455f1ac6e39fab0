/*
 * Gathers app and device facts for the heartbeat body. getInstance hands out one shared object,
 * prepare fills its package fields once, and getProductKey and getProperties read them, so prepare
 * must run first or they give null and zero. getAppId reads the manifest on every call.
 */
package com.bridetra.alone.ssp.obf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the heartbeat tells the ad server about the app and the device. prepare reads the
 * package once; the app id is the value of the manifest meta-data BRIDETRA_APP_ID.
 */
public final class AppInfoHelper {

    private static AppInfoHelper instance;

    private String packageName;
    private String versionName;
    private int versionCode;

    private AppInfoHelper() {
    }

    /**
     * Synchronized so two threads calling at once still share one object.
     */
    public static synchronized AppInfoHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new AppInfoHelper();
        }
        return instance;
    }

    public synchronized void prepare(Context ctx) throws PackageManager.NameNotFoundException {
        // packageName is written last, so it marks all three fields as filled; if getPackageInfo
        // throws, nothing is set and the next call tries again.
        if (packageName != null) {
            return;
        }
        PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        versionName = info.versionName;
        versionCode = info.versionCode;
        packageName = info.packageName;
    }

    public String getProductKey() {
        return packageName;
    }

    public String getAppId(Context ctx) throws PackageManager.NameNotFoundException {
        ApplicationInfo app = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                PackageManager.GET_META_DATA);
        // A missing meta-data block or key gives an empty string; String.valueOf turns a number
        // value such as 123 into "123".
        if (app.metaData == null || app.metaData.get("BRIDETRA_APP_ID") == null) {
            return "";
        }
        return String.valueOf(app.metaData.get("BRIDETRA_APP_ID"));
    }

    /** The app and device properties, with the duration and the event type the caller gives. */
    public JSONObject getProperties(long duration, int type) throws JSONException {
        JSONObject properties = new JSONObject();
        // Before prepare versionName is null, and JSONObject.put with null removes the key, so
        // version_name is then left out.
        properties.put("version_name", versionName);
        properties.put("version_code", versionCode);
        properties.put("model", Build.MODEL);
        properties.put("os_version", Build.VERSION.RELEASE);
        properties.put("duration", duration);
        properties.put("type", type);
        return properties;
    }
}
