/*
 * Forwards numbered native ad events to Adx_Tool.nativeListener, with msg.obj as the event text or
 * "null". A present (3) records the show under "native" and advances the play record when isNext
 * agrees. A no-ad (4) takes one from a stored budget, advances the play record and shows again
 * with the position, size, close flag and delay kept in Adx_Tool. Once the budget is zero, the
 * listener gets onAdNoAd instead.
 */
package com.tencent.analytics.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class NativeHandler extends Handler {

    NativeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        String event = "null";
        if (msg.obj != null) {
            event = (String) msg.obj;
        }

        switch (msg.what) {
            case 1:
                if (Adx_Tool.nativeListener != null) {
                    Adx_Tool.nativeListener.onAdInitSucessed(event);
                }
                break;
            case 2:
                if (Adx_Tool.nativeListener != null) {
                    Adx_Tool.nativeListener.onAdInitFailed(event);
                }
                break;
            case 3:
                if (Adx_Tool.nativeActivity != null) {
                    Logger.logDebug("native V_onAdPresent msg=" + event);
                    // The show is counted before isNext runs, so the decision includes it.
                    new AdPlayRecord().recordShow(Adx_Tool.nativeActivity, "native");
                    if (new AdPlayRecord().isNext(Adx_Tool.nativeActivity, "native")) {
                        new AdPlayRecord().moveToNext(Adx_Tool.nativeActivity, "native");
                    }
                }

                if (Adx_Tool.nativeListener != null) {
                    Adx_Tool.nativeListener.onAdPresent(event);
                }
                break;
            case 4:
                if (Adx_Tool.nativeActivity != null) {

                    // The budget defaults to 0, so nothing stored means no retry.
                    int count = AdPrefs.getInt(Adx_Tool.nativeActivity, AdPrefs.typePerNativeMaxCountKey, 0);
                    if (count > 0) {
                        // Example: a stored 1 becomes 0, so this retry happens and the next no-ad
                        // reports onAdNoAd.
                        count--;
                        Logger.logDebug("" + event + " native_count = " + count);
                        new AdPlayRecord().moveToNext(Adx_Tool.nativeActivity, "native");
                        // The retry reuses the geometry and delay of the last request from
                        // Adx_Tool's static fields.
                        Adx_Tool.adNativeShow2(Adx_Tool.nativeActivity, Adx_Tool.nativeX, Adx_Tool.nativeY,
                                Adx_Tool.nativeW, Adx_Tool.nativeH, Adx_Tool.nativeIsClose, Adx_Tool.nativeDelayTime);

                        AdPrefs.putInt2(Adx_Tool.nativeActivity, AdPrefs.typePerNativeMaxCountKey, count);

                    } else {
                        if (Adx_Tool.nativeListener != null) {
                            Adx_Tool.nativeListener.onAdNoAd(event);
                        }
                    }
                }
                break;
            case 5:
                if (Adx_Tool.nativeListener != null) {
                    Adx_Tool.nativeListener.onAdFailed(event);
                }
                break;
            case 6:
                if (Adx_Tool.nativeListener != null) {
                    Adx_Tool.nativeListener.onAdClick(event);
                }
                break;
            case 7:
                if (Adx_Tool.nativeListener != null) {
                    Adx_Tool.nativeListener.onAdClosed(event);
                }
                break;
            default:
                break;
        }
    }
}
