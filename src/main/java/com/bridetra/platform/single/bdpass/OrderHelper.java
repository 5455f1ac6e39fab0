/*
 * Two static helpers: one strips whitespace from a field's text, and one shows or hides a field's
 * clear button.
 */
package com.bridetra.platform.single.bdpass;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * Keeps the register form's inputs in order: no blanks in a name or a password, and a clear
 * button only beside a focused field that has text.
 */
final class OrderHelper {

	private OrderHelper() {
	}

	static void updateInput(EditText edit) {
		Editable text = edit.getText();
		// \s matches spaces, tabs and line breaks; for example, "ab c" becomes "abc".
		String kept = text.toString().replaceAll("\\s", "");
		// The text is replaced only when something was removed, so an unchanged field does not
		// write back to the Editable and fire its text watchers again.
		if (kept.length() != text.length()) {
			text.replace(0, text.length(), kept);
		}
	}

	static void refreshClearButton(View clearButton, EditText edit) {
		// GONE, so a hidden button takes no space in the layout.
		clearButton.setVisibility(edit.hasFocus() && edit.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
