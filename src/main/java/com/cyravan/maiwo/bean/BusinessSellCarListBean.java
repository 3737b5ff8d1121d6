/*
 * Holds one page of a seller's cars together with a total count of car sources.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 商家在售车源（一页）
 */
public class BusinessSellCarListBean extends BaseBean {

    /**
     * Stored separately from carList, so it can differ from the number of cars in this page.
     */
    private int carSourceCount;
    private List<CarSourceInfo> carList;

    public int getCarSourceCount() {
        return carSourceCount;
    }

    public void setCarSourceCount(int carSourceCount) {
        this.carSourceCount = carSourceCount;
    }

    public List<CarSourceInfo> getCarList() {
        return carList;
    }

    public void setCarList(List<CarSourceInfo> carList) {
        this.carList = carList;
    }
}
