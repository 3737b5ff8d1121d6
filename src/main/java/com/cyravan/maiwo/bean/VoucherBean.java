/*
 * Wraps the list of vouchers offered for an order; the getter returns the stored list itself, so
 * changing it changes this bean.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 订单可用的抵用券
 */
public class VoucherBean extends BaseBean {

    private List<VoucherInfo> canUseList;

    public List<VoucherInfo> getCanUseList() {
        return canUseList;
    }

    public void setCanUseList(List<VoucherInfo> canUseList) {
        this.canUseList = canUseList;
    }
}
