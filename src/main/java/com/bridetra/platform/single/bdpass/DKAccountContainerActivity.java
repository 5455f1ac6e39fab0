/*
 * Hosts the account screens in one activity. onCreate picks a theme by screen orientation,
 * inflates the container layout and creates the loading dialog. It then creates an
 * AccountController over the container, maps the intent's view-type extra to a ViewType and asks
 * the controller to show that view. Views reach this activity by casting their context to it,
 * either to get the controller or to show and dismiss the loading dialog. The back key goes to the
 * controller instead of the default handling.
 */
package com.bridetra.platform.single.bdpass;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;

import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.bridetra.platform.single.ui.DKBaseActivity;
import com.bridetra.platform.single.util.Logger;
import com.bridetra.platform.single.util.R;
import com.bridetra.platform.single.view.LoadingDialog;

public class DKAccountContainerActivity extends DKBaseActivity {
	
	private static Logger LOG = Logger.getLogger(DKAccountContainerActivity.class.getName());
	
	public AccountController controller;
	private RelativeLayout containerLayout;
	private LoadingDialog loadingDialog;
	
	public void dismissLoading() {
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}
	
	public void showLoading(String message) {
		// Does nothing before onCreate has built the dialog, and does not replace the message of a
		// dialog that is already showing.
		if (loadingDialog == null || loadingDialog.isShowing()) {
			return;
		}
		
		loadingDialog.showMessage(message);
	}

	public LoadingDialog getLoadingDialog() {
		return loadingDialog;
	}
	
	public AccountController getController() {
		return controller;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LOG.log("onCreate");	
		
		// The no-title feature and the theme are applied before setContentView, because Android
		// rejects requestWindowFeature once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(DKSingleSDKSettings.SCREEN_ORIENT == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			this.setTheme(R.getStyle(this, "DK_Theme_NoBackGround_NoAnimation2"));
		} else {
			this.setTheme(R.getStyle(this, "DK_Theme_NoBackGround_NoAnimation"));
		}
		
		setContentView(R.getLayout(this, "dk_account_container"));
		containerLayout = (RelativeLayout) findViewById(R.getId(this, "viewcontainer"));
		
		loadingDialog = new LoadingDialog(this);
		
		Intent intent = this.getIntent();
		controller = new AccountController(this, containerLayout);

	    ViewType accVtype = null;
	    // A missing extra takes the default of -1, and neither that nor an unknown value matches
	    // any type, so the activity finishes without showing a view.
	    int view_type = intent.getIntExtra(AccountRouter.EXTRA_VIEW_TYPE, -1);
	    if(view_type == AccountRouter.TYPE_LOGIN) {
	    	accVtype = ViewType.VT_Accountlogin;
	    } else if(view_type == AccountRouter.TYPE_FORGET_PWD) {
	    	accVtype = ViewType.VT_AccountForgetPwd;
	    } else if(view_type == AccountRouter.TYPE_PHONE_FAST_REG) {
	    	accVtype = ViewType.VT_AccountPhoneFastReg;
	    } else if(view_type == AccountRouter.TYPE_MODIFY_PWD) {
	    	accVtype = ViewType.VT_AccountModifyPwd;
	    } else if (view_type == AccountRouter.TYPE_REG) {
	    	accVtype = ViewType.VT_AccountReg;
	    } else {
	    	finish();
	    	return;
	    }

	    controller.showView(accVtype, intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Back is always passed to the controller and consumed, so this activity's default
			// back handling never runs for that key.
			controller.closeView();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
