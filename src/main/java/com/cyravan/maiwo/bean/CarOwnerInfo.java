/*
 * Holds one car listing's owner, seller and vehicle details as private fields, each with a getter
 * and setter that store and return the value unchanged. No method checks or converts input, so
 * null strings and zero numbers pass through as given. No rule here ties one field to another, so
 * any combination of values can be set.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class CarOwnerInfo extends BaseBean {

    /**
     * The price is a double, so it carries binary floating-point rounding; keep that in mind when
     * comparing or summing prices.
     */
    private double carPrice;
    /**
     * The source id is a long while sellerId is an int; keep those widths when copying ids between
     * beans so large values are not cut off.
     */
    private long carSourceId;
    private String catalogname;
    private String idCard;
    private String outLook;
    private String ownerName;
    private String ownerPhone;
    private int sellerId;
    private String sellerName;
    /**
     * The status is a plain int with no named values defined here; an unset status reads as 0, the
     * same as an explicit 0.
     */
    private int status;
    private String vehicleCertificate;
    private String vehicleLicense;
    private String vin;

    public double getCarPrice() {
        return carPrice;
    }

    public long getCarSourceId() {
        return carSourceId;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getOutLook() {
        return outLook;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public int getStatus() {
        return status;
    }

    public String getVehicleCertificate() {
        return vehicleCertificate;
    }

    public String getVehicleLicense() {
        return vehicleLicense;
    }

    public String getVin() {
        return vin;
    }

    public void setCarPrice(double value) {
        this.carPrice = value;
    }

    public void setCarSourceId(long value) {
        this.carSourceId = value;
    }

    public void setCatalogname(String value) {
        this.catalogname = value;
    }

    public void setIdCard(String value) {
        this.idCard = value;
    }

    public void setOutLook(String value) {
        this.outLook = value;
    }

    public void setOwnerName(String value) {
        this.ownerName = value;
    }

    public void setOwnerPhone(String value) {
        this.ownerPhone = value;
    }

    public void setSellerId(int value) {
        this.sellerId = value;
    }

    public void setSellerName(String value) {
        this.sellerName = value;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public void setVehicleCertificate(String value) {
        this.vehicleCertificate = value;
    }

    public void setVehicleLicense(String value) {
        this.vehicleLicense = value;
    }

    public void setVin(String value) {
        this.vin = value;
    }
}
