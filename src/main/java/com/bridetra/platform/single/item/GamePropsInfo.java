/*
 * Serializable, so the pay call can send it to PayCenterActivity as an intent extra; the four core
 * fields are fixed at construction, while thirdPay can be set later.
 */
package com.bridetra.platform.single.item;

import java.io.Serializable;

/**
 * One item the game sells, as the pay centre shows and charges it: the item's code, its price in
 * yuan ("6.00"), its title, the game's pass-through data, and the reseller that sells it.
 */
public class GamePropsInfo implements Serializable {

	private final String propsId;
	private final String price;
	private final String title;
	private final String userData;
	/**
	 * Not set by the constructor, so it is null until setThirdPay runs.
	 */
	private String thirdPay;

	public GamePropsInfo(String propsId, String price, String title, String userData) {
		this.propsId = propsId;
		this.price = price;
		this.title = title;
		this.userData = userData;
	}

	public String getPropsId() {
		return propsId;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

	public String getUserData() {
		return userData;
	}

	public String getThirdPay() {
		return thirdPay;
	}

	public void setThirdPay(String thirdPay) {
		this.thirdPay = thirdPay;
	}
}
