/*
 * Describes a dealer's homepage profile: contact details, company names, licence and other images,
 * flags for shop type and verification, car counts, a background image, and a job title with
 * profile and company photos. It implements Serializable so the object can be passed with Java
 * serialization. Most accessors return fields as stored. The two photo getters instead return the
 * value produced by BaseBean's toImgUrl. The accessors for is_4s and is_mentou do not follow the
 * getX/setX pattern, so callers must use those exact names.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;

/**
 * 车行主页的商家信息；is_4s、is_mentou 为 1 表示是，com_check 为 2 表示企业认证通过
 */
public class UserInfoV2Bean extends BaseBean implements Serializable {

    private String user_id;
    private String real_name;
    private String com_name;
    private String shop_name;
    private String address;
    private String mobile;
    private String img_one; // 营业执照
    private String img_three;
    private String company_type;
    /**
     * The class comment says 1 means true; any other value, including the default 0, does not.
     */
    private int is_4s;
    private int is_mentou;
    /**
     * Only 2 signals that company verification passed, so a check such as com_check > 0 is not the
     * same test.
     */
    private int com_check;
    /**
     * Both counts are Strings, so they are shown as received; the field name keeps the spelling
     * carSouceCount.
     */
    private String carSouceCount; // 在售车源数
    private String carCount; // 历史售车数
    private String background_img_url;
    private String position; // 职位
    private String userPhoto; // 头像
    private String comPhoto; // 公司图标

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImg_one() {
        return img_one;
    }

    public void setImg_one(String img_one) {
        this.img_one = img_one;
    }

    public String getImg_three() {
        return img_three;
    }

    public void setImg_three(String img_three) {
        this.img_three = img_three;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    /**
     * Named is_4s() and returns an int rather than a boolean, so it is not an isX property in the
     * usual JavaBean sense.
     */
    public int is_4s() {
        return is_4s;
    }

    /**
     * The setter drops the "is" prefix; renaming it would break any caller that uses set_4s.
     */
    public void set_4s(int is_4s) {
        this.is_4s = is_4s;
    }

    public int is_mentou() {
        return is_mentou;
    }

    public void set_mentou(int is_mentou) {
        this.is_mentou = is_mentou;
    }

    public int getCom_check() {
        return com_check;
    }

    public void setCom_check(int com_check) {
        this.com_check = com_check;
    }

    public String getCarSouceCount() {
        return carSouceCount;
    }

    public void setCarSouceCount(String carSouceCount) {
        this.carSouceCount = carSouceCount;
    }

    public String getCarCount() {
        return carCount;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public String getBackground_img_url() {
        return background_img_url;
    }

    public void setBackground_img_url(String background_img_url) {
        this.background_img_url = background_img_url;
    }

    /**
     * position has a getter but no setter in this class.
     */
    public String getPosition() {
        return position;
    }

    /**
     * Returns the stored value after passing it through toImgUrl, unlike the other image fields
     * such as img_one, which come back raw. No setter exists here for userPhoto or comPhoto.
     */
    public String getUserPhoto() {
        return toImgUrl(userPhoto);
    }

    public String getComPhoto() {
        return toImgUrl(comPhoto);
    }
}
