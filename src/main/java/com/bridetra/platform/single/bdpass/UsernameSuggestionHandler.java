/*
 * Writes the username picked from the suggestion dialog into the register form's username field,
 * reaching the form through the callback's owner view.
 */
package com.bridetra.platform.single.bdpass;

class UsernameSuggestionHandler implements RegisterView.UsernameSuggestionListener {

	final RegisterCallback owner;
	
	UsernameSuggestionHandler(RegisterCallback callback) {
		owner = callback;
	}
	
	@Override
	public void onSelect(String username) {
		owner.owner.usernameEdit.setText(username);
	}

}
