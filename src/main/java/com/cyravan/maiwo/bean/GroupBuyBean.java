/*
 * Models a group-buy list response: a list of GroupBuyListBean rows, plus brand, catalogue and
 * province string lists and several sort and rule strings. The nested GroupBuyListBean holds one
 * row's title, prices, car counts, countdown and state. Every accessor stores or returns its field
 * as is, with no validation. List getters therefore hand back the same List instance a setter
 * received, or null if none was set.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class GroupBuyBean extends BaseBean {

	/**
	 * brandList : ["路虎","奔驰"]
	 * cataList : ["G-CLASS","GLE-CLASS COUPE","S-CLASS","SLK-CLASS"]
	 */

	private String sortVal;
	private String successSortVal;
	/**
	 * groupBuyShow is a raw int flag with no declared constants, and it stays 0 when never set.
	 */
	private int groupBuyShow;
	private String rule;
	private String rules;
	private String brandCatalogname;
	/**
	 * Each element is the nested GroupBuyListBean; the field stays null, not empty, until
	 * setGroupBuyList runs, so check for null before iterating.
	 */
	private List<GroupBuyListBean> groupBuyList;
	private List<String> brandList;
	private List<String> cataList;
	/**
	 * provList has no sample in the class comment; it holds plain strings like brandList and
	 * cataList and is likewise null until set.
	 */
	private List<String> provList;

	public String getSortVal() {
		return sortVal;
	}

	public String getSuccessSortVal() {
		return successSortVal;
	}

	public int getGroupBuyShow() {
		return groupBuyShow;
	}

	public String getRule() {
		return rule;
	}

	public String getRules() {
		return rules;
	}

	public String getBrandCatalogname() {
		return brandCatalogname;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it are visible to every
	 * holder of this bean.
	 */
	public List<GroupBuyListBean> getGroupBuyList() {
		return groupBuyList;
	}

	public List<String> getBrandList() {
		return brandList;
	}

	public List<String> getCataList() {
		return cataList;
	}

	public List<String> getProvList() {
		return provList;
	}

	public void setSortVal(String sortVal) {
		this.sortVal = sortVal;
	}

	public void setSuccessSortVal(String successSortVal) {
		this.successSortVal = successSortVal;
	}

	public void setGroupBuyShow(int groupBuyShow) {
		this.groupBuyShow = groupBuyShow;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setRules(String rules) {
		this.rules = rules;
	}

	public void setBrandCatalogname(String brandCatalogname) {
		this.brandCatalogname = brandCatalogname;
	}

	public void setGroupBuyList(List<GroupBuyListBean> groupBuyList) {
		this.groupBuyList = groupBuyList;
	}

	public void setBrandList(List<String> brandList) {
		this.brandList = brandList;
	}

	public void setCataList(List<String> cataList) {
		this.cataList = cataList;
	}

	public void setProvList(List<String> provList) {
		this.provList = provList;
	}

	/**
	 * Static, so it can be created without an outer GroupBuyBean instance; it extends BaseBean
	 * like the outer class.
	 */
	public static class GroupBuyListBean extends BaseBean {

		/**
		 * id : 123
		 * catalogname : 路虎卫士 110 因卡 5.0L AT
		 * title : 【特惠团】[限北京地区]路虎卫士110 当前价 * ¥33.4万吨省1000元，1000台不加价,2周发车
		 * guide_price : 58.99
		 * want_price : 32.99
		 * separate_price : 33.99
		 * car_num : 1000
		 * buyer_car_num : 34
		 * second_title : 此车团和BBA其他车型共享
		 * prov : 北京市
		 * prov_limit : 1
		 * countDown : 223123628551
		 * state : 1
		 */
		private String id;
		private String catalogname;
		private String title;
		/**
		 * guide_price, want_price and separate_price are Strings, so a value such as 58.99 must be
		 * parsed before any arithmetic or comparison.
		 */
		private String guide_price;
		private String want_price;
		private String index_img;
		private String separate_price;
		/**
		 * car_num and buyer_car_num are ints here, unlike the String fields of the same names in
		 * GroupBuyInfo, so values cannot move between the two beans without conversion.
		 */
		private int car_num;
		private int buyer_car_num;
		private String second_title;
		private String prov;
		private String prov_limit;
		/**
		 * A long is needed here: the sample 223123628551 is larger than the int maximum of
		 * 2147483647.
		 */
		private long countDown;
		private int state;
		/**
		 * userPhotos is null until set and is returned by reference, like the outer lists.
		 */
		private List<String> userPhotos;
		private String carSourceId;

		public String getCarSourceId() {
			return carSourceId;
		}

		public void setCarSourceId(String carSourceId) {
			this.carSourceId = carSourceId;
		}

		public String getId() {
			return id;
		}

		public String getCatalogname() {
			return catalogname;
		}

		public String getTitle() {
			return title;
		}

		public String getGuide_price() {
			return guide_price;
		}

		public String getWant_price() {
			return want_price;
		}

		public String getIndex_img() {
			return index_img;
		}

		public String getSeparate_price() {
			return separate_price;
		}

		public int getCar_num() {
			return car_num;
		}

		public int getBuyer_car_num() {
			return buyer_car_num;
		}

		public String getSecond_title() {
			return second_title;
		}

		public String getProv() {
			return prov;
		}

		public String getProv_limit() {
			return prov_limit;
		}

		public long getCountDown() {
			return countDown;
		}

		public int getState() {
			return state;
		}

		public List<String> getUserPhotos() {
			return userPhotos;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setCatalogname(String catalogname) {
			this.catalogname = catalogname;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setGuide_price(String guide_price) {
			this.guide_price = guide_price;
		}

		public void setWant_price(String want_price) {
			this.want_price = want_price;
		}

		public void setIndex_img(String index_img) {
			this.index_img = index_img;
		}

		public void setSeparate_price(String separate_price) {
			this.separate_price = separate_price;
		}

		public void setCar_num(int car_num) {
			this.car_num = car_num;
		}

		public void setBuyer_car_num(int buyer_car_num) {
			this.buyer_car_num = buyer_car_num;
		}

		public void setSecond_title(String second_title) {
			this.second_title = second_title;
		}

		public void setProv(String prov) {
			this.prov = prov;
		}

		public void setProv_limit(String prov_limit) {
			this.prov_limit = prov_limit;
		}

		public void setCountDown(long countDown) {
			this.countDown = countDown;
		}

		public void setState(int state) {
			this.state = state;
		}

		public void setUserPhotos(List<String> userPhotos) {
			this.userPhotos = userPhotos;
		}
	}
}
