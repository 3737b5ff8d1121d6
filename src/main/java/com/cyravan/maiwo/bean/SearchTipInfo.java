/*
 * Holds one car catalog record with the same ids, names, initials, year and ordering fields as
 * SearchPriceInfo, minus car_series_name, guide_price and _version_. It has a series id but no
 * series name field. All accessors store and return values as given, with no validation.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class SearchTipInfo extends BaseBean {
	/**
	 * 车管家id
	 */
	private int car_catalog_id;
	/**
	 * 车管家名字
	 */
	private String catalogname;
	/**
	 * 车品牌id
	 */
	private int car_brand_id;
	/**
	 * 车品牌名字
	 */
	private String car_brand_name;
	/**
	 * 车系列id
	 */
	private int car_series_id;
	/**
	 * 车的 首字母
	 */
	private String pinyin;
	/**
	 * 车年限
	 */
	private int iyear;
	/**
	 * 车排放
	 */
	private String iway;
	/**
	 * These three have no comments; as ints, pathlevel and displayorder default to 0 when never
	 * set, while lname defaults to null.
	 */
	private String lname;
	private int pathlevel;
	private int displayorder;

	public int getCar_brand_id() {
		return car_brand_id;
	}

	public String getCar_brand_name() {
		return car_brand_name;
	}

	public int getCar_catalog_id() {
		return car_catalog_id;
	}

	/**
	 * Returns only the id; unlike SearchPriceInfo, this class has no matching series name getter.
	 */
	public int getCar_series_id() {
		return car_series_id;
	}

	public String getCatalogname() {
		return catalogname;
	}

	public int getDisplayorder() {
		return displayorder;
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

	public void setCatalogname(String catalogname) {
		this.catalogname = catalogname;
	}

	public void setDisplayorder(int displayorder) {
		this.displayorder = displayorder;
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

}
