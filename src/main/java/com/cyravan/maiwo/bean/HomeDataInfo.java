/*
 * Groups the lists and the one settings object that make up a home screen payload: two lists of
 * IndexInfo, three lists of CarSourceInfo and a MenuImageInfo. Each accessor stores or returns a
 * reference with no copying, defaults or checks, so any list may be null while the others are set.
 * The inner GroupRandomBean declares its own set of String fields for a random-group listing entry
 * and is not reached through any accessor of the outer class.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class HomeDataInfo extends BaseBean {

    private List<IndexInfo> ads; // banner图
    /**
     * Same element type as ads, but held apart; nothing here merges the two lists or removes
     * duplicates between them.
     */
    private List<IndexInfo> tehuiads;
    private List<CarSourceInfo> hotList; // 热门车源
    private List<CarSourceInfo> newList; // 新车实拍
    /**
     * Same element type as hotList and newList; each of the three lists is set and read on its
     * own.
     */
    private List<CarSourceInfo> oneList;
    /**
     * The field name starts with a capital letter; under Gson's default field naming the JSON key
     * must match it exactly, "HnvipParams", for this field to be filled.
     */
    private MenuImageInfo HnvipParams;

    public List<IndexInfo> getAds() {
        return ads;
    }

    public MenuImageInfo getHnvipParams() {
        return HnvipParams;
    }

    public List<CarSourceInfo> getHotList() {
        return hotList;
    }

    public List<CarSourceInfo> getNewList() {
        return newList;
    }

    public List<CarSourceInfo> getOneList() {
        return oneList;
    }

    public List<IndexInfo> getTehuiads() {
        return tehuiads;
    }

    public void setAds(List<IndexInfo> ads) {
        this.ads = ads;
    }

    /**
     * The parameter is lower-case and the field upper-case, so the names differ and the assignment
     * reaches the field.
     */
    public void setHnvipParams(MenuImageInfo hnvipParams) {
        this.HnvipParams = hnvipParams;
    }

    public void setHotList(List<CarSourceInfo> hotList) {
        this.hotList = hotList;
    }

    public void setNewList(List<CarSourceInfo> newList) {
        this.newList = newList;
    }

    public void setOneList(List<CarSourceInfo> oneList) {
        this.oneList = oneList;
    }

    public void setTehuiads(List<IndexInfo> tehuiads) {
        this.tehuiads = tehuiads;
    }


    //随机拼
    public class GroupRandomBean extends BaseBean {

        /**
         * GroupRandomBean is non-static, so each instance holds a reference to an enclosing
         * HomeDataInfo, and creating one with new needs that outer instance. All of its fields are
         * Strings.
         */
        private String carSeriesName;
        private String title;
        private String endTime;
        private String carSourceId;
        /**
         * These three prices are text, so comparing or summing them requires parsing each one
         * first.
         */
        private String guide_price;
        private String separate_price;
        private String want_price;
        /**
         * A count kept as text; "2" must be parsed before any arithmetic.
         */
        private String car_num;
        private String rule;
        private String prov;
        private String id;
        private String state;
        private String logName;
        private String catalogname;
        private String index_img;
        private String second_title;
        /**
         * Stored alongside prov, but nothing in this class checks prov against this limit.
         */
        private String prov_limit;

        public String getCarSeriesName() {
            return carSeriesName;
        }

        public void setCarSeriesName(String carSeriesName) {
            this.carSeriesName = carSeriesName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCarSourceId() {
            return carSourceId;
        }

        public void setCarSourceId(String carSourceId) {
            this.carSourceId = carSourceId;
        }

        public String getGuide_price() {
            return guide_price;
        }

        public void setGuide_price(String guide_price) {
            this.guide_price = guide_price;
        }

        public String getSeparate_price() {
            return separate_price;
        }

        public void setSeparate_price(String separate_price) {
            this.separate_price = separate_price;
        }

        public String getWant_price() {
            return want_price;
        }

        public void setWant_price(String want_price) {
            this.want_price = want_price;
        }

        public String getCar_num() {
            return car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getProv() {
            return prov;
        }

        public void setProv(String prov) {
            this.prov = prov;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getLogName() {
            return logName;
        }

        public void setLogName(String logName) {
            this.logName = logName;
        }

        public String getCatalogname() {
            return catalogname;
        }

        public void setCatalogname(String catalogname) {
            this.catalogname = catalogname;
        }

        public String getIndex_img() {
            return index_img;
        }

        public void setIndex_img(String index_img) {
            this.index_img = index_img;
        }

        public String getSecond_title() {
            return second_title;
        }

        public void setSecond_title(String second_title) {
            this.second_title = second_title;
        }

        public String getProv_limit() {
            return prov_limit;
        }

        public void setProv_limit(String prov_limit) {
            this.prov_limit = prov_limit;
        }
    }
}
