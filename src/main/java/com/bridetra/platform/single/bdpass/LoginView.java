/*
 * initWithData inflates the account layout, configures the SAPI web view and sets its finish and
 * authorization listeners before calling loadPage, which subclasses override to open other pages.
 * On finish, the web view first walks back through its own history and closes the view only when
 * none is left. Both listeners cast mContext to DKAccountContainerActivity, so the view works only
 * inside that activity.
 */
package com.bridetra.platform.single.bdpass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.shell.listener.AuthorizationListener;
import com.bridetra.platform.single.enums.EventType;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.util.PreferenceUtil;
import com.bridetra.platform.single.util.R;
import com.bridetra.platform.single.util.ToastUtil;
import com.bridetra.platform.single.view.BaseView;

/**
 * Full-screen sign-in page, with the title bar hidden and the last registered name filled in.
 * Signing in closes the view and reports the session's uid with 7006, as fast registration does; a
 * failure is shown and the page stays.
 */
public class LoginView extends BaseView {
	/**
	 * Package-visible so that ForgetPwdView's loadPage can reach it.
	 */
	SapiWebView webView;

	public LoginView(Context context) {
		super(context);
	}

	@Override
	public void initWithData(Object obj) {
		// The root of dk_account_view; the lookups below search it.
		mShowView = (ViewGroup) View.inflate(mContext,
				R.getLayout(mContext, "dk_account_view"),
				null);
		findViewById(R.getId(mContext, "title")).setVisibility(View.GONE);

		webView = (SapiWebView) findViewById(R.getId(mContext, "sapi_webview"));
		// Configured before any listener is set or page loads, so the first page already runs with
		// script enabled.
		WebViewHelper.configure(mContext, webView);
		webView.setOnFinishCallback(new SapiWebView.OnFinishCallback() {
			@Override
			public void onFinish() {
				// Going back inside the web pages comes before closing, so a step of a multi-page
				// flow returns to the page before it.
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					((DKAccountContainerActivity) mContext).getController().closeView();
				}
			}
		});
		webView.setAuthorizationListener(new AuthorizationListener() {
			// The history is cleared first, so the following closeView finds an empty stack and
			// finishes the container activity; only then is the session's uid sent with 7006.
			@Override
			public void onSuccess() {
				((DKAccountContainerActivity) mContext).getController().clearHistory();
				((DKAccountContainerActivity) mContext).getController().closeView();
				AccountRouter.getInstance().navigate(mContext, SapiAccountManager.getInstance().getSession().uid, 7006);
			}

			@Override
			public void onFailed(int resultCode, String message) {
				ToastUtil.showError(mContext, message, Toast.LENGTH_SHORT);
			}
		});
		loadPage();
	}

	/**
	 * Runs last in initWithData; subclasses replace it to load another page.
	 */
	protected void loadPage() {
		webView.loadLogin(PreferenceUtil.getInstance(mContext).getString("dk_save_login_username"));
	}

	/**
	 * Empty, because every listener is set in initWithData.
	 */
	@Override
	protected void setListener() {
	}

	@Override
	public void updateWithData(EventType from, Object obj) {
	}

	@Override
	protected void setViewType() {
		mViewType = ViewType.VT_Accountlogin;
	}

	@Override
	public void onError(EventType from, int errCode) {
	}
}
