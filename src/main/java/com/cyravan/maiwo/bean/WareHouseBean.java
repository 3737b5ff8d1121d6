/*
 * One warehouse from the in-province list, holding its name and address as plain strings stored
 * exactly as received.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 省内仓库列表里的一个仓库
 */
public class WareHouseBean extends BaseBean {

    private String warehouseName;
    private String address;

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
