/*
 * Holds one sell-side order record: buyer details, car and pricing values, deposits, status fields
 * and timestamps. The class is a plain getter/setter bean. Its only non-default value is
 * is_findCar, which starts at "0". status, statusExtend, carOwnerStatus and carOwnerNum have the
 * same names and types as in OrderButtonInfo, so values can be copied across directly.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * Only the implicit no-arg constructor exists, and apart from is_findCar all fields start at null,
 * 0 or 0.0.
 */
public class MySellBean extends BaseBean {
    private String buyer_company;               //买方单位
    private double buyer_deposit_money;         //买方已付定金
    private String buyer_img;
    private long buyer_id;                      //买家ID
    private String buyer_mobile;
    private String buyer_name;                  //联系人
    /**
     * car_num is a long here, unlike the int counts in MyGroupBuyInfo, so assigning it to an int
     * needs an explicit narrowing cast.
     */
    private long car_num;                       //车辆数量
    private double car_price;                   //车辆单价
    private long car_source_id;                 //车源ID
    private String catalogname;                 //车型目录名称
    /**
     * create_time, pay_car_time and update_time are longs and are never compared or ordered by
     * this class.
     */
    private long create_time;                   //创建时间
    /**
     * discount is stored as given; it is not computed from car_price and guide_price, so it can
     * disagree with them.
     */
    private double discount;                    //折扣
    private double guide_price;                 //指导价格
    private long id;                            //订单ID
    private String out_look;                    //外观
    private long pay_car_time;                  //提车时间
    private String remark;                      //备注
    private double seller_deposit_money;        //卖方已付定金
    private long seller_id;                     //卖家ID
    /**
     * status is a plain int with no enum, so any integer, including negatives, can be set.
     */
    private int status;                         //状态(负：流拍/待发货/已发货/已签收/已收款/已送达)
    private String status_desc;                 //状态描述
    /**
     * trade_money and want_price are independent doubles, and no relation between them is
     * enforced.
     */
    private double trade_money;                 //卖方成交价格
    private long update_time;                   //更新时间
    private double want_price;                  //买方意向价格
    private String carOwnerStatus;              //车主状态
    /**
     * carOwnerNum is a String even though it carries a price, so numeric use requires parsing.
     */
    private String carOwnerNum;                 //车主回复价格
    /**
     * history is a String flag, not a boolean, so callers compare its text.
     */
    private String history;                   //是否查看
    /**
     * Starts at "0" rather than null, so getIs_findCar returns "0" until it is set;
     * setIs_findCar(null) still stores null.
     */
    private String is_findCar = "0";                   //是否是车找车
    /**
     * statusExtend is kept apart from status; nothing here derives one from the other.
     */
    private int statusExtend;           //重要 前后台区别

    public String getBuyer_company() {
        return buyer_company;
    }

    public double getBuyer_deposit_money() {
        return buyer_deposit_money;
    }

    public long getBuyer_id() {
        return buyer_id;
    }

    public String getBuyer_img() {
        return buyer_img;
    }

    public String getBuyer_mobile() {
        return buyer_mobile;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getCarOwnerNum() {
        return carOwnerNum;
    }

    public String getCarOwnerStatus() {
        return carOwnerStatus;
    }

    public long getCar_num() {
        return car_num;
    }

    public double getCar_price() {
        return car_price;
    }

    public long getCar_source_id() {
        return car_source_id;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public long getCreate_time() {
        return create_time;
    }

    public double getDiscount() {
        return discount;
    }

    public double getGuide_price() {
        return guide_price;
    }

    public String getHistory() {
        return history;
    }

    public long getId() {
        return id;
    }

    public String getIs_findCar() {
        return is_findCar;
    }

    public String getOut_look() {
        return out_look;
    }

    public long getPay_car_time() {
        return pay_car_time;
    }

    public String getRemark() {
        return remark;
    }

    public double getSeller_deposit_money() {
        return seller_deposit_money;
    }

    public long getSeller_id() {
        return seller_id;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusExtend() {
        return statusExtend;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public double getTrade_money() {
        return trade_money;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public double getWant_price() {
        return want_price;
    }

    public void setBuyer_company(String buyer_company) {
        this.buyer_company = buyer_company;
    }

    public void setBuyer_deposit_money(double buyer_deposit_money) {
        this.buyer_deposit_money = buyer_deposit_money;
    }

    public void setBuyer_id(long buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setBuyer_img(String buyer_img) {
        this.buyer_img = buyer_img;
    }

    public void setBuyer_mobile(String buyer_mobile) {
        this.buyer_mobile = buyer_mobile;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public void setCarOwnerNum(String carOwnerNum) {
        this.carOwnerNum = carOwnerNum;
    }

    public void setCarOwnerStatus(String carOwnerStatus) {
        this.carOwnerStatus = carOwnerStatus;
    }

    public void setCar_num(long car_num) {
        this.car_num = car_num;
    }

    public void setCar_price(double car_price) {
        this.car_price = car_price;
    }

    public void setCar_source_id(long car_source_id) {
        this.car_source_id = car_source_id;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setGuide_price(double guide_price) {
        this.guide_price = guide_price;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_findCar(String is_findCar) {
        this.is_findCar = is_findCar;
    }

    public void setOut_look(String out_look) {
        this.out_look = out_look;
    }

    public void setPay_car_time(long pay_car_time) {
        this.pay_car_time = pay_car_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSeller_deposit_money(double seller_deposit_money) {
        this.seller_deposit_money = seller_deposit_money;
    }

    public void setSeller_id(long seller_id) {
        this.seller_id = seller_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusExtend(int statusExtend) {
        this.statusExtend = statusExtend;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setTrade_money(double trade_money) {
        this.trade_money = trade_money;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setWant_price(double want_price) {
        this.want_price = want_price;
    }
}
