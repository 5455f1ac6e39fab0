/*
 * Turns numbered ad events into calls on Adx_Tool.bannerListener on its looper, with msg.obj as
 * the event text. Codes 1, 2, 5, 6 and 7 only forward to the listener, and 3 also records a show.
 * Codes 4 and 8 rotate to the next banner entry by removing the current banner, advancing the play
 * record and adding again. Activity, position and listener come from Adx_Tool's static fields,
 * which must be set before messages arrive.
 */
package com.tencent.analytics.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BannerHandler extends Handler{

	BannerHandler(Looper looper){
		super(looper);
	}
	@Override
	public void handleMessage(Message msg) {
		// msg.obj is cast to String, so senders must pass a String or null. Null becomes the text
		// "null" in every callback.
		String event = "null";
        if (msg.obj != null) {
            event = (String) msg.obj;
        }
        switch (msg.what) {
		case 1:
            if (Adx_Tool.bannerListener != null) {
                Adx_Tool.bannerListener.onAdInitSucessed(event);
            }
            break;
        case 2:
            if (Adx_Tool.bannerListener != null) {
                Adx_Tool.bannerListener.onAdInitFailed(event);
            }
            break;
        case 3:
            // The show is recorded and the safe data cleared only when an activity is set, but the
            // listener below is told either way.
            if (Adx_Tool.bannerActivity != null) {
                Logger.logDebug("banner V_onAdPresent msg=" + event);
                AdPlayRecord arf = new AdPlayRecord();
                arf.recordShow(Adx_Tool.bannerActivity, "banner");
                Adx_Tool.cleanSafeData();
            }

            if (Adx_Tool.bannerListener != null) {
                Adx_Tool.bannerListener.onAdPresent(event);
            }
            break;
        case 4:
            if (Adx_Tool.bannerActivity != null) {
                // On a no-ad event the banner rotates only when isSafeNet holds. Otherwise the
                // listener gets onAdNoAd and no new banner is requested.
                if (Adx_Tool.isSafeNet()) {
                    Logger.logDebug(""+event);
                    Adx_Tool.adBannerRemove2(Adx_Tool.bannerActivity);
                    new AdPlayRecord().moveToNext(Adx_Tool.bannerActivity, "banner");
                    Adx_Tool._adBannerAdd2(Adx_Tool.bannerActivity, Adx_Tool.ban_pos, Adx_Tool.bannerListener);
                } else {
                    if (Adx_Tool.bannerListener != null) {
                        Adx_Tool.bannerListener.onAdNoAd(event);
                    }
                    Logger.logDebug(""+event);
                }
            }
            break;
        case 5:
            if (Adx_Tool.bannerListener != null) {
                Adx_Tool.bannerListener.onAdFailed(event);
            }
            break;
        case 6:
            if (Adx_Tool.bannerListener != null) {
                Adx_Tool.bannerListener.onAdClick(event);
            }
            break;
        case 7:
            if (Adx_Tool.bannerListener != null) {
                Adx_Tool.bannerListener.onAdClosed(event);
            }
            break;
        case 8:
            if (Adx_Tool.bannerActivity != null) {
                Logger.logDebug("banner V_onAdLoadNext msg=" + event);
                    // Unlike case 4 this rotation has no isSafeNet check and sends no callback.
                    // The record is advanced between the remove and the add, in the same order as
                    // case 4.
                    Adx_Tool.adBannerRemove2(Adx_Tool.bannerActivity);
                    new AdPlayRecord().moveToNext(Adx_Tool.bannerActivity, "banner");
                    Adx_Tool._adBannerAdd2(Adx_Tool.bannerActivity, Adx_Tool.ban_pos, Adx_Tool.bannerListener);
            }
            break;
        default:
            break;
        }
	}
}
