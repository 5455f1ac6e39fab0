/*
 * Polls once a second until a stored init flag is non-zero and Adx_Tool.checkAdOpen1 returns
 * anything but -1, then adds the banner. The activity, position and listener it uses are read from
 * Adx_Tool's static fields at that moment. A failed check reposts message 1 through
 * Adx_Tool.handler_banner, so polling continues on whatever handler that field holds.
 */
package com.tencent.analytics.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BannerCheckHandler extends Handler {

    BannerCheckHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                // shows the banner once the SDK is initialised and the ad is open, otherwise checks again in a second
                int app_init = AdPrefs.getInt(Adx_Tool.bannerActivity, AdPrefs.initSdkParamKey, 0);
                int check_openad = Adx_Tool.checkAdOpen1();
                if (check_openad != -1 && app_init != 0) {
                    // When the play record says to move on, the current banner is removed before
                    // the add below, so the add follows the removal.
                    boolean isNext = new AdPlayRecord().isNext(Adx_Tool.bannerActivity, "banner");
                    Logger.logDebug("banner isNext:" + isNext);
                    if (isNext) {
                        Adx_Tool.adBannerRemove(Adx_Tool.bannerActivity);
                    }
                    Adx_Tool._adBannerAdd(Adx_Tool.bannerActivity, Adx_Tool.ban_pos, Adx_Tool.bannerListener);

                } else {
                    // The retry reuses what=1 so it comes back into this same case. With 1000 ms
                    // per try, five failed checks take about five seconds.
                    Adx_Tool.handler_banner.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            default:
                break;
        }
    }
}
