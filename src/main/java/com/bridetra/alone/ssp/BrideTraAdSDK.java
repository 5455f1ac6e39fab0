/*
 * Public entry point of the ad SDK, reached through one shared instance. Each show or cache call
 * stamps the caller's ViewEntity with the request time, ad type and display position, then hands
 * it to AdDispatcher together with a RetryListener. When the dispatcher calls onRetry, a private
 * overload repeats the request with a higher retry count and the name it got from the previous
 * attempt. Before each attempt the listener's hadReturned and hadRetry flags are cleared. Setters
 * write static fields of SdkConfig, and the onDestory methods release views through AdViewManager.
 */
package com.bridetra.alone.ssp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bridetra.alone.ssp.data.NativeADInfo;
import com.bridetra.alone.ssp.entity.ViewEntity;
import com.bridetra.alone.ssp.listener.CallBackListener;
import com.bridetra.alone.ssp.listener.InitListener;
import com.bridetra.alone.ssp.listener.TimeOutListener;
import com.bridetra.alone.ssp.obf.AdViewManager;
import com.bridetra.alone.ssp.obf.SdkConfig;
import com.bridetra.alone.ssp.obf.AdDispatcher;
import com.bridetra.alone.ssp.obf.RetryListener;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

public final class BrideTraAdSDK {

    /**
     * Private so that the only instance is the one held by BrideTraAdSDKInstance.
     */
    private BrideTraAdSDK() {
    }

    /**
     * Writes a static field in SdkConfig, so the value is shared by every caller in the process
     * rather than held by this object.
     */
    public void setChannel(String channel) {
        SdkConfig.channel = channel;
    }

    /**
     * Holder class: the JVM creates instance only when getInstance first touches this class, and
     * class initialization runs once, so every call returns the same object.
     */
    static class BrideTraAdSDKInstance {
        static final BrideTraAdSDK instance = new BrideTraAdSDK();

        private BrideTraAdSDKInstance() {
        }
    }

    public static BrideTraAdSDK getInstance() {
        return BrideTraAdSDKInstance.instance;
    }

    /**
     * SDK版本号
     */
    public String getSDKVersion() {
        // The same literal is sent as sdk_version in BridetraAdService.getTag, so change both
        // together.
        return "3.1.7";
    }

    /**
     * 正式环境和内测环境切换
     */
    public void setOnline(boolean online, Context context) {
        // The flag is stored before updateOnline runs, so that call reads the new value from
        // SdkConfig.
        SdkConfig.online = online;
        SdkConfig.updateOnline(context);
    }

    /**
     * 设置是否开启日志
     *
     * @param isDebug true为开启日志，false为关闭日志
     */
    public void setDebug(boolean isDebug) {
        SdkConfig.debug = isDebug;
    }

    /**
     * 初始化
     */
    public void init(Activity activity, InitListener initListener) {
        // Dispatcher setup runs first and statistics start second, both with the same activity.
        AdDispatcher.getInstance().init(activity, initListener);
        initMTA(activity);
    }

    /**
     * 初始化插屏
     */
    public void initBlock(Activity activity){
        AdViewManager.getInstance().init(activity);
    }
    /**
     * 初始化MTA
     */
    private void initMTA(Activity activity) {
        try {
            StatService.startStatService(activity, "YOUR_MTA_APP_KEY", "3.3.1");
            StatConfig.setDebugEnable(false);
        } catch (MtaSDkException e) {

        }
    }

    /**
     * 在Application中初始化SDK
     */
    public void initApplication(Application application) {
        // Initializes from an Application instead of an Activity; unlike init it takes no listener
        // and does not start statistics.
        AdDispatcher.getInstance().init(application);
    }

    /**
     * 展示视频广告
     */
    public void showVideoImmediate(Activity ctx, ViewEntity viewEntity) {
        // A single request at full-screen position (POSTION_MATCH), with no retry listener and no
        // listener flags to clear.
        viewEntity.setRequestTime(System.currentTimeMillis());
        viewEntity.setType(FastenEntity.VIEW_VIDEO);
        viewEntity.setPostion(FastenEntity.POSTION_MATCH);
        AdDispatcher.getInstance().showVideo(ctx, viewEntity);
    }

    /**
     * 缓存视频
     */
    public void cacheVideo(final Activity activity, final ViewEntity viewEntity, final CallBackListener
            callBackListener) {
        // The flags are cleared before the request so the dispatcher starts from a fresh callback
        // state; the private overload clears them again on every retry.
        callBackListener.hadReturned = false;
        callBackListener.hadRetry = false;
        viewEntity.setRequestTime(System.currentTimeMillis());
        viewEntity.setType(FastenEntity.VIEW_VIDEO);
        viewEntity.setPostion(FastenEntity.POSTION_MATCH);
        // The first attempt passes retry count 0 and an empty last name; its retry calls the
        // private overload with count 1.
        AdDispatcher.getInstance().cacheVideo(activity, viewEntity, callBackListener,
                new RetryListener() {
                    @Override
                    public void onRetry(String dsp) {
                        cacheVideo(activity, viewEntity, callBackListener, 1, dsp);
                    }
                }, 0, "");
    }

    /**
     * Retry path: type, position and request time are not set again, so a retried request keeps
     * the values stamped by the public call. Worked example: the first attempt is 0, its retry is
     * 1 and the next is 2; nothing in this class caps the count.
     */
    private void cacheVideo(final Activity activity, final ViewEntity viewEntity, final CallBackListener
            callBackListener, final int retryCount, final String lastDsp) {
        callBackListener.hadReturned = false;
        callBackListener.hadRetry = false;
        AdDispatcher.getInstance().cacheVideo(activity, viewEntity, callBackListener,
                new RetryListener() {
                    @Override
                    public void onRetry(String dsp) {
                        cacheVideo(activity, viewEntity, callBackListener,retryCount+1, dsp);
                    }
                }, retryCount, lastDsp);
    }

    /**
     * 显示旗帜广告
     *
     * @param frameLayout    添加到的布局
     */
    public void showBannerView(Activity activity, ViewEntity viewEntity, FrameLayout
            frameLayout, TimeOutListener viewClickListener) {
        // Banner sets no position and clears no listener flags, so whatever position the entity
        // already holds is passed through.
        viewEntity.setType(FastenEntity.VIEW_BANNER);
        viewEntity.setRequestTime(System.currentTimeMillis());
        AdDispatcher.getInstance().showBanner(activity, viewEntity, frameLayout, viewClickListener);
    }


    /**
     * 隐藏旗帜广告
     *
     * @return true为移除成功，false为移除失败
     */
    public boolean hideBannerView(Activity activity, FrameLayout layout) {
        // The result comes straight from the dispatcher: true when the banner was removed from
        // layout.
        return AdDispatcher.getInstance().hideBanner(activity, layout);
    }

    /**
     * 旗帜广告是否展示
     */
    public boolean isBannerShow(Activity  activity){
        return AdDispatcher.getInstance().isBannerShowing(activity);
    }

    /**
     * 开屏view
     */
    public void showSplashScreenView(final Activity activity, final ViewEntity viewEntity,
                                     final ViewGroup viewGroup, final TimeOutListener viewClickListener) {
        viewClickListener.hadReturned = false;
        viewClickListener.hadRetry = false;
        viewEntity.setType(FastenEntity.VIEW_SPLASHSCREEN);
        viewEntity.setPostion(FastenEntity.POSTION_MATCH);
        viewEntity.setRequestTime(System.currentTimeMillis());
        // Splash uses full-screen position and starts at retry count 0; the lastTryDsp from each
        // failed attempt is forwarded to the next one.
        AdDispatcher.getInstance().showSplash(activity, viewEntity, viewGroup, viewClickListener, new RetryListener() {
            @Override
            public void onRetry(String lastTryDsp) {
                showSplashScreenView(activity, viewEntity, viewGroup, viewClickListener, 1, lastTryDsp);
            }
        }, 0, "");
    }


    private void showSplashScreenView(final Activity activity, final ViewEntity viewEntity,
                                      final ViewGroup viewGroup, final TimeOutListener viewClickListener,
                                      final int retryCount, final String lastTryDsp) {
        viewClickListener.hadReturned = false;
        viewClickListener.hadRetry = false;
        AdDispatcher.getInstance().showSplash(activity, viewEntity, viewGroup, viewClickListener, new RetryListener() {
            @Override
            public void onRetry(String lastTryDsp) {
                // The inner lastTryDsp parameter hides the outer one, so the retry forwards the
                // name from the attempt that just failed, not the earlier one.
                showSplashScreenView(activity, viewEntity, viewGroup, viewClickListener, retryCount + 1, lastTryDsp);
            }
        }, retryCount, lastTryDsp);
    }

    /**
     * 显示插屏view
     */
    public void showBlockView(final Activity activity, final ViewEntity viewEntity,
                              final TimeOutListener viewClickListener) {
        viewClickListener.hadReturned = false;
        viewClickListener.hadRetry = false;
        viewEntity.setRequestTime(System.currentTimeMillis());
        viewEntity.setType(FastenEntity.VIEW_BLOCK);
        // Block, native and custom ads use the center position rather than full screen.
        viewEntity.setPostion(FastenEntity.POSTION_CENTER);
        AdDispatcher.getInstance().showBlock(activity, viewEntity, viewClickListener, new RetryListener() {
            @Override
            public void onRetry(String lastTryDsp) {
                showBlockView(activity, viewEntity, viewClickListener, 1, lastTryDsp);
            }
        }, 0, "");
    }

    private void showBlockView(final Activity activity, final ViewEntity viewEntity,
                               final TimeOutListener viewClickListener, final int retryCount, final String lastTryDsp) {
        viewClickListener.hadReturned = false;
        viewClickListener.hadRetry = false;
        AdDispatcher.getInstance().showBlock(activity, viewEntity, viewClickListener, new RetryListener() {
            @Override
            public void onRetry(String lastTryDsp) {
                // Logs the count of the attempt that failed before the next attempt runs with
                // retryCount + 1.
                Log.i("ad_", "插屏广告onretry : " + lastTryDsp + " count :" + retryCount);
                showBlockView(activity, viewEntity, viewClickListener, retryCount + 1, lastTryDsp);
            }
        }, retryCount, lastTryDsp);
    }

    /**
     * 原生广告view
     */
    public void showNativeView(final Activity activity, final ViewEntity viewEntity, final
    NativeADInfo info, final TimeOutListener viewClickListener) {
        viewClickListener.hadReturned = false;
        viewClickListener.hadRetry = false;
        viewEntity.setRequestTime(System.currentTimeMillis());
        viewEntity.setType(FastenEntity.VIEW_NATIVE);
        viewEntity.setPostion(FastenEntity.POSTION_CENTER);
        // The same NativeADInfo object is passed unchanged into every retry.
        AdDispatcher.getInstance().showNative(activity, viewEntity, info, viewClickListener, new RetryListener() {
            @Override
            public void onRetry(String lastTryDsp) {
                showNativeView(activity, viewEntity, info, viewClickListener, 1, lastTryDsp);
            }
        }, 0, "");
    }

    private void showNativeView(final Activity activity, final ViewEntity viewEntity, final
    NativeADInfo info, final TimeOutListener viewClickListener, final int retryCount, final String
                                        lastTryDsp) {
        viewClickListener.hadReturned = false;
        viewClickListener.hadRetry = false;
        AdDispatcher.getInstance().showNative(activity, viewEntity, info, viewClickListener, new RetryListener() {
            @Override
            public void onRetry(String lastTryDsp) {
                showNativeView(activity, viewEntity, info, viewClickListener, retryCount + 1, lastTryDsp);
            }
        }, retryCount, lastTryDsp);

    }


    /**
     * 自渲染广告view
     */
    public void showCustomADView(final Activity activity, final ViewEntity
            viewEntity, final TimeOutListener viewClickListener) {
        viewEntity.setRequestTime(System.currentTimeMillis());
        // Unlike block and native, the listener flags are not cleared here.
        viewEntity.setType(FastenEntity.VIEW_CUSTOM);
        viewEntity.setPostion(FastenEntity.POSTION_CENTER);
        AdDispatcher.getInstance().showCustom(activity, viewEntity, viewClickListener, new RetryListener() {
            @Override
            public void onRetry(String lastTryDsp) {

            }
        }, 0, "");
    }


    /**
     * 销毁bannerview
     */
    public void onDestoryBanner() {
        // The destroy methods go to AdViewManager, the same manager that initBlock prepares, not
        // to the dispatcher.
        AdViewManager.getInstance().destroyBanner();
    }

    /**
     * 销毁blockview
     */
    public void onDestoryBlock() {
        AdViewManager.getInstance().destroyBlock();
    }


    /**
     * 销毁videoview
     */
    public void onDestoryVideo() {
        AdViewManager.getInstance().destroyVideo();
    }


    /**
     * 销毁splashview
     */
    public void onDestorySplash() {
        AdViewManager.getInstance().destroySplash();
    }

}
