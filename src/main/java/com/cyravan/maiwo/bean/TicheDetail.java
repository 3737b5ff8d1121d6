/*
 * Holds the full detail of one pickup application: the collector's name, phone and id number, the
 * application and pickup times, the warehouse, a state code and a reject reason. It also holds
 * three document image references and the per-model vehicle list (TicheCarInfo). TicheDetailData
 * wraps it as the response body. Field names keep their snake_case spelling, which gives accessors
 * such as getTiche_name.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 提车申请详情：提车人、仓库、车辆和资料图片
 */
public class TicheDetail extends BaseBean {

    private String tiche_name;
    private String tiche_phone;
    private String tiche_no; // 提车人身份证号
    /**
     * Both times are Strings; no parsing or formatting happens in this class.
     */
    private String apply_time;
    private String apply_tiche_time;
    private String warehouse_name;
    /**
     * An int state code. Tihe carries a field with the same name and documents its codes, but
     * nothing here checks the value.
     */
    private int tiche_state;
    /**
     * Stored whatever the state is; this class does not clear it when the state changes.
     */
    private String reject_reason;
    /**
     * The three image fields return their stored text unchanged. Unlike UserInfoV2Bean's photo
     * getters, they do not pass through toImgUrl, so callers get the raw value.
     */
    private String letter_of_authorization; // 授权书
    private String handcar_confirm_pic; // 提车确认单
    private String getcar_man_pic; // 提车人身份证
    /**
     * Each entry is one car model with its count and VIN checks. A null list means the field was
     * never set.
     */
    private List<TicheCarInfo> carInfoList;

    public String getTiche_name() {
        return tiche_name;
    }

    public void setTiche_name(String tiche_name) {
        this.tiche_name = tiche_name;
    }

    public String getTiche_phone() {
        return tiche_phone;
    }

    public void setTiche_phone(String tiche_phone) {
        this.tiche_phone = tiche_phone;
    }

    public String getTiche_no() {
        return tiche_no;
    }

    public void setTiche_no(String tiche_no) {
        this.tiche_no = tiche_no;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getApply_tiche_time() {
        return apply_tiche_time;
    }

    public void setApply_tiche_time(String apply_tiche_time) {
        this.apply_tiche_time = apply_tiche_time;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public int getTiche_state() {
        return tiche_state;
    }

    public void setTiche_state(int tiche_state) {
        this.tiche_state = tiche_state;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getLetter_of_authorization() {
        return letter_of_authorization;
    }

    public void setLetter_of_authorization(String letter_of_authorization) {
        this.letter_of_authorization = letter_of_authorization;
    }

    public String getHandcar_confirm_pic() {
        return handcar_confirm_pic;
    }

    public void setHandcar_confirm_pic(String handcar_confirm_pic) {
        this.handcar_confirm_pic = handcar_confirm_pic;
    }

    public String getGetcar_man_pic() {
        return getcar_man_pic;
    }

    public void setGetcar_man_pic(String getcar_man_pic) {
        this.getcar_man_pic = getcar_man_pic;
    }

    public List<TicheCarInfo> getCarInfoList() {
        return carInfoList;
    }

    public void setCarInfoList(List<TicheCarInfo> carInfoList) {
        this.carInfoList = carInfoList;
    }
}
