/*
 * Holds one price entry: three double prices, a text description of the cut, a time string and a
 * display name, all reached through plain accessors with no checks.
 */
package com.cyravan.maiwo.bean;

public class PriceIndexFavoriteInfo {

    /**
     * Nothing ties cutPrice to guidePrice and newPrice; each is stored on its own, so a consistent
     * difference holds only if the caller sets all three.
     */
    private double cutPrice;
    private String cutPriceDesc;
    private double guidePrice;
    private double newPrice;
    private String shoppingtime;
    private String specshowname;

    public double getCutPrice() {
        return cutPrice;
    }

    public String getCutPriceDesc() {
        return cutPriceDesc;
    }

    public double getGuidePrice() {
        return guidePrice;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public String getShoppingtime() {
        return shoppingtime;
    }

    public String getSpecshowname() {
        return specshowname;
    }

    public void setCutPrice(double cutPrice) {
        this.cutPrice = cutPrice;
    }

    public void setCutPriceDesc(String cutPriceDesc) {
        this.cutPriceDesc = cutPriceDesc;
    }

    public void setGuidePrice(double guidePrice) {
        this.guidePrice = guidePrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public void setShoppingtime(String shoppingtime) {
        this.shoppingtime = shoppingtime;
    }

    public void setSpecshowname(String specshowname) {
        this.specshowname = specshowname;
    }
}
