/*
 * One carousel entry: an image address, an int type code, a link and an int main id. The class
 * stores all four and chooses nothing by type.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 首页轮播图里的一项：type 0 网页 1 车源
 */
public class IndexInfo extends BaseBean {

    private String imgUrl;
    private int type;
    private String url;
    /**
     * 0 when unset, so it cannot be told apart from an explicit 0.
     */
    private int mainId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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
