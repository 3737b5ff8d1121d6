/*
 * Holds one shop listing: a shop name, a logo_url, a userId and two counts.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class Shop4SListInfo extends BaseBean {

    /**
     * carCount is a String while carSouceCount is an int, so the first needs parsing before any
     * arithmetic and the second reads as 0 when unset.
     */
    private String carCount;
    private int carSouceCount;
    private String logo_url;
    private String shop_name;
    private String userId;

    public String getCarCount() {
        return carCount;
    }

    public int getCarSouceCount() {
        return carSouceCount;
    }

    /**
     * Returned exactly as stored; unlike the URL getters in SourceCarDetailsInfo, this one adds no
     * base URL prefix.
     */
    public String getLogo_url() {
        return logo_url;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getUserId() {
        return userId;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public void setCarSouceCount(int carSouceCount) {
        this.carSouceCount = carSouceCount;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
