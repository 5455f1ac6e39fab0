/*
 * Handles the result of a quick username registration started by RegisterView.submitRegister,
 * casting each SapiResult to QuickUserRegResult. Each non-success branch begins by dismissing the
 * loading dialog. A captcha demand reloads the captcha, a taken username offers suggestions or
 * shows the error, and a plain failure logs and toasts the server message. Success saves the typed
 * username and switches to the login view.
 */
package com.bridetra.platform.single.bdpass;

import android.widget.Toast;

import com.baidu.sapi2.callback.QuickUserRegCallback;
import com.baidu.sapi2.result.QuickUserRegResult;
import com.baidu.sapi2.result.SapiResult;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.statistics.StatisticsManager;
import com.bridetra.platform.single.util.DialogUtil;
import com.bridetra.platform.single.util.PreferenceUtil;
import com.bridetra.platform.single.util.ToastUtil;

class RegisterCallback extends QuickUserRegCallback {
	
	final RegisterView owner;
	
	RegisterCallback(RegisterView view) {
		owner = view;
	}

	@Override
	public void onCaptchaRequired(SapiResult result) {
		handleCaptchaRequired((QuickUserRegResult)result);
	}

	@Override
	public void onFailure(SapiResult result) {
		handleRegisterFailure((QuickUserRegResult)result);
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(SapiResult result) {
		handleRegisterSuccess((QuickUserRegResult)result);
	}

	@Override
	public void onUsernameExist(QuickUserRegResult result) {
		((DKAccountContainerActivity)owner.mContext).dismissLoading();
		StatisticsManager.getInstance().onEvent("statistics_register_failed",
				result.getResultCode() + "", result.getResultMsg(), 1);
		
		// With at least one suggestion, a dialog lists them and a UsernameSuggestionHandler writes
		// the chosen name into the username field. With none, only the server message is shown as
		// a toast.
		if (result.sugUsernameList.size() > 0) {
			StatisticsManager.getInstance().onEvent("statistics_registername_exits_uv", "", "", 1);
			DialogUtil.showUsernameSuggestions(owner.mContext, result.sugUsernameList,
					new UsernameSuggestionHandler(this));
		} else {

			ToastUtil.showError(owner.mContext, result.getResultMsg(),
					Toast.LENGTH_SHORT);
		}
	}

	public void handleCaptchaRequired(QuickUserRegResult result)
	{
		((DKAccountContainerActivity)owner.mContext).dismissLoading();
		owner.reloadCaptcha();
	}
	
	public void handleRegisterSuccess(QuickUserRegResult result)
	{
		// isUpdate is set by RegisterView.setupViews when it received non-null data, and it
		// selects the upgrade message and event over the plain registration ones.
		if(owner.isUpdate) {
			((DKAccountContainerActivity)owner.mContext).showLoading("账号升级成功");
			StatisticsManager.getInstance().onEvent("statistics_quick_play_update_success", "", "", 1);
		} else {
			((DKAccountContainerActivity)owner.mContext).showLoading("用户注册成功");	
			StatisticsManager.getInstance().onEvent("statistics_register_successed", "", "", 1);
		}
		String username = "";	
		if(owner.usernameEdit.getText() != null){
			username = owner.usernameEdit.getText().toString();	
		}
		// The entered username is stored under dk_save_login_username, and an empty string is
		// stored if the field had no text.
		PreferenceUtil.getInstance(owner.mContext).putString("dk_save_login_username", username);
		
		((DKAccountContainerActivity)owner.mContext).getController().clearHistory();
		((DKAccountContainerActivity)owner.mContext).getController().showView(ViewType.VT_Accountlogin, null);
		((DKAccountContainerActivity)owner.mContext).dismissLoading();
		// The long info toast appears only after the login view is shown and the loading dialog is
		// dismissed.
		ToastUtil.showInfo(owner.mContext, "注册成功，请输入密码", Toast.LENGTH_LONG);
	}
	
	public void handleRegisterFailure(QuickUserRegResult result)
	{
		((DKAccountContainerActivity)owner.mContext).dismissLoading();
		StatisticsManager.getInstance().onEvent("statistics_register_failed",
				result.getResultCode() + "", result.getResultMsg(), 1);
		ToastUtil.showError(owner.mContext, result.getResultMsg(),Toast.LENGTH_SHORT);
	}
}
