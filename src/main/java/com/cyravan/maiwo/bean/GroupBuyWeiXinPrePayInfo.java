/*
 * Pairs a long order id with a Gson JsonObject of prepay fields. Unlike most beans here, it does
 * not extend BaseBean.
 */
package com.cyravan.maiwo.bean;

import com.google.gson.JsonObject;

/**
 * 团购微信预支付：订单号和原样交给微信支付的预支付参数
 */
public class GroupBuyWeiXinPrePayInfo {

    private long orderId;
    private JsonObject prepay;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public JsonObject getPrepay() {
        return prepay;
    }

    public void setPrepay(JsonObject prepay) {
        this.prepay = prepay;
    }
}
