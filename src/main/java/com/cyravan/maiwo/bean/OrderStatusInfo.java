/*
 * Records one status entry of an order as a description plus a numeric time.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 订单的一条状态记录
 */
public class OrderStatusInfo extends BaseBean {

    private String desc;
    /**
     * Stored as a raw long; this class does no formatting or unit conversion.
     */
    private long time;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
