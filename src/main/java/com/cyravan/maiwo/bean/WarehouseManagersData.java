/*
 * Wraps the list of warehouse managers; the getter returns the stored list itself.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 仓库管家列表
 */
public class WarehouseManagersData extends BaseBean {

    private List<WarehouseManagers> list;

    public List<WarehouseManagers> getList() {
        return list;
    }

    public void setList(List<WarehouseManagers> list) {
        this.list = list;
    }
}
