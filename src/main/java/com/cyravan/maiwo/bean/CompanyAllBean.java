/*
 * One merchant in the full list: a numeric id, a name, a main brand, an int count and a storefront
 * image address. The snake_case field names carry over into the accessor names.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 全部商家列表里的一个商家
 */
public class CompanyAllBean extends BaseBean {

    /**
     * An int id, unlike the String ids of some other beans here, so 0 also means unset.
     */
    private int id;
    private String company_name;
    private String main_brand; // 主营品牌
    /**
     * Stored as given, 0 when unset, and not computed from any list here.
     */
    private int count; // 车源数
    private String mentou_img; // 门头照

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getMain_brand() {
        return main_brand;
    }

    public void setMain_brand(String main_brand) {
        this.main_brand = main_brand;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMentou_img() {
        return mentou_img;
    }

    public void setMentou_img(String mentou_img) {
        this.mentou_img = mentou_img;
    }
}
