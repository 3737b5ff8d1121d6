/*
 * A car offered for sale together with buyer and seller details. It holds series and catalog IDs,
 * count, look, deposit, prices, service charge, a self-source flag, a red packet number, an area
 * list and a badge image value. Fields are private with plain accessors, and the types are mixed:
 * prices are doubles, counts and the service charge are ints, and the deposit is a string, so
 * callers must convert between them.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 卖车车源类
 */
public class CarAndSellInfo extends BaseBean {

    private String car_series_id;
    private String new_car_catalog_id;// 平台id
    private String catalogname;   // 平台名称
    /**
     * car_num and car_count are separate ints with separate accessors; nothing here ties them
     * together, and both read 0 until set.
     */
    private int car_num;
    private String out_look;
    /**
     * The deposit is a string while the prices are doubles, so combining them needs a parse, which
     * throws on empty or non-numeric text.
     */
    private String buyer_deposit_money;
    /**
     * 单辆车加价.
     */
    private double guide_price;
    /**
     * want_price, like guide_price above, is a double, so sums carry binary rounding (0.1 + 0.2
     * gives 0.30000000000000004); round before display or equality checks.
     */
    private double want_price;
    private int serviceCharge;

    private String buyer_company;
    private String buyer_name;
    private String buyer_phone;
    private String seller_company;
    private String seller_id;
    private String seller_name;
    private String seller_mobile;

    /**
     * A boxed Boolean, so it starts null, not false; unboxing it in a condition throws
     * NullPointerException while it is unset.
     */
    private Boolean isSelfCarSource;
    private int car_count;

    private String redPacketNum;

    private List<Integer> rangeArea;

    /**
     * 安心易购vip勾选角标.
     */
    private String securedTranVipImgUrl;

    public String getCar_series_id() {
        return car_series_id;
    }

    public void setCar_series_id(String car_series_id) {
        this.car_series_id = car_series_id;
    }

    public String getNew_car_catalog_id() {
        return new_car_catalog_id;
    }

    public void setNew_car_catalog_id(String new_car_catalog_id) {
        this.new_car_catalog_id = new_car_catalog_id;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public int getCar_num() {
        return car_num;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }

    public int getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(int serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getOut_look() {
        return out_look;
    }

    public void setOut_look(String out_look) {
        this.out_look = out_look;
    }

    public String getBuyer_deposit_money() {
        return buyer_deposit_money;
    }

    public void setBuyer_deposit_money(String buyer_deposit_money) {
        this.buyer_deposit_money = buyer_deposit_money;
    }

    public double getGuide_price() {
        return guide_price;
    }

    public void setGuide_price(double guide_price) {
        this.guide_price = guide_price;
    }

    public double getWant_price() {
        return want_price;
    }

    public void setWant_price(double want_price) {
        this.want_price = want_price;
    }

    public String getBuyer_company() {
        return buyer_company;
    }

    public void setBuyer_company(String buyer_company) {
        this.buyer_company = buyer_company;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getBuyer_phone() {
        return buyer_phone;
    }

    public void setBuyer_phone(String buyer_phone) {
        this.buyer_phone = buyer_phone;
    }

    public String getSeller_company() {
        return seller_company;
    }

    public void setSeller_company(String seller_company) {
        this.seller_company = seller_company;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_mobile() {
        return seller_mobile;
    }

    public void setSeller_mobile(String seller_mobile) {
        this.seller_mobile = seller_mobile;
    }

    /**
     * The accessor pair is getSelfCarSource/setSelfCarSource, so bean tools see the property as
     * selfCarSource, not isSelfCarSource.
     */
    public Boolean getSelfCarSource() {
        return isSelfCarSource;
    }

    public void setSelfCarSource(Boolean selfCarSource) {
        isSelfCarSource = selfCarSource;
    }

    public int getCar_count() {
        return car_count;
    }

    public void setCar_count(int car_count) {
        this.car_count = car_count;
    }

    public String getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(String redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public List<Integer> getRangeArea() {
        return rangeArea;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * here, and getRangeArea hands out that same list.
     */
    public void setRangeArea(List<Integer> rangeArea) {
        this.rangeArea = rangeArea;
    }

    public String getSecuredTranVipImgUrl() {
        return securedTranVipImgUrl;
    }

    public void setSecuredTranVipImgUrl(String securedTranVipImgUrl) {
        this.securedTranVipImgUrl = securedTranVipImgUrl;
    }
}
