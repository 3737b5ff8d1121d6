/*
 * Groups the option lists for choosing car sources: brands, prices, and a map from each key to a
 * list of city strings. Each list is a public field and also has a getter and setter.
 */
package com.cyravan.maiwo.bean;

import java.util.LinkedHashMap;
import java.util.List;

public class CarSourceSelectBean {

    public List<CarBrandInfo> brandList;
    public List<PriceBean> priceList;
    /**
     * As a LinkedHashMap, it returns its keys in insertion order when iterated, not in hash order.
     */
    public LinkedHashMap<String,List<String>> cityList;

    public List<CarBrandInfo> getBrandList() {
        return brandList;
    }

    public LinkedHashMap<String, List<String>> getCityList() {
        return cityList;
    }

    public List<PriceBean> getPriceList() {
        return priceList;
    }

    public void setBrandList(List<CarBrandInfo> brandList) {
        this.brandList = brandList;
    }

    public void setCityList(LinkedHashMap<String, List<String>> cityList) {
        this.cityList = cityList;
    }

    public void setPriceList(List<PriceBean> priceList) {
        this.priceList = priceList;
    }


}
