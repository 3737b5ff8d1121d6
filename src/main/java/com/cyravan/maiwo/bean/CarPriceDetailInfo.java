/*
 * Plain holder for one priced catalog entry, with area, catalog id and name, price figures, a time
 * value and a phone number, each behind a matching getter and setter. It does not extend BaseBean.
 */
package com.cyravan.maiwo.bean;

public class CarPriceDetailInfo {

    private String area;
    /**
     * catalogId is an int here, while CarPriceIndexInfo.TwoNetslistBean and CarPriceTypeInfo hold
     * it as a String, so copying ids between them needs a conversion.
     */
    private int catalogId;
    private String catalogname;
    /**
     * cutPrice and showPrice are text while guidePrice is a double, so only guidePrice can be used
     * in arithmetic without parsing first.
     */
    private String cutPrice;
    private double guidePrice;
    /**
     * shoppingTime is a long whose unit this class does not fix; when unset it reads 0.
     */
    private long shoppingTime;
    private String showPrice;
    private String tel;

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

    public long getShoppingTime() {
        return shoppingTime;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getTel() {
        return tel;
    }

    public void setArea(String value) {
        this.area = value;
    }

    public void setCatalogId(int value) {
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

    public void setShowPrice(String value) {
        this.showPrice = value;
    }

    public void setTel(String value) {
        this.tel = value;
    }
}
