/*
 * One featured seller: an int id, a name, a storefront image, an int count and two int flags, all
 * stored without checks.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 首页优质卖家
 */
public class HomeSelectSellerBean extends BaseBean {

    private int id;
    private String company_name;
    private String mentou_img; // 门头照
    /**
     * Not derived from any list here; 0 when unset.
     */
    private int count; // 在售台数
    /**
     * These flags are ints rather than booleans, so callers must test values such as 1 explicitly;
     * both default to 0 when unset.
     */
    private int is_mentou;
    private int com_check;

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

    public String getMentou_img() {
        return mentou_img;
    }

    public void setMentou_img(String mentou_img) {
        this.mentou_img = mentou_img;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIs_mentou() {
        return is_mentou;
    }

    public void setIs_mentou(int is_mentou) {
        this.is_mentou = is_mentou;
    }

    public int getCom_check() {
        return com_check;
    }

    public void setCom_check(int com_check) {
        this.com_check = com_check;
    }
}
