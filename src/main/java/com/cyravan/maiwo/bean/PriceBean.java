/*
 * Pairs an area name with its PriceInnerBean value and a selection flag that starts false and
 * changes only through setSelect.
 */
package com.cyravan.maiwo.bean;

public class PriceBean {

    private String area;
    private PriceInnerBean areaValue;
    private boolean isSelect;

    public String getArea() {
        return area;
    }

    public PriceInnerBean getAreaValue() {
        return areaValue;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaValue(PriceInnerBean areaValue) {
        this.areaValue = areaValue;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
