/*
 * One display car: model name, color, price string, int id, dealer name and vehicle number.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 一台展车
 */
public class ExhibitionCarBean extends BaseBean {

    private String catalogname;
    private String color;
    /**
     * The price stays text; parse it before any arithmetic.
     */
    private String price;
    private int id;
    private String dealerName;
    private String vehicleNumber;

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * id, dealerName and vehicleNumber have getters only, so through these methods they stay at 0
     * or null unless written another way.
     */
    public int getId() {
        return id;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
