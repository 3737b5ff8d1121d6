/*
 * Wraps the warehouses selectable for fund storage; each item is a WarehouseItem, so one can be
 * passed on directly once chosen.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 资金仓储可选的仓库
 */
public class WarehouseInfo extends BaseBean {

    private List<WarehouseItem> warehouseInfoList;

    public List<WarehouseItem> getWarehouseInfoList() {
        return warehouseInfoList;
    }

    public void setWarehouseInfoList(List<WarehouseItem> warehouseInfoList) {
        this.warehouseInfoList = warehouseInfoList;
    }
}
