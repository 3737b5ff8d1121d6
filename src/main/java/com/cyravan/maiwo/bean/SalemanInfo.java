/*
 * Holds the salesman found by a referral code, as a numeric id and a name.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 按推荐码查到的业务员，salesmanId 0 表示没有
 */
public class SalemanInfo extends BaseBean {

    /**
     * Primitive int, so a response without this field leaves it at 0, which the class comment
     * defines as meaning no salesman.
     */
    private int salesmanId;
    private String saleName;

    public int getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(int salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }
}
