/*
 * One page of the cars in a storage fee bill; totalPages bounds paging and chargeVinList holds
 * this page's rows.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 一笔仓储费账单的车辆明细（一页）
 */
public class WarehouseFeeDetailData extends BaseBean {

    /**
     * Stays 0 when the answer omits it.
     */
    private int totalPages;
    private List<WarehouseFeeDetailBean> chargeVinList;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<WarehouseFeeDetailBean> getChargeVinList() {
        return chargeVinList;
    }

    public void setChargeVinList(List<WarehouseFeeDetailBean> chargeVinList) {
        this.chargeVinList = chargeVinList;
    }
}
