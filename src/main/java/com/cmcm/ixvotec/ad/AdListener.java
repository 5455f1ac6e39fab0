/*
 * Receives ad callbacks for one ad id and scene pair. Interstitial show and close events are
 * logged under one shared tag, and both video callbacks are ignored.
 */
package com.cmcm.ixvotec.ad;

import android.util.Log;

public class AdListener implements IAdListener {

    public static final String REPORT_TABLE_SHOWED = "rollingsky_games_adsource";

    public static final int INTERSTITIAL_PLAY_STATUES_SUCCESS = 0x01;
    public static final int INTERSTITIAL_PLAY_STATUES_FAILURE = 0x02;
    public static final int VIDEO_PLAY_STATUES_START = 0x03;
    public static final int VIDEO_PLAY_STATUES_SUCCESS = 0x04;
    public static final int VIDEO_PLAY_STATUES_FAILURE = 0x05;
    private int mAdId = -1;
    private int mScene = -1;

    /**
     * The id and scene are stored only here, replacing the -1 initial values.
     */
    public AdListener(int id, int scene) {
        this.mAdId = id;
        this.mScene = scene;
    }

    @Override
    public void onInterstitialShow() {
        Log.d("zzb_ads", "onInterstitialShow");
    }

    @Override
    public void onInterstitialClose() {
        Log.d("zzb_ads", "onInterstitialClose");
    }

    /**
     * Left empty, so video start and completion events reaching this listener have no effect.
     */
    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoCompleted(boolean skipped) {
    }

}
