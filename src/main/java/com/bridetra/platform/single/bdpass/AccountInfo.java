/*
 * Holds an account's token, uid and an extra string as a BaseData subclass, through plain getters
 * and setters that do no checks.
 */
package com.bridetra.platform.single.bdpass;

import com.bridetra.platform.single.data.base.BaseData;

public class AccountInfo extends BaseData {
	private String token;
	private String uid;
	private String extra;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
