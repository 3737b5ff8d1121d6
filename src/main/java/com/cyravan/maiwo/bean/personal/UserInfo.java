/*
 * Holds one user's profile, company, verification, VIP and balance data as plain fields, almost
 * all kept as strings. UserUtils builds instances from JSON with JsonUtils.fromJson, taken either
 * from the cached "user_info" preference or from a server response, and writes them back with
 * JsonUtils.toJson. Most accessors pass values through unchanged. A few interpret them:
 * getCard_img and getPhoto prepend ApiUrls.baseUrl, getIs_care turns text into a boolean, and
 * getFindCarPayNum parses a number with a fallback. Those getters transform while their setters
 * store raw text, so passing a getter's result back into its setter does not reproduce the stored
 * value.
 */
package com.cyravan.maiwo.bean.personal;

import android.text.TextUtils;

import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * No constructor is declared, so every String field starts as null and isShow, salesman_id and
 * pay_permission start at 0 until JSON or a setter fills them. UserUtils.getUserInfo hands out
 * exactly such an empty instance when no profile is cached or stored.
 */
public class UserInfo extends BaseBean {

    /**
     * UserUtils.getPersonApprove treats this as passing only when it is exactly "2"; null or any
     * other text counts as not passing.
     */
    private String is_check;
    /**
     * Compared the same way by UserUtils.getCompanyApprove, and through it by checkAproCom: only
     * the exact string "2" passes, and otherwise checkAproCom shows a dialog that leads to the
     * identity center.
     */
    private String com_check;
    private String uRole;
    private String company_id;
    private String company_address;
    private String remark;
    private String user_address;
    private String introduce;
    private String score;
    private String job;
    private String web;
    /**
     * Stored as the path received; getPhoto adds the base URL on every read.
     */
    private String photo;

    /**
     * Record id as received. UserUtils.getUserInfoAsync sends the "user_id" preference as its "id"
     * parameter rather than this field, and the user_id field further down is separate from both.
     */
    private String id;
    private String work_fax;
    private String is_company_admin;
    private String update_time;
    private String company_name;
    private String work_email;
    private String real_name;
    private String user_rank;
    private String work_phone;
    private String name;
    private String add_time;
    /**
     * Raw path as received; read it through getCard_img to get the full address or an empty
     * string.
     */
    private String card_img;

    /**
     * Returns "" for null or empty text, so callers can test the result with isEmpty instead of
     * receiving a bare base URL; otherwise prefixes the stored path, e.g. "/up/a.jpg" becomes
     * ApiUrls.baseUrl + "/up/a.jpg".
     */
    public String getCard_img() {
        if(TextUtils.isEmpty(card_img)){
            return "";
        }
        return ApiUrls.baseUrl + card_img;
    }

    private String qq;
    private String main_brand;
    /**
     * Counts such as this one, findcarOfferCount, findCarCount, peopleCount and carCount arrive as
     * text and are returned as text, so any arithmetic needs parsing by the caller.
     */
    private String carSouceCount;
    private String findcarOfferCount;
    private String id_card_num;
    private String city_name;
    /**
     * Flags such as this one, is_accept_findcar, vip_check, is_vip and is_hide are returned as raw
     * strings; only is_care is converted to a boolean in this class.
     */
    private String is_accept_carsource;
    private String is_accept_findcar;
    private String vip_check;
    private String company_type;
    private String business_card;

    /**
     * Kept as text but exposed as a boolean by getIs_care, while setIs_care still takes the raw
     * string.
     */
    private String is_care;
    private String findCarCount;
    private String is_vip;
    private String mobile;

    private String logo_url;
    private String background_img_url;
    /**
     * isShow, salesman_id and pay_permission are the only int fields; when the JSON lacks them
     * they read 0 rather than null, so a real 0 cannot be told apart from an absent value.
     */
    private int isShow;
    private int salesman_id;
    private String bank_account;

    private int pay_permission;

    private String is_hide;

    /**
     * The image fields img_one, img_openpermit, img_authletter and com_photo are returned exactly
     * as stored; only photo and card_img get the base URL added.
     */
    private String img_one; // 营业执照
    private String register_reference; // 注册号
    private String img_openpermit; // 开户许可证
    private String deposit_bank; // 开户银行
    private String shop_name;
    private String auth_reference;
    private String user_id;
    private String img_authletter;
    private String com_photo;

    /**
     * Like the balances declared further down, the amount is kept as text and nothing here
     * converts or checks it.
     */
    private String balance; // 公司余额

    private String peopleCount;
    private String carCount;
    private String subbranch_name;
    private String is_4s;

    // 是否支持垫资，1支持，0不支持
    private String is_support_advance;

    //发布找车支付的车源
    private String findCarPayNum;
    /**
     * Plain text with its getter and setter placed near the end of the class; nothing here
     * interprets it.
     */
    private String versionReference;

    // 无法解析时默认为1000
    public long getFindCarPayNum() {
        // Long.parseLong throws on null, empty, decimal, padded or out-of-range text, and the
        // catch turns every such case into 1000: "250" returns 250, while null, "", "2.5" and "
        // 250" all return 1000. The setter accepts any string, so bad input only shows up here as
        // the fallback.
        try {
            return Long.parseLong(findCarPayNum);
        }catch (Exception e){
            return 1000;
        }
    }

    /**
     * Returns the raw "1"/"0" text described at the field; unlike getIs_care it is not turned into
     * a boolean.
     */
    public String getIs_support_advance() {
        return is_support_advance;
    }

    public void setIs_support_advance(String is_support_advance) {
        this.is_support_advance = is_support_advance;
    }

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * True only for exactly "1"; null, "0", "true" and " 1" all give false, so any other encoding
     * of the flag reads as not cared.
     */
    public boolean getIs_care() {
        if("1".equals(is_care)){
            return true;
        }
        return false;
    }

    public void setIs_care(String is_care) {
        this.is_care = is_care;
    }

    public String getFindCarCount() {
        return findCarCount;
    }

    public void setFindCarCount(String findCarCount) {
        this.findCarCount = findCarCount;
    }

    public String getAuth_reference() {
        return auth_reference;
    }

    public void setAuth_reference(String auth_reference) {
        this.auth_reference = auth_reference;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public String getCom_check() {
        return com_check;
    }

    public void setCom_check(String com_check) {
        this.com_check = com_check;
    }

    public String getuRole() {
        return uRole;
    }

    public void setuRole(String uRole) {
        this.uRole = uRole;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    /**
     * Unlike getCard_img there is no empty check here: the base URL is always prepended to the
     * stored value.
     */
    public String getPhoto() {
        return ApiUrls.baseUrl + photo;
    }

    /**
     * Stores the raw path; passing in a value obtained from getPhoto would make the next read
     * prepend the base URL a second time.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWork_fax() {
        return work_fax;
    }

    public void setWork_fax(String work_fax) {
        this.work_fax = work_fax;
    }

    public String getIs_company_admin() {
        return is_company_admin;
    }

    public void setIs_company_admin(String is_company_admin) {
        this.is_company_admin = is_company_admin;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getWork_email() {
        return work_email;
    }

    public void setWork_email(String work_email) {
        this.work_email = work_email;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public void setWork_phone(String work_phone) {
        this.work_phone = work_phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * Same rule as setPhoto: give it the path as received, not the full URL from getCard_img, or
     * the prefix is added twice.
     */
    public void setCard_img(String card_img) {
        this.card_img = card_img;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getMain_brand() {
        return main_brand;
    }

    public void setMain_brand(String main_brand) {
        this.main_brand = main_brand;
    }

    public String getCarSouceCount() {
        return carSouceCount;
    }

    public void setCarSouceCount(String carSouceCount) {
        this.carSouceCount = carSouceCount;
    }

    public String getFindcarOfferCount() {
        return findcarOfferCount;
    }

    public void setFindcarOfferCount(String findcarOfferCount) {
        this.findcarOfferCount = findcarOfferCount;
    }

    public String getId_card_num() {
        return id_card_num;
    }

    public void setId_card_num(String id_card_num) {
        this.id_card_num = id_card_num;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getIs_accept_carsource() {
        return is_accept_carsource;
    }

    public void setIs_accept_carsource(String is_accept_carsource) {
        this.is_accept_carsource = is_accept_carsource;
    }

    public String getIs_accept_findcar() {
        return is_accept_findcar;
    }

    public void setIs_accept_findcar(String is_accept_findcar) {
        this.is_accept_findcar = is_accept_findcar;
    }

    public String getVip_check() {
        return vip_check;
    }

    public void setVip_check(String vip_check) {
        this.vip_check = vip_check;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getBackground_img_url() {
        return background_img_url;
    }

    public void setBackground_img_url(String background_img_url) {
        this.background_img_url = background_img_url;
    }

    public int getPay_permission() {
        return pay_permission;
    }

    public void setPay_permission(int pay_permission) {
        this.pay_permission = pay_permission;
    }

    public String getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(String is_hide) {
        this.is_hide = is_hide;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getSalesman_id() {
        return salesman_id;
    }

    public void setSalesman_id(int salesman_id) {
        this.salesman_id = salesman_id;
    }

    public String getImg_one() {
        return img_one;
    }

    public void setImg_one(String img_one) {
        this.img_one = img_one;
    }

    public String getRegister_reference() {
        return register_reference;
    }

    public void setRegister_reference(String register_reference) {
        this.register_reference = register_reference;
    }

    public String getImg_openpermit() {
        return img_openpermit;
    }

    public void setImg_openpermit(String img_openpermit) {
        this.img_openpermit = img_openpermit;
    }

    public String getDeposit_bank() {
        return deposit_bank;
    }

    public void setDeposit_bank(String deposit_bank) {
        this.deposit_bank = deposit_bank;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getImg_authletter() {
        return img_authletter;
    }

    public void setImg_authletter(String img_authletter) {
        this.img_authletter = img_authletter;
    }

    public String getCom_photo() {
        return com_photo;
    }

    public void setCom_photo(String com_photo) {
        this.com_photo = com_photo;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        this.peopleCount = peopleCount;
    }

    public String getCarCount() {
        return carCount;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public String getBusiness_card() {
        return business_card;
    }

    public void setBusiness_card(String business_card) {
        this.business_card = business_card;
    }

    public String getSubbranch_name() {
        return subbranch_name;
    }

    public void setSubbranch_name(String subbranch_name) {
        this.subbranch_name = subbranch_name;
    }

    public String getIs_4s() {
        return is_4s;
    }

    public void setIs_4s(String is_4s) {
        this.is_4s = is_4s;
    }

    /**
     * Returned as stored, with no base URL added, unlike photo and card_img.
     */
    public String getVipImgUrl() {
        return vipImgUrl;
    }

    public void setVipImgUrl(String vipImgUrl) {
        this.vipImgUrl = vipImgUrl;
    }

    public String getBoughtCount() {
        return boughtCount;
    }

    public void setBoughtCount(String boughtCount) {
        this.boughtCount = boughtCount;
    }

    public String getVipBalance() {
        return vipBalance;
    }

    public void setVipBalance(String vipBalance) {
        this.vipBalance = vipBalance;
    }

    public String getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(String depositBalance) {
        this.depositBalance = depositBalance;
    }

    public String getOrderBalance() {
        return orderBalance;
    }

    public void setOrderBalance(String orderBalance) {
        this.orderBalance = orderBalance;
    }

    public String getRedPackets() {
        return redPackets;
    }

    public void setRedPackets(String redPackets) {
        this.redPackets = redPackets;
    }

    public String getRedPacketBalance() {
        return redPacketBalance;
    }

    public void setRedPacketBalance(String redPacketBalance) {
        this.redPacketBalance = redPacketBalance;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Declared after their accessors, which has no effect on behaviour; all nine hold text exactly
     * as received, including the balance amounts.
     */
    private String vipImgUrl;
    private String boughtCount;
    private String vipBalance;
    private String depositBalance;
    private String orderBalance;
    private String redPackets;
    private String redPacketBalance;
    private String startTime;
    private String endTime;

    public String getVersionReference() {
        return versionReference;
    }

    /**
     * Accepts any text; parsing and the 1000 fallback happen only when getFindCarPayNum reads it.
     */
    public void setFindCarPayNum(String findCarPayNum) {
        this.findCarPayNum = findCarPayNum;
    }

    public void setVersionReference(String versionReference) {
        this.versionReference = versionReference;
    }

    /**
     * Prints a fixed subset of the fields, from is_check through company_type, in its own order;
     * is_vip, the three int fields, bank, balance, image and VIP data are left out.
     * UserUtils.getUserInfoAsync logs this string after each successful refresh.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "is_check='" + is_check + '\'' +
                ", com_check='" + com_check + '\'' +
                ", uRole='" + uRole + '\'' +
                ", company_id='" + company_id + '\'' +
                ", company_address='" + company_address + '\'' +
                ", remark='" + remark + '\'' +
                ", user_address='" + user_address + '\'' +
                ", introduce='" + introduce + '\'' +
                ", score='" + score + '\'' +
                ", job='" + job + '\'' +
                ", web='" + web + '\'' +
                ", photo='" + photo + '\'' +
                ", id='" + id + '\'' +
                ", work_fax='" + work_fax + '\'' +
                ", is_company_admin='" + is_company_admin + '\'' +
                ", update_time='" + update_time + '\'' +
                ", company_name='" + company_name + '\'' +
                ", work_email='" + work_email + '\'' +
                ", real_name='" + real_name + '\'' +
                ", user_rank='" + user_rank + '\'' +
                ", work_phone='" + work_phone + '\'' +
                ", name='" + name + '\'' +
                ", add_time='" + add_time + '\'' +
                ", card_img='" + card_img + '\'' +
                ", qq='" + qq + '\'' +
                ", mobile='" + mobile + '\'' +
                ", is_care='" + is_care + '\'' +
                ", findCarCount='" + findCarCount + '\'' +
                ", main_brand='" + main_brand + '\'' +
                ", carSouceCount='" + carSouceCount + '\'' +
                ", findcarOfferCount='" + findcarOfferCount + '\'' +
                ", id_card_num='" + id_card_num + '\'' +
                ", city_name='" + city_name + '\'' +
                ", is_accept_carsource='" + is_accept_carsource + '\'' +
                ", is_accept_findcar='" + is_accept_findcar + '\'' +
                ", vip_check='" + vip_check + '\'' +
                ", company_type='" + company_type + '\'' +
                '}';
    }
}
