/*
 * Pairs a VIN string with a status string; both are stored exactly as set, so null or empty values
 * pass through without checks.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 订单可选的一个车架号：key 是车架号，value 是车主信息状态
 */
public class VinInfo extends BaseBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
