/*
 * One car in a storage fee bill: its VIN, the number of days and the fee, all as strings with no
 * arithmetic done here.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 仓储费账单里的一台车
 */
public class WarehouseFeeDetailBean extends BaseBean {

    private String vin;
    private String days;
    private String fee;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
