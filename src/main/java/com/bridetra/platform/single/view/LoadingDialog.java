/*
 * A ProgressDialog that the back key cannot dismiss; showMessage sets the text and then shows it.
 */
package com.bridetra.platform.single.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinning wait dialog with a message.
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
		setCancelable(false);
	}

	public void showMessage(String message) {
		setMessage(message);
		show();
	}
}
