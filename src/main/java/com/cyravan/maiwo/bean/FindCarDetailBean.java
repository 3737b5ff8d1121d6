/*
 * Holds the detail of one car-finding request, together with quote, seller and payment data, in a
 * single flat DetailBean wrapped by an outer class that extends BaseBean. Each getter returns its
 * stored field unchanged and each setter overwrites it, with no validation, derived values or
 * cross-field rules. Unlike FindCarDetail, quotes are not nested objects here: one quote's price,
 * city and seller data sit directly on DetailBean as plain fields.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class FindCarDetailBean extends BaseBean {

  /**
   * Null until setDetail runs; getDetail returns whatever reference was last set.
   */
  private DetailBean detail;

  public DetailBean getDetail() {
    return detail;
  }

  public void setDetail(DetailBean detail) {
    this.detail = detail;
  }

  /**
   * Shares its simple name with FindCarDetail.DetailBean but has a different field set, so code
   * using both must qualify one of them.
   */
  public static class DetailBean {

    private String acceptDistance;//方圆
    /**
     * addTime is a long and addTimeStr is a separate text field; setting one never updates the
     * other, so they can disagree if only one is filled.
     */
    private long addTime;
    private String addTimeStr;
    private String buycarArea;//代购地区
    private int carBrandId;
    private int carNum;//数量
    private String catalogname;//车型
    private int countDown;
    /**
     * endTime is text, unlike addTime and payTime, which are longs.
     */
    private String endTime;
    private int expdateDays;
    private String guidePrice;//指导价格
    private long id;
    /**
     * isAccept is an int flag stored as given; no value is checked here.
     */
    private int isAccept;
    private String msg;
    private int offerNum;
    /**
     * orderId, outTradeNo and payId are independent strings; nothing here links them or checks
     * their format.
     */
    private String orderId;
    private String outLook;//外观颜色
    private String outTradeNo;
    private String paiCity;
    private String paiProvince;
    private String payId;
    /**
     * payTime is a long and payType an int, and both stay 0 until set, so a 0 cannot be told apart
     * from an unset value by this class alone.
     */
    private long payTime;
    private int payType;
    private String prodateLimit;//出产日期
    private String prov;//配置
    private String quoteCity;
    /**
     * Because quotePrice is a double, sums drift: 0.1 + 0.2 gives 0.30000000000000004, so round or
     * format before display or equality checks.
     */
    private double quotePrice;//报价
    private String remark;//备注
    private String sellerCompanyName;
    /**
     * sellerId is a String here but an int in FindCarDetail.DetailBean.QuoteBean.
     */
    private String sellerId;
    /**
     * sellerIsHide is a String rather than a boolean, so any text is accepted and nothing here
     * interprets it.
     */
    private String sellerIsHide;
    private String sellerMobile;
    private String sellerName;
    private String sellerPhoto;
    /**
     * state is a raw int whose values are not defined or checked in this class.
     */
    private int state;
    private String timeLimit;//采购有效期
    private int type;//是否需要收取保证金
    private String wantPrice;//意向价格

    public String getAcceptDistance() {
      return acceptDistance;
    }

    public long getAddTime() {
      return addTime;
    }

    public String getAddTimeStr() {
      return addTimeStr;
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

    public String getEndTime() {
      return endTime;
    }

    public int getExpdateDays() {
      return expdateDays;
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

    public String getMsg() {
      return msg;
    }

    public int getOfferNum() {
      return offerNum;
    }

    public String getOrderId() {
      return orderId;
    }

    public String getOutLook() {
      return outLook;
    }

    public String getOutTradeNo() {
      return outTradeNo;
    }

    public String getPaiCity() {
      return paiCity;
    }

    public String getPaiProvince() {
      return paiProvince;
    }

    public String getPayId() {
      return payId;
    }

    public long getPayTime() {
      return payTime;
    }

    public int getPayType() {
      return payType;
    }

    public String getProdateLimit() {
      return prodateLimit;
    }

    public String getProv() {
      return prov;
    }

    public String getQuoteCity() {
      return quoteCity;
    }

    /**
     * Returns the stored double unchanged; no rounding is applied on read.
     */
    public double getQuotePrice() {
      return quotePrice;
    }

    public String getRemark() {
      return remark;
    }

    public String getSellerCompanyName() {
      return sellerCompanyName;
    }

    public String getSellerId() {
      return sellerId;
    }

    public String getSellerIsHide() {
      return sellerIsHide;
    }

    public String getSellerMobile() {
      return sellerMobile;
    }

    public String getSellerName() {
      return sellerName;
    }

    public String getSellerPhoto() {
      return sellerPhoto;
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

    public String getWantPrice() {
      return wantPrice;
    }

    public void setAcceptDistance(String acceptDistance) {
      this.acceptDistance = acceptDistance;
    }

    public void setAddTime(long addTime) {
      this.addTime = addTime;
    }

    public void setAddTimeStr(String addTimeStr) {
      this.addTimeStr = addTimeStr;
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

    public void setEndTime(String endTime) {
      this.endTime = endTime;
    }

    public void setExpdateDays(int expdateDays) {
      this.expdateDays = expdateDays;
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

    public void setMsg(String msg) {
      this.msg = msg;
    }

    public void setOfferNum(int offerNum) {
      this.offerNum = offerNum;
    }

    public void setOrderId(String orderId) {
      this.orderId = orderId;
    }

    public void setOutLook(String outLook) {
      this.outLook = outLook;
    }

    public void setOutTradeNo(String outTradeNo) {
      this.outTradeNo = outTradeNo;
    }

    public void setPaiCity(String paiCity) {
      this.paiCity = paiCity;
    }

    public void setPaiProvince(String paiProvince) {
      this.paiProvince = paiProvince;
    }

    public void setPayId(String payId) {
      this.payId = payId;
    }

    public void setPayTime(long payTime) {
      this.payTime = payTime;
    }

    public void setPayType(int payType) {
      this.payType = payType;
    }

    public void setProdateLimit(String prodateLimit) {
      this.prodateLimit = prodateLimit;
    }

    public void setProv(String prov) {
      this.prov = prov;
    }

    public void setQuoteCity(String quoteCity) {
      this.quoteCity = quoteCity;
    }

    public void setQuotePrice(double quotePrice) {
      this.quotePrice = quotePrice;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }

    public void setSellerCompanyName(String sellerCompanyName) {
      this.sellerCompanyName = sellerCompanyName;
    }

    public void setSellerId(String sellerId) {
      this.sellerId = sellerId;
    }

    public void setSellerIsHide(String sellerIsHide) {
      this.sellerIsHide = sellerIsHide;
    }

    public void setSellerMobile(String sellerMobile) {
      this.sellerMobile = sellerMobile;
    }

    public void setSellerName(String sellerName) {
      this.sellerName = sellerName;
    }

    public void setSellerPhoto(String sellerPhoto) {
      this.sellerPhoto = sellerPhoto;
    }

    public void setState(int state) {
      this.state = state;
    }

    public void setTimeLimit(String timeLimit) {
      this.timeLimit = timeLimit;
    }

    public void setType(int type) {
      // Stores any int unchanged; the meaning in the field's comment is not enforced by the
      // setter.
      this.type = type;
    }

    public void setWantPrice(String wantPrice) {
      this.wantPrice = wantPrice;
    }
  }
}
