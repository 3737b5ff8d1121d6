/*
 * A city name with a selection flag for a filter list; the flag starts false and changes only
 * through setSelect.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 车源城市筛选里的一个城市
 */
public class CityBean extends BaseBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
