/*
 * Maps numbered interstitial ad events, recorded under the "chaping" key, to
 * Adx_Tool.intervalListener, with msg.obj as the event text or "null". A present (3) records the
 * show and advances the play record when isNext says so. A no-ad (4) uses up one unit of a stored
 * budget to advance and show again at the same point, and it reports onAdNoAd when the budget is
 * zero. All other handled codes only forward to the listener.
 */
package com.tencent.analytics.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class IntervalHandler extends Handler{

IntervalHandler(Looper looper){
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
			if (Adx_Tool.intervalListener != null) {
				Adx_Tool.intervalListener.onAdInitSucessed(event);
			}
			break;
		case 2:
			if (Adx_Tool.intervalListener != null) {
				Adx_Tool.intervalListener.onAdInitFailed(event);
			}
			break;
		case 3:
			if (Adx_Tool.intervalActivity != null) {
				Logger.logDebug("interval V_onAdPresent msg=" + event);
				// Recording before isNext means the check includes this show.
				new AdPlayRecord().recordShow(Adx_Tool.intervalActivity, "chaping");
				if (new AdPlayRecord().isNext(Adx_Tool.intervalActivity, "chaping")) {
					new AdPlayRecord().moveToNext(Adx_Tool.intervalActivity, "chaping");
				}
			}


			if (Adx_Tool.intervalListener != null) {
				Adx_Tool.intervalListener.onAdPresent(event);
			}
			break;
		case 4:
			if (Adx_Tool.intervalActivity != null) {

				// With no stored value this is 0, and the listener gets onAdNoAd at once.
				int count = AdPrefs.getInt(Adx_Tool.intervalActivity, AdPrefs.typePerCpMaxCountKey, 0);
				if (count > 0) {

					count--;
					Logger.logDebug(""+event+" cp_count = "+count);
					new AdPlayRecord().moveToNext(Adx_Tool.intervalActivity, "chaping");
					// The retry reuses the stored intervalPoint, so it shows at the same place as
					// the failed one.
					Adx_Tool.adIntervalShow2(Adx_Tool.intervalActivity, Adx_Tool.intervalPoint);;

					AdPrefs.putInt2(Adx_Tool.intervalActivity, AdPrefs.typePerCpMaxCountKey, count);

				} else {
					if (Adx_Tool.intervalListener != null) {
						Adx_Tool.intervalListener.onAdNoAd(event);
					}
				}
			}
			break;
		case 5:
			if (Adx_Tool.intervalListener != null) {
				Adx_Tool.intervalListener.onAdFailed(event);
			}
			break;
		case 6:
			if (Adx_Tool.intervalListener != null) {
				Adx_Tool.intervalListener.onAdClick(event);
			}
			break;
		case 7:
			if (Adx_Tool.intervalListener != null) {
				Adx_Tool.intervalListener.onAdClosed(event);
			}
			break;
		default:
			break;
		}
	}
}
