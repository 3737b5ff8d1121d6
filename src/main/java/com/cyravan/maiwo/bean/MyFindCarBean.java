/*
 * Holds one find-car request as mutable properties: the offer and its price, the car catalog,
 * brand and series ids, the owner's "belong_" contact fields, the plate-registration city and
 * province, and the payment details. It mixes primitive and boxed types, so an unset boxed field
 * (Integer or Long) reads null while an unset primitive reads 0 or 0.0. Every accessor passes its
 * value straight through, with no checks or conversions.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class MyFindCarBean extends BaseBean{


    /**
     * is_accept is a primitive int, whereas is_deposit and is_avaible are Integers that can be
     * null, so the flags need different handling.
     */
    private int is_accept;
    private long add_time;
    private double offer_price;
    private String buycar_area;
    private String catalogname;
    /**
     * Unboxing a null Integer throws a NullPointerException, so an assignment such as int d =
     * getIs_deposit() fails when the field was never set.
     */
    private Integer is_deposit;
    private String cancel_reason;
    private String accept_distance;
    private String lname;
    private Integer is_avaible;
    /**
     * car_souce_id and id are Long objects; comparing two of them with == compares references, so
     * equal values above 127 may compare unequal, and equals should be used instead.
     */
    private Long car_souce_id;
    /**
     * offer_time and the date-limit fields are Strings, while add_time and update_time are longs;
     * the class does no parsing between the two forms.
     */
    private String offer_time;
    private String offer_area;
    private String expdate_limit;
    private String prodate_limit;
    private String time_limit;
    private String location;
    /**
     * guarantee_num is a double, even though its value is a count-like number, so callers that
     * need a whole number must round or cast it.
     */
    private double guarantee_num;
    private Long id;
    private Integer car_catalog_id;
    private Integer car_brand_id;
    private Integer car_series_id;
    private String car_brand_name;
    /**
     * user_id is an Integer, but belong_id is a String, so matching a user to an owner needs a
     * conversion on one side.
     */
    private Integer user_id;
    /**
     * state is an Integer that can be null, unlike the primitive state in the other beans here.
     */
    private Integer state;
    private int rank;
    private double guide_price;
    private int score;
    private long update_time;
    private String in_look;
    /**
     * The countdown is a long stored as given; nothing in the class decrements or recomputes it.
     */
    private long findcar_countdown;
    private String belong_name;
    private String belong_id;
    private String belong_mobile;
    private String belong_cname;
    private String belong_avatar;
    private String remark;
    private double want_price;
    private String pai_city;
    private String pai_province;
    private String out_look;

    /**
     * payId and outTradeNo are Strings, and payType is an int that defaults to 0 when unset.
     */
    private String payId;
    private int payType;
    private String outTradeNo;

    public String getPai_province() {
        return pai_province;
    }

    public void setPai_province(String pai_province) {
        this.pai_province = pai_province;
    }

    public String getPai_city() {
        return pai_city;
    }

    public void setPai_city(String pai_city) {
        this.pai_city = pai_city;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    /**
     * Returns 0 when no payment type was set, which is the same result as an explicit 0.
     */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getWant_price() {
        return want_price;
    }

    public void setWant_price(double want_price) {
        this.want_price = want_price;
    }

    public int getIs_accept() {
        return is_accept;
    }

    public void setIs_accept(int is_accept) {
        this.is_accept = is_accept;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getBelong_avatar() {
        return belong_avatar;
    }

    public void setBelong_avatar(String belong_avatar) {
        this.belong_avatar = belong_avatar;
    }

    public String getBelong_cname() {
        return belong_cname;
    }

    public void setBelong_cname(String belong_cname) {
        this.belong_cname = belong_cname;
    }

    public String getBelong_id() {
        return belong_id;
    }

    public void setBelong_id(String belong_id) {
        this.belong_id = belong_id;
    }

    public String getBelong_mobile() {
        return belong_mobile;
    }

    public void setBelong_mobile(String belong_mobile) {
        this.belong_mobile = belong_mobile;
    }

    public String getBelong_name() {
        return belong_name;
    }

    public void setBelong_name(String belong_name) {
        this.belong_name = belong_name;
    }

    public long getFindcar_countdown() {
        return findcar_countdown;
    }

    public void setFindcar_countdown(long findcar_countdown) {
        this.findcar_countdown = findcar_countdown;
    }

    public String getIn_look() {
        return in_look;
    }

    public void setIn_look(String in_look) {
        this.in_look = in_look;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getAccept_distance() {
        return accept_distance;
    }

    public void setAccept_distance(String accept_distance) {
        this.accept_distance = accept_distance;
    }

    public String getBuycar_area() {
        return buycar_area;
    }

    public void setBuycar_area(String buycar_area) {
        this.buycar_area = buycar_area;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public String getExpdate_limit() {
        return expdate_limit;
    }

    public void setExpdate_limit(String expdate_limit) {
        this.expdate_limit = expdate_limit;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }


    public String getOffer_area() {
        return offer_area;
    }

    public void setOffer_area(String offer_area) {
        this.offer_area = offer_area;
    }

    public double getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(double offer_price) {
        this.offer_price = offer_price;
    }

    public String getOffer_time() {
        return offer_time;
    }

    public void setOffer_time(String offer_time) {
        this.offer_time = offer_time;
    }

    public String getProdate_limit() {
        return prodate_limit;
    }

    public void setProdate_limit(String prodate_limit) {
        this.prodate_limit = prodate_limit;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public Integer getCar_catalog_id() {
        return car_catalog_id;
    }

    public void setCar_catalog_id(Integer car_catalog_id) {
        this.car_catalog_id = car_catalog_id;
    }

    public Integer getCar_brand_id() {
        return car_brand_id;
    }

    public void setCar_brand_id(Integer car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public Integer getCar_series_id() {
        return car_series_id;
    }

    public void setCar_series_id(Integer car_series_id) {
        this.car_series_id = car_series_id;
    }

    /**
     * Returns null when no car source id was set; unboxing the result to a long then throws a
     * NullPointerException.
     */
    public Long getCar_souce_id() {
        return car_souce_id;
    }

    public void setCar_souce_id(Long car_souce_id) {
        this.car_souce_id = car_souce_id;
    }

    public Integer getIs_deposit() {
        return is_deposit;
    }

    public void setIs_deposit(Integer is_deposit) {
        this.is_deposit = is_deposit;
    }

    public Integer getIs_avaible() {
        return is_avaible;
    }

    public void setIs_avaible(Integer is_avaible) {
        this.is_avaible = is_avaible;
    }

    public double getGuarantee_num() {
        return guarantee_num;
    }

    public void setGuarantee_num(double guarantee_num) {
        this.guarantee_num = guarantee_num;
    }

    /**
     * Returns the boxed id, which may be null for a request that has no id set yet.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the boxed state, so a switch on the result throws a NullPointerException when it is
     * null.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public double getGuide_price() {
        return guide_price;
    }

    public void setGuide_price(double guide_price) {
        this.guide_price = guide_price;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns null when no user is set, which can be distinguished from user id 0.
     */
    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getOut_look() {
        return out_look;
    }

    public void setOut_look(String out_look) {
        // Overwrites the field with whatever the caller passes, including null.
        this.out_look = out_look;
    }

}
