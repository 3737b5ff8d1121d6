/*
 * Holds one car catalog record: catalog, brand and series ids with their names, initials and year,
 * plus further fields including a guide price and _version_. It carries every field of
 * SearchTipInfo plus car_series_name, guide_price and _version_. It is not a subtype of
 * SearchTipInfo, so moving values between the two means copying them field by field. Getters and
 * setters only store and return values, with no checks.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class SearchPriceInfo extends BaseBean {
	/** 车管家id */
	private int car_catalog_id;
	/** 车管家名字 */
	private String catalogname;
	/** 车品牌id */
	private int car_brand_id;
	/** 车品牌名字 */
	private String car_brand_name;
	/** 车系列id */
	private int car_series_id;
	/** 车系列名字 */
	private String car_series_name;
	/** 车的 首字母 */
	private String pinyin;
	/** 车年限 */
	private int iyear;
	/** 车排放 */
	private String iway;
	/**
	 * lname, pathlevel and displayorder have no comment of their own; the two int fields read as 0
	 * when never set, and lname reads as null.
	 */
	private String lname;
	private int pathlevel;
	private int displayorder;

	/**
	 * A double, so an unset price and a price of zero both read as 0.0 and cannot be told apart
	 * here.
	 */
	private double guide_price;
	private long _version_;

	public int getCar_brand_id() {
		return car_brand_id;
	}

	public String getCar_brand_name() {
		return car_brand_name;
	}

	public int getCar_catalog_id() {
		return car_catalog_id;
	}

	public int getCar_series_id() {
		return car_series_id;
	}

	public String getCar_series_name() {
		return car_series_name;
	}

	public String getCatalogname() {
		return catalogname;
	}

	public int getDisplayorder() {
		return displayorder;
	}

	public double getGuide_price() {
		return guide_price;
	}

	public String getIway() {
		return iway;
	}

	public int getIyear() {
		return iyear;
	}

	public String getLname() {
		return lname;
	}

	public int getPathlevel() {
		return pathlevel;
	}

	public String getPinyin() {
		return pinyin;
	}

	/**
	 * The accessor names keep the field's leading and trailing underscores as they are, giving
	 * get_version_ and set_version_.
	 */
	public long get_version_() {
		return _version_;
	}

	public void setCar_brand_id(int car_brand_id) {
		this.car_brand_id = car_brand_id;
	}

	public void setCar_brand_name(String car_brand_name) {
		this.car_brand_name = car_brand_name;
	}

	public void setCar_catalog_id(int car_catalog_id) {
		this.car_catalog_id = car_catalog_id;
	}

	public void setCar_series_id(int car_series_id) {
		this.car_series_id = car_series_id;
	}

	public void setCar_series_name(String car_series_name) {
		this.car_series_name = car_series_name;
	}

	public void setCatalogname(String catalogname) {
		this.catalogname = catalogname;
	}

	public void setDisplayorder(int displayorder) {
		this.displayorder = displayorder;
	}

	public void setGuide_price(double guide_price) {
		this.guide_price = guide_price;
	}

	public void setIway(String iway) {
		this.iway = iway;
	}

	public void setIyear(int iyear) {
		this.iyear = iyear;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public void setPathlevel(int pathlevel) {
		this.pathlevel = pathlevel;
	}


	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void set_version_(long _version_) {
		this._version_ = _version_;
	}
}
