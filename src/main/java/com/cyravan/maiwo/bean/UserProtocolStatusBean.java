/*
 * Wraps the user-agreement status as a single String.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 用户协议的状态
 */
public class UserProtocolStatusBean extends BaseBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
