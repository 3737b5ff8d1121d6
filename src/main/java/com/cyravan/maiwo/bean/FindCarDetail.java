/*
 * Wraps the detail of one car-finding request in an outer holder whose only field is a DetailBean,
 * which in turn nests QuoteBean objects: one in mine and a list in quoteList. Every member is a
 * plain field with a getter and setter that store and return values as given, with no validation,
 * copying or derived state. The outer class does not extend BaseBean, unlike FindCarDetailBean,
 * whose own DetailBean has a different field set. Because both nested classes are named
 * DetailBean, code that uses both must refer to one by its qualified name.
 */
package com.cyravan.maiwo.bean;

import java.util.List;

public class FindCarDetail {

  /**
   * detail stays null until setDetail is called, so callers of getDetail must handle null for an
   * unfilled holder.
   */
  private DetailBean detail;

  public DetailBean getDetail() {
    return detail;
  }

  public void setDetail(DetailBean detail) {
    this.detail = detail;
  }

  /**
   * Static nested, so a DetailBean can be built without an outer FindCarDetail instance and
   * attached later through setDetail.
   */
  public static class DetailBean {

    /**
     * Distances, prices, areas and limits are kept as text; nothing in this class parses them, so
     * any conversion or formatting is left to the reader.
     */
    private String acceptDistance;
    private long addTime;
    private String buycarArea;
    private int carBrandId;
    private int carNum;
    private String catalogname;
    private int countDown;
    private int expdateDays;
    private String findCarDepositMoney;
    private String guidePrice;
    /**
     * id is a long here but an int in ContractInfo, so keep it long when moving ids between these
     * beans to avoid narrowing.
     */
    private long id;
    /**
     * isAccept, isOfferPermit and isQuoted are ints rather than booleans, so any integer is stored
     * unchanged, and none of them is interpreted in this class.
     */
    private int isAccept;
    private int isOfferPermit;
    private int isQuoted;
    /**
     * mine and the entries of quoteList share the QuoteBean type, but mine is a separate reference
     * and nothing here ties it to any element of quoteList.
     */
    private QuoteBean mine;
    private String mobile;
    private int offerNum;
    private String outLook;
    private String paiCity;
    private String paiProvince;
    private String photo;
    private String prodateLimit;
    private String prov;
    /**
     * setQuoteList keeps the caller's list reference, not a copy, so later changes to that list
     * show through getQuoteList and the other way round; it is null until set.
     */
    private List<QuoteBean> quoteList;
    private String realName;
    private String remark;
    private int state;
    private String timeLimit;
    private int type;
    /**
     * userId is a String here, whereas ContractInfo stores userId as an int.
     */
    private String userId;
    private String wantPrice;

    public String getAcceptDistance() {
      return acceptDistance;
    }

    public long getAddTime() {
      return addTime;
    }

    public String getBuycarArea() {
      return buycarArea;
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

    public int getCountDown() {
      return countDown;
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

    public int getIsAccept() {
      return isAccept;
    }

    public int getIsOfferPermit() {
      return isOfferPermit;
    }

    public int getIsQuoted() {
      return isQuoted;
    }

    public QuoteBean getMine() {
      return mine;
    }

    public String getMobile() {
      return mobile;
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

    public String getProdateLimit() {
      return prodateLimit;
    }

    public String getProv() {
      return prov;
    }

    public List<QuoteBean> getQuoteList() {
      return quoteList;
    }

    public String getRealName() {
      return realName;
    }

    public String getRemark() {
      return remark;
    }

    public int getState() {
      return state;
    }

    public String getTimeLimit() {
      return timeLimit;
    }

    public int getType() {
      return type;
    }

    public String getUserId() {
      return userId;
    }

    public String getWantPrice() {
      return wantPrice;
    }

    public void setAcceptDistance(String acceptDistance) {
      this.acceptDistance = acceptDistance;
    }

    public void setAddTime(long addTime) {
      this.addTime = addTime;
    }

    public void setBuycarArea(String buycarArea) {
      this.buycarArea = buycarArea;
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

    public void setCountDown(int countDown) {
      this.countDown = countDown;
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

    public void setIsAccept(int isAccept) {
      this.isAccept = isAccept;
    }

    public void setIsOfferPermit(int isOfferPermit) {
      this.isOfferPermit = isOfferPermit;
    }

    public void setIsQuoted(int isQuoted) {
      this.isQuoted = isQuoted;
    }

    public void setMine(QuoteBean mine) {
      this.mine = mine;
    }

    public void setMobile(String mobile) {
      this.mobile = mobile;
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

    public void setProdateLimit(String prodateLimit) {
      this.prodateLimit = prodateLimit;
    }

    public void setProv(String prov) {
      this.prov = prov;
    }

    public void setQuoteList(List<QuoteBean> quoteList) {
      this.quoteList = quoteList;
    }

    public void setRealName(String realName) {
      this.realName = realName;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }

    public void setState(int state) {
      this.state = state;
    }

    public void setTimeLimit(String timeLimit) {
      this.timeLimit = timeLimit;
    }

    public void setType(int type) {
      this.type = type;
    }

    public void setUserId(String userId) {
      this.userId = userId;
    }

    public void setWantPrice(String wantPrice) {
      this.wantPrice = wantPrice;
    }

    /**
     * Static and nested inside DetailBean, so outside code names it
     * FindCarDetail.DetailBean.QuoteBean and can create it without any enclosing instance.
     */
    public static class QuoteBean {

      private String carSourceCity;
      private String carSourceProvince;
      /**
       * endTime is text rather than a long timestamp like the enclosing addTime, so the two cannot
       * be compared without parsing endTime first.
       */
      private String endTime;
      private long id;
      private String photo;
      /**
       * quotePrice is a String here but a double in FindCarDetailBean.DetailBean, so moving a
       * quote between the two needs an explicit conversion.
       */
      private String quotePrice;
      private String realName;
      /**
       * sellerId is an int here, while FindCarDetailBean.DetailBean stores sellerId as a String.
       */
      private int sellerId;

      public String getCarSourceCity() {
        return carSourceCity;
      }

      public String getCarSourceProvince() {
        return carSourceProvince;
      }

      public String getEndTime() {
        return endTime;
      }

      public long getId() {
        return id;
      }

      public String getPhoto() {
        return photo;
      }

      public String getQuotePrice() {
        return quotePrice;
      }

      public String getRealName() {
        return realName;
      }

      public int getSellerId() {
        return sellerId;
      }

      public void setCarSourceCity(String carSourceCity) {
        this.carSourceCity = carSourceCity;
      }

      public void setCarSourceProvince(String carSourceProvince) {
        this.carSourceProvince = carSourceProvince;
      }

      public void setEndTime(String endTime) {
        this.endTime = endTime;
      }

      public void setId(long id) {
        this.id = id;
      }

      public void setPhoto(String photo) {
        this.photo = photo;
      }

      public void setQuotePrice(String quotePrice) {
        this.quotePrice = quotePrice;
      }

      public void setRealName(String realName) {
        this.realName = realName;
      }

      public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
      }
    }
  }
}
