/*
 * Carries a check time and a reject reason as two text fields, each null until its setter runs;
 * neither value is checked or derived from the other.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class VipCheckFailInfo extends BaseBean
{
	private String vip_check_time;
	private String vip_reject_reason;

	public String getVip_check_time()
	{
		return vip_check_time;
	}

	public String getVip_reject_reason()
	{
		return vip_reject_reason;
	}

	public void setVip_check_time(String vip_check_time)
	{
		this.vip_check_time = vip_check_time;
	}

	public void setVip_reject_reason(String vip_reject_reason)
	{
		this.vip_reject_reason = vip_reject_reason;
	}
}
