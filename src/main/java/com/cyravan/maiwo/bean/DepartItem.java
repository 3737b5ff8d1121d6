/*
 * One departure record: warehouse name, address, total car count, logistics number, time string, a
 * coordinate pair and per-model counts in cars. All values are stored as given, with no
 * cross-checks.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 一条发车记录
 */
public class DepartItem extends BaseBean {

    private String warehouseName;
    private String address;
    /**
     * Independent of cars: two entries with facheNum 3 and 2 do not make this 5 unless it is set
     * so.
     */
    private int carsNum;
    private String logisticsNo; // 物流单号
    /**
     * The time is kept as text; no parsing or format check happens here.
     */
    private String facheTime;
    /**
     * Both coordinates default to 0.0, so an unset pair reads as the point 0, 0 rather than as
     * missing.
     */
    private double dimension; // 纬度
    private double longitude;
    private List<DepartCar> cars;

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCarsNum() {
        return carsNum;
    }

    public void setCarsNum(int carsNum) {
        this.carsNum = carsNum;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getFacheTime() {
        return facheTime;
    }

    public void setFacheTime(String facheTime) {
        this.facheTime = facheTime;
    }

    public double getDimension() {
        return dimension;
    }

    public void setDimension(double dimension) {
        this.dimension = dimension;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<DepartCar> getCars() {
        return cars;
    }

    public void setCars(List<DepartCar> cars) {
        this.cars = cars;
    }
}
