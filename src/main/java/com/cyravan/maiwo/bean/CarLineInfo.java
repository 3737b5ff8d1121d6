/*
 * One catalog line with the same ID, parent ID, name, photo and letter fields as the brand entry,
 * plus iway and no select flag.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class CarLineInfo extends BaseBean {

    private int catalogid;
    /**
     * fatherid is an int, so an unset parent reads as 0 rather than null.
     */
    private int fatherid;
    private String catalogname;//品牌名称
    private String photo;//图片地址
    private String lname;//首字母
    private String iway;//车系

    public int getCatalogid() {
        return catalogid;
    }

    public void setCatalogid(int catalogid) {
        this.catalogid = catalogid;
    }

    public int getFatherid() {
        return fatherid;
    }

    public void setFatherid(int fatherid) {
        this.fatherid = fatherid;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    /**
     * As in the brand entry, the getter runs photo through toImgUrl, so it need not return what
     * setPhoto stored.
     */
    public String getPhoto() {
        return toImgUrl(photo);
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getIway() {
        return iway;
    }

    public void setIway(String iway) {
        this.iway = iway;
    }
}
