/*
 * One car order's catalog name, creation time string and numeric order ID, behind plain accessors.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class CarOrderInfo extends BaseBean {

    private String catalogname;
    private String createTime;
    /**
     * orderId is a primitive long, so it reads 0 until set and can never be null.
     */
    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
