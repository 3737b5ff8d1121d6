/*
 * Carries the detail data for one random group-buy offer as plain data: a dealer block, a content
 * block for the offer, a deposit amount kept as text, and two lists, one of buyer records and one
 * of car options. Every member is a private field behind a getter and setter that store and return
 * references directly. The accessors do no validation, copying or derivation, so a list passed to
 * a setter is the same list the getter returns later, and changes to it show through. The four
 * nested classes are static, so each can be created without an enclosing instance. Unset object
 * fields read as null and unset numeric fields as 0, so callers must null-check any nested bean or
 * list before using it.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 拼随机买详情Bean
 */
public class GroupRandomBuyDetail extends BaseBean {

    /**
     * Nested bean rather than flat fields; it is null until set, so getBelong_info().getMobile()
     * throws NullPointerException when the dealer block was never filled.
     */
    private BelongInfoBean belong_info;//所属经销商
    private ContentDetailBean contentDetail;//拼团详情
    /**
     * Kept as a String, so any arithmetic needs parsing first; a non-numeric value makes
     * Double.parseDouble throw NumberFormatException.
     */
    private String depositMoney;//金额数量
    /**
     * Entries keep whatever order the setter received; nothing here sorts them or removes
     * duplicates.
     */
    private List<BuyRecordBean> buyRecord;//买家记录
    /**
     * Prices in these entries are doubles, unlike the String prices in ContentDetailBean, so
     * comparing the two needs a conversion on one side.
     */
    private List<CarInfosBean> carInfos;//车型详情

    public BelongInfoBean getBelong_info() {
        return belong_info;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public List<BuyRecordBean> getBuyRecord() {
        return buyRecord;
    }

    public List<CarInfosBean> getCarInfos() {
        return carInfos;
    }

    public ContentDetailBean getContentDetail() {
        return contentDetail;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setBelong_info(BelongInfoBean belong_info) {
        this.belong_info = belong_info;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through getBuyRecord.
     */
    public void setBuyRecord(List<BuyRecordBean> buyRecord) {
        this.buyRecord = buyRecord;
    }

    public void setCarInfos(List<CarInfosBean> carInfos) {
        this.carInfos = carInfos;
    }

    public void setContentDetail(ContentDetailBean contentDetail) {
        this.contentDetail = contentDetail;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    /**
     * All twelve fields are Strings, including ids and flags such as com_id, is_hide and is_admin,
     * so any check against them compares text, not numbers or booleans.
     */
    public static class BelongInfoBean {

        private String real_name;
        private String com_id;
        private String user_Img;// 公司图标
        private String com_name;
        private String user_intro;
        private String mobile;
        private String address;
        private String classify;
        private String main_brand;
        /**
         * An absent value reads as null, not false, so comparisons should call equals on the
         * literal side to avoid a NullPointerException.
         */
        private String is_hide;
        private String user_id;
        /**
         * Same rule as is_hide: this is text, and it is null when absent.
         */
        private String is_admin;

        public String getReal_name() {
            return real_name;
        }

        public String getCom_id() {
            return com_id;
        }

        public String getUser_Img() {
            return user_Img;
        }

        public String getCom_name() {
            return com_name;
        }

        public String getUser_intro() {
            return user_intro;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getClassify() {
            return classify;
        }

        public String getMain_brand() {
            return main_brand;
        }

        public String getIs_hide() {
            return is_hide;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setCom_id(String com_id) {
            this.com_id = com_id;
        }

        public void setUser_Img(String user_Img) {
            this.user_Img = user_Img;
        }

        public void setCom_name(String com_name) {
            this.com_name = com_name;
        }

        public void setUser_intro(String user_intro) {
            this.user_intro = user_intro;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setMain_brand(String main_brand) {
            this.main_brand = main_brand;
        }

        public void setIs_hide(String is_hide) {
            this.is_hide = is_hide;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setIs_admin(String is_admin) {
            this.is_admin = is_admin;
        }
    }

    /**
     * Every field here is a String, including prices, counts, ids and the end time, so sorting or
     * summing needs parsing first. The address field is declared after the accessors, which Java
     * allows because field order does not affect access.
     */
    public static class ContentDetailBean {
        /**
         * 车架号
         */
        private String carFrame;

        /**
         * 标题
         */
        private String title;
        /**
         * 车型
         */
        private String carSize;
        /**
         * 燃料
         */
        private String carFuel;
        /**
         * 状态
         */
        private String state;
        /**
         * 车况
         */
        private String carState;
        /**
         * 组队类型
         */
        private String groupType;
        private String carDriveMode;//驱动 前驱，后驱，四驱
        private String carGearboxes;//变速箱  手动，自动
        private String rule;//拼车规则
        private String carSourceId;//库存编号
        private String catalogname;//表显车型
        private String logName;//品牌名称
        /**
         * Text price, while the matching CarInfosBean.guidePrice is a double, so the same kind of
         * value appears in two types across this bean.
         */
        private String guide_price;
        /**
         * A count held as text; "3" must go through Integer.parseInt before it can be compared
         * with BuyRecordBean's int buyer_car_num.
         */
        private String car_num; //数量
        private String workName;//包牌联系人
        private String workMobile;//包牌联系人手机号
        private String appRemark;//备注
        private String color;//车的颜色
        private String sellArea;//经销商所售区域
        private String carSeriesName;//在销包牌车型名称
        /**
         * Nothing in this class chooses between separate_price and want_price; the caller must
         * read state and pick the one to show.
         */
        private String separate_price;// 分销价
        private String want_price;//未完成 状态的 分销价
        private String id; //组队id
        private String numLimit; //限制区域id
        /**
         * Held as text, so a value such as "7" needs Integer.parseInt before any date arithmetic.
         */
        private String cycle; //有效周期天
        /**
         * Callers split this to get each entry; for example "a.jpg,b.jpg".split(",") yields two
         * items. A null value must be checked before splitting.
         */
        private String imgs; //图片，逗号分割
        /**
         * Stored as text, whereas BuyRecordBean keeps its times as long values, so the two cannot
         * be compared without converting one side.
         */
        private String endTime;

        public String getCarGearboxes() {
            return carGearboxes;
        }

        public void setCarGearboxes(String carGearboxes) {
            this.carGearboxes = carGearboxes;
        }

        public String getCarDriveMode() {
            return carDriveMode;
        }

        public void setCarDriveMode(String carDriveMode) {
            this.carDriveMode = carDriveMode;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getWant_price() {
            return want_price;
        }

        public void setWant_price(String want_price) {
            this.want_price = want_price;
        }

        public String getCarSourceId() {
            return carSourceId;
        }

        public void setCarSourceId(String carSourceId) {
            this.carSourceId = carSourceId;
        }

        public String getCatalogname() {
            return catalogname;
        }

        public void setCatalogname(String catalogname) {
            this.catalogname = catalogname;
        }

        public String getLogName() {
            return logName;
        }

        public void setLogName(String logName) {
            this.logName = logName;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public String getWorkMobile() {
            return workMobile;
        }

        public void setWorkMobile(String workMobile) {
            this.workMobile = workMobile;
        }

        public String getAppRemark() {
            return appRemark;
        }

        public void setAppRemark(String appRemark) {
            this.appRemark = appRemark;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSellArea() {
            return sellArea;
        }

        public void setSellArea(String sellArea) {
            this.sellArea = sellArea;
        }

        public String getCarSeriesName() {
            return carSeriesName;
        }

        public void setCarSeriesName(String carSeriesName) {
            this.carSeriesName = carSeriesName;
        }

        public String getGuide_price() {
            return guide_price;
        }

        public void setGuide_price(String guide_price) {
            this.guide_price = guide_price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public String getCarSize() {
            return carSize;
        }

        public void setCarSize(String carSize) {
            this.carSize = carSize;
        }

        public String getCarFuel() {
            return carFuel;
        }

        public void setCarFuel(String carFuel) {
            this.carFuel = carFuel;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCarState() {
            return carState;
        }

        public void setCarState(String carState) {
            this.carState = carState;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public String getSeparate_price() {
            return separate_price;
        }

        public void setSeparate_price(String separate_price) {
            this.separate_price = separate_price;
        }

        public String getCarFrame() {
            return carFrame;
        }

        public void setCarFrame(String carFrame) {
            this.carFrame = carFrame;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumLimit() {
            return numLimit;
        }

        public void setNumLimit(String numLimit) {
            this.numLimit = numLimit;
        }

        public String getCar_num() {
            return car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        /**
         * Reads the address field declared at the bottom of the class; it behaves like every other
         * accessor despite that placement.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * 地址
         */
        private String address;
    }

    /**
     * Mixes types: id is long, carCatalogId and serieId are int, the three prices are double, and
     * brandId, groupBuyOptionalId and both time fields are Strings. Absent numbers read as 0 or
     * 0.0 rather than null, so a missing price cannot be told apart from a real zero.
     */
    public static class CarInfosBean {

        private long id;
        /**
         * A String here, but BuyRecordBean.group_buy_optional_id is a long, so linking a car
         * option to a record needs Long.parseLong on this side.
         */
        private String groupBuyOptionalId;
        private String brandId;
        private String brand;
        private String carSeriesName;
        private int carCatalogId;
        private String catalogname;
        /**
         * Binary floating point: 0.1 + 0.2 gives 0.30000000000000004, so displayed prices should
         * be rounded or formatted.
         */
        private double guidePrice;
        private double wantPrice;
        private double separatePrice;
        private String color;
        private String addTime;
        private String updateTime;
        private int serieId;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getGroupBuyOptionalId() {
            return groupBuyOptionalId;
        }

        public void setGroupBuyOptionalId(String groupBuyOptionalId) {
            this.groupBuyOptionalId = groupBuyOptionalId;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCarSeriesName() {
            return carSeriesName;
        }

        public void setCarSeriesName(String carSeriesName) {
            this.carSeriesName = carSeriesName;
        }

        public int getCarCatalogId() {
            return carCatalogId;
        }

        public void setCarCatalogId(int carCatalogId) {
            this.carCatalogId = carCatalogId;
        }

        public String getCatalogname() {
            return catalogname;
        }

        public void setCatalogname(String catalogname) {
            this.catalogname = catalogname;
        }

        public double getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(double guidePrice) {
            this.guidePrice = guidePrice;
        }

        public double getWantPrice() {
            return wantPrice;
        }

        public void setWantPrice(double wantPrice) {
            this.wantPrice = wantPrice;
        }

        public double getSeparatePrice() {
            return separatePrice;
        }

        public void setSeparatePrice(double separatePrice) {
            this.separatePrice = separatePrice;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getSerieId() {
            return serieId;
        }

        public void setSerieId(int serieId) {
            this.serieId = serieId;
        }
    }

    /**
     * Its times (start_time, end_time, add_time, update_time, countDown) are long values, while
     * ContentDetailBean keeps endTime as text; this class neither converts nor checks any of them.
     */
    public static class BuyRecordBean {

        private long id;
        private int creator_id;
        /**
         * buyer_car_num and residue_num are stored independently; nothing recomputes one from the
         * other or checks them against ContentDetailBean.car_num.
         */
        private int buyer_car_num;
        private int residue_num;
        private int state;
        private long start_time;
        private long end_time;
        private long group_buy_optional_id;
        private String real_name;
        private String photo;
        private String prov;
        private long add_time;
        private long update_time;
        /**
         * A plain stored value; the class never counts it down, so it keeps whatever was last set.
         */
        private long countDown;
        /**
         * Stored by reference like the outer lists; null when absent, which is not the same as an
         * empty list.
         */
        private List<String> userPhotos;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getCreator_id() {
            return creator_id;
        }

        public void setCreator_id(int creator_id) {
            this.creator_id = creator_id;
        }

        public int getBuyer_car_num() {
            return buyer_car_num;
        }

        public void setBuyer_car_num(int buyer_car_num) {
            this.buyer_car_num = buyer_car_num;
        }

        public int getResidue_num() {
            return residue_num;
        }

        public void setResidue_num(int residue_num) {
            this.residue_num = residue_num;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public long getGroup_buy_optional_id() {
            return group_buy_optional_id;
        }

        public void setGroup_buy_optional_id(long group_buy_optional_id) {
            this.group_buy_optional_id = group_buy_optional_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getProv() {
            return prov;
        }

        public void setProv(String prov) {
            this.prov = prov;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public long getCountDown() {
            return countDown;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public List<String> getUserPhotos() {
            return userPhotos;
        }

        public void setUserPhotos(List<String> userPhotos) {
            this.userPhotos = userPhotos;
        }
    }

}
