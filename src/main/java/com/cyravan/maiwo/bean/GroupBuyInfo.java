/*
 * Models one group buy in detail: car specification strings, price strings, counts, countdown,
 * staff contact, rule text and images. It also holds a nested PayDescBean of payment terms that
 * the detail and pay beans reuse. Nearly every accessor is a pass-through to its field.
 * getDepositMoney is the one with logic: it substitutes a default when the stored deposit is null
 * or empty. Because setters store values unchanged, that default is applied on each read, not at
 * assignment.
 */
package com.cyravan.maiwo.bean;

import android.text.TextUtils;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class GroupBuyInfo extends BaseBean {

	/**
	 * noCarPay : 0
	 * buyer_car_num : 0
	 * prov : 天津
	 * state : 1
	 * rules : 本车团由合作单位联合发起，若意向客户超过开团数量的20%，可向车主加价### 例如，本车团开团50台；意向客户加价前 50台加价后当意向客户下单数达到60台时（50×（1+20%）=60台），车主即要加价至少2000元/台### 本车团开团后30天若未成功，微信退款将于10个工作日内将您的全部车款及保证金原路返回至您的支付账户
	 * carGearboxes : C1-自动挡
	 * is_4s : 1
	 * catalogname : 路虎卫士110 $适时全时四驱$ 2.4TD 柴油
	 * outTimePay : 0
	 * cycle : 12
	 * groupType : 1
	 * color : 海军蓝/卡迪斯黑
	 * countDown : 87868745742
	 * want_price : 29.5~30.1
	 * separate_price : 29.5~30.1
	 * appRemark : 此车团和WP*其他车型共享
	 * car_num : 100
	 * carSize : 长*宽*高（mm）$5072 * 1998 * 2276$
	 * carFuel : G-柴油
	 * numLimit : 5
	 * carDriveMode : 4WD-四驱
	 * id : 133
	 * endTime : 0
	 * guide_price : 20~30
	 */

	private int noCarPay;
	private String address;
	private String prov;
	/**
	 * buyer_car_num and car_num are Strings here, unlike the int fields of the same names in
	 * GroupBuyBean.GroupBuyListBean; parse them before doing arithmetic.
	 */
	private String buyer_car_num;
	private int outTimePay;
	private int state;
	private String rules;
	/**
	 * carGearboxes, carFuel and carDriveMode hold a code and label together in one String, such as
	 * 4WD-四驱, and no getter splits them.
	 */
	private String carGearboxes;
	private String carFrame;
	private int is_4s;
	private String catalogname;
	/**
	 * groupType is an int while cycle is a String, so the sample values 1 and 12 arrive under
	 * different types.
	 */
	private int groupType;
	private String cycle;
	private String color;
	/**
	 * A long holds countDown because the sample 87868745742 exceeds the int maximum of 2147483647.
	 */
	private long countDown;
	/**
	 * want_price, separate_price and guide_price are Strings that may hold a range like 29.5~30.1,
	 * so they cannot be parsed as a single number without splitting on the tilde.
	 */
	private String want_price;
	private String separate_price;
	private String appRemark;
	private String car_num;
	private String logName;
	private String workMobile;
	private String carSize;
	/**
	 * imgs is a single String, not a list, while userPhotos below is a List.
	 */
	private String imgs;
	private String carFuel;
	private String numLimit;
	private String carDriveMode;
	private String id;
	private String endTime;
	private String workName;
	private String guide_price;
	/**
	 * Within the class, only getDepositMoney reads this field, and it may return a default instead
	 * of the stored value.
	 */
	private String depositMoney;
	private String ruleImg;
	private PayDescBean payDesc;
	/**
	 * userPhotos is stored and returned by reference and is null until set.
	 */
	private List<String> userPhotos;
	private String carSourceId;

	public String getCarSourceId() {
		return carSourceId;
	}

	public void setCarSourceId(String carSourceId) {
		this.carSourceId = carSourceId;
	}

	public String getAddress() {
		return address;
	}

	public String getAppRemark() {
		return appRemark;
	}

	public String getBuyer_car_num() {
		return buyer_car_num;
	}

	public String getCarDriveMode() {
		return carDriveMode;
	}

	public String getCarFrame() {
		return carFrame;
	}

	public String getCarFuel() {
		return carFuel;
	}

	public String getCarGearboxes() {
		return carGearboxes;
	}

	public String getCarSize() {
		return carSize;
	}

	public String getCar_num() {
		return car_num;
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

	public String getCycle() {
		return cycle;
	}

	public String getDepositMoney() {
		// Example: a stored null or "" yields "3000", and a stored "5000" is returned as is. A
		// stored " " is not empty to TextUtils, so the space is returned rather than the default.
		if (TextUtils.isEmpty(depositMoney)) {
			// The default is a String, like the field, so callers parse it the same way as a
			// server value.
			return "3000";
		} else {
			return depositMoney;
		}
	}

	public String getEndTime() {
		return endTime;
	}

	public int getGroupType() {
		return groupType;
	}

	public String getGuide_price() {
		return guide_price;
	}

	public String getId() {
		return id;
	}

	public String getImgs() {
		return imgs;
	}

	public int getIs_4s() {
		return is_4s;
	}

	public String getLogName() {
		return logName;
	}

	public int getNoCarPay() {
		return noCarPay;
	}

	public String getNumLimit() {
		return numLimit;
	}

	public int getOutTimePay() {
		return outTimePay;
	}

	public String getProv() {
		return prov;
	}

	public String getRuleImg() {
		return ruleImg;
	}

	public String getRules() {
		return rules;
	}

	public String getSeparate_price() {
		return separate_price;
	}

	public int getState() {
		return state;
	}

	public List<String> getUserPhotos() {
		return userPhotos;
	}

	public String getWant_price() {
		return want_price;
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

	public void setAppRemark(String appRemark) {
		this.appRemark = appRemark;
	}

	public void setBuyer_car_num(String buyer_car_num) {
		this.buyer_car_num = buyer_car_num;
	}

	public void setCarDriveMode(String carDriveMode) {
		this.carDriveMode = carDriveMode;
	}

	public void setCarFrame(String carFrame) {
		this.carFrame = carFrame;
	}

	public void setCarFuel(String carFuel) {
		this.carFuel = carFuel;
	}

	public void setCarGearboxes(String carGearboxes) {
		this.carGearboxes = carGearboxes;
	}

	public void setCarSize(String carSize) {
		this.carSize = carSize;
	}

	public void setCar_num(String car_num) {
		this.car_num = car_num;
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

	public void setCycle(String cycle) {
		this.cycle = cycle;
	}

	public void setDepositMoney(String depositMoney) {
		this.depositMoney = depositMoney;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public void setGuide_price(String guide_price) {
		this.guide_price = guide_price;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public void setIs_4s(int is_4s) {
		this.is_4s = is_4s;
	}

	public void setLogName(String logName) {
		this.logName = logName;
	}

	public void setNoCarPay(int noCarPay) {
		this.noCarPay = noCarPay;
	}

	public void setNumLimit(String numLimit) {
		this.numLimit = numLimit;
	}

	public void setOutTimePay(int outTimePay) {
		this.outTimePay = outTimePay;
	}

	public void setProv(String prov) {
		this.prov = prov;
	}

	public void setRuleImg(String ruleImg) {
		this.ruleImg = ruleImg;
	}

	public void setRules(String rules) {
		this.rules = rules;
	}

	public void setSeparate_price(String separate_price) {
		this.separate_price = separate_price;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setUserPhotos(List<String> userPhotos) {
		this.userPhotos = userPhotos;
	}

	public void setWant_price(String want_price) {
		this.want_price = want_price;
	}

	public void setWorkMobile(String workMobile) {
		this.workMobile = workMobile;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public PayDescBean getPayDesc() {
		return payDesc;
	}

	public void setPayDesc(PayDescBean payDesc) {
		this.payDesc = payDesc;
	}

	/**
	 * Payment-term texts shared by GroupBuyInfo, GroupBuyDetailInfo and GroupBuyPayInfo. It is
	 * static, so it is created without an outer GroupBuyInfo, and each field is a plain String
	 * with pass-through accessors.
	 */
	public static class PayDescBean extends BaseBean {
		/**
		 * noCarPayDesc : 付款后7天内，合作车商未来车成功的，无理由全额退款
		 * noCarDetailDesc : 若车商在7天内您的订单并非无法车商自身原因无法交车的，经平台确认，平台将退回您的全部款项，对车商交易保证金作出赔偿
		 * outTimeDetailDesc : 本车团报名时间超过15天内未成功，经平台确认，平台将退回您的全部款项，对车商交易保证金作出赔偿
		 * outTimePayDesc : 报名时间超过15天内未成功，可全款退回
		 */
		private String noCarPayDesc;
		private String noCarDetailDesc;
		private String outTimeDetailDesc;
		private String outTimePayDesc;
		/**
		 * ownerIdCardDesc has no sample in the comment above; like the other four fields it is
		 * null until set.
		 */
		private String ownerIdCardDesc;

		public String getNoCarDetailDesc() {
			return noCarDetailDesc;
		}

		public String getNoCarPayDesc() {
			return noCarPayDesc;
		}

		public String getOutTimeDetailDesc() {
			return outTimeDetailDesc;
		}

		public String getOutTimePayDesc() {
			return outTimePayDesc;
		}

		public String getOwnerIdCardDesc() {
			return ownerIdCardDesc;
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

		public void setOwnerIdCardDesc(String ownerIdCardDesc) {
			this.ownerIdCardDesc = ownerIdCardDesc;
		}
	}
}
