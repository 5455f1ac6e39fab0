/*
 * Reuses LoginView's web view, listeners and sign-in reporting, overriding only the page it loads
 * and the view type it reports.
 */
package com.bridetra.platform.single.bdpass;

import android.content.Context;

import com.bridetra.platform.single.enums.ViewType;

/**
 * The login view with the forget-password page: a new password set by phone signs the user in.
 */
public class ForgetPwdView extends LoginView {

	public ForgetPwdView(Context context) {
		super(context);
	}

	/**
	 * Called at the end of LoginView.initWithData, after both listeners are set.
	 */
	@Override
	protected void loadPage() {
		webView.loadForgetPwd();
	}

	@Override
	protected void setViewType() {
		mViewType = ViewType.VT_AccountForgetPwd;
	}
}
