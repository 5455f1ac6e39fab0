package com.tencent.analytics.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class NativeCheckHandler extends Handler {

    NativeCheckHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                // initialises the native ad once the SDK is initialised and the ad is open, otherwise checks again in a second
                int app_init = AdPrefs.getInt(Adx_Tool.nativeActivity, AdPrefs.initSdkParamKey, 0);
                int check_openad = Adx_Tool.checkAdOpenNative();
                if (check_openad != -1 && app_init != 0) {
                    Adx_Tool._adNativeInit(Adx_Tool.nativeActivity, Adx_Tool.nativeListener);
                } else {
                    Adx_Tool.handler_native.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            default:
                break;
        }
    }

}
