/*
 * Each SDK activity, when created, registers itself as the SDK's context, which classes such as
 * NetworkUtil read later.
 */
package com.bridetra.platform.single.ui;

import android.app.Activity;
import android.os.Bundle;

import com.bridetra.platform.single.global.SdkContextManager;

/**
 * The base of the platform SDK's activities: each one makes the SDK's context known.
 */
public class DKBaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the activity is set up before others use it as the
		// context.
		SdkContextManager.getInstance().setContext(this);
	}
}
