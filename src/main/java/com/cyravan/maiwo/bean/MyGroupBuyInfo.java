/*
 * Holds one group-buy car order as a plain data object with a getter and setter per field and no
 * logic of its own. Nothing is checked or derived: each value stays as the last setter stored it,
 * or at its Java default (null, 0 or 0.0) if no setter has run.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * No constructor is declared, so only the implicit no-arg one exists and every field starts at its
 * Java default until a setter runs.
 */
public class MyGroupBuyInfo extends BaseBean {
    private String addTime;                     //时间
    private String catalogname;                 //车型名称
    private String color;                       //车颜色
    private String img;                         //车图片
    private String logName;                     //品牌名称
    private String sellerCompanyName;           //卖家公司名称
    private String carOrderId;                  //供应车订单号
    private String groupBuyCarNum;              //拼车编号
    /**
     * carNum and buyerCarNum are separate int fields with separate accessors; nothing here keeps
     * them in step, so each must be set on its own.
     */
    private int carNum;                         //拼车数量
    /**
     * countDown is stored as a long and only changes through setCountDown; nothing in this class
     * lowers it over time.
     */
    private long countDown;                     //倒计时
    private long groupBuyId;                    //拼车id
    private long id;                            //供应车ID
    private int buyerCarNum;                    //拼车数量
    private int state;                          //订单状态
    private String groupType;                    //群拼类型
    /**
     * money is an int, while price and guidePrice are doubles, so any amount copied from those
     * into money has to be narrowed first.
     */
    private int money;                          //拼车钱
    /**
     * price and guidePrice stay at 0.0 unless set, which a reader cannot tell apart from a real
     * price of zero.
     */
    private double price;
    private double guidePrice;

    public String getAddTime() {
        return addTime;
    }

    public int getBuyerCarNum() {
        return buyerCarNum;
    }

    public int getCarNum() {
        return carNum;
    }

    public String getCarOrderId() {
        return carOrderId;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public String getColor() {
        return color;
    }

    public long getCountDown() {
        return countDown;
    }

    public String getGroupBuyCarNum() {
        return groupBuyCarNum;
    }

    public long getGroupBuyId() {
        return groupBuyId;
    }

    public String getGroupType() {
        return groupType;
    }

    public double getGuidePrice() {
        return guidePrice;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLogName() {
        return logName;
    }

    public int getMoney() {
        return money;
    }

    public double getPrice() {
        return price;
    }

    public String getSellerCompanyName() {
        return sellerCompanyName;
    }

    public int getState() {
        return state;
    }

    /**
     * Setters assign without checks, so null strings and negative or zero numbers are kept as
     * given.
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBuyerCarNum(int buyerCarNum) {
        this.buyerCarNum = buyerCarNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public void setCarOrderId(String carOrderId) {
        this.carOrderId = carOrderId;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public void setGroupBuyCarNum(String groupBuyCarNum) {
        this.groupBuyCarNum = groupBuyCarNum;
    }

    public void setGroupBuyId(long groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setGuidePrice(double guidePrice) {
        this.guidePrice = guidePrice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSellerCompanyName(String sellerCompanyName) {
        this.sellerCompanyName = sellerCompanyName;
    }

    public void setState(int state) {
        this.state = state;
    }
}
