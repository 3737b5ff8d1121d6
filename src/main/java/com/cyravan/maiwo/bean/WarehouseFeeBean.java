/*
 * One warehouse storage fee bill as the server sends it: the warehouse name, total fee, charge
 * time and charge id, all kept as text.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 一笔仓储费账单
 */
public class WarehouseFeeBean extends BaseBean {

    private String warehouseName;
    /**
     * The fee is a string, so it is shown as sent and is not rounded, summed or checked here.
     */
    private String totalFee;
    private String chargeTime;
    private String chargeId;

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }
}
