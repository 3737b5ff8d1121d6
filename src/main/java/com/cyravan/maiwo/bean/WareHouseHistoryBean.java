/*
 * One warehouse entry request record: the car's name, its VIN and the entry time, all kept as the
 * text the server sends, with no parsing.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 一条入库申请记录
 */
public class WareHouseHistoryBean extends BaseBean {

    private String carName;
    private String vin;
    private String adddate; // 入库时间

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAdddate() {
        return adddate;
    }

    public void setAdddate(String adddate) {
        this.adddate = adddate;
    }
}
