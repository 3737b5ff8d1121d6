/*
 * Holds one contract record in five settable fields with plain getter and setter pairs and no
 * checks, extending BaseBean.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class ContractInfo extends BaseBean {

  private String contractUrl;
  private int id;
  /**
   * tradeTime is a long, while id, userId and vipBalanceLogId are int, so a value above
   * Integer.MAX_VALUE fits only in tradeTime.
   */
  private long tradeTime;
  private int userId;
  private int vipBalanceLogId;

  public String getContractUrl() {
    return contractUrl;
  }

  public int getId() {
    return id;
  }

  public long getTradeTime() {
    return tradeTime;
  }

  public int getUserId() {
    return userId;
  }

  public int getVipBalanceLogId() {
    return vipBalanceLogId;
  }

  public void setContractUrl(String contractUrl) {
    this.contractUrl = contractUrl;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setTradeTime(long tradeTime) {
    this.tradeTime = tradeTime;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  public void setVipBalanceLogId(int vipBalanceLogId) {
    this.vipBalanceLogId = vipBalanceLogId;
  }
}
