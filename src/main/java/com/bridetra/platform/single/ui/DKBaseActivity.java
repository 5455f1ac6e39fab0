package com.bridetra.platform.single.ui;

import android.app.Activity;

/**
 * The base of the platform SDK's activities.
 */
public class DKBaseActivity extends Activity {
}
