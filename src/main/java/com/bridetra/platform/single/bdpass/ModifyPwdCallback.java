/*
 * On a successful password change, shows a success toast, logs out the current session, clears the
 * controller's history and opens the login view. The user therefore signs in again after the
 * change.
 */
package com.bridetra.platform.single.bdpass;

import android.widget.Toast;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiWebView;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.util.R;

class ModifyPwdCallback implements SapiWebView.ChangePwdCallback {
	
	final ModifyPwdView owner;
	
	ModifyPwdCallback(ModifyPwdView view) {
		owner = view;
	}
	
	@Override
	public void onSuccess() {
		Toast.makeText(owner.mContext, R.getString(owner.mContext, "dk_modify_pwd_success"), Toast.LENGTH_SHORT).show();
		SapiAccountManager.getInstance().logout();
		((DKAccountContainerActivity)owner.mContext).getController().clearHistory();
		((DKAccountContainerActivity)owner.mContext).getController().showView(ViewType.VT_Accountlogin, null);
	}
}
