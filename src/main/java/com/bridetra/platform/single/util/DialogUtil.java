package com.bridetra.platform.single.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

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
}
