/*
 * Holds the data for choosing a red packet: the overall balance, the amount payable with a red
 * packet for this order, and the amounts offered as choices.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.ArrayList;

/**
 * 选红包：红包余额、本单可用红包和可选的红包金额
 */
public class SelectRedPackerBean extends BaseBean {

    private String redPacketBalance;
    private String canPayRedPacketMoney;
    /**
     * Declared as the concrete ArrayList type, so callers can use ArrayList-only APIs, such as
     * passing it in an Intent extra, without copying.
     */
    private ArrayList<String> options;

    public String getRedPacketBalance() {
        return redPacketBalance;
    }

    public void setRedPacketBalance(String redPacketBalance) {
        this.redPacketBalance = redPacketBalance;
    }

    public String getCanPayRedPacketMoney() {
        return canPayRedPacketMoney;
    }

    public void setCanPayRedPacketMoney(String canPayRedPacketMoney) {
        this.canPayRedPacketMoney = canPayRedPacketMoney;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }
}
