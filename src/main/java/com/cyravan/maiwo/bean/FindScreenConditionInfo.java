/*
 * Plain holder of an int count and two strings, lame and name, each read and written through its
 * own getter and setter, with no other logic.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class FindScreenConditionInfo extends BaseBean {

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
