/*
 * Holds name, phone and address of the default contact for booking a viewing, with plain getters
 * and setters; being Serializable lets it travel in an Intent or Bundle extra.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;

/**
 * 预约看车的默认联系人
 */
public class BookLookCarBean extends BaseBean implements Serializable {

    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
