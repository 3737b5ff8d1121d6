/*
 * One selectable warehouse: a numeric id, 0 when not set, and the display name, stored exactly as
 * received.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 一个仓库
 */
public class WarehouseDetailInfo extends BaseBean {

    private int id;
    private String warehouseName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
