/*
 * Holds a price series: a first and last date with their prices as doubles, an int isCollect
 * value, a list of per-row DataBean entries and a list of type labels. Nothing here derives
 * firstPrice or lastPrice from data, so if they are set separately they can disagree with the
 * rows. DataBean adds a toString that prints every field, which helps when logging a row.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class IndexPriceDetailInfo extends BaseBean {

    private String firstDate;
    private String lastDate;
    private double firstPrice;
    private double lastPrice;
    /**
     * An int, so an absent value reads as 0, not null.
     */
    private int isCollect;
    private List<DataBean> data;
    /**
     * Separate from data; nothing links a label to a row or checks that the two lists have the
     * same length.
     */
    private List<String> types;

    public String getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public double getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(double firstPrice) {
        this.firstPrice = firstPrice;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    /**
     * index and id are separate ints, and nothing checks that index matches the row's position in
     * the list.
     */
    public static class DataBean {

        private int index;
        private int id;
        private String shoppingtime;
        /**
         * Both this and guidePrice are doubles; their difference is not computed here and must be
         * rounded for display.
         */
        private double nakedprice;
        private double guidePrice;
        private String catalogname;
        private String pronvincename;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShoppingtime() {
            return shoppingtime;
        }

        public void setShoppingtime(String shoppingtime) {
            this.shoppingtime = shoppingtime;
        }

        public double getNakedprice() {
            return nakedprice;
        }

        public void setNakedprice(double nakedprice) {
            this.nakedprice = nakedprice;
        }

        public double getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(double guidePrice) {
            this.guidePrice = guidePrice;
        }

        public String getCatalogname() {
            return catalogname;
        }

        public void setCatalogname(String catalogname) {
            this.catalogname = catalogname;
        }

        public String getPronvincename() {
            return pronvincename;
        }

        public void setPronvincename(String pronvincename) {
            this.pronvincename = pronvincename;
        }

        /**
         * Text fields are wrapped in single quotes and numbers are not. A fresh instance prints
         * DataBean{index=0, id=0, shoppingtime='null', nakedprice=0.0, guidePrice=0.0,
         * catalogname='null', pronvincename='null'}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "index=" + index +
                    ", id=" + id +
                    ", shoppingtime='" + shoppingtime + '\'' +
                    ", nakedprice=" + nakedprice +
                    ", guidePrice=" + guidePrice +
                    ", catalogname='" + catalogname + '\'' +
                    ", pronvincename='" + pronvincename + '\'' +
                    '}';
        }
    }
}
