/*
 * Enables script and DOM storage on the web views the account pages use; LoginView calls it before
 * loading any page.
 */
package com.bridetra.platform.single.bdpass;

import android.content.Context;
import android.webkit.WebSettings;

import com.baidu.sapi2.SapiWebView;

/**
 * Sets up a sign-in page's web view: its pages need script for their bridge.
 */
final class WebViewHelper {

	private WebViewHelper() {
	}

	static void configure(Context context, SapiWebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
	}
}
