package com.tencent.analytics.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class IntervalCheckHandler extends Handler {

    IntervalCheckHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                // initialises the interstitial once the SDK is initialised and the ad is open, otherwise checks again in a second
                int app_init = AdPrefs.getInt(Adx_Tool.intervalActivity, AdPrefs.initSdkParamKey, 0);
                int check_openad = Adx_Tool.checkAdOpen2();
                if (check_openad != -1 && app_init != 0) {
                    Adx_Tool._adIntervalInit(Adx_Tool.intervalActivity, Adx_Tool.intervalListener);
                } else {
                    Adx_Tool.handler_chaping.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            default:
                break;
        }
    }

}
