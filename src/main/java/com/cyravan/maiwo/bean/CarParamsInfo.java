/*
 * Holds one row of a parameter listing: a name and value pair, the title of the group it sits
 * under, and a flag for whether to show that title. The constructor sets all four fields together,
 * and setters can change them afterwards.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class CarParamsInfo extends BaseBean {
    private String paramsName;
    private String paramsValue;
    private String rootTitle;
    private boolean isShowRootTitle;

    /**
     * The three String arguments come first, in the order group title, name, value. The compiler
     * cannot catch a swap among them, so keep call sites in this order.
     */
    public CarParamsInfo(String rootTitle,String paramsName, String paramsValue, boolean isShowRootTitle) {
        this.rootTitle = rootTitle;
        this.paramsName = paramsName;
        this.paramsValue = paramsValue;
        this.isShowRootTitle = isShowRootTitle;
    }

    public String getParamsName() {
        return paramsName;
    }

    public String getParamsValue() {
        return paramsValue;
    }

    public String getRootTitle() {
        return rootTitle;
    }

    public boolean isShowRootTitle() {
        return isShowRootTitle;
    }

    public void setParamsName(String paramsName) {
        this.paramsName = paramsName;
    }

    public void setParamsValue(String paramsValue) {
        this.paramsValue = paramsValue;
    }

    public void setRootTitle(String rootTitle) {
        this.rootTitle = rootTitle;
    }

    public void setShowRootTitle(boolean showRootTitle) {
        isShowRootTitle = showRootTitle;
    }
}
