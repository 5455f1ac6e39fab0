package com.baidu.sapi2.shell.listener;

/**
 * Stand-in for the sign-in service SDK's listener of a page that signs the user in.
 */
public abstract class AuthorizationListener {

	public abstract void onSuccess();

	public abstract void onFailed(int resultCode, String message);
}
