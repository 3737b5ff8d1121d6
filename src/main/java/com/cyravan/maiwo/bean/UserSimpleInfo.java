/*
 * Holds a short user summary as text fields with one getter and one setter each, extending
 * BaseBean; setters store values unchecked, and getters return null for anything never set.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class UserSimpleInfo extends BaseBean
{
	/**
	 * userId and id are separate fields with their own accessors, so a reader must pick whichever
	 * one the data actually filled.
	 */
	private String	userId;
	private String	com_name;
	private String	is_admin;
	private String	img;
	private String	is_4s;
	/**
	 * carSouceCount and carCount are independent counts kept as text, so each must be parsed
	 * before any arithmetic.
	 */
	private String	carSouceCount;
	private String	id;
	private String	real_name;
	private String	shop_name;
	private String	carCount;
	private String logo_url;
	private String mobile;

	public String getCarCount()
	{
		return carCount;
	}

	public String getCarSouceCount()
	{
		return carSouceCount;
	}

	public String getCom_name()
	{
		return com_name;
	}

	public String getId()
	{
		return id;
	}

	public String getImg()
	{
		return img;
	}

	public String getIs_4s()
	{
		return is_4s;
	}

	public String getIs_admin()
	{
		return is_admin;
	}

	public String getLogo_url()
	{
		return logo_url;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getReal_name()
	{
		return real_name;
	}

	public String getShop_name()
	{
		return shop_name;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setCarCount(String carCount)
	{
		this.carCount = carCount;
	}

	public void setCarSouceCount(String carSouceCount)
	{
		this.carSouceCount = carSouceCount;
	}

	public void setCom_name(String com_name)
	{
		this.com_name = com_name;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setImg(String img)
	{
		this.img = img;
	}

	public void setIs_4s(String is_4s)
	{
		this.is_4s = is_4s;
	}

	public void setIs_admin(String is_admin)
	{
		this.is_admin = is_admin;
	}

	public void setLogo_url(String logo_url)
	{
		this.logo_url = logo_url;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setReal_name(String real_name)
	{
		this.real_name = real_name;
	}

	public void setShop_name(String shop_name)
	{
		this.shop_name = shop_name;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}
}
