/*
 * Bundles the per-warehouse model breakdown: two counts under the names zaiKuCount and zaiTuCount,
 * plus a list of MyCarBrandBean entries.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 一个仓库里我的车辆，按车型分组
 */
public class MyCarWarehouseModelData extends BaseBean {

    /**
     * Both counts arrive as Strings rather than ints, so any arithmetic or comparison needs
     * parsing and handling of null or non-numeric text.
     */
    private String zaiKuCount;
    private String zaiTuCount;
    private List<MyCarBrandBean> dataListForModel;

    public String getZaiKuCount() {
        return zaiKuCount;
    }

    public void setZaiKuCount(String zaiKuCount) {
        this.zaiKuCount = zaiKuCount;
    }

    public String getZaiTuCount() {
        return zaiTuCount;
    }

    public void setZaiTuCount(String zaiTuCount) {
        this.zaiTuCount = zaiTuCount;
    }

    public List<MyCarBrandBean> getDataListForModel() {
        return dataListForModel;
    }

    public void setDataListForModel(List<MyCarBrandBean> dataListForModel) {
        this.dataListForModel = dataListForModel;
    }
}
