/*
 * Carries the data for a group-buy payment step: car, count, group id, prices, deposit and whether
 * the group is being created. Two constructors set the core fields. is_4s, noCarPay, outTimePay
 * and payDesc are left at 0 or null and are set only through setters afterwards. There is no
 * no-arg constructor, so every instance starts from one of the two.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class GroupBuyPayInfo extends BaseBean {

	private String color;
	private int count;
	private String groupId;
	private String catalogName;
	private String guidePrice;
	private double wantPrice;
	/**
	 * depositMoney is an int here, whereas GroupBuyInfo returns it as a String that defaults to
	 * "3000".
	 */
	private int depositMoney;
	private boolean isCreate;
	private String creator_id;
	private int is_4s;
	private String car_source_id;

	/**
	 * This short form passes its arguments on with isCreate moved from first to eighth place, and
	 * fills creator_id and car_source_id with empty strings, not null.
	 */
	public GroupBuyPayInfo(boolean isCreate, String color, int count,
           String groupId, String catalogName, String guidePrice,
           double wantPrice, int depositMoney) {
		this(color, count, groupId, catalogName, guidePrice, wantPrice, depositMoney, isCreate, "", "");
	}

	/**
	 * This full form assigns every argument directly. Its argument order differs from the short
	 * form, so switching constructors means reordering the arguments.
	 */
	public GroupBuyPayInfo(String color, int count, String groupId, String catalogName,
			String guidePrice, double wantPrice, int depositMoney,
			boolean isCreate, String creator_id, String car_source_id) {
		this.color = color;
		this.count = count;
		this.groupId = groupId;
		this.catalogName = catalogName;
		this.guidePrice = guidePrice;
		this.wantPrice = wantPrice;
		this.depositMoney = depositMoney;
		this.isCreate = isCreate;
		this.creator_id	= creator_id;
		this.car_source_id = car_source_id;
	}

	public String getCar_source_id() {
		return car_source_id;
	}

	public void setCar_source_id(String car_source_id) {
		this.car_source_id = car_source_id;
	}

	public String getCreator_id() {
		return creator_id;
	}

	public void setCreator_id(String creator_id) {
		this.creator_id = creator_id;
	}

	public String getCatalogName() {
		return catalogName;
	}

	public String getColor() {
		return color;
	}

	public int getCount() {
		return count;
	}

	public int getDepositMoney() {
		return depositMoney;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGuidePrice() {
		return guidePrice;
	}

	public double getWantPrice() {
		return wantPrice;
	}

	public boolean isCreate() {
		return isCreate;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCreate(boolean isCreate) {
		this.isCreate = isCreate;
	}

	public void setDepositMoney(int depositMoney) {
		this.depositMoney = depositMoney;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGuidePrice(String guidePrice) {
		this.guidePrice = guidePrice;
	}

	public void setWantPrice(double wantPrice) {
		this.wantPrice = wantPrice;
	}

	public int getIs_4s() {
		return is_4s;
	}

	public void setIs_4s(int is_4s) {
		this.is_4s = is_4s;
	}

	/**
	 * These fields are declared after the methods and neither constructor touches them, so they
	 * stay 0, 0 and null until their setters run.
	 */
	private int noCarPay;
	private int outTimePay;
	private GroupBuyInfo.PayDescBean payDesc;


	public int getNoCarPay() {
		return noCarPay;
	}

	public void setNoCarPay(int noCarPay) {
		this.noCarPay = noCarPay;
	}

	public GroupBuyInfo.PayDescBean getPayDesc() {
		return payDesc;
	}

	public void setPayDesc(GroupBuyInfo.PayDescBean payDesc) {
		this.payDesc = payDesc;
	}

	public int getOutTimePay() {
		return outTimePay;
	}

	public void setOutTimePay(int outTimePay) {
		this.outTimePay = outTimePay;
	}
}
