/*
 * Sends numbered floating-window ad events to Adx_Tool.floatWinListener, with msg.obj as the event
 * text or "null". A present (3) records the show and advances the play record when isNext says so.
 * A no-ad (4) spends one unit of a stored retry budget to advance and show again, and it reports
 * onAdNoAd once the budget is used up. All other handled codes only forward to the listener.
 */
package com.tencent.analytics.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FloatWinHandler extends Handler {

    FloatWinHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        String event = "null";
        // The cast needs a String or null in msg.obj.
        if (msg.obj != null) {
            event = (String) msg.obj;
        }

        switch (msg.what) {
            case 1:
                if (Adx_Tool.floatWinListener != null) {
                    Adx_Tool.floatWinListener.onAdInitSucessed(event);
                }
                break;
            case 2:
                if (Adx_Tool.floatWinListener != null) {
                    Adx_Tool.floatWinListener.onAdInitFailed(event);
                }
                break;
            case 3:
                if (Adx_Tool.floatWinActivity != null) {
                    Logger.logDebug("FloatWin V_onAdPresent msg=" + event);
                    // The show is recorded before isNext is asked, so the check counts this show.
                    new AdPlayRecord().recordShow(Adx_Tool.floatWinActivity, "floatwin");
                    if (new AdPlayRecord().isNext(Adx_Tool.floatWinActivity, "floatwin")) {
                        new AdPlayRecord().moveToNext(Adx_Tool.floatWinActivity, "floatwin");
                    }
                }

                if (Adx_Tool.floatWinListener != null) {
                    Adx_Tool.floatWinListener.onAdPresent(event);
                }
                break;
            case 4:
                if (Adx_Tool.floatWinActivity != null) {

                    // The budget defaults to 0, so with nothing stored the first no-ad goes
                    // straight to onAdNoAd.
                    int count = AdPrefs.getInt(Adx_Tool.floatWinActivity, AdPrefs.typePerFloatwinMaxCountKey, 0);
                    if (count > 0) {

                        // Example: a stored 2 leaves 1 after this retry, the next retry leaves 0,
                        // and a third no-ad reports onAdNoAd.
                        count--;
                        Logger.logDebug("" + event + " floatwin_count = " + count);
                        new AdPlayRecord().moveToNext(Adx_Tool.floatWinActivity, "floatwin");
                        Adx_Tool.adFloatWinShow2(Adx_Tool.floatWinActivity);

                        AdPrefs.putInt2(Adx_Tool.floatWinActivity, AdPrefs.typePerFloatwinMaxCountKey, count);

                    } else {
                        if (Adx_Tool.floatWinListener != null) {
                            Adx_Tool.floatWinListener.onAdNoAd(event);
                        }
                    }
                }
                break;
            case 5:
                if (Adx_Tool.floatWinListener != null) {
                    Adx_Tool.floatWinListener.onAdFailed(event);
                }
                break;
            case 6:
                if (Adx_Tool.floatWinListener != null) {
                    Adx_Tool.floatWinListener.onAdClick(event);
                }
                break;
            case 7:
                if (Adx_Tool.floatWinListener != null) {
                    Adx_Tool.floatWinListener.onAdClosed(event);
                }
                break;
            default:
                break;
        }
    }
}
