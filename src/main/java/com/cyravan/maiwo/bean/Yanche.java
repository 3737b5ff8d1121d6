/*
 * One vehicle inspection request: its id, warehouse, review and pickup flags, pass and fail
 * counts, apply time and the list of cars it covers. All values are read from JSON by field name
 * and stored without checks.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 一条验车申请
 */
public class Yanche extends BaseBean {

    private int id;
    private String warehouse_name;
    private int is_yan; // 0 审核中
    /**
     * An int flag whose values are not interpreted anywhere in this class; it is 0 when the JSON
     * omits it.
     */
    private int is_tiche;
    /**
     * Both counts arrive as strings, so they must be parsed before any arithmetic, and they are
     * not derived from carInfoList here.
     */
    private String notPassCheckCount;
    private String passCheckCount;
    /**
     * Kept as the server's text; nothing here parses the time.
     */
    private String apply_time;
    /**
     * Null when the JSON has no carInfoList, so getCarInfoList then returns null rather than an
     * empty list.
     */
    private List<CarInfoListBean> carInfoList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public int getIs_yan() {
        return is_yan;
    }

    public void setIs_yan(int is_yan) {
        this.is_yan = is_yan;
    }

    public int getIs_tiche() {
        return is_tiche;
    }

    public void setIs_tiche(int is_tiche) {
        this.is_tiche = is_tiche;
    }

    public String getNotPassCheckCount() {
        return notPassCheckCount;
    }

    public void setNotPassCheckCount(String notPassCheckCount) {
        this.notPassCheckCount = notPassCheckCount;
    }

    public String getPassCheckCount() {
        return passCheckCount;
    }

    public void setPassCheckCount(String passCheckCount) {
        this.passCheckCount = passCheckCount;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public List<CarInfoListBean> getCarInfoList() {
        return carInfoList;
    }

    public void setCarInfoList(List<CarInfoListBean> carInfoList) {
        this.carInfoList = carInfoList;
    }
}
