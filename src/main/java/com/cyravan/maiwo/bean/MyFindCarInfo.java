/*
 * Wraps a list of find-car entries, in which each ListBean holds one request's summary and seller
 * details along with its own list of QuoteListBean quotes, giving three levels: MyFindCarInfo,
 * then ListBean, then QuoteListBean. Both nested classes are static and do not extend BaseBean,
 * and every accessor reads or writes its field directly. Entry-level summary values such as
 * offerNum and quotePrice are stored independently, and no code computes them from quoteList.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class MyFindCarInfo extends BaseBean{

    /**
     * Stays null until setList is called; the setter keeps the caller's list reference itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Uses camelCase field names, so the JavaBean properties come out as "addTime", "carNum" and
     * so on.
     */
    public static class ListBean {
        /**
         * addTime is a long, while endTime is a String; no conversion between them happens here.
         */
        private long addTime;
        private int carNum;
        private int carBrandId;
        private String catalogname;
        /**
         * countDown is an int here, whereas MyFindCarBean holds its countdown as a long, so
         * copying that value across can overflow above 2147483647.
         */
        private int countDown;
        private String endTime;
        /**
         * guidePrice is a String, unlike the double quotePrice and wantPrice, so arithmetic on it
         * needs parsing; Double.parseDouble throws a NumberFormatException for non-numeric text
         * and a NullPointerException for null.
         */
        private String guidePrice;
        private long id;
        private String msg;
        /**
         * offerNum is set independently and is not derived from quoteList.size(), so the two can
         * differ.
         */
        private int offerNum;
        private String orderId;
        private String outLook;
        private String quoteCity;
        /**
         * This entry-level quotePrice is a separate value; nothing derives it from the quotePrice
         * of any QuoteListBean.
         */
        private double quotePrice;
        private String sellerCompanyName;
        /**
         * sellerId is a String here, but an int in QuoteListBean, so matching an entry's seller to
         * a quote needs a conversion.
         */
        private String sellerId;
        /**
         * sellerIsHide is a String flag, so tests on it are string comparisons that must handle
         * null.
         */
        private String sellerIsHide;
        private String sellerMobile;
        private String sellerName;
        private String sellerPhoto;
        /**
         * type and state are int codes that default to 0 when unset.
         */
        private int type;
        private double wantPrice;
        private int state;
        /**
         * Stays null unless setQuoteList is called, so an entry with no quotes may hold null
         * rather than an empty list.
         */
        private List<QuoteListBean> quoteList;
        /**
         * prov is an int, while paiProvince is a String, so the two provinces cannot be compared
         * directly.
         */
        private int prov;//车源省份
        private int expdateDays;//购买有效期
        private String paiProvince;//拍卖城市所属省份
        private String paiCity;//拍卖城市

        public int getCarBrandId() {
            return carBrandId;
        }

        public void setCarBrandId(int carBrandId) {
            this.carBrandId = carBrandId;
        }

        public String getPaiProvince() {
            return paiProvince;
        }

        public void setPaiProvince(String paiProvince) {
            this.paiProvince = paiProvince;
        }

        public String getPaiCity() {
            return paiCity;
        }

        public void setPaiCity(String paiCity) {
            this.paiCity = paiCity;
        }

        public int getProv() {
            return prov;
        }

        public void setProv(int prov) {
            this.prov = prov;
        }

        public int getExpdateDays() {
            return expdateDays;
        }

        public void setExpdateDays(int expdateDays) {
            this.expdateDays = expdateDays;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public int getCarNum() {
            return carNum;
        }

        public void setCarNum(int carNum) {
            this.carNum = carNum;
        }

        public String getCatalogname() {
            return catalogname;
        }

        public void setCatalogname(String catalogname) {
            this.catalogname = catalogname;
        }

        public int getCountDown() {
            return countDown;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(String guidePrice) {
            this.guidePrice = guidePrice;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getOfferNum() {
            return offerNum;
        }

        public void setOfferNum(int offerNum) {
            this.offerNum = offerNum;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOutLook() {
            return outLook;
        }

        public void setOutLook(String outLook) {
            this.outLook = outLook;
        }

        public String getQuoteCity() {
            return quoteCity;
        }

        public void setQuoteCity(String quoteCity) {
            this.quoteCity = quoteCity;
        }

        public double getQuotePrice() {
            return quotePrice;
        }

        public void setQuotePrice(double quotePrice) {
            this.quotePrice = quotePrice;
        }

        public String getSellerCompanyName() {
            return sellerCompanyName;
        }

        public void setSellerCompanyName(String sellerCompanyName) {
            this.sellerCompanyName = sellerCompanyName;
        }

        public String getSellerId() {
            return sellerId;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerIsHide() {
            return sellerIsHide;
        }

        public void setSellerIsHide(String sellerIsHide) {
            this.sellerIsHide = sellerIsHide;
        }

        public String getSellerMobile() {
            return sellerMobile;
        }

        public void setSellerMobile(String sellerMobile) {
            this.sellerMobile = sellerMobile;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getSellerPhoto() {
            return sellerPhoto;
        }

        public void setSellerPhoto(String sellerPhoto) {
            this.sellerPhoto = sellerPhoto;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getWantPrice() {
            return wantPrice;
        }

        public void setWantPrice(double wantPrice) {
            this.wantPrice = wantPrice;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns the stored reference, so changes made through it change this entry's quotes.
         */
        public List<QuoteListBean> getQuoteList() {
            return quoteList;
        }

        public void setQuoteList(List<QuoteListBean> quoteList) {
            this.quoteList = quoteList;
        }

        /**
         * The class is nested twice, so code outside refers to it as
         * MyFindCarInfo.ListBean.QuoteListBean; being static, it needs no enclosing instance.
         */
        public static class QuoteListBean {
            private String carSourceCity;
            private String carSourceProvince;
            private String endTime;
            /**
             * A quote's id is a primitive long, so an unset id reads 0.
             */
            private long id;
            /**
             * isHide is a String flag, like sellerIsHide on the enclosing entry.
             */
            private String isHide;
            private String photo;
            private double quotePrice;
            private String realName;
            /**
             * sellerId is an int here, while ListBean stores it as a String.
             */
            private int sellerId;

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

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getIsHide() {
                return isHide;
            }

            public void setIsHide(String isHide) {
                this.isHide = isHide;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public double getQuotePrice() {
                return quotePrice;
            }

            public void setQuotePrice(double quotePrice) {
                this.quotePrice = quotePrice;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getSellerId() {
                return sellerId;
            }

            /**
             * Overwrites the quote's seller id with no check against the enclosing entry's
             * sellerId.
             */
            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }
        }
    }
}
