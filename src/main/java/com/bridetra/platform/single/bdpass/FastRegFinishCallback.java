/*
 * When the fast-registration web flow finishes, this steps back in the web view's history if it
 * can, otherwise it closes the container view.
 */
package com.bridetra.platform.single.bdpass;

import com.baidu.sapi2.SapiWebView;

class FastRegFinishCallback implements SapiWebView.OnFinishCallback {

	final FastRegView owner;
	
	FastRegFinishCallback(FastRegView view) {
		owner = view;
	}
	
	@Override
	public void onFinish() {
		if(owner.webView.canGoBack()) {
			owner.webView.goBack();
		} else {
			((DKAccountContainerActivity)owner.mContext).getController().closeView();
		}
	}
}
