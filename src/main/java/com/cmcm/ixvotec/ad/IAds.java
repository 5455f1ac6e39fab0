/*
 * Contract for an ad source. It covers activity lifecycle hooks forwarded from the host, plus
 * setting a listener, a prepare step, a readiness check and show, which returns whether display
 * was started.
 */
package com.cmcm.ixvotec.ad;

import android.app.Activity;
import android.content.Intent;

public interface IAds {

  public void onCreate(Activity activity);

  public void onStart(Activity activity);

  public void onRestart(Activity activity);

  public void onResume(Activity activity);

  public void onPause(Activity activity);

  public void onStop(Activity activity);

  public boolean onBackPressed();

  public void onDestroy(Activity activity);

  public boolean activityResult(Activity activity, int requestCode, int resultCode, Intent data);

  public boolean canShow();

  public boolean show();

  public void prepare();

  public void setListener(IAdListener l);

}
