/*
 * One car brand entry (catalog ID, parent ID, name, photo, initial letter) plus a select flag that
 * starts false.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class CarBrandInfo extends BaseBean {

    private int catalogid;
    private int fatherid;
    private String catalogname;//品牌名称
    private String photo;//图片地址
    private String lname;//首字母
    private boolean select=false;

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
     * Returns the stored photo passed through toImgUrl rather than the raw value given to
     * setPhoto, so a get after a set need not return the same string.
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
