/*
 * Caches and plays vertical video ads through the BrideTraAdSDK as one process-wide instance.
 * onCreate stores the activity and starts the SDK. prepare then asks the SDK to cache a video, and
 * the cache callbacks set a readiness flag that canShow reads. show plays the cached entity
 * immediately. When playback completes, the listener is told and the next video is cached at once,
 * so after one successful prepare the instance keeps refilling itself.
 */
package com.cmcm.ixvotec.ad;

import android.app.Activity;
import android.util.Log;

import com.bridetra.alone.ssp.BrideTraAdSDK;
import com.bridetra.alone.ssp.ErrorCode;
import com.bridetra.alone.ssp.FastenEntity;
import com.bridetra.alone.ssp.entity.ViewEntity;
import com.bridetra.alone.ssp.listener.CallBackListener;
import com.bridetra.alone.ssp.listener.InitListener;

public class BaiduVideoAd extends BaseAds {

    private static final String TAG = "BaiduVideoAd";
    private IAdListener mIAdListener;
    private Activity mActivity;
    /**
     * The entity most recently passed to cacheVideo. It stays null until the first load, which
     * keeps canShow false.
     */
    private ViewEntity viewEntity = null;
    /**
     * Written from SDK callbacks and read by canShow. It is true only between onReady and the next
     * completion, failure or reload.
     */
    private boolean loadAdSuccess = false;

    @Override
    public void setListener(IAdListener l) {

        mIAdListener = l;

    }


    private static BaiduVideoAd sInstance;

    public static BaiduVideoAd getInstance() {
        if (sInstance == null) {
            synchronized (BaiduVideoAd.class) {
                if (sInstance == null) {
                    sInstance = new BaiduVideoAd();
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

        // With no activity from onCreate, prepare does nothing and the ad stays not ready.
        if (mActivity != null) {
            loadAd(mActivity);
        }
    }

    @Override
    public boolean canShow() {
        Log.d(TAG, "canShow" + loadAdSuccess);
        // All three must hold: onCreate has run, a load has started, and the SDK has reported
        // onReady for it.
        if (mActivity != null && viewEntity != null) {
            return loadAdSuccess;
        }

        return false;
    }

    @Override
    public boolean show() {
        if (canShow()) {
            // Playing does not clear the flag; it drops only when the SDK reports completion or
            // failure, or when a new load starts.
            BrideTraAdSDK.getInstance().showVideoImmediate(mActivity,viewEntity);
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
    }

    /**
     * Each call makes a new ViewEntity and replaces the previous one; the ad is not ready until
     * the new one is cached.
     */
    public void loadAd(final Activity activity) {
        // Cleared first so that canShow reports not ready while the new cache is in progress, even
        // if an earlier video was ready.
        loadAdSuccess = false;
        //视频广告
        viewEntity = new ViewEntity(); //广告实例对象
        viewEntity.setType(FastenEntity.VIEW_VIDEO); //广告类型 4视频
        viewEntity.setDirection(FastenEntity.VIEW_VERTICAL);//广告尺寸
        viewEntity.setSeatId(BaiduConstans.BRIDETRA_SEATID_VIDEO);//广告位


        BrideTraAdSDK.getInstance().cacheVideo(activity,viewEntity, new CallBackListener() {
            @Override
            public void onReady() {
                Log.d(TAG, "onReady：广告缓存成功");
                loadAdSuccess = true;
            }

            @Override
            public void onComplete() {
                loadAdSuccess = false;
                Log.d(TAG, "onComplete：视频播放完毕");
                if (mIAdListener != null) {
                    // The skipped argument is always false here.
                    mIAdListener.onVideoCompleted(false);
                }
                // Each completed video starts caching the next one, using the activity captured
                // when this load was called.
                loadAd(activity);
            }


            @Override
            public void onClick(int type) {
                Log.d(TAG, "onClick:type=" + type);
            }

            @Override
            public void onFailMsg(String msg) {
                Log.d(TAG, "onFailMsg:" + msg);
                // No retry follows a failure; the ad becomes ready again only after another load.
                loadAdSuccess = false;
            }
        });

    }
}
