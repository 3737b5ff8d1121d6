/*
 * One page of warehouse entry records: the list for this page and the total page count the caller
 * compares with its page index.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 入库申请记录（一页）
 */
public class WareHouseHistoryInfo extends BaseBean {

    /**
     * Stays 0 when the answer omits it.
     */
    private int pageTotal;
    private List<WareHouseHistoryBean> list;

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public List<WareHouseHistoryBean> getList() {
        return list;
    }

    public void setList(List<WareHouseHistoryBean> list) {
        this.list = list;
    }
}
