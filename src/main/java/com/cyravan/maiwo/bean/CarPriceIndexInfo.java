/*
 * Groups three lists for a price index: area names, brand entries and price rows, with the latter
 * two defined as nested static classes. Each list is null until its setter is called. The getters
 * return the stored list references directly, so a caller that edits a returned list changes this
 * object's contents.
 */
package com.cyravan.maiwo.bean;

import java.util.List;

public class CarPriceIndexInfo {

    private List<String> areas;
    private List<BrandListBean> brandList;
    private List<TwoNetslistBean> twoNetslist;

    public List<String> getAreas() {
        return areas;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public List<TwoNetslistBean> getTwoNetslist() {
        return twoNetslist;
    }

    public void setAreas(List<String> value) {
        this.areas = value;
    }

    public void setBrandList(List<BrandListBean> value) {
        this.brandList = value;
    }

    public void setTwoNetslist(List<TwoNetslistBean> value) {
        this.twoNetslist = value;
    }

    /**
     * Brand entry whose id is kept as a String, so ordering is textual: "10" sorts before "9"
     * unless the ids are parsed first.
     */
    public static class BrandListBean {

        private String brandId;
        private String brandName;
        private String lname;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getLname() {
            return lname;
        }

        public void setBrandId(String value) {
            this.brandId = value;
        }

        public void setBrandName(String value) {
            this.brandName = value;
        }

        public void setLname(String value) {
            this.lname = value;
        }
    }

    /**
     * Price row shaped much like CarPriceDetailInfo, but catalogId is a String and there is no
     * showPrice. The two classes are unrelated, so converting a row means copying its fields one
     * by one.
     */
    public static class TwoNetslistBean {

        private String area;
        private String catalogId;
        private String catalogname;
        private String cutPrice;
        /**
         * guidePrice defaults to 0.0 and shoppingTime to 0 when a row is built without them, so a
         * zero cannot be told apart from a missing value.
         */
        private double guidePrice;
        private long shoppingTime;
        private String tel;

        public String getArea() {
            return area;
        }

        public String getCatalogId() {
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

        public long getShoppingTime() {
            return shoppingTime;
        }

        public String getTel() {
            return tel;
        }

        public void setArea(String value) {
            this.area = value;
        }

        public void setCatalogId(String value) {
            this.catalogId = value;
        }

        public void setCatalogname(String value) {
            this.catalogname = value;
        }

        public void setCutPrice(String value) {
            this.cutPrice = value;
        }

        public void setGuidePrice(double value) {
            this.guidePrice = value;
        }

        public void setShoppingTime(long value) {
            this.shoppingTime = value;
        }

        public void setTel(String value) {
            this.tel = value;
        }
    }
}
