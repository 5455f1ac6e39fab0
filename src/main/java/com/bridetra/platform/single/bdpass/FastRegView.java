/*
 * Shows the phone fast-registration page inside a SapiWebView with the shared title bar hidden.
 * initWithData inflates the layout, configures the web view through WebViewHelper, attaches the
 * finish callback and the authorization listener, then loads the page and logs a statistics event.
 * Those callbacks reach back through the package-private webView field and this view's context.
 */
package com.bridetra.platform.single.bdpass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.sapi2.SapiWebView;
import com.bridetra.platform.single.enums.EventType;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.statistics.StatisticsManager;
import com.bridetra.platform.single.util.R;
import com.bridetra.platform.single.view.BaseView;

public class FastRegView extends BaseView {
	SapiWebView webView;
	private View titleBar;
	
	public FastRegView(Context context) {
		super(context);
	}

	@Override
	public void initWithData(Object obj) {
		mShowView = (ViewGroup) View.inflate(mContext,
				R.getLayout(mContext, "dk_account_view"),
				null);
		
		titleBar = findViewById(R.getId(mContext, "title"));
		titleBar.setVisibility(View.GONE);

		webView = (SapiWebView) findViewById(R.getId(mContext, "sapi_webview"));
		WebViewHelper.configure(mContext, webView);
		webView.setOnFinishCallback(new FastRegFinishCallback(this));

		webView.setAuthorizationListener(new FastRegAuthListener(this));

		webView.loadFastReg();
		StatisticsManager.getInstance().onEvent("statistics_phone_login_successed_uv", "", "", 1);
	}
	

	@Override
	protected void setListener() {
	}

	@Override
	public void updateWithData(EventType from, Object obj) {
	}

	@Override
	protected void setViewType() {
		// Identifies this view to the controller as the phone fast-registration screen, the same
		// ViewType the container activity maps from AccountRouter.TYPE_PHONE_FAST_REG.
		mViewType = ViewType.VT_AccountPhoneFastReg;
	}

	@Override
	public void onError(EventType from, int errCode) {
	}

}
