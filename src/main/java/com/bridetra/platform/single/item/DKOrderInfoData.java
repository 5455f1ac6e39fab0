/*
 * Immutable holder of one order id, which DKPlatform's pay listener puts under bd_order_id.
 */
package com.bridetra.platform.single.item;

/**
 * The order the pay centre made for a payment.
 */
public class DKOrderInfoData {

	private final String orderId;

	public DKOrderInfoData(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}
}
