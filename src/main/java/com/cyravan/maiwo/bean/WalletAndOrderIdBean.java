/*
 * Bundles a balance, an order id and a type as text, extending BaseBean; each field is read null
 * until set and is returned exactly as stored.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class WalletAndOrderIdBean extends BaseBean
{
	private String	balance;
	private String	orderId;
	private String	type;

	public String getBalance()
	{
		return balance;
	}

	public String getOrderId()
	{
		return orderId;
	}

	public String getType()
	{
		return type;
	}

	public void setBalance(String balance)
	{
		this.balance = balance;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
