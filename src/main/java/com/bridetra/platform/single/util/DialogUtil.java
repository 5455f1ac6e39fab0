package com.bridetra.platform.single.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The SDK's dialogs.
 */
public final class DialogUtil {

	private DialogUtil() {
	}

	/**
	 * A dialog with a title, a message and an OK button (ids dk_dialog_tv_main, bd_ok).
	 */
	public static Dialog createTitleDialog(Context context) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(ResourceUtil.getLayoutId(context, "dk_dialog_verify_title"));
		return dialog;
	}

	/**
	 * The dialog that asks whether to leave the verification or retry it (ids content, dk_exit,
	 * dk_retry_verify).
	 */
	public static Dialog createExitDialog(Context context) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(ResourceUtil.getLayoutId(context, "dk_dialog_verify_exit"));
		return dialog;
	}
}
