/*
 * The SDK's own web view loads the sign-in service's web pages; here each load is a small page
 * built in memory, and the bridge answers from SapiAccountManager without sending any request.
 */
package com.baidu.sapi2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.shell.listener.AuthorizationListener;

/**
 * Stand-in for the sign-in service SDK's web view. Each load shows one small local page of the
 * service (fast registration, login, forget password, modify password). The page's script calls
 * the bridge "sapi" (Bridge below) for what the user does there; the bridge applies
 * SapiAccountManager's rules and answers through the callbacks set here, on the main thread.
 */
public class SapiWebView extends WebView {

	public interface OnBackCallback {
		void onBack();
	}

	public interface OnFinishCallback {
		void onFinish();
	}

	public interface ChangePwdCallback {
		void onSuccess();
	}

	private final Handler main = new Handler(Looper.getMainLooper());
	private OnBackCallback onBackCallback;
	private OnFinishCallback onFinishCallback;
	private ChangePwdCallback changePwdCallback;
	private AuthorizationListener authorizationListener;
	private String bduss;

	public SapiWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addJavascriptInterface(new Bridge(), "sapi");
	}

	public void setOnBackCallback(OnBackCallback callback) {
		onBackCallback = callback;
	}

	public void setOnFinishCallback(OnFinishCallback callback) {
		onFinishCallback = callback;
	}

	public void setChangePwdCallback(ChangePwdCallback callback) {
		changePwdCallback = callback;
	}

	public void setAuthorizationListener(AuthorizationListener listener) {
		authorizationListener = listener;
	}

	public void loadFastReg() {
		show("<input id=phone type=tel>", "sapi.fastReg(phone.value)");
	}

	public void loadLogin(String username) {
		show("<input id=name value=\"" + TextUtils.htmlEncode(username == null ? "" : username)
				+ "\"><input id=pwd type=password>", "sapi.login(name.value,pwd.value)");
	}

	public void loadForgetPwd() {
		show("<input id=phone type=tel><input id=pwd type=password>", "sapi.resetPwd(phone.value,pwd.value)");
	}

	public void loadModifyPwd(String bduss) {
		this.bduss = bduss;
		show("<input id=pwd type=password><p id=msg></p>", "msg.textContent=sapi.changePwd(pwd.value)");
	}

	private void show(String form, String submit) {
		loadDataWithBaseURL(null, "<html><body>" + form + "<button onclick=\"" + submit + "\">OK</button>"
				+ "<button onclick=\"sapi.back()\">&lt;</button><button onclick=\"sapi.finish()\">X</button>"
				+ "</body></html>", "text/html", "utf-8", null);
	}

	/** What the pages' script calls. */
	public class Bridge {

		@JavascriptInterface
		public void fastReg(String phone) {
			authorize(SapiAccountManager.getInstance().fastReg(phone));
		}

		@JavascriptInterface
		public void login(String username, String password) {
			authorize(SapiAccountManager.getInstance().login(username, password));
		}

		@JavascriptInterface
		public void resetPwd(String phone, String password) {
			authorize(SapiAccountManager.getInstance().resetPwd(phone, password));
		}

		/** Gives the page the message to show; empty when the password was changed. */
		@JavascriptInterface
		public String changePwd(String password) {
			SapiResult result = SapiAccountManager.getInstance().changePwd(bduss, password);
			if (result.getResultCode() == 0 && changePwdCallback != null) {
				main.post(() -> changePwdCallback.onSuccess());
			}
			return result.getResultMsg();
		}

		@JavascriptInterface
		public void back() {
			if (onBackCallback != null) {
				main.post(() -> onBackCallback.onBack());
			}
		}

		@JavascriptInterface
		public void finish() {
			if (onFinishCallback != null) {
				main.post(() -> onFinishCallback.onFinish());
			}
		}

		private void authorize(SapiResult result) {
			if (authorizationListener == null) {
				return;
			}
			main.post(() -> {
				if (result.getResultCode() == 0) {
					authorizationListener.onSuccess();
				} else {
					authorizationListener.onFailed(result.getResultCode(), result.getResultMsg());
				}
			});
		}
	}
}
