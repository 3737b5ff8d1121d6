/*
 * One entry in an indexed list of provinces or cities: implementing IndexableEntity lets the
 * indexablerv library group entries by lname, which getFieldIndexBy and setFieldIndexBy read and
 * write.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import me.yokeyword.indexablerv.IndexableEntity;

public class ProvinceOrCityInfo extends BaseBean implements IndexableEntity {

    /**
     * Values meant for type, which is 0 until setType runs and so equals ITEM by default.
     */
    public static final int ITEM = 0;
    public static final int SECTION = 1;

    private int catalogid;
    private String catalogname;
    private String iscity;
    private String lname;

    private boolean isCheck;
    private int type;

    public int getCatalogid() {
        return catalogid;
    }

    public String getCatalogname() {
        return this.catalogname;
    }

    public String getIscity() {
        return this.iscity;
    }

    public String getLname() {
        return lname;
    }

    public boolean isCheck() {
        return isCheck;
    }


    public void setCatalogid(int catalogid) {
        this.catalogid = catalogid;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setIscity(String iscity) {
        this.iscity = iscity;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only the name and index field; catalogid and type stay 0, iscity null and isCheck
     * false.
     */
    public ProvinceOrCityInfo(String catalogname, String lname) {
        this.catalogname = catalogname;
        this.lname = lname;
    }

    /**
     * Needed beside the two-argument constructor, since declaring that one removes Java's implicit
     * no-argument constructor.
     */
    public ProvinceOrCityInfo() {
    }

    @Override
    public String getFieldIndexBy() {
        return lname;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        lname = indexField;
    }

    /**
     * Left empty, so any pinyin passed in is dropped and lname stays the only index value.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {

    }
}
