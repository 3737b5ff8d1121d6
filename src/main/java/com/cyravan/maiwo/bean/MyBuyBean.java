/*
 * Holds one purchase record as plain mutable properties: the buyer and seller ids, the seller's
 * contact details, the car listing, prices and deposits, timestamps and status codes. Each getter
 * returns its field as stored, and each setter overwrites it with no validation, conversion or
 * derived value, so whatever a caller sets is what every later reader sees. Under the standard
 * JavaBean naming rules the property names follow the accessor names as written; for example,
 * getBuyer_id gives the property "buyer_id".
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class MyBuyBean extends BaseBean {
    /**
     * id is a long, but buyer_id and seller_id are ints, so an id above 2147483647 fits only here
     * and would overflow if narrowed to int.
     */
    private long id;
    private int buyer_id;
    private int seller_id;
    private String seller_name;
    private String seller_img;
    private String seller_company;
    private String seller_mobile;
    /**
     * seller_isVipCheck, is_4s and is_findCar are String flags, not booleans, so any test on them
     * is string equality and must handle null.
     */
    private String seller_isVipCheck;
    private String catalogname;
    /**
     * create_time, update_time and pay_car_time are primitive longs, so a record that never had
     * them set reads 0 rather than null; the class attaches no unit to them.
     */
    private long create_time;
    /**
     * The money fields are doubles, so arithmetic on them can be inexact; for example, 0.1 + 0.2
     * yields 0.30000000000000004, which makes exact equality checks on sums unreliable.
     */
    private double want_price;
    private String out_look;
    private String history;
    private long car_source_id;
    /**
     * carOwnerStatus and carOwnerNum are Strings, while car_num is an int, so they cannot be
     * compared or summed without converting them first.
     */
    private String carOwnerStatus;
    private String carOwnerNum;
    private int car_num;
    private double car_price;
    private double trade_money;
    /**
     * The seller and buyer deposits are independent fields; nothing here ties either deposit to
     * trade_money or car_price.
     */
    private double seller_deposit_money;
    private double buyer_deposit_money;
    private long update_time;
    private long pay_car_time;
    private double guide_price;
    private double discount;
    private String is_4s;
    /**
     * status and statusExtend are separate int codes that default to 0, and status_desc is set on
     * its own; no code in the class keeps the text in step with the codes.
     */
    private int statusExtend;
    private int status;
    private String status_desc;
    private String remark;
    /**
     * Starts at "0", so a new instance returns "0" rather than null until setIs_findCar is called.
     */
    private String is_findCar = "0";

    /**
     * Returns the stored buyer deposit; the class does not check that it is non-negative.
     */
    public double getBuyer_deposit_money() {
        return buyer_deposit_money;
    }

    public void setBuyer_deposit_money(double buyer_deposit_money) {
        this.buyer_deposit_money = buyer_deposit_money;
    }

    public int getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getCarOwnerNum() {
        return carOwnerNum;
    }

    public void setCarOwnerNum(String carOwnerNum) {
        this.carOwnerNum = carOwnerNum;
    }

    public String getCarOwnerStatus() {
        return carOwnerStatus;
    }

    public void setCarOwnerStatus(String carOwnerStatus) {
        this.carOwnerStatus = carOwnerStatus;
    }

    public int getCar_num() {
        return car_num;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }

    public double getCar_price() {
        return car_price;
    }

    public void setCar_price(double car_price) {
        this.car_price = car_price;
    }

    public long getCar_source_id() {
        return car_source_id;
    }

    public void setCar_source_id(long car_source_id) {
        this.car_source_id = car_source_id;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    /**
     * Returns the flag string unchanged; it is null if the flag was never set.
     */
    public String getSeller_isVipCheck() {
        return seller_isVipCheck;
    }

    public void setSeller_isVipCheck(String seller_isVipCheck) {
        this.seller_isVipCheck = seller_isVipCheck;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public double getWant_price() {
        return want_price;
    }

    public void setWant_price(double want_price) {
        this.want_price = want_price;
    }

    public double getSeller_deposit_money() {
        return seller_deposit_money;
    }

    public void setSeller_deposit_money(double seller_deposit_money) {
        this.seller_deposit_money = seller_deposit_money;
    }

    public String getIs_4s() {
        return is_4s;
    }

    public void setIs_4s(String is_4s) {
        this.is_4s = is_4s;
    }

    public String getOut_look() {
        return out_look;
    }

    public void setOut_look(String out_look) {
        this.out_look = out_look;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public double getTrade_money() {
        return trade_money;
    }

    public void setTrade_money(double trade_money) {
        this.trade_money = trade_money;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getPay_car_time() {
        return pay_car_time;
    }

    public void setPay_car_time(long pay_car_time) {
        this.pay_car_time = pay_car_time;
    }

    public double getGuide_price() {
        return guide_price;
    }

    public void setGuide_price(double guide_price) {
        this.guide_price = guide_price;
    }

    public String getSeller_mobile() {
        return seller_mobile;
    }

    public void setSeller_mobile(String seller_mobile) {
        this.seller_mobile = seller_mobile;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getSeller_company() {
        return seller_company;
    }

    public void setSeller_company(String seller_company) {
        this.seller_company = seller_company;
    }

    public String getSeller_img() {
        return seller_img;
    }

    public void setSeller_img(String seller_img) {
        this.seller_img = seller_img;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The primitive int means an unset status cannot be told apart from a status that was set to
     * 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusExtend() {
        return statusExtend;
    }

    public void setStatusExtend(int statusExtend) {
        this.statusExtend = statusExtend;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getIs_findCar() {
        return is_findCar;
    }

    /**
     * Accepts any value, including null, which replaces the "0" default, so callers that rely on
     * the default must not pass null.
     */
    public void setIs_findCar(String is_findCar) {
        this.is_findCar = is_findCar;
    }
}
