/*
 * Carries the order status values and boolean flags together in one object. Everything is plain
 * get/set storage, and all booleans start false.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class OrderButtonInfo extends BaseBean {
    /**
     * is_4s is a String, not a boolean, so callers test its text.
     */
    private String is_4s;
    private int status;
    private int statusExtend;
    private String carOwnerStatus;//车主状态
    private String carOwnerNum;//车主回复的价格
    //是否抄底
    private boolean isOrderComplete;
    //是否能立即付款
    private boolean canAdvance;
    /**
     * isDetail and isMyBuyBean default to false until set.
     */
    private boolean isDetail;
    private boolean isMyBuyBean;


    public String getCarOwnerNum() {
        return carOwnerNum;
    }

    public String getCarOwnerStatus() {
        return carOwnerStatus;
    }

    public String getIs_4s() {
        return is_4s;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusExtend() {
        return statusExtend;
    }


    public boolean isCanAdvance() {
        return canAdvance;
    }

    /**
     * The boolean getters follow the isX/setX pattern, so the field isDetail is read with
     * isDetail() and written with setDetail().
     */
    public boolean isDetail() {
        return isDetail;
    }

    public boolean isMyBuyBean() {
        return isMyBuyBean;
    }

    public boolean isOrderComplete() {
        return isOrderComplete;
    }

    public void setCanAdvance(boolean canAdvance) {
        this.canAdvance = canAdvance;
    }

    public void setCarOwnerNum(String carOwnerNum) {
        this.carOwnerNum = carOwnerNum;
    }

    public void setCarOwnerStatus(String carOwnerStatus) {
        this.carOwnerStatus = carOwnerStatus;
    }

    /**
     * Assigns without this., which works because the parameter is named detail and does not shadow
     * the field isDetail.
     */
    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public void setIs_4s(String is_4s) {
        this.is_4s = is_4s;
    }

    public void setMyBuyBean(boolean myBuyBean) {
        isMyBuyBean = myBuyBean;
    }

    public void setOrderComplete(boolean orderComplete) {
        isOrderComplete = orderComplete;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusExtend(int statusExtend) {
        this.statusExtend = statusExtend;
    }
}
