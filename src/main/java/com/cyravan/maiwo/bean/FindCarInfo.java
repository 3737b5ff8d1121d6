/*
 * Holds one summary entry for a car-finding request, extending BaseBean, with flat fields read and
 * written through getter and setter pairs that do no checking or conversion. Apart from
 * isCompleted and sortValue, its fields match fields in FindCarDetail.DetailBean in name and type.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class FindCarInfo extends BaseBean {

  /**
   * Because these fields match FindCarDetail.DetailBean in name and type, values can be copied
   * across through matching getters and setters without conversion.
   */
  private long addTime;
  private int carBrandId;
  private int carNum;
  private String catalogname;
  private int expdateDays;
  private String findCarDepositMoney;
  private String guidePrice;
  private long id;
  /**
   * isCompleted is an int, not a boolean, and is stored unchanged; it has no counterpart in either
   * detail bean.
   */
  private int isCompleted;
  private int offerNum;
  private String outLook;
  private String paiCity;
  private String paiProvince;
  private String photo;
  /**
   * sortValue is kept as a String; under String.compareTo "10" comes before "9", so a numeric
   * ordering needs parsing first.
   */
  private String sortValue;
  private int type;

  public long getAddTime() {
    return addTime;
  }

  public int getCarBrandId() {
    return carBrandId;
  }

  public int getCarNum() {
    return carNum;
  }

  public String getCatalogname() {
    return catalogname;
  }

  public int getExpdateDays() {
    return expdateDays;
  }

  public String getFindCarDepositMoney() {
    return findCarDepositMoney;
  }

  public String getGuidePrice() {
    return guidePrice;
  }

  public long getId() {
    return id;
  }

  public int getIsCompleted() {
    return isCompleted;
  }

  public int getOfferNum() {
    return offerNum;
  }

  public String getOutLook() {
    return outLook;
  }

  public String getPaiCity() {
    return paiCity;
  }

  public String getPaiProvince() {
    return paiProvince;
  }

  public String getPhoto() {
    return photo;
  }

  public String getSortValue() {
    return sortValue;
  }

  public int getType() {
    return type;
  }

  public void setAddTime(long addTime) {
    this.addTime = addTime;
  }

  public void setCarBrandId(int carBrandId) {
    this.carBrandId = carBrandId;
  }

  public void setCarNum(int carNum) {
    this.carNum = carNum;
  }

  public void setCatalogname(String catalogname) {
    this.catalogname = catalogname;
  }

  public void setExpdateDays(int expdateDays) {
    this.expdateDays = expdateDays;
  }

  public void setFindCarDepositMoney(String findCarDepositMoney) {
    this.findCarDepositMoney = findCarDepositMoney;
  }

  public void setGuidePrice(String guidePrice) {
    this.guidePrice = guidePrice;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setIsCompleted(int isCompleted) {
    this.isCompleted = isCompleted;
  }

  public void setOfferNum(int offerNum) {
    this.offerNum = offerNum;
  }

  public void setOutLook(String outLook) {
    this.outLook = outLook;
  }

  public void setPaiCity(String paiCity) {
    this.paiCity = paiCity;
  }

  public void setPaiProvince(String paiProvince) {
    this.paiProvince = paiProvince;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }

  public void setSortValue(String sortValue) {
    this.sortValue = sortValue;
  }

  public void setType(int type) {
    this.type = type;
  }
}
