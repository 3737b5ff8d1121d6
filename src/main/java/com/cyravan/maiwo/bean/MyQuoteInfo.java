/*
 * Wraps a list of quote entries. Each entry in the nested ListBean holds the quote price, the
 * buyer and company details, ids and timing values. Both classes only store and return values
 * through getters and setters, with no checks or computed fields.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class MyQuoteInfo extends BaseBean {
    /**
     * Stays null until setList is called; there is no empty-list fallback.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so entries can be created without an enclosing MyQuoteInfo instance.
     */
    public static class ListBean {
        private String catalogname;
        private String companyName;
        /**
         * guidePrice is a String while quotePrice is a double, so comparing the two needs the
         * string parsed first, and that parse fails on null or non-numeric text.
         */
        private String guidePrice;      //经销商指导价
        private String mobile;
        private String msg;
        private String outlook;
        private String photo;
        private String realName;
        /**
         * canCancel is an int, not a boolean, and nothing here limits which values it can take.
         */
        private int canCancel;
        private int expdateDays;
        /**
         * buyerAddTime is a long here, whereas the add time in MyGroupBuyInfo is a String, so the
         * two cannot be compared directly.
         */
        private long buyerAddTime;
        private long buyerId;
        private long countDown;
        /**
         * The id fields are longs that default to 0 when never set, so 0 cannot be told apart from
         * a missing id.
         */
        private long findCarId;
        private long quoteId;
        private double quotePrice;

        public long getBuyerAddTime() {
            return buyerAddTime;
        }

        public long getBuyerId() {
            return buyerId;
        }

        public int getCanCancel() {
            return canCancel;
        }

        public String getCatalogname() {
            return catalogname;
        }

        public String getCompanyName() {
            return companyName;
        }

        public long getCountDown() {
            return countDown;
        }

        public int getExpdateDays() {
            return expdateDays;
        }

        public long getFindCarId() {
            return findCarId;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMsg() {
            return msg;
        }

        public String getOutlook() {
            return outlook;
        }

        public String getPhoto() {
            return photo;
        }

        public long getQuoteId() {
            return quoteId;
        }

        public double getQuotePrice() {
            return quotePrice;
        }

        public String getRealName() {
            return realName;
        }

        public void setBuyerAddTime(long buyerAddTime) {
            this.buyerAddTime = buyerAddTime;
        }

        public void setBuyerId(long buyerId) {
            this.buyerId = buyerId;
        }

        public void setCanCancel(int canCancel) {
            this.canCancel = canCancel;
        }

        public void setCatalogname(String catalogname) {
            this.catalogname = catalogname;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public void setExpdateDays(int expdateDays) {
            this.expdateDays = expdateDays;
        }

        public void setFindCarId(long findCarId) {
            this.findCarId = findCarId;
        }

        public void setGuidePrice(String guidePrice) {
            this.guidePrice = guidePrice;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOutlook(String outlook) {
            this.outlook = outlook;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setQuoteId(long quoteId) {
            this.quoteId = quoteId;
        }

        public void setQuotePrice(double quotePrice) {
            this.quotePrice = quotePrice;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
