/*
 * Adapts ViewController for the account activity. It creates the five account views by type,
 * passes every other type to the base, and turns show, close and dispatch calls into switchView
 * and handleEvent. An upgrade account travels from the intent into the new view's setup data.
 */
package com.bridetra.platform.single.bdpass;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.bridetra.platform.single.controller.ViewController;
import com.bridetra.platform.single.enums.EventType;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.view.BaseView;

/**
 * The account screens' view controller, under the names the account views call.
 */
public class AccountController extends ViewController {

	/**
	 * The controller works only once init has stored the activity and container, so the
	 * constructor calls it at once.
	 */
	public AccountController(Activity activity, ViewGroup container) {
		init(activity, container);
	}

	/**
	 * The views get the account to upgrade, if the intent carries one (only the register view
	 * reads it: upgrade mode).
	 */
	public void showView(ViewType type, Intent intent) {
		// A null intent, or one without the extra, gives null data.
		switchView(type, intent == null ? null : intent.getSerializableExtra(AccountRouter.EXTRA_UPGRADE_ACCOUNT));
	}

	public void closeView() {
		handleEvent(EventType.ET_BackToLastView, null);
	}

	/**
	 * The base handler acts only on ET_BackToLastView; other events have no effect.
	 */
	public void dispatchEvent(EventType type, Object data) {
		handleEvent(type, data);
	}

	/**
	 * Unknown types fall through to the base, which knows the recommend and upgrade views and
	 * throws for any others.
	 */
	@Override
	protected BaseView createView(ViewType type) {
		switch (type) {
		case VT_AccountReg:
			return new RegisterView(getActivity());
		case VT_AccountModifyPwd:
			return new ModifyPwdView(getActivity());
		case VT_AccountPhoneFastReg:
			return new FastRegView(getActivity());
		case VT_Accountlogin:
			return new LoginView(getActivity());
		case VT_AccountForgetPwd:
			return new ForgetPwdView(getActivity());
		default:
			return super.createView(type);
		}
	}
}
