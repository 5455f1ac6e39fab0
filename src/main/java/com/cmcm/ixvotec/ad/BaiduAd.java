/*
 * Shows interstitial block ads through the BrideTraAdSDK as one process-wide instance. onCreate
 * stores the activity and starts the SDK, and show then loads and displays a vertical block view
 * in that stored activity. The SDK callbacks pass a successful display and a close click to
 * whichever listener was set last. prepare loads nothing and canShow always reports true, so
 * success or failure is known only from the SDK callbacks after show.
 */
package com.cmcm.ixvotec.ad;

import android.app.Activity;
import android.util.Log;

import com.bridetra.alone.ssp.BrideTraAdSDK;
import com.bridetra.alone.ssp.ErrorCode;
import com.bridetra.alone.ssp.FastenEntity;
import com.bridetra.alone.ssp.entity.ViewEntity;
import com.bridetra.alone.ssp.listener.InitListener;
import com.bridetra.alone.ssp.listener.TimeOutListener;

public class BaiduAd extends BaseAds {

    private static final String TAG = "BaiduAd";
    private IAdListener mIAdListener;
    /**
     * Set by onCreate. show passes it to loadAd, so onCreate must run before show.
     */
    private Activity mActivity;

    @Override
    public void setListener(IAdListener l) {
        mIAdListener = l;
    }

    private static BaiduAd sInstance;

    /**
     * Creates the single instance on the first call under a class lock, and later calls return the
     * same object. Because of this, the listener and activity are shared by every caller.
     */
    public static BaiduAd getInstance() {
        if (sInstance == null) {
            synchronized (BaiduAd.class) {
                if (sInstance == null) {
                    sInstance = new BaiduAd();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
        super.onCreate(activity);
        mActivity = activity;

        initSdk(activity);
    }

    @Override
    public void prepare() {
        Log.d(TAG, "into prepare()");
    }

    @Override
    public boolean canShow() {
        Log.d(TAG, "canShow: always true");
        return true;
    }

    @Override
    public boolean show() {
        // canShow is always true, so show always requests a new block ad and returns true, even if
        // the SDK later reports a failure.
        if (canShow()) {
            loadAd(mActivity);
            return true;
        }
        return false;
    }

    private void initSdk(Activity activity) {
        BrideTraAdSDK.getInstance().init(activity, new InitListener() {
            @Override
            public void onBack(int code, String desc) {
                if (code == ErrorCode.SUCCESS_CODE) {
                    Log.d(TAG, "initSdk: Success");
                } else {
                    Log.d(TAG, "initSdk: fail:" + code + "--desc:" + desc);
                }
            }
        });
        // Block setup is requested right after init is issued, without waiting for the init
        // callback; that callback only logs the result.
        BrideTraAdSDK.getInstance().initBlock(activity);
    }

    public void loadAd(Activity activity) {
        //插屏广告
        ViewEntity viewEntity = new ViewEntity();
        viewEntity.setType(FastenEntity.VIEW_BLOCK);
        viewEntity.setDirection(FastenEntity.VIEW_VERTICAL);
        viewEntity.setSeatId(BaiduConstans.BRIDETRA_SEATID_BLOCK);

        BrideTraAdSDK.getInstance().showBlockView(activity, viewEntity, new TimeOutListener() {
            @Override
            public void onSuccess(String bid) {
                Log.d(TAG, "onSuccess: bid=" + bid);
                // No listener may have been set, so events are dropped in that case rather than
                // forwarded.
                if (mIAdListener != null) {
                    mIAdListener.onInterstitialShow();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                // Failures are only logged and no listener method is called, so a caller waiting
                // for a close event after a failure gets none.
                Log.d(TAG, "onFailed: ErrorCode=" + errorCode);
            }

            @Override
            public void onClick(int type) {
                Log.d(TAG, "onClick: type=" + type);
                // Only a close click reaches the listener; an ad click is logged and any other
                // type is ignored.
                if (type == FastenEntity.VIEW_CLOSE) {
                    Log.d(TAG, "用户点击-关闭广告");
                    if (mIAdListener != null) {
                        mIAdListener.onInterstitialClose();
                    }
                } else if (type == FastenEntity.VIEW_CLICK) {
                    Log.d(TAG, "点击广告");
                }
            }
        });
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // Releases the SDK block view after the base hook, which does nothing.
        BrideTraAdSDK.getInstance().onDestoryBlock();
    }
}
