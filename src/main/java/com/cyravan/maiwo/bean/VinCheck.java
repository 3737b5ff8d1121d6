/*
 * Holds one vehicle identification number and an integer inspection state, as a BaseBean, so it
 * can be written out as JSON and carried in an Intent.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 一个车架号和它的验车结果
 */
public class VinCheck extends BaseBean {

    private String vin;
    private int state; // 1 合格

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
