/*
 * One balance log entry: an int type code, the changed amount and ids as strings, a pay-type
 * string and a trade time. The class maps none of these codes to meanings itself.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 一条余额明细：type 0 充值 1 订单冻结 2 订单完成返还 3 订单取消退还 4 提现
 */
public class DepositBalanceLogBean extends BaseBean {

    private int type;
    /**
     * The amount is a String, so arithmetic needs parsing first, for example turning "100.50" into
     * a BigDecimal before adding.
     */
    private String changeBalance;
    private String orderId;
    private String catalogname;
    private String tradeNoId;
    /**
     * This is a String, not an int, so compare it as text such as "1".equals(payType), which also
     * copes with null.
     */
    private String payType; // 1 支付宝，其他 微信
    private String tradeTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChangeBalance() {
        return changeBalance;
    }

    public void setChangeBalance(String changeBalance) {
        this.changeBalance = changeBalance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public String getTradeNoId() {
        return tradeNoId;
    }

    public void setTradeNoId(String tradeNoId) {
        this.tradeNoId = tradeNoId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
