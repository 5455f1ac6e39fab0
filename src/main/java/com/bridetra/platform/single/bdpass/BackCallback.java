/*
 * Back handler for the password-change web view. It goes back in the web history when it can,
 * otherwise it closes the container view, and then it navigates with code 7005 either way.
 */
package com.bridetra.platform.single.bdpass;

import com.baidu.sapi2.SapiWebView;

class BackCallback implements SapiWebView.OnBackCallback {

	final ModifyPwdView owner;
	
	BackCallback(ModifyPwdView view) {
		owner = view;
	}
	
	@Override
	public void onBack() {
		if (owner.webView.canGoBack()) {
			owner.webView.goBack();
		} else {
			((DKAccountContainerActivity)owner.mContext).getController().closeView();
		}
		AccountRouter.getInstance().navigate(owner.mContext, "", 7005);
	}
}
