/*
 * Holds one car release record in public fields, almost all of them strings even for prices,
 * counts and flags, with a getter and setter for each. Most getters return the field as stored.
 * getDiscount and getWant_price instead pass the raw value through ActivityHelper.formatPrice, and
 * getUpdate_time rewrites the stored timestamp as a slash-separated date. Because the fields are
 * public, code that reads them directly gets the raw stored text and bypasses those three
 * transformations. Setters store their input unchanged.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;
import com.cyravan.maiwo.helper.ActivityHelper;

public class CarReleaseInfo extends BaseBean {

    public String arrive_time;
    public String brand_photo;
    public String car_area;
    public String car_brand_id;
    public String car_brand_name;
    public String car_series_id;
    public String car_series_name;
    public String catalogname;
    /**
     * Number-like values such as count, deposit_money and guide_price are strings here, so callers
     * must parse them before arithmetic and handle null or non-numeric text themselves.
     */
    public String count;
    public String deposit_money;
    public String discount;
    public String displayorder;
    public String guide_price;
    public String has_img;
    public String id;
    public String in_look;
    /**
     * The explicit 0 matches the int default. The value stays 0 until a setter or a direct
     * assignment changes it.
     */
    public int is_member_merchandise = 0;
    public String is_sell;
    public String iway;
    public String iyear;
    public String lname;
    public String main_img;
    public String member_price;
    public String new_car_catalog_id;
    public String old_imgs;
    public String out_look;
    public String p1;
    public String pick_car_citys;
    public String process;
    public String remark;
    public String sell_area;
    public String souce_belong;
    /**
     * source_type has no initialiser, so it reads 0 when unset, and no constants for its values
     * are defined in this class.
     */
    public int source_type;
    public String state;
    public String update_time;
    public String video_area;
    public String want_price;
    public String car_video;
    public String imgUrls;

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

    public String getCar_series_id() {
        return car_series_id;
    }

    public String getCar_series_name() {
        return car_series_name;
    }

    public String getCar_video() {
        return car_video;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public String getCount() {
        return count;
    }

    public String getDeposit_money() {
        return deposit_money;
    }

    /**
     * Returns ActivityHelper.formatPrice applied to the stored discount, not the field itself.
     * Passing this result back into setDiscount therefore stores the formatted result, which may
     * differ from the original raw text.
     */
    public String getDiscount() {
        return ActivityHelper.formatPrice(discount);
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public String getGuide_price() {
        return guide_price;
    }

    public String getHas_img() {
        return has_img;
    }

    public String getId() {
        return id;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public String getIn_look() {
        return in_look;
    }

    public int getIs_member_merchandise() {
        return is_member_merchandise;
    }

    public String getIs_sell() {
        return is_sell;
    }

    public String getIway() {
        return iway;
    }

    public String getIyear() {
        return iyear;
    }

    public String getLname() {
        return lname;
    }

    public String getMain_img() {
        return main_img;
    }

    public String getMember_price() {
        return member_price;
    }

    public String getNew_car_catalog_id() {
        return new_car_catalog_id;
    }

    public String getOld_imgs() {
        return old_imgs;
    }

    public String getOut_look() {
        return out_look;
    }

    public String getP1() {
        return p1;
    }

    public String getPick_car_citys() {
        return pick_car_citys;
    }

    public String getProcess() {
        return process;
    }

    public String getRemark() {
        return remark;
    }

    public String getSell_area() {
        return sell_area;
    }

    public String getSouce_belong() {
        return souce_belong;
    }

    public int getSource_type() {
        return source_type;
    }

    public String getState() {
        return state;
    }
    /**
     * A null timestamp yields an empty string rather than a date. Otherwise only the text before
     * the first space is used; input with no space is used whole.
     */
    public String getUpdate_time() {
        if (update_time == null) {
            return "";
        }
        // "yyyy-MM-dd HH:mm:ss" -> "yyyy/MM/dd"
        String[] arr = update_time.split(" ");
        // The date part needs at least two dashes. With fewer, splitArr has under three entries
        // and the indexing below throws ArrayIndexOutOfBoundsException. An empty string, or one
        // starting with a space, fails the same way because arr[0] is then empty.
        String[] splitArr = arr[0].split("-");
        // Only indices 0 to 2 are used, so anything after a third dash is dropped: "a-b-c-d x"
        // gives "a/b/c".
        String date = splitArr[0] + "/" + splitArr[1] + "/" + splitArr[2];
        return date;
    }
    public String getVideo_area() {
        return video_area;
    }
    /**
     * Like getDiscount, this returns ActivityHelper.formatPrice of the raw want_price; the raw
     * text can only be read through the public field.
     */
    public String getWant_price() {
        return ActivityHelper.formatPrice(want_price);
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

    public void setCar_series_id(String car_series_id) {
        this.car_series_id = car_series_id;
    }

    public void setCar_series_name(String car_series_name) {
        this.car_series_name = car_series_name;
    }

    public void setCar_video(String car_video) {
        this.car_video = car_video;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDeposit_money(String deposit_money) {
        this.deposit_money = deposit_money;
    }

    /**
     * Stores the raw discount; formatting is applied only when it is read through getDiscount.
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setGuide_price(String guide_price) {
        this.guide_price = guide_price;
    }

    public void setHas_img(String has_img) {
        this.has_img = has_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setIn_look(String in_look) {
        this.in_look = in_look;
    }

    public void setIs_member_merchandise(int is_member_merchandise) {
        this.is_member_merchandise = is_member_merchandise;
    }

    public void setIs_sell(String is_sell) {
        this.is_sell = is_sell;
    }

    public void setIway(String iway) {
        this.iway = iway;
    }

    public void setIyear(String iyear) {
        this.iyear = iyear;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public void setNew_car_catalog_id(String new_car_catalog_id) {
        this.new_car_catalog_id = new_car_catalog_id;
    }

    public void setOld_imgs(String old_imgs) {
        this.old_imgs = old_imgs;
    }

    public void setOut_look(String out_look) {
        this.out_look = out_look;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setPick_car_citys(String pick_car_citys) {
        this.pick_car_citys = pick_car_citys;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSell_area(String sell_area) {
        this.sell_area = sell_area;
    }

    public void setSouce_belong(String souce_belong) {
        this.souce_belong = souce_belong;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Stores the raw timestamp without checking it. The reformatting runs on every getUpdate_time
     * call, so a malformed value is accepted here and only fails when read through that getter.
     */
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVideo_area(String video_area) {
        this.video_area = video_area;
    }

    /**
     * Stores the raw asking price; getWant_price formats it on each read.
     */
    public void setWant_price(String want_price) {
        this.want_price = want_price;
    }
}
