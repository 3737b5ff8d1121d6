/*
 * Pairs a model name with its car count, both as strings, for one line of a car inspection
 * request.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 验车申请里的一个车型及台数
 */
public class CarInfoListBean extends BaseBean {

    private String model_name;
    private String carNum;

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }
}
