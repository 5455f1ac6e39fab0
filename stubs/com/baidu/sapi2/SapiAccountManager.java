package com.baidu.sapi2;

import com.baidu.sapi2.result.SapiResult;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stand-in for the sign-in service SDK's account manager: the accounts and the signed-in session
 * live in memory. Quick registration goes through getAccountService(); the pages of SapiWebView
 * sign in, reset and change passwords through the package's rules below (result code 0 is done).
 */
public final class SapiAccountManager {

	private static final SapiAccountManager INSTANCE = new SapiAccountManager();

	private static final Pattern PHONE = Pattern.compile("1\\d{10}");

	/** One account; the session is the signed-in one, with its session token bduss. */
	public static final class Account {
		public final String uid;
		public final String username;
		public String bduss;
		String password;
		final String phone;

		Account(String uid, String username, String password, String phone) {
			this.uid = uid;
			this.username = username;
			this.password = password;
			this.phone = phone;
		}
	}

	private final List<Account> accounts = new ArrayList<Account>();
	private final SapiAccountService accountService = new SapiAccountService(this);
	private Account session;

	public static SapiAccountManager getInstance() {
		return INSTANCE;
	}

	public SapiAccountService getAccountService() {
		return accountService;
	}

	public synchronized Account getSession() {
		return session;
	}

	/** A field of the session ("uid", "bduss" or "username"); null when nobody is signed in. */
	public synchronized String getSession(String key) {
		if (session == null) {
			return null;
		} else if ("uid".equals(key)) {
			return session.uid;
		} else if ("bduss".equals(key)) {
			return session.bduss;
		}
		return "username".equals(key) ? session.username : null;
	}

	public synchronized void logout() {
		session = null;
	}

	static boolean isPassword(String password) {
		return password != null && password.length() >= 6 && password.length() <= 14;
	}

	synchronized Account find(String username) {
		for (Account account : accounts) {
			if (account.username.equals(username)) {
				return account;
			}
		}
		return null;
	}

	synchronized Account add(String username, String password, String phone) {
		Account account = new Account(String.valueOf(10001 + accounts.size()), username, password, phone);
		accounts.add(account);
		return account;
	}

	/** A phone number signs in to its account, which is made on its first use. */
	synchronized SapiResult fastReg(String phone) {
		if (phone == null || !PHONE.matcher(phone).matches()) {
			return result(11, "手机号格式不正确");
		}
		Account account = findByPhone(phone);
		return signIn(account != null ? account : add(phone, null, phone));
	}

	synchronized SapiResult login(String username, String password) {
		Account account = find(username);
		if (account == null || account.password == null || !account.password.equals(password)) {
			return result(12, "用户名或密码错误");
		}
		return signIn(account);
	}

	/** Sets a new password on the account of the phone and signs in to it. */
	synchronized SapiResult resetPwd(String phone, String password) {
		Account account = findByPhone(phone);
		if (account == null) {
			return result(13, "该手机号未注册");
		} else if (!isPassword(password)) {
			return result(14, "密码需6-14位");
		}
		account.password = password;
		return signIn(account);
	}

	/** Changes the password of the session that the token belongs to. */
	synchronized SapiResult changePwd(String bduss, String password) {
		if (session == null || !session.bduss.equals(bduss)) {
			return result(15, "登录已失效");
		} else if (!isPassword(password)) {
			return result(14, "密码需6-14位");
		}
		session.password = password;
		return result(0, "");
	}

	private Account findByPhone(String phone) {
		for (Account account : accounts) {
			if (account.phone != null && account.phone.equals(phone)) {
				return account;
			}
		}
		return null;
	}

	private SapiResult signIn(Account account) {
		account.bduss = UUID.randomUUID().toString();
		session = account;
		return result(0, "");
	}

	private static SapiResult result(int code, String msg) {
		SapiResult result = new SapiResult();
		result.setResult(code, msg);
		return result;
	}
}
