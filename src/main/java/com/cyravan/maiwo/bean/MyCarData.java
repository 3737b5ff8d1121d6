/*
 * One page of my-car data: three counts as strings, sale-state filter entries, and two alternative
 * groupings, one by model and one by organization name. Which grouping is filled is not decided
 * here.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 我的车辆：统计、库存状态筛选项，按车型或按仓库分组的一页
 */
public class MyCarData extends BaseBean {

    /**
     * The counts are strings and are not derived from the lists, so an allCount of "12" is never
     * checked against zaiKuCount "8" plus zaiTuCount "4".
     */
    private String allCount;
    private String zaiKuCount; // 在库
    private String zaiTuCount; // 在途
    private List<SaleStateBean> allSaleStateList;
    private List<MyCarBrandBean> dataListForModel;
    /**
     * Either grouping list may be null when unset, so callers must check before iterating.
     */
    private List<MyCarWarehouseBean> dataListForOrgName;

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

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

    public List<SaleStateBean> getAllSaleStateList() {
        return allSaleStateList;
    }

    public void setAllSaleStateList(List<SaleStateBean> allSaleStateList) {
        this.allSaleStateList = allSaleStateList;
    }

    public List<MyCarBrandBean> getDataListForModel() {
        return dataListForModel;
    }

    public void setDataListForModel(List<MyCarBrandBean> dataListForModel) {
        this.dataListForModel = dataListForModel;
    }

    public List<MyCarWarehouseBean> getDataListForOrgName() {
        return dataListForOrgName;
    }

    public void setDataListForOrgName(List<MyCarWarehouseBean> dataListForOrgName) {
        this.dataListForOrgName = dataListForOrgName;
    }
}
