/*
 * Carries a list of car sources plus a header image URL, shared by several listing screens.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.ArrayList;

/**
 * 车源列表（热销地区、最新车源、4S 车源、搜索）和头图
 */
public class SellHotAreaBean extends BaseBean {

    private String indexImgUrl;
    /**
     * Concrete ArrayList of CarSourceInfo, so it can be handed to APIs that require an ArrayList.
     */
    private ArrayList<CarSourceInfo> carList;

    public String getIndexImgUrl() {
        return indexImgUrl;
    }

    public void setIndexImgUrl(String indexImgUrl) {
        this.indexImgUrl = indexImgUrl;
    }

    public ArrayList<CarSourceInfo> getCarList() {
        return carList;
    }

    public void setCarList(ArrayList<CarSourceInfo> carList) {
        this.carList = carList;
    }
}
