/*
 * Holds one link string for the home page entry; null until set.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 首页的入口链接
 */
public class HomeIndexMeansBean extends BaseBean {

    private String carOnSale;

    public String getCarOnSale() {
        return carOnSale;
    }

    public void setCarOnSale(String carOnSale) {
        this.carOnSale = carOnSale;
    }
}
