/*
 * Holds the warehouses returned by a map search; the list items are Parcelable, so each can be put
 * in a Bundle alone.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 仓库搜索结果（地图）
 */
public class WareHouseSearchData extends BaseBean {

    private List<WareHouseSearchBean> warehouseList;

    public List<WareHouseSearchBean> getWarehouseList() {
        return warehouseList;
    }

    public void setWarehouseList(List<WareHouseSearchBean> warehouseList) {
        this.warehouseList = warehouseList;
    }
}
