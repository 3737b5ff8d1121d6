/*
 * Records the chosen vouchers as one id string together with a single per-voucher face value.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 选中的抵用券：ids 逗号分隔，itemMoney 每张面额
 */
public class SelectVoucherInfo extends BaseBean {

    /**
     * Initialised to an empty string rather than null, so getIds returns a non-null value until
     * setIds is called with null.
     */
    private String ids = "";
    private int itemMoney;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getItemMoney() {
        return itemMoney;
    }

    public void setItemMoney(int itemMoney) {
        this.itemMoney = itemMoney;
    }
}
