/*
 * Holds one order-detail record as plain mutable data: top-level amounts and counts, plus
 * references to nested beans for payment descriptions, seller, car source, car order, red packet
 * and favoured policy detail. Nothing here computes, checks or converts anything. Each getter
 * returns its field as stored and each setter overwrites it, so the code that fills an instance
 * decides every value, and the order of set calls makes no difference. A new instance has its
 * numeric primitives at zero and every String, boxed Long and nested reference at null.
 */
package com.cyravan.maiwo.bean;

/**
 * Every nested reference starts as null and stays null until its setter runs, so a chained read
 * such as getSeller().getName() on an unfilled instance throws NullPointerException; check the
 * intermediate bean first.
 */
public class OrderDetailBean {

    /**
     * A long, unlike the int fields just below it, so it holds values above 2147483647 without
     * wrapping. Mixing it with noCarPay or outTimePay in arithmetic widens those ints to long.
     */
    private long already_pay;
    private int noCarPay;
    private int outTimePay;
    /**
     * A double cannot hold most decimal fractions exactly. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, so compare or display this value with rounding rather than with ==.
     */
    private double balance;
    /**
     * This counter is an int while canUseRedPacketCount below is a long. Adding the two widens the
     * result to long, and assigning that back to an int needs an explicit cast that can drop high
     * bits.
     */
    private int canUseRedPacketVoucherCount;
    private int redPacketVoucherNum;
    /**
     * Unlike balance, this is a String, so it is null by default and is stored exactly as given.
     * Any numeric use requires parsing, which throws NumberFormatException on text such as an
     * empty string.
     */
    private String vipBalance;
    private long canUseRedPacketCount;
    /**
     * The only nested reference whose type is not declared in this class. Its setter stores the
     * given object as is, so later changes made through that object are visible here.
     */
    private FavourPolicyDetailBean favoured_policy_detail;
    private PayDescBean payDesc;
    private SellerBean seller;
    private CarSourceBean carSource;
    private CarOrderBean carOrder;
    private RedPacketBean redPacket;

    /**
     * This getter and the others keep the snake_case or mixed spelling of their fields. No
     * annotation maps them to any other name, so renaming a field or accessor changes the property
     * name that any name-based tool sees.
     */
    public long getAlready_pay() {
        return already_pay;
    }

    public void setAlready_pay(long already_pay) {
        this.already_pay = already_pay;
    }

    public int getNoCarPay() {
        return noCarPay;
    }

    public void setNoCarPay(int noCarPay) {
        this.noCarPay = noCarPay;
    }

    public int getOutTimePay() {
        return outTimePay;
    }

    public void setOutTimePay(int outTimePay) {
        this.outTimePay = outTimePay;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getCanUseRedPacketVoucherCount() {
        return canUseRedPacketVoucherCount;
    }

    public void setCanUseRedPacketVoucherCount(int canUseRedPacketVoucherCount) {
        this.canUseRedPacketVoucherCount = canUseRedPacketVoucherCount;
    }

    public int getRedPacketVoucherNum() {
        return redPacketVoucherNum;
    }

    public void setRedPacketVoucherNum(int redPacketVoucherNum) {
        this.redPacketVoucherNum = redPacketVoucherNum;
    }

    public String getVipBalance() {
        return vipBalance;
    }

    public void setVipBalance(String vipBalance) {
        this.vipBalance = vipBalance;
    }

    /**
     * Returns the stored reference, not a copy, so a caller that mutates the returned object
     * changes what this bean holds.
     */
    public FavourPolicyDetailBean getFavoured_policy_detail() {
        return favoured_policy_detail;
    }

    public void setFavoured_policy_detail(FavourPolicyDetailBean favoured_policy_detail) {
        this.favoured_policy_detail = favoured_policy_detail;
    }

    public PayDescBean getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(PayDescBean payDesc) {
        this.payDesc = payDesc;
    }

    public SellerBean getSeller() {
        return seller;
    }

    public void setSeller(SellerBean seller) {
        this.seller = seller;
    }

    public CarSourceBean getCarSource() {
        return carSource;
    }

    public void setCarSource(CarSourceBean carSource) {
        this.carSource = carSource;
    }

    public CarOrderBean getCarOrder() {
        return carOrder;
    }

    public void setCarOrder(CarOrderBean carOrder) {
        this.carOrder = carOrder;
    }

    public RedPacketBean getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(RedPacketBean redPacket) {
        this.redPacket = redPacket;
    }

    public long getCanUseRedPacketCount() {
        return canUseRedPacketCount;
    }

    public void setCanUseRedPacketCount(long canUseRedPacketCount) {
        this.canUseRedPacketCount = canUseRedPacketCount;
    }

    /**
     * Groups three free-text fields. No field links them to the numeric outTimePay and noCarPay in
     * the outer class, so both sides must be set separately and are never compared.
     */
    public static class PayDescBean {

        private String outTimePayDesc;
        private String noCarPayDesc;
        private String ownerIdCardDesc;

        public String getOutTimePayDesc() {
            return outTimePayDesc;
        }

        public void setOutTimePayDesc(String outTimePayDesc) {
            this.outTimePayDesc = outTimePayDesc;
        }

        public String getNoCarPayDesc() {
            return noCarPayDesc;
        }

        public void setNoCarPayDesc(String noCarPayDesc) {
            this.noCarPayDesc = noCarPayDesc;
        }

        public String getOwnerIdCardDesc() {
            return ownerIdCardDesc;
        }

        public void setOwnerIdCardDesc(String ownerIdCardDesc) {
            this.ownerIdCardDesc = ownerIdCardDesc;
        }
    }

    /**
     * Like the other nested beans, this is static. It can therefore be created and filled without
     * an enclosing OrderDetailBean and then attached with setSeller.
     */
    public static class SellerBean {

        /**
         * A primitive long, so an unset id reads as 0, not null. Code that needs to tell "no
         * seller id" apart from a real id cannot do so from this field alone.
         */
        private long id;
        private String company_name;
        /**
         * Stored as an int, not a boolean. Any value can be set, including values other than 0 and
         * 1, and this class does not restrict it.
         */
        private int is_4s;
        private String name;
        private String real_name;
        /**
         * The class keeps both mobile and show_mobile as independent strings. Setting one never
         * updates the other.
         */
        private String mobile;
        private String show_mobile;
        private String photo;
        /**
         * An int flag with no range check. Readers must decide for themselves how to treat values
         * other than the ones they expect.
         */
        private int pay_permission;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public int getIs_4s() {
            return is_4s;
        }

        public void setIs_4s(int is_4s) {
            this.is_4s = is_4s;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getShow_mobile() {
            return show_mobile;
        }

        public void setShow_mobile(String show_mobile) {
            this.show_mobile = show_mobile;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getPay_permission() {
            return pay_permission;
        }

        public void setPay_permission(int pay_permission) {
            this.pay_permission = pay_permission;
        }
    }

    /**
     * Holds listing data for a car as flat fields. Several flags (isApprove, isSell, isCompany,
     * isDelete) are longs rather than booleans, so their defaults are 0 and any long value can be
     * stored.
     */
    public static class CarSourceBean {

        private long classify;
        private String carCity;
        private long carBrandId;
        private long carSeriesId;
        private String carArea;
        private String inLook;
        private String outLook;
        private String carVideo;
        /**
         * Used as it stands. Nothing in this class gives this field a meaning beyond being a
         * String that is stored and returned.
         */
        private String p1;
        private long isApprove;
        private String process;
        private String catalogname;
        private String state;
        private long carCatalogId;
        private String iway;
        /**
         * wantPrice, discount and guidePrice are doubles. As with balance, derived figures such as
         * guidePrice minus wantPrice may carry binary rounding error, for example 10.3 - 10.1
         * yields 0.20000000000000107.
         */
        private double wantPrice;
        private double discount;
        private long displayorder;
        private String mainImg;
        private String remark;
        private String carSeriesName;
        /**
         * A long, so an unset year reads as 0. There is no range check.
         */
        private long iyear;
        private String sellArea;
        private long isSell;
        private long isCompany;
        private long rank;
        private long id;
        private long isDelete;
        private long count;
        private String souceBelong;
        /**
         * addTime and updateTime are plain longs with no unit or time zone attached here. The bean
         * does not keep updateTime at or after addTime.
         */
        private long addTime;
        private long updateTime;
        private long score;
        /**
         * The last listing field. As with the other primitives, an unset price reads as 0.0
         * instead of null, so "not provided" and "zero" look the same.
         */
        private double guidePrice;

        public long getClassify() {
            return classify;
        }

        public void setClassify(long classify) {
            this.classify = classify;
        }

        public String getCarCity() {
            return carCity;
        }

        public void setCarCity(String carCity) {
            this.carCity = carCity;
        }

        public long getCarBrandId() {
            return carBrandId;
        }

        public void setCarBrandId(long carBrandId) {
            this.carBrandId = carBrandId;
        }

        public long getCarSeriesId() {
            return carSeriesId;
        }

        public void setCarSeriesId(long carSeriesId) {
            this.carSeriesId = carSeriesId;
        }

        public String getCarArea() {
            return carArea;
        }

        public void setCarArea(String carArea) {
            this.carArea = carArea;
        }

        public String getInLook() {
            return inLook;
        }

        public void setInLook(String inLook) {
            this.inLook = inLook;
        }

        public String getOutLook() {
            return outLook;
        }

        public void setOutLook(String outLook) {
            this.outLook = outLook;
        }

        public String getCarVideo() {
            return carVideo;
        }

        public void setCarVideo(String carVideo) {
            this.carVideo = carVideo;
        }

        public String getP1() {
            return p1;
        }

        public void setP1(String p1) {
            this.p1 = p1;
        }

        public long getIsApprove() {
            return isApprove;
        }

        public void setIsApprove(long isApprove) {
            this.isApprove = isApprove;
        }

        public String getProcess() {
            return process;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public String getCatalogname() {
            return catalogname;
        }

        public void setCatalogname(String catalogname) {
            this.catalogname = catalogname;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public long getCarCatalogId() {
            return carCatalogId;
        }

        public void setCarCatalogId(long carCatalogId) {
            this.carCatalogId = carCatalogId;
        }

        public String getIway() {
            return iway;
        }

        public void setIway(String iway) {
            this.iway = iway;
        }

        public double getWantPrice() {
            return wantPrice;
        }

        public void setWantPrice(double wantPrice) {
            this.wantPrice = wantPrice;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public long getDisplayorder() {
            return displayorder;
        }

        public void setDisplayorder(long displayorder) {
            this.displayorder = displayorder;
        }

        public String getMainImg() {
            return mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCarSeriesName() {
            return carSeriesName;
        }

        public void setCarSeriesName(String carSeriesName) {
            this.carSeriesName = carSeriesName;
        }

        public long getIyear() {
            return iyear;
        }

        public void setIyear(long iyear) {
            this.iyear = iyear;
        }

        public String getSellArea() {
            return sellArea;
        }

        public void setSellArea(String sellArea) {
            this.sellArea = sellArea;
        }

        public long getIsSell() {
            return isSell;
        }

        public void setIsSell(long isSell) {
            this.isSell = isSell;
        }

        public long getIsCompany() {
            return isCompany;
        }

        public void setIsCompany(long isCompany) {
            this.isCompany = isCompany;
        }

        public long getRank() {
            return rank;
        }

        public void setRank(long rank) {
            this.rank = rank;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(long isDelete) {
            this.isDelete = isDelete;
        }

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public String getSouceBelong() {
            return souceBelong;
        }

        public void setSouceBelong(String souceBelong) {
            this.souceBelong = souceBelong;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getScore() {
            return score;
        }

        public void setScore(long score) {
            this.score = score;
        }

        public double getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(double guidePrice) {
            this.guidePrice = guidePrice;
        }

    }

    /**
     * Holds order amounts and ids. buyerId, sellerId and carSourceId are primitive longs that
     * default to 0, and nothing here checks them against the seller or carSource objects in the
     * outer bean.
     */
    public static class CarOrderBean {

        private String outLook;
        /**
         * carPrice, buyerDepositMoney, tradeMoney and sellerDepositMoney are doubles, so sums of
         * them accumulate binary rounding error. For example, adding 0.1 ten times gives
         * 0.9999999999999999, not 1.0.
         */
        private double carPrice;
        private double buyerDepositMoney;
        private long buyerId;
        private long carSourceId;
        private long createTime;
        /**
         * Unlike the other amounts in this bean, this is an int. Assigning a fractional figure to
         * it needs a cast that truncates toward zero, for example (int) 12.9 is 12.
         */
        private int serviceCharge;
        private String remark;
        private long sellerId;
        private double tradeMoney;
        /**
         * A long status with no defined set of values in this class. Any number can be stored, and
         * the default is 0.
         */
        private long status;
        private double sellerDepositMoney;
        private long carNum;
        /**
         * Stored as an opaque String, with no parsing or validation here.
         */
        private String history;
        private long id;
        /**
         * payCarTime shares the unit question of createTime and updateTime. None of them carries
         * its unit in its type.
         */
        private long payCarTime;
        private long updateTime;

        public String getOutLook() {
            return outLook;
        }

        public void setOutLook(String outLook) {
            this.outLook = outLook;
        }

        public double getCarPrice() {
            return carPrice;
        }

        public void setCarPrice(double carPrice) {
            this.carPrice = carPrice;
        }

        public double getBuyerDepositMoney() {
            return buyerDepositMoney;
        }

        public void setBuyerDepositMoney(double buyerDepositMoney) {
            this.buyerDepositMoney = buyerDepositMoney;
        }

        public long getBuyerId() {
            return buyerId;
        }

        public void setBuyerId(long buyerId) {
            this.buyerId = buyerId;
        }

        public long getCarSourceId() {
            return carSourceId;
        }

        public void setCarSourceId(long carSourceId) {
            this.carSourceId = carSourceId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(int serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getSellerId() {
            return sellerId;
        }

        public void setSellerId(long sellerId) {
            this.sellerId = sellerId;
        }

        public double getTradeMoney() {
            return tradeMoney;
        }

        public void setTradeMoney(double tradeMoney) {
            this.tradeMoney = tradeMoney;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public double getSellerDepositMoney() {
            return sellerDepositMoney;
        }

        public void setSellerDepositMoney(double sellerDepositMoney) {
            this.sellerDepositMoney = sellerDepositMoney;
        }

        public long getCarNum() {
            return carNum;
        }

        public void setCarNum(long carNum) {
            this.carNum = carNum;
        }

        public String getHistory() {
            return history;
        }

        public void setHistory(String history) {
            this.history = history;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getPayCarTime() {
            return payCarTime;
        }

        public void setPayCarTime(long payCarTime) {
            this.payCarTime = payCarTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Unlike the other nested beans, this one mixes boxed Long fields, which can be null, with
     * primitive long time fields, which default to 0. Readers must handle both kinds of "unset".
     */
    public static class RedPacketBean {

        /**
         * A boxed Long, so it is null when unset. Assigning getId() to a primitive long
         * auto-unboxes and throws NullPointerException in that case.
         */
        private Long id;
        private Long range_type;
        /**
         * end_time, start_time and creat_time are primitives, so they are never null and read as 0
         * when not set. The bean does not keep start_time at or before end_time.
         */
        private long end_time;
        private long start_time;
        private Long user_id;
        /**
         * A String paired with the numeric range_type above. The two are set independently and
         * never checked against each other.
         */
        private String range;
        private Long status;
        private long creat_time;
        /**
         * The amount here is a boxed integral Long, not a double as in the other beans. Mixing it
         * with a double such as balance unboxes it, which throws NullPointerException when it is
         * null, and then widens it to double.
         */
        private Long money;
        private String remark;
        private Long red_packet_id;
        private Long red_id;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getRange_type() {
            return range_type;
        }

        public void setRange_type(Long range_type) {
            this.range_type = range_type;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public Long getUser_id() {
            return user_id;
        }

        public void setUser_id(Long user_id) {
            this.user_id = user_id;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public Long getStatus() {
            return status;
        }

        public void setStatus(Long status) {
            this.status = status;
        }

        public long getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(long creat_time) {
            this.creat_time = creat_time;
        }

        /**
         * Returns the boxed value as stored. Compare two Long results with equals, not ==, because
         * == compares references and only matches reliably for small values the JVM caches, such
         * as -128 to 127.
         */
        public Long getMoney() {
            return money;
        }

        public void setMoney(Long money) {
            this.money = money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Long getRed_packet_id() {
            return red_packet_id;
        }

        public void setRed_packet_id(Long red_packet_id) {
            this.red_packet_id = red_packet_id;
        }

        /**
         * red_id and red_packet_id are separate boxed fields. Setting one leaves the other
         * unchanged, and either can be null.
         */
        public Long getRed_id() {
            return red_id;
        }

        public void setRed_id(Long red_id) {
            this.red_id = red_id;
        }
    }
}
