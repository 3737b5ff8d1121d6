/*
 * Describes one home-page shortcut button: its icon, label, numeric type code, link and an id. The
 * meaning of type is given in the class comment.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 首页金刚区的一个按钮：type 0 网页 1 车源 2 视频 3 热销地区
 */
public class NewIndexBean extends BaseBean {

    private String icon;
    private String name;
    /**
     * As a primitive int, an unset type reads as 0, which is the same value as the first
     * documented code.
     */
    private int type;
    private String url;
    /**
     * Also a primitive, so it defaults to 0 when never assigned.
     */
    private int mainId;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMainId() {
        return mainId;
    }

    public void setMainId(int mainId) {
        this.mainId = mainId;
    }
}
