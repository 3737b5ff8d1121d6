/*
 * Pairs one owner profile with a list of car sources and is marked for Java serialization. The
 * list field is public while the profile is private, so the list can be replaced without going
 * through its setter.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CarShopUserInfoBean extends BaseBean implements Serializable{


    private UserInfoV2Bean belong_info;
    public List<CarSourceInfo> carList;

    public UserInfoV2Bean getBelong_info() {
        return belong_info;
    }

    public List<CarSourceInfo> getCarList() {
        return carList;
    }

    public void setBelong_info(UserInfoV2Bean belong_info) {
        this.belong_info = belong_info;
    }

    public void setCarList(List<CarSourceInfo> carList) {
        this.carList = carList;
    }
}
