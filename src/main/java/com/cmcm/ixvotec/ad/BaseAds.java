/*
 * Gives every IAds method a do-nothing default, so subclasses override only what they use. It also
 * holds the ad type constants and two helpers.
 */
package com.cmcm.ixvotec.ad;

import android.app.Activity;
import android.content.Intent;

public class BaseAds implements IAds {
  /**
   * The type values that AdsFactory.getAdInstance switches on.
   */
  public static final int TYPE_AD_VIDEO = 1;
  public static final int TYPE_AD_IMAGE = 2;
  private boolean isshowlog = false;

  @Override
  public void onCreate(Activity activity) {

  }

  @Override
  public void onStart(Activity activity) {

  }

  @Override
  public void onRestart(Activity activity) {

  }

  @Override
  public void onResume(Activity activity) {

  }

  @Override
  public void onPause(Activity activity) {

  }

  @Override
  public void onStop(Activity activity) {

  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void onDestroy(Activity activity) {

  }

  @Override
  public boolean canShow() {
    return false;
  }

  @Override
  public boolean show() {
    return false;
  }

  @Override
  public void prepare() {

  }

  @Override
  public void setListener(IAdListener l) {
  }

  @Override
  public boolean activityResult(Activity activity, int requestCode,
                                int resultCode, Intent data) {
    return false;
  }

  /**
   * Integer division by 1000 drops the last three digits; for example, 2051 gives 2 and 999 gives
   * 0.
   */
  public static int getADTyle(int ad_id) {
    return ad_id / 1000;
  }

  public void showLog(String msg) {
    // When the flag is true, the message is prefixed with the runtime class name, so each subclass
    // shows under its own name.
    if (isshowlog) {
      System.out.println(this.getClass().getName() + "   " + msg);
    }
  }

}
