/*
 * Carries the detail of one order as read from JSON. Gson fills each private field by matching its
 * name to a key, and the getters and setters give plain access with no checks or conversions. Most
 * values stay as strings, including amounts, times and ids, so callers parse them and must handle
 * null when a key was absent. The nested PayDescBean holds a second object read from its own key,
 * and toString hands off to the JSON form built by BaseBean.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class OrderDetailInfo extends BaseBean {

    /**
     * Amounts like this are strings, so the getter returns exactly the text that was stored, or
     * null when the key was absent; any arithmetic needs parsing by the caller first.
     */
    private String buyerDepositMoney;
    private String buyerId;
    private String buyer_pay_time;
    private String buyer_red_packet_money;
    private String carNum;
    private String carPrice;
    private String carSourceId;
    private String car_info;
    private String catalogname;
    /**
     * The JSON key is the Java keyword class, which cannot be a field name, so the annotation
     * binds that key to classX; getClassX and setClassX are the only way to reach it.
     */
    @SerializedName("class")
    private String classX;
    private String createTime;
    /**
     * Countdown values are stored as text; this class neither parses nor decrements them, so any
     * ticking happens wherever the value is read.
     */
    private String delay_countdown;
    private String depositBalanceTrade;
    private String groupBuy;
    private String guide_price;
    private String history;
    private String id;
    /**
     * A primitive int, so an absent key leaves it at 0 rather than null; callers cannot tell a
     * missing value from an explicit 0.
     */
    private int is_4s;
    /**
     * Same rule as is_4s: a missing key reads as 0.
     */
    private int no_car_pay;
    private String out_look;
    /**
     * Also defaults to 0 when the key is absent.
     */
    private int out_time_pay;
    private String out_trade_no;
    private String payCarTime;
    /**
     * Parsed into the static PayDescBean below; stays null when the payload has no payDesc object,
     * so callers of getPayDesc must check before reading its descriptions.
     */
    private PayDescBean payDesc;
    private String pay_type;
    private String pickCarCity;
    private String receiver_id;
    private String receiver_name;
    private String receiver_phone;
    private String remark;
    private String sellerDepositMoney;
    private String sellerId;
    private String seller_isVipCheck;
    private String seller_out_trade_no;
    private String seller_pay_time;
    private String seller_pay_type;
    private String seller_trande_no_id;
    private String send_company;
    private String send_name;
    private String send_phone;
    /**
     * The only floating-point field; unlike the string amounts it never reads as null and is 0.0
     * when the key is absent.
     */
    private double serviceCharge;
    private String status;
    private String statusExtend;
    private String status_desc;
    private String tailMoney;
    /**
     * tradeMoney and trade_money bind to two distinct JSON keys and nothing links them: setting
     * one leaves the other as it was, so code must read whichever one the payload fills.
     */
    private String tradeMoney;
    private String trade_money;
    private String trader_company;
    private String trader_img;
    private String trader_mobile;
    private String trader_name;
    /**
     * Changing this field's spelling would change which key Gson reads into it.
     */
    private String trande_no_id;
    private String unfreeze_countdown;
    private String updateTime;



    private String vipBalanceOrderTrade;


    /**
     * Holds four text fields read from the payDesc object; it does not extend BaseBean, so it has
     * no toJson of its own and its toString is Object's default.
     */
    public static class PayDescBean {
        private String noCarDetailDesc;
        private String noCarPayDesc;
        private String outTimeDetailDesc;
        private String outTimePayDesc;

        public String getNoCarDetailDesc() {
            return this.noCarDetailDesc;
        }

        public String getNoCarPayDesc() {
            return this.noCarPayDesc;
        }

        public String getOutTimeDetailDesc() {
            return this.outTimeDetailDesc;
        }

        public String getOutTimePayDesc() {
            return this.outTimePayDesc;
        }

        public void setNoCarDetailDesc(String noCarDetailDesc) {
            this.noCarDetailDesc = noCarDetailDesc;
        }

        public void setNoCarPayDesc(String noCarPayDesc) {
            this.noCarPayDesc = noCarPayDesc;
        }

        public void setOutTimeDetailDesc(String outTimeDetailDesc) {
            this.outTimeDetailDesc = outTimeDetailDesc;
        }

        public void setOutTimePayDesc(String outTimePayDesc) {
            this.outTimePayDesc = outTimePayDesc;
        }
    }

    public String getBuyerDepositMoney() {
        return this.buyerDepositMoney;
    }

    public String getBuyerId() {
        return this.buyerId;
    }

    public String getBuyer_pay_time() {
        return this.buyer_pay_time;
    }

    public String getBuyer_red_packet_money() {
        return this.buyer_red_packet_money;
    }

    public String getCarNum() {
        return this.carNum;
    }

    public String getCarPrice() {
        return this.carPrice;
    }

    public String getCarSourceId() {
        return this.carSourceId;
    }

    public String getCar_info() {
        return this.car_info;
    }

    public String getCatalogname() {
        return this.catalogname;
    }

    public String getClassX() {
        return this.classX;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDelay_countdown() {
        return this.delay_countdown;
    }

    public String getDepositBalanceTrade() {
        return this.depositBalanceTrade;
    }

    public String getGroupBuy() {
        return this.groupBuy;
    }

    public String getGuide_price() {
        return this.guide_price;
    }

    public String getHistory() {
        return this.history;
    }

    public String getId() {
        return this.id;
    }

    public int getIs_4s() {
        return this.is_4s;
    }

    public int getNo_car_pay() {
        return this.no_car_pay;
    }

    public String getOut_look() {
        return this.out_look;
    }

    public int getOut_time_pay() {
        return this.out_time_pay;
    }

    public String getOut_trade_no() {
        return this.out_trade_no;
    }

    public String getPayCarTime() {
        return this.payCarTime;
    }

    /**
     * Returns the nested instance itself, so changes made through its setters show up in this
     * order's payDesc.
     */
    public PayDescBean getPayDesc() {
        return this.payDesc;
    }

    public String getPay_type() {
        return this.pay_type;
    }

    public String getPickCarCity() {
        return this.pickCarCity;
    }

    public String getReceiver_id() {
        return this.receiver_id;
    }

    public String getReceiver_name() {
        return this.receiver_name;
    }

    public String getReceiver_phone() {
        return this.receiver_phone;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSellerDepositMoney() {
        return this.sellerDepositMoney;
    }

    public String getSellerId() {
        return this.sellerId;
    }

    public String getSeller_isVipCheck() {
        return this.seller_isVipCheck;
    }

    public String getSeller_out_trade_no() {
        return this.seller_out_trade_no;
    }

    public String getSeller_pay_time() {
        return this.seller_pay_time;
    }

    public String getSeller_pay_type() {
        return this.seller_pay_type;
    }

    public String getSeller_trande_no_id() {
        return this.seller_trande_no_id;
    }

    public String getSend_company() {
        return this.send_company;
    }

    public String getSend_name() {
        return this.send_name;
    }

    public String getSend_phone() {
        return this.send_phone;
    }

    public double getServiceCharge() {
        return this.serviceCharge;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusExtend() {
        return this.statusExtend;
    }

    public String getStatus_desc() {
        return this.status_desc;
    }

    public String getTailMoney() {
        return this.tailMoney;
    }

    /**
     * Reads tradeMoney only; trade_money is a separate value with its own getter.
     */
    public String getTradeMoney() {
        return this.tradeMoney;
    }

    public String getTrade_money() {
        return this.trade_money;
    }

    public String getTrader_company() {
        return this.trader_company;
    }

    public String getTrader_img() {
        return this.trader_img;
    }

    public String getTrader_mobile() {
        return this.trader_mobile;
    }

    public String getTrader_name() {
        return this.trader_name;
    }

    public String getTrande_no_id() {
        return this.trande_no_id;
    }

    public String getUnfreeze_countdown() {
        return this.unfreeze_countdown;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getVipBalanceOrderTrade() {
        return this.vipBalanceOrderTrade;
    }

    /**
     * Setters store the argument as given, null included, with no parsing or trimming.
     */
    public void setBuyerDepositMoney(String buyerDepositMoney) {
        this.buyerDepositMoney = buyerDepositMoney;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setBuyer_pay_time(String buyer_pay_time) {
        this.buyer_pay_time = buyer_pay_time;
    }

    public void setBuyer_red_packet_money(String buyer_red_packet_money) {
        this.buyer_red_packet_money = buyer_red_packet_money;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public void setCarSourceId(String carSourceId) {
        this.carSourceId = carSourceId;
    }

    public void setCar_info(String car_info) {
        this.car_info = car_info;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelay_countdown(String delay_countdown) {
        this.delay_countdown = delay_countdown;
    }

    public void setDepositBalanceTrade(String depositBalanceTrade) {
        this.depositBalanceTrade = depositBalanceTrade;
    }

    public void setGroupBuy(String groupBuy) {
        this.groupBuy = groupBuy;
    }

    public void setGuide_price(String guide_price) {
        this.guide_price = guide_price;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_4s(int is_4s) {
        this.is_4s = is_4s;
    }

    public void setNo_car_pay(int no_car_pay) {
        this.no_car_pay = no_car_pay;
    }

    public void setOut_look(String out_look) {
        this.out_look = out_look;
    }

    public void setOut_time_pay(int out_time_pay) {
        this.out_time_pay = out_time_pay;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPayCarTime(String payCarTime) {
        this.payCarTime = payCarTime;
    }

    /**
     * Stores the reference as given; passing null clears the nested descriptions.
     */
    public void setPayDesc(PayDescBean payDescBean) {
        this.payDesc = payDescBean;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPickCarCity(String pickCarCity) {
        this.pickCarCity = pickCarCity;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSellerDepositMoney(String sellerDepositMoney) {
        this.sellerDepositMoney = sellerDepositMoney;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSeller_isVipCheck(String seller_isVipCheck) {
        this.seller_isVipCheck = seller_isVipCheck;
    }

    public void setSeller_out_trade_no(String seller_out_trade_no) {
        this.seller_out_trade_no = seller_out_trade_no;
    }

    public void setSeller_pay_time(String seller_pay_time) {
        this.seller_pay_time = seller_pay_time;
    }

    public void setSeller_pay_type(String seller_pay_type) {
        this.seller_pay_type = seller_pay_type;
    }

    public void setSeller_trande_no_id(String seller_trande_no_id) {
        this.seller_trande_no_id = seller_trande_no_id;
    }

    public void setSend_company(String send_company) {
        this.send_company = send_company;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public void setSend_phone(String send_phone) {
        this.send_phone = send_phone;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusExtend(String statusExtend) {
        this.statusExtend = statusExtend;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setTailMoney(String tailMoney) {
        this.tailMoney = tailMoney;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public void setTrade_money(String trade_money) {
        this.trade_money = trade_money;
    }

    public void setTrader_company(String trader_company) {
        this.trader_company = trader_company;
    }

    public void setTrader_img(String trader_img) {
        this.trader_img = trader_img;
    }

    public void setTrader_mobile(String trader_mobile) {
        this.trader_mobile = trader_mobile;
    }

    public void setTrader_name(String trader_name) {
        this.trader_name = trader_name;
    }

    public void setTrande_no_id(String trande_no_id) {
        this.trande_no_id = trande_no_id;
    }

    public void setUnfreeze_countdown(String unfreeze_countdown) {
        this.unfreeze_countdown = unfreeze_countdown;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVipBalanceOrderTrade(String vipBalanceOrderTrade) {
        this.vipBalanceOrderTrade = vipBalanceOrderTrade;
    }

    /**
     * Delegates to toJson from BaseBean, so printing or logging an order shows whatever that
     * method builds.
     */
    @Override
    public String toString() {
        return toJson();
    }
}
