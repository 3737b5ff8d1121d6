/*
 * Pairs a long order id with a prepay string through plain accessors; it does not extend BaseBean.
 */
package com.cyravan.maiwo.bean;

public class GroupBuyAliPrePayInfo {

	private long orderId;
	private String prepay;

	public long getOrderId() {
		return orderId;
	}

	public String getPrepay() {
		return prepay;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setPrepay(String prepay) {
		this.prepay = prepay;
	}
}
