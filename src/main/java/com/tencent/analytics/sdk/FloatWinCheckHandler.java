package com.tencent.analytics.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FloatWinCheckHandler extends Handler {

    FloatWinCheckHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                // initialises the floating window once the SDK is initialised and the ad is open, otherwise checks again in a second
                int app_init = AdPrefs.getInt(Adx_Tool.floatWinActivity, AdPrefs.initSdkParamKey, 0);
                int check_openad = Adx_Tool.checkAdOpenFloatWin();
                if (check_openad != -1 && app_init != 0) {
                    Adx_Tool._adFloatWinInit(Adx_Tool.floatWinActivity, Adx_Tool.floatWinListener);
                } else {
                    Adx_Tool.handler_floatwin.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            default:
                break;
        }
    }

}
