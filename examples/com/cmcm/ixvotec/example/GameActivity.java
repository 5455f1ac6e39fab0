/*
 * Holds the pay holder and both ads inside an Activity and passes every lifecycle step on to each
 * of them, always in the order pay, interstitial, video. On the way up the superclass runs first,
 * and on the way down it runs last, so the three only ever see an Activity that is already started
 * or still running. The four ad callbacks only print, which lets a driver read what the ads
 * reported.
 */
package com.cmcm.ixvotec.example;

import android.app.Activity;
import android.os.Bundle;

import com.cmcm.ixvotec.ad.AdsFactory;
import com.cmcm.ixvotec.ad.BaseAds;
import com.cmcm.ixvotec.ad.IAdListener;
import com.cmcm.ixvotec.ad.IAds;
import com.cmcm.ixvotec.pay.AbsPayAgentHolder;
import com.cmcm.ixvotec.pay.PayAgentHolder;

/**
 * Plays the game engine's part: creates the glue's pay holder and the two ads, and forwards its
 * lifecycle to them, as a game does.
 */
public class GameActivity extends Activity implements IAdListener {

    /**
     * Package-private so code in the same package can call pay and the ads directly; all three
     * stay null until onCreate.
     */
    AbsPayAgentHolder pay;
    IAds interstitial;
    IAds video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is created and initialised before it gets onCreate, so init must keep coming
        // first if these steps are reordered.
        pay = PayAgentHolder.createInstance();
        pay.init();
        pay.onCreate(this);
        // Both ads receive this Activity, which is also an IAdListener.
        interstitial = AdsFactory.getAdInstance(BaseAds.TYPE_AD_IMAGE, this);
        video = AdsFactory.getAdInstance(BaseAds.TYPE_AD_VIDEO, this);
        interstitial.onCreate(this);
        video.onCreate(this);
        // Only the video is asked to prepare here, and only after both ads have had onCreate.
        AdsFactory.prepareAd(BaseAds.TYPE_AD_VIDEO);
    }

    @Override
    protected void onStart() {
        super.onStart();
        pay.onStart(this);
        interstitial.onStart(this);
        video.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pay.onResume(this);
        interstitial.onResume(this);
        video.onResume(this);
    }

    @Override
    protected void onPause() {
        // Forwarding before super.onPause means pay and the ads pause while the Activity is still
        // in its resumed state.
        pay.onPause(this);
        interstitial.onPause(this);
        video.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        pay.onStop(this);
        interstitial.onStop(this);
        video.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Destroy reaches pay and the ads before the superclass, so they can still use the
        // Activity.
        pay.onDestroy(this);
        interstitial.onDestroy(this);
        video.onDestroy(this);
        super.onDestroy();
    }

    /**
     * These prints are the only thing the callbacks do.
     */
    @Override
    public void onVideoStarted() {
        System.out.println("game: video started");
    }

    @Override
    public void onVideoCompleted(boolean skipped) {
        System.out.println("game: video completed, skipped=" + skipped);
    }

    @Override
    public void onInterstitialShow() {
        System.out.println("game: interstitial shown");
    }

    @Override
    public void onInterstitialClose() {
        System.out.println("game: interstitial closed");
    }
}
