/*
 * Holds one car model's name and that model's vehicles split into per-warehouse groups, as a plain
 * getter/setter bean with no logic beyond BaseBean.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 一个车型的车辆，按仓库分组
 */
public class MyCarModelVinData extends BaseBean {

    private String carName;
    /**
     * Despite its name, each element is a warehouse group (MyCarModelVinWarehouseBean) that
     * carries its own vehicle list, not a colour entry.
     */
    private List<MyCarModelVinWarehouseBean> colorList;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public List<MyCarModelVinWarehouseBean> getColorList() {
        return colorList;
    }

    public void setColorList(List<MyCarModelVinWarehouseBean> colorList) {
        this.colorList = colorList;
    }
}
