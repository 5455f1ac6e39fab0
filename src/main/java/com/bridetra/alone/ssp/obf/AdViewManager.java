/*
 * Keeps one shared set of ad views and moves them in and out of the view hierarchy. Each show
 * method builds the ad through adView, attaches it to a parent and records it in a field, so the
 * matching destroy method can detach it later. The block layer is reused across calls, the splash
 * view is paired with its splashEnd timer, banners are kept per activity, and the video frame is
 * held with its MediaPlayer so destroyVideo releases both. Every detach goes through remove, which
 * ignores null and already detached views, so the destroy methods may be called again without
 * harm.
 */
package com.bridetra.alone.ssp.obf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetra.alone.ssp.ErrorCode;
import com.bridetra.alone.ssp.FastenEntity;
import com.bridetra.alone.ssp.data.NativeADInfo;
import com.bridetra.alone.ssp.data.VideoData;
import com.bridetra.alone.ssp.data.ViewData;
import com.bridetra.alone.ssp.listener.CallBackListener;
import com.bridetra.alone.ssp.listener.TimeOutListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows and removes the ads' views: the interstitial (block) layer and custom ads over the
 * activity's content, the banner in the caller's FrameLayout, the splash in the caller's ViewGroup
 * for its show time, the native ad in its container, and the video player. Each ad view has a close
 * button that removes it and reports onClick(FastenEntity.VIEW_CLOSE). Main thread only.
 */
public final class AdViewManager {

    /**
     * Background colour of the block layer and of every close button.
     */
    private static final int DIM = 0x99000000;

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Created eagerly; every caller shares the fields below.
     */
    private static final AdViewManager instance = new AdViewManager();

    /**
     * Created by init, reused by showBlock and set to null by destroyBlock, so the next showBlock
     * builds a new layer on the activity it is given then.
     */
    private FrameLayout block;

    private View splash;

    /**
     * destroySplash removes this from the splash view's queue, so a splash closed by hand is not
     * closed and reported a second time when the show time ends.
     */
    private Runnable splashEnd;

    /** The banner shown for each activity; destroyBanner lets them go. */
    private final Map<Activity, View> banners = new HashMap<Activity, View>();

    private View player;

    /**
     * The surface callbacks compare this field with their own player, so a player that was
     * released or replaced is never given a display.
     */
    private MediaPlayer mediaPlayer;

    private AdViewManager() {
    }

    public static AdViewManager getInstance() {
        return instance;
    }

    /** Makes the interstitial's layer, which showBlock lays over an activity. */
    public void init(Activity activity) {
        block = new FrameLayout(activity);
        block.setBackgroundColor(DIM);
    }

    void showBlock(Activity activity, ViewData data, Bitmap bitmap, TimeOutListener listener) {
        // block is null before the first call and after destroyBlock.
        if (block == null) {
            init(activity);
        }
        // Kept in a final local so the close runnable removes this layer even if block is later
        // replaced.
        final FrameLayout layer = block;
        // Drops the previous ad, so the layer holds one interstitial at a time.
        layer.removeAllViews();
        layer.addView(adView(activity, data, bitmap, false, listener, new Runnable() {
            @Override
            public void run() {
                remove(layer);
            }
        }), new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER));
        ViewGroup content = content(activity);
        // When the layer still hangs in another activity's content it is detached first, because
        // addView throws for a child that already has a parent.
        if (layer.getParent() != content) {
            remove(layer);
            content.addView(layer, new FrameLayout.LayoutParams(MATCH, MATCH));
        }
    }

    void showCustom(Activity activity, ViewData data, Bitmap bitmap, TimeOutListener listener) {
        // No reference is kept and no close runnable is given, so only the view's own close button
        // removes it; several custom ads can stack.
        content(activity).addView(adView(activity, data, bitmap, true, listener, null),
                new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER));
    }

    void showBanner(Activity activity, FrameLayout frameLayout, ViewData data, Bitmap bitmap,
                    TimeOutListener listener) {
        // Detaches any earlier banner of the same activity, wherever it was shown, so each
        // activity has at most one.
        remove(banners.get(activity));
        View banner = adView(activity, data, bitmap, false, listener, null);
        frameLayout.addView(banner, new FrameLayout.LayoutParams(MATCH, WRAP, Gravity.CENTER));
        // The close button detaches the view but leaves this entry, which is why isBannerShowing
        // checks the parent.
        banners.put(activity, banner);
    }

    boolean hideBanner(Activity activity, FrameLayout frameLayout) {
        View banner = banners.get(activity);
        // With no banner, or a banner in a different frame, nothing is removed and the entry
        // stays.
        if (banner == null || banner.getParent() != frameLayout) {
            return false;
        }
        frameLayout.removeView(banner);
        banners.remove(activity);
        return true;
    }

    boolean isBannerShowing(Activity activity) {
        View banner = banners.get(activity);
        return banner != null && banner.getParent() != null;
    }

    void showSplash(ViewGroup viewGroup, ViewData data, Bitmap bitmap, final TimeOutListener listener) {
        // Clears any earlier splash and its timer first, so one splash is shown at a time.
        destroySplash();
        // The close runnable also cancels the timer; the close button then reports VIEW_CLOSE on
        // its own.
        splash = adView(viewGroup.getContext(), data, bitmap, false, listener, new Runnable() {
            @Override
            public void run() {
                destroySplash();
            }
        });
        splashEnd = new Runnable() {
            @Override
            public void run() {
                destroySplash();
                listener.onClick(FastenEntity.VIEW_CLOSE);
            }
        };
        viewGroup.addView(splash, new ViewGroup.LayoutParams(MATCH, MATCH));
        // Show time is in seconds and counts from this call, e.g. getShowTime() of 5 posts
        // splashEnd 5000 ms later.
        splash.postDelayed(splashEnd, data.getShowTime() * 1000L);
    }

    void showNative(NativeADInfo info, ViewData data, Bitmap bitmap, TimeOutListener listener) {
        View view = adView(info.container.getContext(), data, bitmap, false, listener, null);
        // Width and height are truncated, e.g. 320.7 becomes 320; the cast below needs a container
        // whose layout params extend MarginLayoutParams.
        info.container.addView(view, (int) info.width, (int) info.height);
        // the container's own params keep the margins (a LinearLayout drops those of plain ones)
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = (int) info.leftMargin;
        params.topMargin = (int) info.topMargin;
        view.setLayoutParams(params);
    }

    /**
     * Plays the cached file over the activity; at its end the player goes, the file is deleted and
     * the listener gets onComplete.
     */
    void showVideo(final Activity activity, final VideoData data, final CallBackListener listener) {
        // One video at a time: any earlier player is released and its frame removed.
        destroyVideo();
        final MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(data.getFilepath());
        } catch (Exception e) {
            // Nothing is on screen yet, so releasing the player is all the cleanup needed before
            // reporting MS_VIDEO_INIT_FAIL.
            mp.release();
            listener.onFailMsg(ErrorCode.MS_VIDEO_INIT_FAIL);
            return;
        }
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(activity);
        // The display is attached only while the surface exists; preparation may finish before or
        // after surfaceCreated.
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // After destroyVideo or a newer showVideo, mediaPlayer no longer equals mp, so
                // this released player is left alone.
                if (mediaPlayer == mp) {
                    mp.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mediaPlayer == mp) {
                    mp.setDisplay(null);
                }
            }
        });
        frame.addView(surface, new FrameLayout.LayoutParams(MATCH, MATCH, Gravity.CENTER));
        // The whole video frame takes clicks only when clickThrut is 1; VIEW_CLICK is reported
        // after the click is dispatched.
        if (data.getClickThrut() == 1) {
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdDispatcher.getInstance().click(activity, data.getJumpAction(), data.getCurls(), data.getApk(),
                            data.getClkTrack());
                    listener.onClick(FastenEntity.VIEW_CLICK);
                }
            });
        }
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                // Impression and start tracking go out when playback starts, not when the frame is
                // added.
                p.start();
                AdDispatcher.getInstance().track(data.getImpTrack());
                AdDispatcher.getInstance().track(data.getStartPlayTrack());
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                // Tracking goes first, then the player is released and removed, then the file is
                // deleted and onComplete is called last.
                AdDispatcher.getInstance().track(data.getFinishPlayTrack());
                destroyVideo();
                new File(data.getFilepath()).delete();
                listener.onComplete();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                destroyVideo();
                listener.onFailMsg(ErrorCode.MS_VIDEO_SHOW_ERROR);
                // Returning true marks the error as handled, so MediaPlayer does not call
                // onCompletion too; the file is then not deleted.
                return true;
            }
        });
        content(activity).addView(frame, new FrameLayout.LayoutParams(MATCH, MATCH));
        // Both fields are set before prepareAsync, so the callbacks' identity checks and
        // destroyVideo see this player.
        player = frame;
        mediaPlayer = mp;
        // Returns at once; playback starts later in onPrepared.
        mp.prepareAsync();
    }

    public void destroyBanner() {
        // Detaches every banner and clears the map, which also drops the activity keys.
        for (View banner : banners.values()) {
            remove(banner);
        }
        banners.clear();
    }

    public void destroyBlock() {
        remove(block);
        block = null;
    }

    public void destroyVideo() {
        // The player is released before its view goes, and the null field makes the surface
        // callbacks skip it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        remove(player);
        player = null;
    }

    public void destroySplash() {
        // Null means no splash is shown or it was already destroyed.
        if (splash != null) {
            splash.removeCallbacks(splashEnd);
            remove(splash);
            splash = null;
        }
    }

    /**
     * The ad's image (a click follows its action when clickThrut is 1), its title and description
     * under it when text is set, and the close button at the corner close_postion names (1 top left,
     * else top right). close removes the view; when null, the close button removes the view itself.
     */
    private View adView(final Context context, final ViewData data, Bitmap bitmap, boolean text,
                        final TimeOutListener listener, final Runnable close) {
        // Image first and the optional caption below it, in a vertical box; box and close button
        // share a FrameLayout so the button lies over a top corner.
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        image.setImageBitmap(bitmap);
        image.setAdjustViewBounds(true);
        image.setContentDescription(data.getTitle());
        if (data.getClickThrut() == 1) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the first entry of curls and the apk's "url" entry, or null when
                    // either object is absent.
                    AdDispatcher.getInstance().click(context, data.getJumpAction(),
                            data.getCurls() == null ? null : data.getCurls().optString(0),
                            data.getApk() == null ? null : data.getApk().optString("url"), data.getClkTrack());
                    listener.onClick(FastenEntity.VIEW_CLICK);
                }
            });
        }
        box.addView(image);
        if (text) {
            TextView caption = new TextView(context);
            caption.setText(data.getTitle() + "\n" + data.getDes());
            box.addView(caption);
        }
        final FrameLayout frame = new FrameLayout(context);
        frame.addView(box);
        TextView closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(DIM);
        closeView.setContentDescription("close");
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In both branches the view is gone before VIEW_CLOSE is reported.
                if (close != null) {
                    close.run();
                } else {
                    remove(frame);
                }
                listener.onClick(FastenEntity.VIEW_CLOSE);
            }
        });
        frame.addView(closeView, new FrameLayout.LayoutParams(WRAP, WRAP,
                Gravity.TOP | (data.getClose_postion() == 1 ? Gravity.LEFT : Gravity.RIGHT)));
        return frame;
    }

    private static ViewGroup content(Activity activity) {
        // The activity's content frame; views added here get FrameLayout params.
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    /**
     * Only views that still have a parent are detached, so null and removed views are ignored.
     */
    private static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
