/*
 * Holds a price index result: a first and last price with their dates, a list of type labels, and
 * a list of entries held in the nested DataBean. The fields are only stored and returned, and
 * nothing here computes or checks them. Each list getter returns the stored list itself, so a
 * change made through a returned list shows up in this object.
 */
package com.cyravan.maiwo.bean;

import java.util.List;

public class CarSourcePriceIndexDetail {

    /**
     * The first and last prices are doubles that stay 0.0 until set, while their dates are strings
     * that stay null.
     */
    private double firstPrice;
    private String firstDate;
    private String lastDate;
    private double lastPrice;
    /**
     * Both lists stay null until their setters are called, so callers that iterate them must check
     * for null.
     */
    private List<String> types;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public double getFirstPrice() {
        return firstPrice;
    }

    public String getLastDate() {
        return lastDate;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public void setFirstPrice(double firstPrice) {
        this.firstPrice = firstPrice;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    /**
     * One entry in data. It is static, so it can be created without an enclosing
     * CarSourcePriceIndexDetail.
     */
    public static class DataBean {

        /**
         * showPrice and cutPrice are strings, while guidePrice below is a double and catalogId an
         * int. Comparing them means parsing the strings first.
         */
        private String showPrice;
        private String cutPrice;
        private String area;
        private String userName;
        private String shoppingTime;
        private int catalogId;
        private double guidePrice;
        private String catalogname;

        public String getArea() {
            return area;
        }

        public int getCatalogId() {
            return catalogId;
        }

        public String getCatalogname() {
            return catalogname;
        }

        public String getCutPrice() {
            return cutPrice;
        }

        public double getGuidePrice() {
            return guidePrice;
        }

        public String getShoppingTime() {
            return shoppingTime;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public String getUserName() {
            return userName;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public void setCatalogname(String catalogname) {
            this.catalogname = catalogname;
        }

        public void setCutPrice(String cutPrice) {
            this.cutPrice = cutPrice;
        }

        public void setGuidePrice(double guidePrice) {
            this.guidePrice = guidePrice;
        }

        public void setShoppingTime(String shoppingTime) {
            this.shoppingTime = shoppingTime;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


    }
}
