/*
 * Finish handler for the password-change web view. It goes back in the web history when possible,
 * otherwise it closes the container view, and then it navigates with code 7005 in both cases.
 */
package com.bridetra.platform.single.bdpass;

import com.baidu.sapi2.SapiWebView;

class FinishCallback implements SapiWebView.OnFinishCallback {

	final ModifyPwdView owner;
	
	FinishCallback(ModifyPwdView view) {
		owner = view;
	}
	
	@Override
	public void onFinish() {
		if (owner.webView.canGoBack()) {
			owner.webView.goBack();
		} else {
			((DKAccountContainerActivity)owner.mContext).getController().closeView();
		}
		AccountRouter.getInstance().navigate(owner.mContext, "", 7005);
	}
}
