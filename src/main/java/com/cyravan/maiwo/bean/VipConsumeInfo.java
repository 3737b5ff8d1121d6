/*
 * Describes one consume entry with text message, time and balance change alongside int carNum and
 * type, stored and returned unchanged.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class VipConsumeInfo extends BaseBean
{
	/**
	 * carNum and type default to 0 when unset, while changeBalance stays text and reads null until
	 * set.
	 */
	private int carNum;
	private String changeBalance;
	private String	msg;
	private String	time;
	private int	type;

	public int getCarNum()
	{
		return carNum;
	}

	public String getChangeBalance()
	{
		return changeBalance;
	}

	public String getMsg()
	{
		return msg;
	}

	public String getTime()
	{
		return time;
	}

	public int getType()
	{
		return type;
	}

	public void setCarNum(int carNum)
	{
		this.carNum = carNum;
	}

	public void setChangeBalance(String changeBalance)
	{
		this.changeBalance = changeBalance;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
