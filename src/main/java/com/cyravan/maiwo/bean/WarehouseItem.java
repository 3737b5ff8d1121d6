/*
 * Identifies one chosen warehouse by id and name; it is Serializable, so it can go in an Intent
 * extra or be sent as an event object.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;

/**
 * 选中的仓库，在页面间传递，也作为选择结果的事件
 */
public class WarehouseItem extends BaseBean implements Serializable {

    private int warehouse_id;
    private String warehouse_name;

    public WarehouseItem() {
    }

    /**
     * Builds an item straight from a chosen id and name without JSON parsing; the no-arg
     * constructor leaves 0 and null.
     */
    public WarehouseItem(int warehouse_id, String warehouse_name) {
        this.warehouse_id = warehouse_id;
        this.warehouse_name = warehouse_name;
    }

    public int getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(int warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }
}
