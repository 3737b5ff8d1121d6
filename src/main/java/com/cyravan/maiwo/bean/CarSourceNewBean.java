/*
 * Groups the four parts of one home car-source payload: carousel entries, entry links, a car list
 * and a details image. Each is a plain reference, stored and returned with no copying or checks.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 首页车源：轮播图、入口链接和车源列表
 */
public class CarSourceNewBean extends BaseBean {

    private List<IndexInfo> adIndex;
    private HomeIndexMeansBean indexMeans;
    private List<Car> carList;
    private MenuImageInfo hnVipDetails;

    public List<IndexInfo> getAdIndex() {
        return adIndex;
    }

    public void setAdIndex(List<IndexInfo> adIndex) {
        this.adIndex = adIndex;
    }

    public HomeIndexMeansBean getIndexMeans() {
        return indexMeans;
    }

    public void setIndexMeans(HomeIndexMeansBean indexMeans) {
        this.indexMeans = indexMeans;
    }

    public List<Car> getCarList() {
        return carList;
    }

    public void setCarList(List<Car> carList) {
        this.carList = carList;
    }

    /**
     * No setter exists for this field, so through these methods it stays null unless it is filled
     * without calling one.
     */
    public MenuImageInfo getHnVipDetails() {
        return hnVipDetails;
    }
}
