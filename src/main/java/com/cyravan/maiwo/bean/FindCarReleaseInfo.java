/*
 * Holds one published car-finding request as mostly String fields with snake_case names, extending
 * BaseBean, read and written through getter and setter pairs. Each getter returns its field
 * unchanged except getWant_price, which passes the stored text through ActivityHelper.formatPrice,
 * so setWant_price followed by getWant_price need not return the same string. Only is_accept,
 * is_pay and type are int; every other field, including ids, counts, prices and times, is stored
 * as text.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;
import com.cyravan.maiwo.helper.ActivityHelper;

public class FindCarReleaseInfo extends BaseBean {

  /**
   * Names here are snake_case, while FindCarDetailBean uses camelCase for similar data, for
   * example accept_distance against acceptDistance, so copying between them means mapping each
   * field by hand.
   */
  private String accept_distance;
  private String add_time;
  private String belong_name;
  private String buycar_area;
  private String car_brand_id;
  private String car_brand_name;
  private String car_catalog_id;
  /**
   * car_num and offerNum are Strings, unlike the int carNum and offerNum in the other beans, so
   * arithmetic on them needs parsing first.
   */
  private String car_num;
  private String car_series_id;
  private String catalogname;
  private String detail;
  private String expdate_limit;
  private String guide_price;
  /**
   * id is a String here, while FindCarInfo and both detail beans keep id as a long.
   */
  private String id;
  private String idCardNum;//身份证号
  /**
   * The two ID card image paths and idCardNum are independent fields; setting one neither requires
   * nor updates the others.
   */
  private String idCard_back_path;
  private String idCard_front_path;
  private String in_look;
  /**
   * is_accept and is_pay are ints, while is_avaible, is_deposit and user_check are Strings, so
   * flags of both kinds exist side by side and none is checked here.
   */
  private int is_accept;
  private String is_avaible;
  private String is_deposit;
  private int is_pay;
  private String offerNum;
  private String out_look;
  private String pai_city;
  private String pai_province;
  private String prodate_limit;
  private String prov;
  private String remark;
  private String time_limit;
  private int type;
  private String update_time;
  private String userMobile;
  private String userName;
  private String user_check;
  private String user_id;
  private String want_price;

  public String getAccept_distance() {
    return accept_distance;
  }

  public String getAdd_time() {
    return add_time;
  }

  public String getBelong_name() {
    return belong_name;
  }

  public String getBuycar_area() {
    return buycar_area;
  }

  public String getCar_brand_id() {
    return car_brand_id;
  }

  public String getCar_brand_name() {
    return car_brand_name;
  }

  public String getCar_catalog_id() {
    return car_catalog_id;
  }

  public String getCar_num() {
    return car_num;
  }

  public String getCar_series_id() {
    return car_series_id;
  }

  public String getCatalogname() {
    return catalogname;
  }

  public String getDetail() {
    return detail;
  }

  public String getExpdate_limit() {
    return expdate_limit;
  }

  public String getGuide_price() {
    return guide_price;
  }

  public String getId() {
    return id;
  }

  public String getIdCardNum() {
    return idCardNum;
  }

  public String getIdCard_back_path() {
    return idCard_back_path;
  }

  public String getIdCard_front_path() {
    return idCard_front_path;
  }

  public String getIn_look() {
    return in_look;
  }

  public int getIs_accept() {
    return is_accept;
  }

  public String getIs_avaible() {
    return is_avaible;
  }

  public String getIs_deposit() {
    return is_deposit;
  }

  public int getIs_pay() {
    return is_pay;
  }

  public String getOfferNum() {
    return offerNum;
  }

  public String getOut_look() {
    return out_look;
  }

  public String getPai_city() {
    return pai_city;
  }

  public String getPai_province() {
    return pai_province;
  }

  public String getProdate_limit() {
    return prodate_limit;
  }

  public String getProv() {
    return prov;
  }

  public String getRemark() {
    return remark;
  }

  public String getTime_limit() {
    return time_limit;
  }

  public int getType() {
    return type;
  }

  public String getUpdate_time() {
    return update_time;
  }

  public String getUserMobile() {
    return userMobile;
  }

  public String getUserName() {
    return userName;
  }

  public String getUser_check() {
    return user_check;
  }

  public String getUser_id() {
    return user_id;
  }

  /**
   * Formats on every call instead of storing the result, so want_price keeps the raw text given to
   * setWant_price; what comes back for null or non-numeric text depends on
   * ActivityHelper.formatPrice.
   */
  public String getWant_price() {
    return ActivityHelper.formatPrice(want_price);
  }

  public void setAccept_distance(String accept_distance) {
    this.accept_distance = accept_distance;
  }

  public void setAdd_time(String add_time) {
    this.add_time = add_time;
  }

  public void setBelong_name(String belong_name) {
    this.belong_name = belong_name;
  }

  public void setBuycar_area(String buycar_area) {
    this.buycar_area = buycar_area;
  }

  public void setCar_brand_id(String car_brand_id) {
    this.car_brand_id = car_brand_id;
  }

  public void setCar_brand_name(String car_brand_name) {
    this.car_brand_name = car_brand_name;
  }

  public void setCar_catalog_id(String car_catalog_id) {
    this.car_catalog_id = car_catalog_id;
  }

  public void setCar_num(String car_num) {
    this.car_num = car_num;
  }

  public void setCar_series_id(String car_series_id) {
    this.car_series_id = car_series_id;
  }

  public void setCatalogname(String catalogname) {
    this.catalogname = catalogname;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public void setExpdate_limit(String expdate_limit) {
    this.expdate_limit = expdate_limit;
  }

  public void setGuide_price(String guide_price) {
    this.guide_price = guide_price;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIdCardNum(String idCardNum) {
    this.idCardNum = idCardNum;
  }

  public void setIdCard_back_path(String idCard_back_path) {
    this.idCard_back_path = idCard_back_path;
  }

  public void setIdCard_front_path(String idCard_front_path) {
    this.idCard_front_path = idCard_front_path;
  }

  public void setIn_look(String in_look) {
    this.in_look = in_look;
  }

  public void setIs_accept(int is_accept) {
    this.is_accept = is_accept;
  }

  public void setIs_avaible(String is_avaible) {
    this.is_avaible = is_avaible;
  }

  public void setIs_deposit(String is_deposit) {
    this.is_deposit = is_deposit;
  }

  public void setIs_pay(int is_pay) {
    this.is_pay = is_pay;
  }

  public void setOfferNum(String offerNum) {
    this.offerNum = offerNum;
  }

  public void setOut_look(String out_look) {
    this.out_look = out_look;
  }

  public void setPai_city(String pai_city) {
    this.pai_city = pai_city;
  }

  public void setPai_province(String pai_province) {
    this.pai_province = pai_province;
  }

  public void setProdate_limit(String prodate_limit) {
    this.prodate_limit = prodate_limit;
  }

  public void setProv(String prov) {
    this.prov = prov;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setTime_limit(String time_limit) {
    this.time_limit = time_limit;
  }

  /**
   * Stores any int unchanged; no range is enforced.
   */
  public void setType(int type) {
    this.type = type;
  }

  public void setUpdate_time(String update_time) {
    this.update_time = update_time;
  }

  public void setUserMobile(String userMobile) {
    this.userMobile = userMobile;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setUser_check(String user_check) {
    this.user_check = user_check;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }

  /**
   * Stores the raw text; formatting happens only on read through getWant_price, so code in this
   * class that reads the field directly sees the unformatted value.
   */
  public void setWant_price(String want_price) {
    this.want_price = want_price;
  }
}
