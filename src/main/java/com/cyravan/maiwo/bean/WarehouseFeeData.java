/*
 * One page of storage fee bills, with the total page count that tells the caller whether more
 * bills can be loaded.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 仓储费账单（一页）
 */
public class WarehouseFeeData extends BaseBean {

    /**
     * Stays 0 when the answer omits it.
     */
    private int totalPages;
    private List<WarehouseFeeBean> chargeList;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<WarehouseFeeBean> getChargeList() {
        return chargeList;
    }

    public void setChargeList(List<WarehouseFeeBean> chargeList) {
        this.chargeList = chargeList;
    }
}
