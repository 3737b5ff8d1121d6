/*
 * Holds one red packet balance log line: its title, amount and time, all kept as text.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 一条红包余额明细
 */
public class RedPacketNewLogBean extends BaseBean {

    private String title;
    private String money;
    /**
     * Kept as a String, so sorting by time needs parsing first; string order only matches time
     * order for fixed-width formats.
     */
    private String addTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
