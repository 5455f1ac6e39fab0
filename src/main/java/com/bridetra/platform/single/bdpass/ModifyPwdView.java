/*
 * Shows the password-change page in a SapiWebView under a titled bar with a back button.
 * initWithData reads the bduss session value. Without one, it shows an error toast, closes the
 * view and navigates with code 7004. With one, it configures the web view, loads the
 * change-password page for that value and attaches the change-password, back and finish callbacks,
 * which reach back through the package-private webView field.
 */
package com.bridetra.platform.single.bdpass;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiWebView;
import com.bridetra.platform.single.enums.EventType;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.util.R;
import com.bridetra.platform.single.view.BaseView;

public class ModifyPwdView extends BaseView {
	SapiWebView webView;
	private View titleBar;
	private TextView titleText;
	private ImageButton backButton;
	
	public ModifyPwdView(Context context) {
		super(context);
	}

	@Override
	public void initWithData(Object obj) {
		mShowView = (ViewGroup) View.inflate(mContext,
				R.getLayout(mContext, "dk_account_view"),
				null);
		
		titleBar = findViewById(R.getId(mContext, "title"));
		titleText = (TextView) titleBar.findViewById(R.getId(mContext, "dk_titlebar_text"));
		titleText.setText(R.getString(mContext, "dk_bd_modify_pwd"));
		backButton = (ImageButton) titleBar.findViewById(R.getId(mContext, "bd_login_account_back"));
		backButton.setOnClickListener(this);
		
		String bduss = SapiAccountManager.getInstance().getSession("bduss");
		// TextUtils.isEmpty is true for both a null and an empty value, and either case leaves
		// webView unset with no callbacks attached.
		if (TextUtils.isEmpty(bduss)) {
			Toast.makeText(mContext, "参数错误！", Toast.LENGTH_SHORT).show();
			((DKAccountContainerActivity)mContext).getController().closeView();	
			AccountRouter.getInstance().navigate(mContext, "", 7004);
		} else {

			webView = (SapiWebView) findViewById(R.getId(mContext, "sapi_webview"));
			WebViewHelper.configure(mContext, webView);

			webView.loadModifyPwd(bduss);

			webView.setChangePwdCallback(new ModifyPwdCallback(this));

			webView.setOnBackCallback(new BackCallback(this));

			webView.setOnFinishCallback(new FinishCallback(this));

		}
	}
	

	@Override
	protected void setListener() {
	}

	@Override
	public void onClick(View arg0) {
		// The title-bar back button closes the container view directly, without the 7005
		// navigation that the web view's back and finish callbacks perform.
		if (arg0.getId() == R.getId(mContext, "bd_login_account_back")) {
			((DKAccountContainerActivity)mContext).getController().closeView();
		}
	}

	@Override
	public void updateWithData(EventType from, Object obj) {
	}

	@Override
	protected void setViewType() {
		mViewType = ViewType.VT_AccountModifyPwd;
	}

	@Override
	public void onError(EventType from, int errCode) {
	}

}
