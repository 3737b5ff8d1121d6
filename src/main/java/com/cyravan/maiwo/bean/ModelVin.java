/*
 * A vehicle number with a boolean selection flag that defaults to false; its getter uses the get
 * prefix.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;

/**
 * 一个在库车架号，select 记录是否选中
 */
public class ModelVin extends BaseBean implements Serializable {

    private String vin;
    private boolean select;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
