/*
 * Lists one car model inside a pickup application, with its car count and per-vehicle VinCheck
 * entries.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 提车申请里的一个车型、台数和车架号
 */
public class TicheCarInfo extends BaseBean {

    private String model_name;
    /**
     * The count is a String and is not checked against vinCheckList.size().
     */
    private String carNum;
    /**
     * One entry per checked vehicle; its length can differ from carNum.
     */
    private List<VinCheck> vinCheckList;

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

    public List<VinCheck> getVinCheckList() {
        return vinCheckList;
    }

    public void setVinCheckList(List<VinCheck> vinCheckList) {
        this.vinCheckList = vinCheckList;
    }
}
