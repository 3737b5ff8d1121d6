/*
 * Holds the result of choosing an order: its id, the car source id, the catalog name, a deposit, a
 * trade amount and an update time. It extends no base class and declares no constructor, so a new
 * instance holds 0 and null until its setters run.
 */
package com.cyravan.maiwo.bean;

public class ChooseOrderResult {

    /**
     * The deposit is an int while tradeMoney is a double, so of the two amounts only tradeMoney
     * can hold a fraction.
     */
    private int buyerDepositMoney;
    private long carSourceId;
    private String catalogname;
    private long id;
    private double tradeMoney;
    /**
     * updateTime is a raw long, and no formatting is done here.
     */
    private long updateTime;

    public int getBuyerDepositMoney() {
        return buyerDepositMoney;
    }

    public long getCarSourceId() {
        return carSourceId;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public long getId() {
        return id;
    }

    public double getTradeMoney() {
        return tradeMoney;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setBuyerDepositMoney(int buyerDepositMoney) {
        this.buyerDepositMoney = buyerDepositMoney;
    }

    public void setCarSourceId(long carSourceId) {
        this.carSourceId = carSourceId;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTradeMoney(double tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


}
