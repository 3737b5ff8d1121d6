/*
 * Bundles the red packet balance, the amount used and the amount received with one page of balance
 * log lines (RedPacketNewLogBean). All money values are Strings, so they are shown as received and
 * must be parsed before any arithmetic.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 红包余额、已用、已得和余额明细（一页）
 */
public class RedPacketNewBean extends BaseBean {

    private String redPacketBalance;
    private String useRedPacketMoney;
    /**
     * The field name begins with "get", which makes its getter getGetRedPacketMoney; renaming the
     * field would change that accessor name too.
     */
    private String getRedPacketMoney;
    /**
     * Each entry has its own title, amount and time; this list is only one page, not the full
     * history.
     */
    private List<RedPacketNewLogBean> redPacketBalanceLogs;

    public String getRedPacketBalance() {
        return redPacketBalance;
    }

    public void setRedPacketBalance(String redPacketBalance) {
        this.redPacketBalance = redPacketBalance;
    }

    public String getUseRedPacketMoney() {
        return useRedPacketMoney;
    }

    public void setUseRedPacketMoney(String useRedPacketMoney) {
        this.useRedPacketMoney = useRedPacketMoney;
    }

    public String getGetRedPacketMoney() {
        return getRedPacketMoney;
    }

    public void setGetRedPacketMoney(String getRedPacketMoney) {
        this.getRedPacketMoney = getRedPacketMoney;
    }

    public List<RedPacketNewLogBean> getRedPacketBalanceLogs() {
        return redPacketBalanceLogs;
    }

    public void setRedPacketBalanceLogs(List<RedPacketNewLogBean> redPacketBalanceLogs) {
        this.redPacketBalanceLogs = redPacketBalanceLogs;
    }
}
