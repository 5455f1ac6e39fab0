/*
 * Payment result contract: success passes a pay code, order id, extra info and amount, and failure
 * passes one of the codes 200 to 205.
 */
package com.cmcm.cmplay.pay;

public interface PayCallBack {
    public static int PAY_FAILED = 200;
    public static int PAY_FAILED_NETERROR = 201;
    public static int PAY_FAILED_SEVERERROR = 202;
    public static int PAY_FAILED_DATAERROR = 203;
    public static int PAY_FAILED_CANCEL= 204;
    public static int PAY_FAILED_HAS_REMAIN_ORDER = 205;

	public static int PAY_SUCESSED = 100;
	void onPayCallbackSucced(String payCode, String orderID, String extraInfo, int money);
	void onPayCallbackFailed(int errorCode);
}
