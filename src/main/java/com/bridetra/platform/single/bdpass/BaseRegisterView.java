/*
 * Gives register-style account views shared access to their form frame. A subclass inflates the
 * layout, calls resetViews to bind the frame's views into the protected fields, and then shows one
 * panel. clearInputs empties the username, password and captcha fields.
 */
package com.bridetra.platform.single.bdpass;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetra.platform.single.util.R;
import com.bridetra.platform.single.view.BaseView;

/**
 * The frame of the form layout dk_user_register: its title, its close and back buttons, and its
 * register and login panels.
 */
public abstract class BaseRegisterView extends BaseView {
	/**
	 * Both panels are hidden by resetViews; a subclass must make one of them visible.
	 */
	protected View registerPanel;
	protected View loginPanel;
	protected TextView titleText;
	protected View closeButton;
	protected View closeContainerView;
	protected View backButton;

	public BaseRegisterView(Context context) {
		super(context);
	}

	/**
	 * Looks up the frame's views in the inflated layout and hides both panels.
	 */
	protected void resetViews() {
		// Must run after the subclass has inflated its layout, since every lookup here searches
		// it.
		registerPanel = findViewById(R.getId(mContext, "layout_register"));
		loginPanel = findViewById(R.getId(mContext, "layout_login"));
		titleText = (TextView) findViewById(R.getId(mContext, "dk_titlebar_text"));
		closeButton = findViewById(R.getId(mContext, "dk_close"));
		closeContainerView = findViewById(R.getId(mContext, "dk_close_container"));
		backButton = findViewById(R.getId(mContext, "bd_login_account_back"));
		registerPanel.setVisibility(View.GONE);
		loginPanel.setVisibility(View.GONE);
	}

	/**
	 * Empties the form's inputs.
	 */
	protected void clearInputs() {
		// Each of these three ids must name an EditText in the layout, or the cast fails.
		for (String name : new String[] { "text_username", "text_password", "text_captcha" }) {
			((EditText) findViewById(R.getId(mContext, name))).setText("");
		}
	}
}
