/*
 * Wraps one quote's detail in a single nested object: QuoteDetail holds only the DetailBean
 * reference, and DetailBean carries the fields with plain accessors and no validation. Ids and
 * times are longs, seller id and state are ints, prices are doubles, and flags such as is4s,
 * isCheck, isHide, comCheck and vipCheck are kept as strings. getDetail returns null until a
 * detail has been set or filled in.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class QuoteDetail extends BaseBean {


    /**
     * Null until set, so every read of a quote's fields goes through a null check on this
     * reference first.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static nested class, so it can be built without a QuoteDetail instance; it does not extend
     * BaseBean and keeps Object's toString.
     */
    public static class DetailBean {

        private String carSourceCity;
        private String carSourceProvince;
        private String catalogname;
        private String comCheck;
        /**
         * A long that reads as 0 when never set; this class fixes no time unit for it or for
         * addTime.
         */
        private long endTime;
        private int expdateLimit;
        private long findCarId;
        private String guidePrice;
        /**
         * Held as a String, whereas OrderDetailInfo keeps is_4s as an int, so comparing the two
         * needs a conversion.
         */
        private String is4s;
        private String isCheck;
        private String isHide;
        private String outLook;
        private long quoteId;
        /**
         * Stored as a double, but its setter accepts only an int.
         */
        private double quotePrice;
        private String remark;
        private String sellerCompanyName;
        /**
         * An int here, while OrderDetailInfo keeps sellerId as a String, so matching a quote's
         * seller to an order's needs a conversion.
         */
        private int sellerId;
        private String sellerMobile;
        private String sellerPhoto;
        private String sellerRealName;
        /**
         * A primitive int, so an unset state reads as 0.
         */
        private int state;
        private String vipCheck;
        private double wantPrice;

        /**
         * Declared apart from the others, with its accessors placed first in the class.
         */
        private long addTime;

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public String getCarSourceCity() {
            return carSourceCity;
        }

        public void setCarSourceCity(String carSourceCity) {
            this.carSourceCity = carSourceCity;
        }

        public String getCarSourceProvince() {
            return carSourceProvince;
        }

        public void setCarSourceProvince(String carSourceProvince) {
            this.carSourceProvince = carSourceProvince;
        }

        public String getCatalogname() {
            return catalogname;
        }

        public void setCatalogname(String catalogname) {
            this.catalogname = catalogname;
        }

        public String getComCheck() {
            return comCheck;
        }

        public void setComCheck(String comCheck) {
            this.comCheck = comCheck;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getExpdateLimit() {
            return expdateLimit;
        }

        public void setExpdateLimit(int expdateLimit) {
            this.expdateLimit = expdateLimit;
        }

        public long getFindCarId() {
            return findCarId;
        }

        public void setFindCarId(long findCarId) {
            this.findCarId = findCarId;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(String guidePrice) {
            this.guidePrice = guidePrice;
        }

        public String getIs4s() {
            return is4s;
        }

        public void setIs4s(String is4s) {
            this.is4s = is4s;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getIsHide() {
            return isHide;
        }

        public void setIsHide(String isHide) {
            this.isHide = isHide;
        }

        public String getOutLook() {
            return outLook;
        }

        public void setOutLook(String outLook) {
            this.outLook = outLook;
        }

        public long getQuoteId() {
            return quoteId;
        }

        public void setQuoteId(long quoteId) {
            this.quoteId = quoteId;
        }

        public double getQuotePrice() {
            return quotePrice;
        }

        /**
         * Takes an int that widens to the double field, so a value with a fractional part cannot
         * pass through this method, while getQuotePrice still returns a double.
         */
        public void setQuotePrice(int quotePrice) {
            this.quotePrice = quotePrice;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSellerCompanyName() {
            return sellerCompanyName;
        }

        public void setSellerCompanyName(String sellerCompanyName) {
            this.sellerCompanyName = sellerCompanyName;
        }

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerMobile() {
            return sellerMobile;
        }

        public void setSellerMobile(String sellerMobile) {
            this.sellerMobile = sellerMobile;
        }

        public String getSellerPhoto() {
            return sellerPhoto;
        }

        public void setSellerPhoto(String sellerPhoto) {
            this.sellerPhoto = sellerPhoto;
        }

        public String getSellerRealName() {
            return sellerRealName;
        }

        public void setSellerRealName(String sellerRealName) {
            this.sellerRealName = sellerRealName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getVipCheck() {
            return vipCheck;
        }

        public void setVipCheck(String vipCheck) {
            this.vipCheck = vipCheck;
        }

        public double getWantPrice() {
            return wantPrice;
        }

        /**
         * Like setQuotePrice, accepts only whole numbers, widened to double on assignment.
         */
        public void setWantPrice(int wantPrice) {
            this.wantPrice = wantPrice;
        }
    }
}
