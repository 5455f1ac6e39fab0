/*
 * Holds the fields of the real-name verification page's answer as plain strings, filled through
 * setters; only enterCashier and realNameAuth can be read back, since title and comment have
 * setters alone.
 */
package com.bridetra.platform.single.item;

/**
 * The real-name verification page's answer.
 */
public class VerifyResult {

	private String enterCashier;
	private String title;
	private String comment;
	private String realNameAuth;

	public String getEnterCashier() {
		return enterCashier;
	}

	public void setEnterCashier(String enterCashier) {
		this.enterCashier = enterCashier;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getRealNameAuth() {
		return realNameAuth;
	}

	public void setRealNameAuth(String realNameAuth) {
		this.realNameAuth = realNameAuth;
	}
}
