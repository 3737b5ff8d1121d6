/*
 * Wraps the list of warehouses selectable within a province; the getter returns the stored list,
 * not a copy.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 省内可选的仓库
 */
public class WarehouseDetail extends BaseBean {

    private List<WarehouseDetailInfo> warehouseInfoList;

    public List<WarehouseDetailInfo> getWarehouseInfoList() {
        return warehouseInfoList;
    }

    public void setWarehouseInfoList(List<WarehouseDetailInfo> warehouseInfoList) {
        this.warehouseInfoList = warehouseInfoList;
    }
}
