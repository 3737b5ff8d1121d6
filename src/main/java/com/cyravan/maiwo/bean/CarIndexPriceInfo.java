/*
 * Price data for one car catalog entry: ID, name, average, guide, suggested and new price, and a
 * purchase time, all as strings behind plain accessors. Because nothing is numeric, comparing
 * guidePrice with suggestPrice or newPrice needs parsing first, which throws on empty or
 * non-numeric text. Unset fields return null.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 当前车系的 aveprice、newPrice等信息
 */
public class CarIndexPriceInfo extends BaseBean {

    private String id;
    private String catalogname;//车辆名称
    /**
     * aveprice and newPrice have no unit or format set here; they are stored and returned exactly
     * as given.
     */
    private String aveprice;
    private String guidePrice;//指导价
    private String suggestPrice;//建议价
    private String shoppingtime;//购车时间
    private String newPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public String getAveprice() {
        return aveprice;
    }

    public void setAveprice(String aveprice) {
        this.aveprice = aveprice;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(String suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public String getShoppingtime() {
        return shoppingtime;
    }

    public void setShoppingtime(String shoppingtime) {
        this.shoppingtime = shoppingtime;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }
}
