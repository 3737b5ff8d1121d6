/*
 * Pairs a catalog id with its catalog name, both as strings, so the id is neither parsed nor
 * range-checked here.
 */
package com.cyravan.maiwo.bean;

public class CarPriceTypeInfo {

    private String catalogId;
    private String catalogname;

    public String getCatalogId() {
        return catalogId;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogId(String value) {
        this.catalogId = value;
    }

    public void setCatalogname(String value) {
        this.catalogname = value;
    }
}
