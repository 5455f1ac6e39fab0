/*
 * Keeps one shared instance whose cached pool runs every HTTP call, while results reach listeners
 * through a main-looper Handler. init fetches the token. Every show and cacheVideo call goes
 * through request, which builds the /ad query and hands the answer's ad to a Loader. Image loaders
 * decode a Bitmap and pass it to a Shower that names the AdViewManager call; the video loader
 * writes an mp4 into the cache. Every failure ends in Attempt.fail, and cached videos wait in a
 * map until showVideo takes them.
 */
package com.bridetra.alone.ssp.obf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bridetra.alone.ssp.BrideTraAdSDK;
import com.bridetra.alone.ssp.ErrorCode;
import com.bridetra.alone.ssp.FastenEntity;
import com.bridetra.alone.ssp.data.NativeADInfo;
import com.bridetra.alone.ssp.data.VideoData;
import com.bridetra.alone.ssp.data.ViewData;
import com.bridetra.alone.ssp.download.DownloadServices;
import com.bridetra.alone.ssp.entity.ViewEntity;
import com.bridetra.alone.ssp.listener.CallBackListener;
import com.bridetra.alone.ssp.listener.InitListener;
import com.bridetra.alone.ssp.listener.TimeOutListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks the ad server (SdkConfig.serverUrl) for ads and hands them to AdViewManager. Each attempt
 * asks for the entity's seat, type and position, leaving aside the DSP that failed last; the server
 * answers with the DSP it chose and whether another may serve after it. A failed attempt calls
 * RetryListener.onRetry while another may, else the listener gets the ErrorCode. Network work runs
 * on a pool; listeners are called on the main thread.
 */
public final class AdDispatcher {

    /** Token the server gave at init; the heartbeat refreshes it. */
    public static String oneKeyToken;

    /**
     * Used separately as the connect timeout and the read timeout, so one fetch can wait 10 s to
     * connect and then up to 10 s between reads.
     */
    private static final int TIMEOUT = 10000;

    private static final AdDispatcher instance = new AdDispatcher();

    /**
     * A cached pool starts threads as needed, so a slow request never holds the others back; idle
     * threads end after 60 s.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    /** Videos cached or being cached, by the entity that asked; main thread only. */
    private final Map<ViewEntity, Video> videos = new HashMap<ViewEntity, Video>();

    private AdDispatcher() {
    }

    public static AdDispatcher getInstance() {
        return instance;
    }

    public void init(Context context) {
        init(context, null);
    }

    /**
     * The alarm is scheduled before the request, so it is set even when the server cannot be
     * reached.
     */
    public void init(Context context, final InitListener initListener) {
        TokenRefresher.schedule(context);
        // Package and channel are URL-encoded; the SDK version is appended as it is.
        final String url = SdkConfig.serverUrl + "/init?pkg=" + enc(context.getPackageName())
                + "&channel=" + enc(SdkConfig.channel) + "&sdk=" + BrideTraAdSDK.getInstance().getSDKVersion();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String desc;
                try {
                    // A timeout here is handled like any other IOException, so init reports
                    // NON_RETURN with the exception text, whereas request would give TIME_OUT.
                    String body = get(url);
                    // An empty body gives INIT_DESC_NON; a body with no code field reads as -1 and
                    // is compared like any other value.
                    if (body.isEmpty()) {
                        code = ErrorCode.INIT_DESC_NON;
                        desc = ErrorCode.error_init_desc;
                    } else if (new JSONObject(body).optInt("code", -1) == ErrorCode.SUCCESS_CODE) {
                        // The body is parsed a second time for the token, which is stored only on
                        // success and before the listener is posted.
                        oneKeyToken = new JSONObject(body).optString("token");
                        code = ErrorCode.SUCCESS_CODE;
                        desc = ErrorCode.success_code_str;
                    } else {
                        code = ErrorCode.CODE_ERROR_NON;
                        desc = ErrorCode.error_code_error;
                    }
                } catch (IOException e) {
                    code = ErrorCode.NON_RETURN;
                    desc = e.toString();
                } catch (JSONException e) {
                    code = ErrorCode.INIT_ERROR;
                    desc = ErrorCode.error_init_desc;
                }
                log("init: " + code + " " + desc);
                // Without a listener, the outcome only reaches the debug log.
                if (initListener != null) {
                    final int c = code;
                    final String d = desc;
                    // The results are copied into finals for the anonymous Runnable and delivered
                    // on the main thread.
                    ui(new Runnable() {
                        @Override
                        public void run() {
                            initListener.onBack(c, d);
                        }
                    });
                }
            }
        });
    }

    /**
     * The show methods differ only in their Shower, which picks the AdViewManager call and its
     * target; each one passes the same listener both to AdViewManager and to the Attempt.
     */
    public void showBlock(final Activity activity, ViewEntity viewEntity, final TimeOutListener listener,
                          RetryListener retryListener, int retryCount, String lastDsp) {
        show(activity, viewEntity, lastDsp, new Attempt(listener, null, retryListener, retryCount), new Shower() {
            @Override
            public void show(ViewData data, Bitmap bitmap) {
                AdViewManager.getInstance().showBlock(activity, data, bitmap, listener);
            }
        });
    }

    public void showBanner(final Activity activity, ViewEntity viewEntity, final FrameLayout frameLayout,
                           final TimeOutListener listener) {
        // A banner gets no retry listener, a count of 0 and no previous DSP, so any failure goes
        // straight to listener.onFailed.
        show(activity, viewEntity, "", new Attempt(listener, null, null, 0), new Shower() {
            @Override
            public void show(ViewData data, Bitmap bitmap) {
                AdViewManager.getInstance().showBanner(activity, frameLayout, data, bitmap, listener);
            }
        });
    }

    public boolean hideBanner(Activity activity, FrameLayout frameLayout) {
        return AdViewManager.getInstance().hideBanner(activity, frameLayout);
    }

    public boolean isBannerShowing(Activity activity) {
        return AdViewManager.getInstance().isBannerShowing(activity);
    }

    public void showSplash(Activity activity, ViewEntity viewEntity, final ViewGroup viewGroup,
                           final TimeOutListener listener, RetryListener retryListener, int retryCount, String lastDsp) {
        show(activity, viewEntity, lastDsp, new Attempt(listener, null, retryListener, retryCount), new Shower() {
            @Override
            public void show(ViewData data, Bitmap bitmap) {
                AdViewManager.getInstance().showSplash(viewGroup, data, bitmap, listener);
            }
        });
    }

    public void showNative(Activity activity, ViewEntity viewEntity, final NativeADInfo info,
                           final TimeOutListener listener, RetryListener retryListener, int retryCount, String lastDsp) {
        show(activity, viewEntity, lastDsp, new Attempt(listener, null, retryListener, retryCount), new Shower() {
            @Override
            public void show(ViewData data, Bitmap bitmap) {
                AdViewManager.getInstance().showNative(info, data, bitmap, listener);
            }
        });
    }

    public void showCustom(final Activity activity, ViewEntity viewEntity, final TimeOutListener listener,
                           RetryListener retryListener, int retryCount, String lastDsp) {
        show(activity, viewEntity, lastDsp, new Attempt(listener, null, retryListener, retryCount), new Shower() {
            @Override
            public void show(ViewData data, Bitmap bitmap) {
                AdViewManager.getInstance().showCustom(activity, data, bitmap, listener);
            }
        });
    }

    /**
     * Asks for a video and downloads its file into the cache folder before onReady.
     */
    public void cacheVideo(final Activity activity, final ViewEntity viewEntity, final CallBackListener listener,
                           RetryListener retryListener, int retryCount, String lastDsp) {
        // The Video is registered before the request starts, so a showVideo that comes too early
        // finds it with no data and reports MS_VIDEO_ERROR_READY to this listener. A second call
        // with the same entity replaces the entry; the earlier download still fills its own Video,
        // which can no longer be reached.
        final Video video = new Video(listener);
        videos.put(viewEntity, video);
        request(activity, viewEntity, lastDsp, new Attempt(null, listener, retryListener, retryCount), new Loader() {
            @Override
            public boolean load(JSONObject ad) {
                final VideoData data = new VideoData();
                data.setBidId(ad.optString("bidId"));
                data.setResUrl(ad.optString("resUrl"));
                data.setJumpAction(ad.optString("jumpAction"));
                data.setClickThrut(ad.optInt("clickThrut"));
                // Only the first address in curls and only the url field of apk are kept; each is
                // null when its array or object is absent.
                data.setCurls(ad.optJSONArray("curls") == null ? null : ad.optJSONArray("curls").optString(0));
                data.setApk(ad.optJSONObject("apk") == null ? null : ad.optJSONObject("apk").optString("url"));
                data.setImpTrack(ad.optString("impTrack"));
                data.setClkTrack(ad.optString("clkTrack"));
                data.setStartPlayTrack(ad.optString("startPlayTrack"));
                data.setFinishPlayTrack(ad.optString("finishPlayTrack"));
                // The file is named by bid id, so a later ad with the same bidId overwrites it;
                // the download runs on the pool thread inside load.
                File file = new File(new File(activity.getCacheDir(), "ssp_video"), data.getBidId() + ".mp4");
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    fetch(data.getResUrl(), out);
                } catch (IOException e) {
                    // A partial file is removed, and returning false makes request report
                    // RES_LOAD_ERROR.
                    file.delete();
                    return false;
                }
                data.setFilepath(file.getPath());
                ui(new Runnable() {
                    @Override
                    public void run() {
                        // data is set on the main thread, the same thread that showVideo reads it
                        // on, and hadReturned is set before onReady.
                        video.data = data;
                        listener.hadReturned = true;
                        listener.onReady();
                    }
                });
                return true;
            }
        });
    }

    /**
     * Plays the video cached for this entity, once.
     */
    public void showVideo(Activity activity, ViewEntity viewEntity) {
        // Found only with the same ViewEntity instance that was passed to cacheVideo, because
        // ViewEntity compares by identity.
        Video video = videos.get(viewEntity);
        // A missing entry is only logged. An entry still downloading tells its listener and stays
        // in place, so a later call can still play it.
        if (video == null || video.data == null) {
            log(ErrorCode.MS_VIDEO_ERROR_READY);
            if (video != null) {
                video.listener.onFailMsg(ErrorCode.MS_VIDEO_ERROR_READY);
            }
            return;
        }
        // The entry is removed before playing, so each cached video plays once; a second call
        // takes the branch above and is only logged.
        videos.remove(viewEntity);
        AdViewManager.getInstance().showVideo(activity, video.data, video.listener);
    }

    /**
     * A click on a shown ad: fetches the click tracking and follows the ad's action, a web page or
     * an APK downloaded by DownloadServices.
     */
    void click(Context context, String jumpAction, String page, String apk, String clkTrack) {
        // Click tracking goes out whatever the action, even when neither branch below applies.
        track(clkTrack);
        // jumpAction arrives as text, so the int constants are compared through String.valueOf;
        // for example, an ACTION_APK ad with a null apk address is only tracked.
        if (String.valueOf(FastenEntity.ACTION_APK).equals(jumpAction) && apk != null) {
            NetworkInfo network = network(context);
            Intent intent = new Intent(context, DownloadServices.class);
            intent.putExtra("url", apk);
            // flow is true only when an active network exists and is not Wi-Fi, for example mobile
            // data; with no active network it is false.
            intent.putExtra("flow", network != null && network.getType() != ConnectivityManager.TYPE_WIFI);
            context.startService(intent);
        } else if (String.valueOf(FastenEntity.ACTION_WEB).equals(jumpAction) && page != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
        }
    }

    /** Fetches a tracking address, answer unread. */
    void track(final String url) {
        // Null or empty addresses are skipped, so an ad without tracking costs no request.
        if (url == null || url.isEmpty()) {
            return;
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                // The answer body is thrown away, and a failure only reaches the debug log.
                try {
                    get(url);
                } catch (IOException e) {
                    log("track failed: " + url);
                }
            }
        });
    }

    /** Image ads: loads the ad's image, shows it on the main thread, then reports onSuccess. */
    private void show(Context context, ViewEntity viewEntity, String lastDsp, final Attempt attempt,
                      final Shower shower) {
        request(context, viewEntity, lastDsp, attempt, new Loader() {
            @Override
            public boolean load(JSONObject ad) {
                final ViewData data = new ViewData();
                data.setBidId(ad.optString("bidId"));
                data.setDsp(ad.optString("dsp"));
                data.setResUrl(ad.optString("resUrl"));
                data.setTitle(ad.optString("title"));
                data.setDes(ad.optString("des"));
                data.setShowTime(ad.optInt("showTime"));
                data.setClickThrut(ad.optInt("clickThrut"));
                data.setClose_postion(ad.optInt("close_postion"));
                data.setJumpAction(ad.optString("jumpAction"));
                data.setCurls(ad.optJSONArray("curls"));
                data.setApk(ad.optJSONObject("apk"));
                data.setImpTrack(ad.optString("impTrack"));
                data.setClkTrack(ad.optString("clkTrack"));
                // The whole image is read into memory before it is decoded.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try {
                    fetch(data.getResUrl(), bytes);
                } catch (IOException e) {
                    return false;
                }
                // decodeByteArray returns null for data it cannot read, which counts as a load
                // failure as well.
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
                if (bitmap == null) {
                    return false;
                }
                ui(new Runnable() {
                    @Override
                    public void run() {
                        // The ad appears first, then hadReturned is set and onSuccess gets the bid
                        // id, and only then is the impression tracked; a success never goes
                        // through Attempt.fail.
                        shower.show(data, bitmap);
                        attempt.listener.hadReturned = true;
                        attempt.listener.onSuccess(data.getBidId());
                        track(data.getImpTrack());
                    }
                });
                return true;
            }
        });
    }

    /**
     * One attempt: asks the server, then loader takes the ad on the pool; it answers false when the
     * ad's file could not be loaded (ErrorCode.RES_LOAD_ERROR).
     */
    private void request(Context context, ViewEntity viewEntity, String lastDsp, final Attempt attempt,
                         final Loader loader) {
        NetworkInfo network = network(context);
        // A missing connection fails on the caller's thread before dsp and next are set, so next
        // is still false and the listener gets NON_NETWORK at once, with no retry.
        if (network == null || !network.isConnected()) {
            attempt.fail(ErrorCode.NON_NETWORK);
            return;
        }
        // The token reads as empty until an init has succeeded, and lastDsp tells the server which
        // DSP to leave aside.
        final String url = SdkConfig.serverUrl + "/ad?seat=" + viewEntity.getSeatId() + "&type=" + viewEntity.getType()
                + "&postion=" + viewEntity.getPostion() + "&direction=" + viewEntity.getDirection()
                + "&time=" + viewEntity.getRequestTime() + "&channel=" + enc(SdkConfig.channel)
                + "&token=" + enc(oneKeyToken == null ? "" : oneKeyToken) + "&last=" + enc(lastDsp);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                try {
                    JSONObject answer = new JSONObject(get(url));
                    // dsp and next are taken from every answer that parses, failed or not. They
                    // are volatile because fail reads them on the main thread after this pool
                    // thread wrote them.
                    attempt.dsp = answer.optString("dsp");
                    attempt.next = answer.optBoolean("next");
                    code = answer.optInt("code", ErrorCode.CODE_ERROR_NON);
                    if (code == ErrorCode.SUCCESS_CODE) {
                        // For example, a SUCCESS_CODE answer whose image will not decode makes
                        // load return false, which gives RES_LOAD_ERROR and then fail; if next was
                        // true and a retry listener exists, onRetry gets this dsp.
                        code = loader.load(answer.getJSONObject("ad")) ? code : ErrorCode.RES_LOAD_ERROR;
                    } else if (code != ErrorCode.NON_AD && code != ErrorCode.NON_AD_CHANNEL) {
                        // Any server code other than NON_AD and NON_AD_CHANNEL is turned into
                        // CODE_ERROR_NON. A success code with no ad object throws JSONException
                        // and ends there too.
                        code = ErrorCode.CODE_ERROR_NON;
                    }
                } catch (SocketTimeoutException e) {
                    // SocketTimeoutException is an IOException, so its catch must stay before the
                    // general one.
                    code = ErrorCode.TIME_OUT;
                } catch (IOException e) {
                    code = ErrorCode.NON_RETURN;
                } catch (JSONException e) {
                    code = ErrorCode.CODE_ERROR_NON;
                }
                // A success is reported by the loader itself, so only failures are posted here.
                if (code != ErrorCode.SUCCESS_CODE) {
                    final int c = code;
                    ui(new Runnable() {
                        @Override
                        public void run() {
                            attempt.fail(c);
                        }
                    });
                }
            }
        });
    }

    private static NetworkInfo network(Context context) {
        // getActiveNetworkInfo returns null when nothing is connected, and every caller checks for
        // that.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    private static String get(String url) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fetch(url, out);
        // The body is decoded as UTF-8 whatever the server declares.
        return out.toString("UTF-8");
    }

    private static void fetch(String url, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        // getInputStream throws on HTTP error statuses, so a 4xx or 5xx answer reaches the caller
        // as an IOException.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream; since the buffer is never empty, 0 does
            // not occur.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            // disconnect runs even when reading fails.
            connection.disconnect();
        }
    }

    private static String enc(String value) {
        try {
            // null counts as empty. UTF-8 is always supported, but UnsupportedEncodingException is
            // an IOException, so it still has to be caught.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void ui(Runnable runnable) {
        // Each call posts through a new Handler; runs are queued in posting order on the main
        // looper and never run inline, even when posted from the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void log(String msg) {
        // Nothing is logged unless SdkConfig.debug is set, and every message uses the tag "ad_".
        if (SdkConfig.debug) {
            Log.i("ad_", msg);
        }
    }

    /**
     * Takes the answer's ad object on the pool thread; true means the ad was loaded and the loader
     * reports success itself.
     */
    private interface Loader {
        boolean load(JSONObject ad);
    }

    /**
     * Called on the main thread with the decoded image.
     */
    private interface Shower {
        void show(ViewData data, Bitmap bitmap);
    }

    /**
     * Pairs a video listener with its data, which stays null until the file is cached.
     */
    private static final class Video {
        final CallBackListener listener;
        VideoData data;

        Video(CallBackListener listener) {
            this.listener = listener;
        }
    }

    /**
     * One attempt of a chain, with its listener (a shown ad's or a video's), and the DSP that
     * answered and whether another may serve after it.
     */
    private static final class Attempt {
        /**
         * Exactly one of listener and callBack is set: shown ads pass listener, and cacheVideo
         * passes callBack.
         */
        final TimeOutListener listener;
        final CallBackListener callBack;
        final RetryListener retry;
        final int count;
        /**
         * An attempt starts with no DSP and no next, so a failure before the server has answered
         * never retries.
         */
        volatile String dsp = "";
        volatile boolean next;

        Attempt(TimeOutListener listener, CallBackListener callBack, RetryListener retry, int count) {
            this.listener = listener;
            this.callBack = callBack;
            this.retry = retry;
            this.count = count;
        }

        /**
         * Runs on the main thread, except in the no-network case, where it runs on request's
         * caller.
         */
        void fail(int code) {
            log("attempt " + count + " at " + dsp + " failed: " + code);
            // A retry needs both the server's next flag and a RetryListener. The flag goes on
            // whichever listener exists, and onRetry gets this attempt's dsp to leave aside.
            if (next && retry != null) {
                if (listener != null) {
                    listener.hadRetry = true;
                } else {
                    callBack.hadRetry = true;
                }
                retry.onRetry(dsp);
            } else if (listener != null) {
                listener.hadReturned = true;
                listener.onFailed(code);
            } else {
                callBack.hadReturned = true;
                // Video failures are turned into text: NON_AD and RES_LOAD_ERROR map to their own
                // messages, and any other code, such as TIME_OUT, becomes its number followed by
                // MS_ERROR_UNKNOW.
                callBack.onFailMsg(code == ErrorCode.NON_AD ? ErrorCode.MS_NON_AD
                        : code == ErrorCode.RES_LOAD_ERROR ? ErrorCode.MS_ERROR_VIDEO_READY_FAIL
                        : code + ErrorCode.MS_ERROR_UNKNOW);
            }
        }
    }
}
