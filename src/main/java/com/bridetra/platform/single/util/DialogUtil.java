/*
 * Builds the SDK's dialogs: the username suggestion list is shown at once, while the title and
 * exit dialogs are returned unshown, so callers fill them through the view ids each layout holds
 * and then show them.
 */
package com.bridetra.platform.single.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.bridetra.platform.single.bdpass.RegisterView;

import java.util.List;

/**
 * The SDK's dialogs.
 */
public final class DialogUtil {

	private DialogUtil() {
	}

	/**
	 * Offers free usernames like a taken one; the one picked goes to the listener.
	 */
	public static void showUsernameSuggestions(Context context, List<String> names,
			final RegisterView.UsernameSuggestionListener listener) {
		// An array copy lets the tapped index which map back to the very name passed on to the
		// listener.
		final String[] items = names.toArray(new String[0]);
		new AlertDialog.Builder(context)
				.setTitle(R.getString(context, "dk_username_suggestions"))
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onSelect(items[which]);
					}
				})
				.show();
	}

	/**
	 * A dialog with a title, a message and an OK button (ids dk_dialog_tv_main, bd_ok).
	 */
	public static Dialog createTitleDialog(Context context) {
		Dialog dialog = new Dialog(context);
		// The no-title feature must be requested before setContentView, because Android rejects
		// window features once content has been set.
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
