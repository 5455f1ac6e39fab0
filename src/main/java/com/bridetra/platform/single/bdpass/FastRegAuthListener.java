/*
 * Reacts to the outcome of the fast-registration web flow in FastRegView. On failure it logs an
 * event with the result code and message, then closes the container view. On success it logs two
 * events, clears the controller's history, closes the view and navigates with code 7006. That
 * navigation passes the session uid when a session exists, or an empty string otherwise.
 */
package com.bridetra.platform.single.bdpass;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.shell.listener.AuthorizationListener;
import com.bridetra.platform.single.statistics.StatisticsManager;

class FastRegAuthListener extends AuthorizationListener {

	final FastRegView owner;
	
	FastRegAuthListener(FastRegView view) {
		owner = view;
	}
	
	@Override
	public void onFailed(int resultCode, String message) {
		StatisticsManager.getInstance().onEvent("statistics_fast_register_failed",
				resultCode + "", message, 1);
		((DKAccountContainerActivity)owner.mContext).getController().closeView();
	}

	@Override
	public void onSuccess() {
		StatisticsManager.getInstance().onEvent("statistics_fast_register_successed", "", "", 1);
		StatisticsManager.getInstance().onEvent("statistics_login_successed", "", "", 1);
		((DKAccountContainerActivity)owner.mContext).getController().clearHistory();
		((DKAccountContainerActivity)owner.mContext).getController().closeView();
		if (SapiAccountManager.getInstance().getSession() != null) {
			AccountRouter.getInstance().navigate(owner.mContext, SapiAccountManager.getInstance().getSession().uid, 7006);
		} else {
			AccountRouter.getInstance().navigate(owner.mContext, "", 7006);
		}
		
	}
}
