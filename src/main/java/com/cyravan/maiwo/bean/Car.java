/*
 * Plain data for one car in the home list: id, catalog name, state, asking and guide prices, a
 * cover image and a source type, each with a getter and setter.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 首页车源列表里的一台车：state 1 现车
 */
public class Car extends BaseBean {

    private int id;
    private String catalogname;
    /**
     * An int code; values other than the one noted above get no meaning here, so callers compare
     * against codes themselves.
     */
    private int state;
    /**
     * Prices are kept as strings, so any arithmetic or comparison needs parsing first.
     */
    private String want_price;
    private String guide_price;
    /**
     * Image path as received; whether it is absolute or relative is decided by the code that loads
     * it.
     */
    private String index_img;
    /**
     * Numeric code with no meaning assigned in this class.
     */
    private int source_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getWant_price() {
        return want_price;
    }

    public void setWant_price(String want_price) {
        this.want_price = want_price;
    }

    public String getGuide_price() {
        return guide_price;
    }

    public void setGuide_price(String guide_price) {
        this.guide_price = guide_price;
    }

    public String getIndex_img() {
        return index_img;
    }

    public void setIndex_img(String index_img) {
        this.index_img = index_img;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }
}
