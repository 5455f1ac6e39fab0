/*
 * Polls once a second until the stored init flag is non-zero and checkAdOpenFloatWinAdd returns
 * anything but -1. It then calls Adx.ad_adFloatWinAdd with the floating-window handler, position,
 * size, close-button, delay and movement settings kept in Adx_Tool's static fields. Those fields
 * are read when the check passes, so values changed while polling are used. A failed check reposts
 * message 1 through Adx_Tool.handler_floatwinAdd.
 */
package com.tencent.analytics.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FloatWinAddCheckHandler extends Handler {

    FloatWinAddCheckHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                // adds the floating window once the SDK is initialised and the ad is open, otherwise checks again in a second
                int app_init = AdPrefs.getInt(Adx_Tool.floatWinActivity, AdPrefs.initSdkParamKey, 0);
                int check_openad = Adx_Tool.checkAdOpenFloatWinAdd();
                if (check_openad != -1 && app_init != 0) {

                    Adx.ad_adFloatWinAdd(Adx_Tool.floatWinActivity, Adx_Tool.floatWinHandler, Adx_Tool.floatWinPx, Adx_Tool.floatWinPy,
                            Adx_Tool.floatWinPw, Adx_Tool.floatWinPh, Adx_Tool.floatWinCloseW, Adx_Tool.floatWinCloseH,
                            Adx_Tool.floatWinIsHaveCloseBtn, Adx_Tool.floatWinIsMoveX, Adx_Tool.floatWinDelayTime, Adx_Tool.floatWinMoveDir
            , Adx_Tool.floatWinMoveSpeed, Adx_Tool.floatWinMoveSleepTime);
                } else {
                    Adx_Tool.handler_floatwinAdd.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            default:
                break;
        }
    }

}
