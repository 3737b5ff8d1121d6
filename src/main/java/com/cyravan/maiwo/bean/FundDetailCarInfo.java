/*
 * One model name and its int count inside a financing application; the count defaults to 0.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 融资申请里的一个车型及台数
 */
public class FundDetailCarInfo extends BaseBean {

    private String model_name;
    private int num;

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
