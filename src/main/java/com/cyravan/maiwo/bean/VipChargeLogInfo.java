/*
 * Records one charge as a bank trade id and time in text form, plus a numeric id and amount, all
 * set and read through plain accessors.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class VipChargeLogInfo extends BaseBean
{
	private String bankTradeId;
	private String bankTradeTime;
	/**
	 * As primitives, id starts at 0 and money at 0.0, so an unset record reads as zero rather than
	 * null.
	 */
	private int id;
	private double money;


	public String getBankTradeId()
	{
		return bankTradeId;
	}

	public String getBankTradeTime()
	{
		return bankTradeTime;
	}

	public int getId()
	{
		return id;
	}

	public double getMoney()
	{
		return money;
	}

	public void setBankTradeId(String bankTradeId)
	{
		this.bankTradeId = bankTradeId;
	}

	public void setBankTradeTime(String bankTradeTime)
	{
		this.bankTradeTime = bankTradeTime;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setMoney(double money)
	{
		this.money = money;
	}
}
