/*
 * Groups four lists under one object. Three of them, cararea, catalogname and outlook, hold
 * entries that each carry a count, a lame and a name, and the fourth, data, holds CarSourceInfo
 * entries. The three nested classes have identical fields and accessors but are separate types, so
 * a list of one cannot be assigned to a field of another. Nothing here fills, sorts or checks the
 * lists, and each list is null until it is set.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class SearchCarInfo extends BaseBean {

	private List<CarareaBean> cararea;
	private List<CatalognameBean> catalogname;
	private List<CarSourceInfo> data;
	private List<OutlookBean> outlook;

	public List<CarareaBean> getCararea() {
		return cararea;
	}

	public List<CatalognameBean> getCatalogname() {
		return catalogname;
	}

	public List<CarSourceInfo> getData() {
		return data;
	}

	public List<OutlookBean> getOutlook() {
		return outlook;
	}

	public void setCararea(List<CarareaBean> cararea) {
		this.cararea = cararea;
	}

	public void setCatalogname(List<CatalognameBean> catalogname) {
		this.catalogname = catalogname;
	}

	public void setData(List<CarSourceInfo> data) {
		this.data = data;
	}

	public void setOutlook(List<OutlookBean> outlook) {
		this.outlook = outlook;
	}

	/**
	 * Static nested class; count is a primitive int, so an entry whose count was never set reports
	 * 0 rather than null.
	 */
	public static class CarareaBean {

		private int count;
		private String lame;
		private String name;

		public int getCount() {
			return count;
		}

		public String getLame() {
			return lame;
		}

		public String getName() {
			return name;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setLame(String lame) {
			this.lame = lame;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	/**
	 * Same shape as CarareaBean, kept as its own type for the catalogname list.
	 */
	public static class CatalognameBean {

		private int count;
		private String lame;
		private String name;

		public int getCount() {
			return count;
		}

		public String getLame() {
			return lame;
		}

		public String getName() {
			return name;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setLame(String lame) {
			this.lame = lame;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	/**
	 * Same shape again, used as the element type of the outlook list.
	 */
	public static class OutlookBean {

		private int count;
		private String lame;
		private String name;

		public int getCount() {
			return count;
		}

		public String getLame() {
			return lame;
		}

		public String getName() {
			return name;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setLame(String lame) {
			this.lame = lame;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
