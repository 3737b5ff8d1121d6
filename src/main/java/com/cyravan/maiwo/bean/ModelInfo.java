/*
 * A model's int id, its name, its price as text and its list of vehicle numbers with selection
 * flags.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 一个车型和它在库的车架号
 */
public class ModelInfo extends BaseBean {

    private int catalogid;
    private String catalogname;
    private String price;
    /**
     * Stored and returned as the same list, so toggling a ModelVin's flag through getVinList
     * changes this object's data.
     */
    private List<ModelVin> vinList;

    public int getCatalogid() {
        return catalogid;
    }

    public void setCatalogid(int catalogid) {
        this.catalogid = catalogid;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<ModelVin> getVinList() {
        return vinList;
    }

    public void setVinList(List<ModelVin> vinList) {
        this.vinList = vinList;
    }
}
