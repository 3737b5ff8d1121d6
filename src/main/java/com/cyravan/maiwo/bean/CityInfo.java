/*
 * Holds a province name, a city name and a flag for directly administered cities. The flag
 * defaults to false and is not derived from the two names.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;

/**
 * 一个城市（定位或选中的城市），directlyCity 表示直辖市
 */
public class CityInfo extends BaseBean implements Serializable {

    /**
     * The class's own three fields are Serializable types, so Java serialization can write them.
     */
    private String province;
    private String city;
    private boolean directlyCity;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isDirectlyCity() {
        return directlyCity;
    }

    public void setDirectlyCity(boolean directlyCity) {
        this.directlyCity = directlyCity;
    }
}
