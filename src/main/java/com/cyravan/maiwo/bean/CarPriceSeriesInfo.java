/*
 * Holds one series' int id and its display name for the car price listing, with plain getters and
 * setters.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 车源报价里的一个车系
 */
public class CarPriceSeriesInfo extends BaseBean {

    private int seriesId;
    private String seriesName;

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
