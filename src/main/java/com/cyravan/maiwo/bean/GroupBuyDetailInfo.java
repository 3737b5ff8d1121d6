/*
 * Holds the details of one group-buy order: car, price and payment fields, seller contact data and
 * a pay description. Every member is a private field with a plain getter and setter that stores or
 * returns it unchanged, so numeric fields stay 0 and objects null until set. payDesc reuses
 * GroupBuyInfo.PayDescBean, so both beans share one description type.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class GroupBuyDetailInfo extends BaseBean {
	/**
	 * countDown : -1
	 * buyerCarNum : 0
	 * state : 1
	 * groupBuyId : 101
	 * carNum : 9
	 * groupBuyCarNum : 5
	 * is_4s : 1
	 * catalogname : 奥迪A8 48 TFSI quattro豪华型
	 */

	private long countDown;
	/**
	 * buyerCarNum and carNum are ints while groupBuyCarNum is a String, so comparing them needs a
	 * parse first.
	 */
	private int buyerCarNum;
	private int state;
	/**
	 * id is a long, separate from the String groupBuyId; the two are set independently and nothing
	 * keeps them in step.
	 */
	private long id;
	private String groupBuyId;
    /*是否是4s车*/
	private int is_4s;
	private String address;
	/*车款与外观*/
	private String catalogname;
	private String img;
	private String groupBuyCarNum;
	private String logName;
	private String payType;
	private String color;
	/**
	 * price and serviceCharge are doubles while money is an int; no field here is derived from the
	 * others.
	 */
	private double price;
	private double serviceCharge;
	private int money;
	/*基本信息*/
	private String sellerCompanyName;
	private String workMobile;
	private String workName;
	private String carOrderId;
	/*支付时间*/
	private String payFinishTime;
	/**
	 * addTime and payFinishTime are kept as unparsed Strings, and their getters return the text
	 * exactly as set.
	 */
	private String addTime;
	/*流水号*/
	private String trandeNoId;
	private int carNum;
	/**
	 * noCarPay and outTimePay are raw int flags; GroupBuyInfo and GroupBuyPayInfo carry int fields
	 * of the same names.
	 */
	private int noCarPay;
	/**
	 * userImg is stored and returned by reference and stays null until setUserImg is called.
	 */
	private List<String> userImg;
	private GroupBuyInfo.PayDescBean payDesc;

	private int outTimePay;

	/**
	 * guidePrice is a double here, whereas GroupBuyInfo keeps guide_price as a String range such
	 * as 20~30.
	 */
	private double  guidePrice;

	public String getAddress() {
		return address;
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

	/**
	 * countDown is a long, and the class comment shows -1, so negative values can arrive and
	 * callers should not assume a positive count.
	 */
	public long getCountDown() {
		return countDown;
	}

	public String getGroupBuyCarNum() {
		return groupBuyCarNum;
	}

	public String getGroupBuyId() {
		return groupBuyId;
	}

	public long getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public int getIs_4s() {
		return is_4s;
	}

	public String getLogName() {
		return logName;
	}

	public int getMoney() {
		return money;
	}

	public int getNoCarPay() {
		return noCarPay;
	}

	public String getPayFinishTime() {
		return payFinishTime;
	}

	public String getPayType() {
		return payType;
	}

	public double getPrice() {
		return price;
	}

	public String getSellerCompanyName() {
		return sellerCompanyName;
	}

	public double getServiceCharge() {
		return serviceCharge;
	}

	public int getState() {
		return state;
	}

	public String getTrandeNoId() {
		return trandeNoId;
	}

	public List<String> getUserImg() {
		return userImg;
	}

	public String getWorkMobile() {
		return workMobile;
	}

	public String getWorkName() {
		return workName;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public void setGroupBuyId(String groupBuyId) {
		this.groupBuyId = groupBuyId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setIs_4s(int is_4s) {
		this.is_4s = is_4s;
	}

	public void setLogName(String logName) {
		this.logName = logName;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setNoCarPay(int noCarPay) {
		this.noCarPay = noCarPay;
	}

	public void setPayFinishTime(String payFinishTime) {
		this.payFinishTime = payFinishTime;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setSellerCompanyName(String sellerCompanyName) {
		this.sellerCompanyName = sellerCompanyName;
	}

	public void setServiceCharge(double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTrandeNoId(String trandeNoId) {
		this.trandeNoId = trandeNoId;
	}

	public void setUserImg(List<String> userImg) {
		this.userImg = userImg;
	}

	public void setWorkMobile(String workMobile) {
		this.workMobile = workMobile;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public GroupBuyInfo.PayDescBean getPayDesc() {
		return payDesc;
	}

	public void setPayDesc(GroupBuyInfo.PayDescBean payDesc) {
		this.payDesc = payDesc;
	}

	public int getOutTimePay() {
		return outTimePay;
	}

	public void setOutTimePay(int outTimePay) {
		this.outTimePay = outTimePay;
	}

	public double getGuidePrice() {
		return guidePrice;
	}

	public void setGuidePrice(double guidePrice) {
		this.guidePrice = guidePrice;
	}
}
