/*
 * A buyer's profile (account, company, contact, rank and timestamp values) as 26 private String
 * fields, each with a setter and getter. It can be built empty and filled through setters, or
 * filled at once through the all-arguments constructor. Both paths store values unchanged, so
 * flags, scores and times all stay as text.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class BuyerInfo extends BaseBean {
    /**
     * is_check, is_lock and is_company_admin are strings rather than booleans, so any test of them
     * has to compare text, and null means the value was never set.
     */
    private String is_check;
    private String company_id;
    private String remark;
    private String user_address;
    /**
     * score and user_rank are strings too, so sorting or adding them needs a numeric parse first,
     * which throws on empty or non-numeric text.
     */
    private String score;
    private String introduce;
    private String id;
    private String company_name;
    private String work_email;
    private String name;
    private String is_lock;
    private String card_img;
    private String qq;
    private String company_address;
    private String job;
    private String web;
    private String photo;
    /**
     * show_mobile is kept apart from mobile; nothing here derives one from the other, so setting
     * mobile leaves show_mobile unchanged.
     */
    private String show_mobile;
    private String is_company_admin;
    private String work_fax;
    /**
     * update_time and add_time are strings with no format imposed here, so comparing them needs
     * parsing first.
     */
    private String update_time;
    private String user_rank;
    private String real_name;
    private String work_phone;
    private String add_time;
    private String mobile;

    /**
     * Setters assign without checks; null and empty strings are stored as given.
     */
    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setWork_email(String work_email) {
        this.work_email = work_email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public void setCard_img(String card_img) {
        this.card_img = card_img;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setShow_mobile(String show_mobile) {
        this.show_mobile = show_mobile;
    }

    public void setIs_company_admin(String is_company_admin) {
        this.is_company_admin = is_company_admin;
    }

    public void setWork_fax(String work_fax) {
        this.work_fax = work_fax;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setWork_phone(String work_phone) {
        this.work_phone = work_phone;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Getters return exactly what a setter or the constructor stored, with no defaults, so an
     * unset field returns null.
     */
    public String getIs_check() {
        return is_check;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getUser_address() {
        return user_address;
    }

    public String getScore() {
        return score;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getId() {
        return id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getWork_email() {
        return work_email;
    }

    public String getName() {
        return name;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public String getCard_img() {
        return card_img;
    }

    public String getQq() {
        return qq;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getJob() {
        return job;
    }

    public String getWeb() {
        return web;
    }

    public String getPhoto() {
        return photo;
    }

    public String getShow_mobile() {
        return show_mobile;
    }

    public String getIs_company_admin() {
        return is_company_admin;
    }

    public String getWork_fax() {
        return work_fax;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Leaves every field null; it creates an empty buyer to be filled through the setters.
     */
    public BuyerInfo() {
    }

    /**
     * Takes all 26 values in field declaration order, all as String, so the compiler cannot catch
     * two swapped arguments such as mobile and work_phone.
     */
    public BuyerInfo(String is_check, String company_id, String remark, String user_address, String score, String introduce, String id, String company_name, String work_email, String name, String is_lock, String card_img, String qq, String company_address, String job, String web, String photo, String show_mobile, String is_company_admin, String work_fax, String update_time, String user_rank, String real_name, String work_phone, String add_time, String mobile) {
        // Assignments mirror the parameter list one to one; adding a field means adding a
        // parameter here and updating every caller of this constructor.
        this.is_check = is_check;
        this.company_id = company_id;
        this.remark = remark;
        this.user_address = user_address;
        this.score = score;
        this.introduce = introduce;
        this.id = id;
        this.company_name = company_name;
        this.work_email = work_email;
        this.name = name;
        this.is_lock = is_lock;
        this.card_img = card_img;
        this.qq = qq;
        this.company_address = company_address;
        this.job = job;
        this.web = web;
        this.photo = photo;
        this.show_mobile = show_mobile;
        this.is_company_admin = is_company_admin;
        this.work_fax = work_fax;
        this.update_time = update_time;
        this.user_rank = user_rank;
        this.real_name = real_name;
        this.work_phone = work_phone;
        this.add_time = add_time;
        this.mobile = mobile;
    }
}
