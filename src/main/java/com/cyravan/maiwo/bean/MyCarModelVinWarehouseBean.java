/*
 * Describes one warehouse's share of a single car model: the warehouse's id and name, a vehicle
 * count and the vehicles themselves. It is the element type of MyCarModelVinData's grouped list.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 一个仓库里这个车型的车辆
 */
public class MyCarModelVinWarehouseBean extends BaseBean {

    private String warehouseId;
    private String warehouseName;
    /**
     * Stored independently of modelList; no code here keeps it equal to modelList.size(), so the
     * two can differ if set separately.
     */
    private int c; // 台数
    /**
     * Each element is one vehicle as a Parcelable MyCarVinBean, so a single entry can be handed
     * straight to another screen.
     */
    private List<MyCarVinBean> modelList;

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public List<MyCarVinBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<MyCarVinBean> modelList) {
        this.modelList = modelList;
    }
}
