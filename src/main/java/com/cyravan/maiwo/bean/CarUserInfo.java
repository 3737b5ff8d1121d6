/*
 * Holds display data for a user or merchant: names, an image, three boolean check flags, a user id
 * and a hide flag, plus shop, address and type fields. The only constructor takes the eight core
 * values, and the remaining fields keep their defaults until their setters run. Each boolean flag
 * has both a getX and an isX accessor that return the same field.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class CarUserInfo extends BaseBean {

    /**
     * type and fromType start at 0 and change only through setType and setFromType, because the
     * constructor does not take them.
     */
    private int type = 0;

    private int fromType = 0;

    private String name;
    private String image;
    private boolean s4_check;
    private boolean door_check;
    private boolean car_source_check;
    private String userId;

    private String shop_name; // 商户名称
    private String companyName;
    private String real_name;
    private String address;

    /**
     * Kept as a string rather than a boolean, so its values are compared as text.
     */
    private String isHide;

    private String companyType;

    /**
     * companyName is the second parameter, before image, so two neighbouring string arguments can
     * be swapped without a compile error. After construction, shop_name, real_name, address and
     * companyType are null, and type and fromType are 0.
     */
    public CarUserInfo(String name, String companyName, String image, boolean s4_check, boolean door_check
            , boolean car_source_check, String userId, String isHide) {
        this.name = name;
        this.companyName = companyName;
        this.image = image;
        this.s4_check = s4_check;
        this.door_check = door_check;
        this.car_source_check = car_source_check;
        this.userId = userId;
        this.isHide = isHide;
    }

    public String getAddress() {
        return address;
    }

    /**
     * getCar_source_check and isCar_source_check return the same field, as do the two accessors of
     * door_check and of s4_check, so callers can use either form.
     */
    public boolean getCar_source_check() {
        return car_source_check;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public boolean getDoor_check() {
        return door_check;
    }

    public int getFromType() {
        return fromType;
    }

    public String getImage() {
        return image;
    }

    public String getIsHide() {
        return isHide;
    }

    public String getName() {
        return name;
    }

    public String getReal_name() {
        return real_name;
    }

    public boolean getS4_check() {
        return s4_check;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCar_source_check() {
        return car_source_check;
    }

    public boolean isDoor_check() {
        return door_check;
    }

    public boolean isS4_check() {
        return s4_check;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCar_source_check(boolean car_source_check) {
        this.car_source_check = car_source_check;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setDoor_check(boolean door_check) {
        this.door_check = door_check;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setS4_check(boolean s4_check) {
        this.s4_check = s4_check;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
