/*
 * Callbacks that an ad implementation uses to report video and interstitial events.
 */
package com.cmcm.ixvotec.ad;

public interface IAdListener {

  public void onVideoStarted();

  public void onVideoCompleted(boolean skipped);

  public void onInterstitialShow();

  public void onInterstitialClose();
}
