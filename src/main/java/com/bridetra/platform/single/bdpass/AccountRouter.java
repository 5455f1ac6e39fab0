/*
 * Names the intent extras and integer codes that choose an account screen, and forwards sign-in
 * results through a singleton to PassAccountManager.
 */
package com.bridetra.platform.single.bdpass;

import android.content.Context;

/**
 * The account screens' view types, and the route of their results to {@link PassAccountManager}.
 */
public final class AccountRouter {

	/**
	 * Intent key for one of the TYPE_ codes below.
	 */
	public static final String EXTRA_VIEW_TYPE = "view_type";
	/** An {@link AccountInfo} of the account to upgrade; with it, TYPE_REG opens the upgrade form. */
	public static final String EXTRA_UPGRADE_ACCOUNT = "upgrade_account";

	public static final int TYPE_LOGIN = 1;
	public static final int TYPE_REG = 2;
	public static final int TYPE_MODIFY_PWD = 3;
	public static final int TYPE_PHONE_FAST_REG = 4;
	public static final int TYPE_FORGET_PWD = 5;

	private static final AccountRouter INSTANCE = new AccountRouter();

	public static AccountRouter getInstance() {
		return INSTANCE;
	}

	/**
	 * Does no navigation itself: it hands the uid and the code, such as 7006 for a sign-in,
	 * straight to onLoginResult.
	 */
	public void navigate(Context context, String uid, int code) {
		PassAccountManager.getInstance().onLoginResult(context, uid, code);
	}
}
