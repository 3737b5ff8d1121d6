/*
 * Holds one car source record as plain fields, mostly strings, with a getter and setter for most
 * fields and a few reads that compute a value. Most fields are public, so they can be read or
 * written directly as well as through the accessors; the private ones are reachable only through
 * their accessors. Three reads compute instead of returning a field. getMain_img_First builds a
 * full image URL from the first entry of main_img, getUpdate_time formats update_time with
 * DateUtils2, and getOriginTime returns the same update_time unformatted. The class is
 * Serializable, so each field it declares must keep a serializable type, as the strings,
 * primitives and Long here are.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.bean.base.BaseBean;
import com.cyravan.maiwo.util.DateUtils2;

import java.io.Serializable;

public class CarSourceInfo extends BaseBean implements Serializable {

    /**
     * guide_price, want_price, min_price and max_price are kept as strings, so any arithmetic on
     * them needs the caller to parse them first. The time fields arrive_time, start_time, end_time
     * and countdown_time are strings too, unlike the long fields update_time and add_time.
     */
    public String new_car_catalog_id;
    public String id;
    public String car_series_id;
    public String car_brand_id;
    public String catalogname;
    public String in_look;
    public String out_look;
    public String guide_price;
    public String want_price;
    public String state;
    public String sell_area;
    public String car_area;
    public String car_city;
    public String arrive_time;
    public String souce_belong;
    public String remark;
    public String count;
    public String process;
    public String discount;
    public String iway;
    public String displayorder;
    public String brand_photo;
    public String lname;
    /**
     * Raw timestamp that getOriginTime returns as it is. getUpdate_time returns it formatted as
     * text, so that getter returns a String while setUpdate_time takes a long.
     */
    public long update_time;
    public String car_series_name;
    public String main_img;
    public String index_img;
    public String classify;
    public String car_video;
    public String min_price;
    public String max_price;
    public String reject_reason;
    /**
     * The private fields from here are read and written only through their getters and setters.
     * Fields later in the class that are declared public again are the exception.
     */
    private int is_approve;
    private int is_sell;
    public String is_hide;
    /**
     * source_type is a public int, so it is 0 until it is set.
     */
    public int source_type;
    public String start_time;
    public String end_time;
    public String countdown_time;
    private int is_4s;
    private int score;
    private int rank;
    private int car_num;
    private int classifition_id;
    private int sales_volume;
    private int iyear;
    private int sort;
    private String company_name;
    private String p2;
    private String car_brand_name;
    private int spec_type;
    private int earnest_money;
    private int is_delete;
    private String catalogname_search;
    /**
     * add_time and _version_ are private longs, read through getAdd_time and get_version_, and
     * both are 0 until set.
     */
    private long add_time;
    private long _version_;

    /**
     * Starts at 3 on every new instance and keeps that value unless setCar_type or a direct write
     * changes it. toString leaves it out.
     */
    public int car_type = 3;

    /**
     * Starts at 1 and keeps that value until setmType or a direct write changes it. toString
     * leaves it out.
     */
    public int mType = 1;

    /**
     * Has no getter or setter, so code uses it only as the public field.
     */
    public String pick_car_citys;
    /**
     * Starts as an empty string, while depositMoney below starts as null. They are separate fields
     * with separate accessors, and setting one leaves the other unchanged.
     */
    private String deposit_money = "";
    private String depositMoney;
    /**
     * Boxed Long, so it holds null until setRemaining_time gives it a value. Unboxing it to a long
     * before then throws NullPointerException.
     */
    private Long remaining_time;
    public String red_packet_money;


    /**
     * Kept as a string rather than a boolean, as is_hide is, so callers compare its text.
     */
    public String is_member_merchandise;


    /**
     * p1 is public while p2 above is private, so only p1 can be written without its setter.
     */
    public String p1;
    public String discount_price;
    public String member_price;


    /**
     * The accessors below only read or write their field, except getMain_img_First, getOriginTime
     * and getUpdate_time, which compute their result.
     */
    public long getAdd_time() {
        return add_time;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public String getBrand_photo() {
        return brand_photo;
    }

    public String getCar_area() {
        return car_area;
    }

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public String getCar_city() {
        return car_city;
    }

    public int getCar_num() {
        return car_num;
    }

    public String getCar_series_id() {
        return car_series_id;
    }

    public String getCar_series_name() {
        return car_series_name;
    }

    /**
     * Returns 3 unless the value was changed, because of the field's initializer.
     */
    public int getCar_type() {
        return car_type;
    }

    public String getCar_video() {
        return car_video;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public String getCatalogname_search() {
        return catalogname_search;
    }

    public int getClassifition_id() {
        return classifition_id;
    }

    public String getClassify() {
        return classify;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCount() {
        return count;
    }

    public String getCountdown_time() {
        return countdown_time;
    }

    /**
     * Returns null until setDepositMoney is called; this value is kept apart from
     * getDeposit_money.
     */
    public String getDepositMoney() {
        return depositMoney;
    }

    /**
     * Returns "" until set, so a caller can get an empty string here while getDepositMoney gives
     * null.
     */
    public String getDeposit_money() {
        return deposit_money;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public int getEarnest_money() {
        return earnest_money;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGuide_price() {
        return guide_price;
    }

    public String getId() {
        return id;
    }

    public String getIn_look() {
        return in_look;
    }

    public String getIndex_img() {
        return index_img;
    }

    public int getIs_4s() {
        return is_4s;
    }

    public int getIs_approve() {
        return is_approve;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public String getIs_hide() {
        return is_hide;
    }

    public String getIs_member_merchandise() {
        return is_member_merchandise;
    }

    public int getIs_sell() {
        return is_sell;
    }

    public String getIway() {
        return iway;
    }

    public int getIyear() {
        return iyear;
    }

    public String getLname() {
        return lname;
    }

    public String getMain_img() {
        return main_img;
    }

    // Prefixes the first comma-separated entry of main_img with the base URL.
    public String getMain_img_First() {
        // Null and empty input both return null instead of the bare base URL, so callers must
        // check the result before using it.
        if (main_img == null || main_img.length() == 0)
            return null;

        // For example, "a.jpg,b.jpg" gives IMAGE_BASE_URL + "a.jpg", and a value without commas is
        // used whole. String.split drops trailing empty strings, so "a.jpg," also gives
        // IMAGE_BASE_URL + "a.jpg".
        String[] strings = main_img.split(",");
        // A leading comma keeps an empty first entry, so ",a.jpg" gives IMAGE_BASE_URL on its own.
        return ApiUrls.IMAGE_BASE_URL + strings[0];
    }


    public String getMax_price() {
        return max_price;
    }

    public String getMember_price() {
        return member_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getNew_car_catalog_id() {
        return new_car_catalog_id;
    }

    /**
     * Returns update_time as a number; getUpdate_time returns the same value as text.
     */
    public long getOriginTime() {
        return update_time;
    }

    public String getOut_look() {
        return out_look;
    }

    public String getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }

    public String getProcess() {
        return process;
    }

    public int getRank() {
        return rank;
    }

    public String getRed_packet_money() {
        return red_packet_money;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    /**
     * May return null, because remaining_time is a Long that starts unset.
     */
    public Long getRemaining_time() {
        return remaining_time;
    }

    public String getRemark() {
        return remark;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public int getScore() {
        return score;
    }

    public String getSell_area() {
        return sell_area;
    }

    public int getSort() {
        return sort;
    }

    public String getSouce_belong() {
        return souce_belong;
    }

    public int getSource_type() {
        return source_type;
    }

    public int getSpec_type() {
        return spec_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getState() {
        return state;
    }

    /**
     * Formats update_time with DateUtils2's default pattern on each call. If update_time was never
     * set it is 0, and 0 is formatted too.
     */
    public String getUpdate_time() {
        return DateUtils2.formatTime(update_time, DateUtils2.DEFAULT_PATTERN);
    }

    public String getWant_price() {
        return want_price;
    }

    /**
     * Returns the private _version_, which is 0 until set_version_ runs.
     */
    public long get_version_() {
        return _version_;
    }

    public int getmType() {
        return mType;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public void setBrand_photo(String brand_photo) {
        this.brand_photo = brand_photo;
    }

    public void setCar_area(String car_area) {
        this.car_area = car_area;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public void setCar_city(String car_city) {
        this.car_city = car_city;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }

    public void setCar_series_id(String car_series_id) {
        this.car_series_id = car_series_id;
    }

    public void setCar_series_name(String car_series_name) {
        this.car_series_name = car_series_name;
    }

    /**
     * Replaces the initial value of 3.
     */
    public void setCar_type(int car_type) {
        this.car_type = car_type;
    }

    public void setCar_video(String car_video) {
        this.car_video = car_video;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public void setCatalogname_search(String catalogname_search) {
        this.catalogname_search = catalogname_search;
    }

    public void setClassifition_id(int classifition_id) {
        this.classifition_id = classifition_id;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCountdown_time(String countdown_time) {
        this.countdown_time = countdown_time;
    }

    /**
     * Writes only depositMoney; deposit_money, which getDeposit_money reads, keeps its own value.
     */
    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public void setDeposit_money(String deposit_money) {
        this.deposit_money = deposit_money;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setEarnest_money(int earnest_money) {
        this.earnest_money = earnest_money;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGuide_price(String guide_price) {
        this.guide_price = guide_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIn_look(String in_look) {
        this.in_look = in_look;
    }

    public void setIndex_img(String index_img) {
        this.index_img = index_img;
    }

    public void setIs_4s(int is_4s) {
        this.is_4s = is_4s;
    }

    public void setIs_approve(int is_approve) {
        this.is_approve = is_approve;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_hide(String is_hide) {
        this.is_hide = is_hide;
    }

    public void setIs_member_merchandise(String is_member_merchandise) {
        this.is_member_merchandise = is_member_merchandise;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }

    public void setIway(String iway) {
        this.iway = iway;
    }

    public void setIyear(int iyear) {
        this.iyear = iyear;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public void setNew_car_catalog_id(String new_car_catalog_id) {
        this.new_car_catalog_id = new_car_catalog_id;
    }

    public void setOut_look(String out_look) {
        this.out_look = out_look;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRed_packet_money(String red_packet_money) {
        this.red_packet_money = red_packet_money;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    /**
     * Accepts null, in which case getRemaining_time returns null again.
     */
    public void setRemaining_time(Long remaining_time) {
        this.remaining_time = remaining_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSell_area(String sell_area) {
        this.sell_area = sell_area;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSouce_belong(String souce_belong) {
        this.souce_belong = souce_belong;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setSpec_type(int spec_type) {
        this.spec_type = spec_type;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Takes the raw long that getOriginTime returns as it is and getUpdate_time returns formatted.
     */
    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setWant_price(String want_price) {
        this.want_price = want_price;
    }

    public void set_version_(long _version_) {
        this._version_ = _version_;
    }

    /**
     * Replaces the initial value of 1.
     */
    public void setmType(int mType) {
        this.mType = mType;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and numbers are not, so a null string prints as
        // 'null'. p1 follows update_time rather than its place in the field order. Some fields are
        // not printed: car_type, mType, pick_car_citys, deposit_money, depositMoney,
        // remaining_time, red_packet_money, is_member_merchandise, discount_price and
        // member_price.
        return "CarSourceInfo{" +
                "new_car_catalog_id='" + new_car_catalog_id + '\'' +
                ", id='" + id + '\'' +
                ", car_series_id='" + car_series_id + '\'' +
                ", car_brand_id='" + car_brand_id + '\'' +
                ", catalogname='" + catalogname + '\'' +
                ", in_look='" + in_look + '\'' +
                ", out_look='" + out_look + '\'' +
                ", guide_price='" + guide_price + '\'' +
                ", want_price='" + want_price + '\'' +
                ", state='" + state + '\'' +
                ", sell_area='" + sell_area + '\'' +
                ", car_area='" + car_area + '\'' +
                ", car_city='" + car_city + '\'' +
                ", arrive_time='" + arrive_time + '\'' +
                ", souce_belong='" + souce_belong + '\'' +
                ", remark='" + remark + '\'' +
                ", count='" + count + '\'' +
                ", process='" + process + '\'' +
                ", discount='" + discount + '\'' +
                ", iway='" + iway + '\'' +
                ", displayorder='" + displayorder + '\'' +
                ", brand_photo='" + brand_photo + '\'' +
                ", lname='" + lname + '\'' +
                ", update_time=" + update_time +
                ", p1='" + p1 + '\'' +
                ", car_series_name='" + car_series_name + '\'' +
                ", main_img='" + main_img + '\'' +
                ", index_img='" + index_img + '\'' +
                ", classify='" + classify + '\'' +
                ", car_video='" + car_video + '\'' +
                ", min_price='" + min_price + '\'' +
                ", max_price='" + max_price + '\'' +
                ", reject_reason='" + reject_reason + '\'' +
                ", is_approve=" + is_approve +
                ", is_sell=" + is_sell +
                ", is_hide='" + is_hide + '\'' +
                ", source_type=" + source_type +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", countdown_time='" + countdown_time + '\'' +
                ", is_4s=" + is_4s +
                ", score=" + score +
                ", rank=" + rank +
                ", car_num=" + car_num +
                ", classifition_id=" + classifition_id +
                ", sales_volume=" + sales_volume +
                ", iyear=" + iyear +
                ", sort=" + sort +
                ", company_name='" + company_name + '\'' +
                ", p2='" + p2 + '\'' +
                ", car_brand_name='" + car_brand_name + '\'' +
                ", spec_type=" + spec_type +
                ", earnest_money=" + earnest_money +
                ", is_delete=" + is_delete +
                ", catalogname_search='" + catalogname_search + '\'' +
                ", add_time=" + add_time +
                ", _version_=" + _version_ +
                '}';
    }

}
