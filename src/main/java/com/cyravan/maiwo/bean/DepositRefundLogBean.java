/*
 * One order's deposit refund record: order id, model name, price, car count, frozen deposit,
 * deposit type and time as strings, plus per-vehicle refund entries. Nothing here checks that the
 * entries match the count or sum to the deposit.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 一条订单押金返还记录，orderRefundInfos 是按车架号返还的明细
 */
public class DepositRefundLogBean extends BaseBean {

    private String orderId;
    private String catalogname;
    private String carPrice;
    /**
     * Kept as a String, so a count such as "3" must be parsed before it can be compared with
     * orderRefundInfos.size().
     */
    private String carNum;
    /**
     * Not reconciled with the entries: refunds of "2000" and "1000" are never checked against a
     * deposit of "3000".
     */
    private String frozenBalance; // 订单押金
    private String depositType; // 支付类型
    private String createTime;
    private List<OrderRefundInfosBean> orderRefundInfos;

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

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getDepositType() {
        return depositType;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<OrderRefundInfosBean> getOrderRefundInfos() {
        return orderRefundInfos;
    }

    public void setOrderRefundInfos(List<OrderRefundInfosBean> orderRefundInfos) {
        this.orderRefundInfos = orderRefundInfos;
    }

    /**
     * A static nested type, so entries are created without an outer instance; unlike the outer
     * class it does not extend BaseBean.
     */
    public static class OrderRefundInfosBean {
        private String vin;
        /**
         * The refund amount as text; null when absent.
         */
        private String refundMoney;

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }
    }
}
