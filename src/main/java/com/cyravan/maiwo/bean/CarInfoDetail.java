/*
 * Carries one car model in an inspection detail with its car count, model id and name and its VIN
 * check entries. The show flag is view state kept in the data, so whether the model's VIN list is
 * expanded survives row recycling.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 验车详情里的一个车型、台数和车架号，show 记录是否展开
 */
public class CarInfoDetail extends BaseBean {

    /**
     * Car count is a string and is not checked against the size of vinCheckList.
     */
    private String carNum;
    private String model_id;
    private String model_name;
    private List<VinCheck> vinCheckList;
    private boolean show;

    /**
     * Leaves every field null and show false, for code that builds the object first and sets
     * fields afterwards.
     */
    public CarInfoDetail() {
    }

    /**
     * Stores the given list by reference; later changes to that list show through getVinCheckList.
     */
    public CarInfoDetail(String carNum, String model_id, String model_name, List<VinCheck> vinCheckList, boolean show) {
        this.carNum = carNum;
        this.model_id = model_id;
        this.model_name = model_name;
        this.vinCheckList = vinCheckList;
        this.show = show;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public List<VinCheck> getVinCheckList() {
        return vinCheckList;
    }

    public void setVinCheckList(List<VinCheck> vinCheckList) {
        this.vinCheckList = vinCheckList;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
