/*
 * One model name and its count within a departure record; facheNum is an int that defaults to 0.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 发车记录里的一个车型及台数
 */
public class DepartCar extends BaseBean {

    private String modelName;
    private int facheNum;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getFacheNum() {
        return facheNum;
    }

    public void setFacheNum(int facheNum) {
        this.facheNum = facheNum;
    }
}
