/*
 * Names one warehouse by id and display name, used as a grouping key when a user's vehicles are
 * listed by warehouse.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 我的车辆按仓库分组的一组
 */
public class MyCarWarehouseBean extends BaseBean {

    private String warehouseId;
    private String warehouseName;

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
}
