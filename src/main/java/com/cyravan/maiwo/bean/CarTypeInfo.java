/*
 * Holds one car type record in private fields that are read and written through accessors. All
 * fields except catalogid and fatherid are strings, including guide_price. getGuidePrice turns
 * that string into a double for callers that need a number, and getGuide_price still returns the
 * raw text.
 */
package com.cyravan.maiwo.bean;

import android.text.TextUtils;

import com.cyravan.maiwo.bean.base.BaseBean;

public class CarTypeInfo extends BaseBean {

    private String catalogname;
    /**
     * iyear is kept as a string here, not a number.
     */
    private String iyear;
    private String guide_price;
    /**
     * catalogid and fatherid are ints that stay 0 until set, while carbrandid is kept as a string.
     */
    private int catalogid;
    private String iway;
    private String count;
    private String displayorder;
    private int fatherid;
    private String car_brand_name;
    private String car_series_name;
    private String photo;
    private String in_look;
    private String carbrandid;
    private String out_look;
    private String lname;


    public String getCar_brand_name() {
        return car_brand_name;
    }

    public String getCar_series_name() {
        return car_series_name;
    }

    public String getCarbrandid() {
        return carbrandid;
    }

    public int getCatalogid() {
        return catalogid;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public String getCount() {
        return count;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public int getFatherid() {
        return fatherid;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either gives 0.0. "123.5" gives 123.5,
     * and because Double.parseDouble trims surrounding whitespace, " 12 " gives 12.0. Text it
     * cannot read, such as "abc" or a single space, throws NumberFormatException, which this
     * method does not catch.
     */
    public double getGuidePrice() {
        if (TextUtils.isEmpty(guide_price)) {
            return 0.0;
        }
        return Double.parseDouble(guide_price);
    }

    /**
     * Returns the stored text without parsing it, or null when it was never set.
     */
    public String getGuide_price() {
        return guide_price;
    }

    public String getIn_look() {
        return in_look;
    }

    public String getIway() {
        return iway;
    }

    public String getIyear() {
        return iyear;
    }

    public String getLname() {
        return lname;
    }

    public String getOut_look() {
        return out_look;
    }

    public String getPhoto() {
        return photo;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public void setCar_series_name(String car_series_name) {
        this.car_series_name = car_series_name;
    }

    public void setCarbrandid(String carbrandid) {
        this.carbrandid = carbrandid;
    }

    public void setCatalogid(int catalogid) {
        this.catalogid = catalogid;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setFatherid(int fatherid) {
        this.fatherid = fatherid;
    }

    public void setGuide_price(String guide_price) {
        this.guide_price = guide_price;
    }

    public void setIn_look(String in_look) {
        this.in_look = in_look;
    }

    public void setIway(String iway) {
        this.iway = iway;
    }

    public void setIyear(String iyear) {
        this.iyear = iyear;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setOut_look(String out_look) {
        this.out_look = out_look;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
