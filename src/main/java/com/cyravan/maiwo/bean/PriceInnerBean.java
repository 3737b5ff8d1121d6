/*
 * Holds a lower and upper price bound as text. It does not extend BaseBean.
 */
package com.cyravan.maiwo.bean;

/**
 * 一个价格区间（万元）
 */
public class PriceInnerBean {

    /**
     * The bounds are Strings and are not checked for ordering or numeric form.
     */
    private String minPrice;
    private String maxPrice;

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
