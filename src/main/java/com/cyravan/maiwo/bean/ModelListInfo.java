/*
 * Wraps one list of model items; the getter returns the stored list itself, or null when unset.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 仓库里可申请的车型
 */
public class ModelListInfo extends BaseBean {

    private List<ModelItem> catalogInfoList;

    public List<ModelItem> getCatalogInfoList() {
        return catalogInfoList;
    }

    public void setCatalogInfoList(List<ModelItem> catalogInfoList) {
        this.catalogInfoList = catalogInfoList;
    }
}
