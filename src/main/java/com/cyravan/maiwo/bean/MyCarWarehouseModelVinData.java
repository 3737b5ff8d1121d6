/*
 * Pairs one car model's name with its vehicles inside a single warehouse.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 一个仓库里一个车型的车辆
 */
public class MyCarWarehouseModelVinData extends BaseBean {

    private String carName;
    /**
     * Unlike MyCarModelVinData.colorList, this holds the MyCarVinBean vehicles directly, with no
     * warehouse grouping level.
     */
    private List<MyCarVinBean> colorList;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public List<MyCarVinBean> getColorList() {
        return colorList;
    }

    public void setColorList(List<MyCarVinBean> colorList) {
        this.colorList = colorList;
    }
}
