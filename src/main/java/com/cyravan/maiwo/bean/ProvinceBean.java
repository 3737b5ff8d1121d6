/*
 * Groups a province name with its CityBean list and a selection flag; the list is stored by
 * reference, so changes to it after setCityBeans show through getCityBeans.
 */
package com.cyravan.maiwo.bean;

import java.util.List;

public class ProvinceBean {

    private List<CityBean> cityBeans;
    private String name;
    private boolean isSelect;

    public List<CityBean> getCityBeans() {
        return cityBeans;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCityBeans(List<CityBean> cityBeans) {
        this.cityBeans = cityBeans;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
