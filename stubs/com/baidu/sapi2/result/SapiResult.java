package com.baidu.sapi2.result;

/**
 * Stand-in for the sign-in service SDK's result of a call: a code (0 is success) and a message.
 */
public class SapiResult {
	private int resultCode;
	private String resultMsg;

	public int getResultCode() {
		return resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResult(int code, String msg) {
		resultCode = code;
		resultMsg = msg;
	}
}
