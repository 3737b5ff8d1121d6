/*
 * Holds one user's seller profile as a mutable record in which every field is a String, each with
 * a matching getter and setter and no other logic. Numbers, flags and times therefore arrive and
 * leave as text, and any parsing falls to the caller. Setters store the given reference with no
 * checks and getters hand it back unchanged, so a field reads null until its setter runs and later
 * calls simply overwrite earlier ones. No method reads one field to produce another, so related
 * values such as onSale and notOnSale, or mobile and show_mobile, are never kept in step here. The
 * class extends BaseBean.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class UserSellInfo extends BaseBean
{
	/**
	 * id and user_id are two separate identifiers; nothing in this class links them, so setting
	 * one leaves the other as it was.
	 */
	private String id;
	private String	user_id;
	/**
	 * The vip_* values and the com_* times below are plain text with no format check; comparing
	 * two such strings orders them character by character, so "9" sorts after "10".
	 */
	private String	vip_check;
	private String	vip_check_time;
	private String	user_rank;
	private String	vip_apply_time;
	private String	vip_reject_reason;
	private String	com_4s_apply_time;
	private String	com_4s_check_time;
	/**
	 * Flags such as is_4s are strings rather than booleans, so any text, including null, is
	 * accepted; testing one needs String.equals called on the constant, since calling equals on a
	 * null field throws NullPointerException.
	 */
	private String	is_4s;
	private String	photo;
	private String	is_offer_permit;
	private String	main_brand;
	private String	remark;
	/**
	 * URL and path fields such as background_img_url, logo_url and contract_path are stored as
	 * given; the class neither loads nor checks them, so a relative path or an empty string passes
	 * through unchanged.
	 */
	private String	background_img_url;
	private String	logo_url;
	private String	job;
	/**
	 * salesman_id, company_id and org_id are ids held as text, so comparing two of them needs
	 * equals rather than ==, which only checks whether both references point to the same object.
	 */
	private String	salesman_id;
	private String	com_apply_time;
	private String	com_check_time;
	private String	company_id;
	private String	city_name;
	private String	card_img;
	private String	introduce;
	private String shop_name;
	private String	subbranch_name;
	private String	is_accept_carsource;
	/**
	 * bank_account, like id_card_num and qq, is kept as text, so a value such as "0123" keeps its
	 * leading zero, which a numeric field would drop.
	 */
	private String	bank_account;
	private String	contract_path;
	private String	business_card;
	private String	user_address;
	private String	img_openpermit;
	private String	company_address;
	private String	add_time;
	private String	work_email;
	private String	deposit_bank;
	private String	is_lock;
	private String	check_time;
	/**
	 * mobile and show_mobile are independent; getMobile returns mobile whatever show_mobile holds.
	 */
	private String	mobile;
	private String	approve;
	private String	is_check;
	private String	real_name;
	private String	work_fax;
	private String	user_prov;
	/**
	 * img_one, img_two and img_three are three separate fields rather than a list, so another
	 * image slot means a new field plus its getter and setter.
	 */
	private String	img_two;
	private String	com_check;
	private String	img_three;
	private String	update_time;
	private String	org_id;
	private String	work_phone;
	private String	id_card_num;
	private String	company_name;
	private String	img_one;
	private String	not_approve;
	private String	qq;
	private String	img_authletter;
	private String	pay_permission;
	/**
	 * care and is_care are distinct fields with separate accessors; updating one leaves the other
	 * untouched.
	 */
	private String	care;
	private String	sendCar;
	/**
	 * totalOrder, score, baojiaCount and totalMoney hold numbers as text; Integer.parseInt("12")
	 * gives 12, while an empty string or null makes it throw NumberFormatException, so callers
	 * must check before parsing.
	 */
	private String totalOrder;
	/**
	 * type here is a String, while VipConsumeInfo keeps its type as an int, so values cannot move
	 * between the two without conversion.
	 */
	private String	type;
	/**
	 * onSale and notOnSale are set independently; no total is stored or checked, so their sum need
	 * not match any other count.
	 */
	private String	onSale;
	private String	id_card_front;
	private String	findCarNum;
	private String	auth_reference;
	private String	score;
	private String	is_company_admin;
	private String	waitingGroupBuy;
	private String	show_mobile;
	private String	baojia;
	private String	id_card_back;
	private String	web;
	private String company_type;
	private String is_hide;
	private String is_care;
	private String is_support_advance;
	private String collect;
	private String mentou_video;
	private String is_accept_findcar;

	private String	waitPay;

	private String	redPackets;

	private String	register_reference;
	private String	mobile_version;
	private String	baojiaCount;
	private String	totalMoney;
	private String	notOnSale;
	private String	cancelOrder;

	/**
	 * Every getter returns its field's current reference unchanged and supplies no default, so a
	 * field that was never set reads as null.
	 */
	public String getAdd_time()
	{
		return add_time;
	}

	/**
	 * Accessor names copy the field name after get or set with its first letter raised, so
	 * add_time pairs with getAdd_time and findCarNum with getFindCarNum; renaming a field means
	 * renaming both accessors to keep the pairs matching.
	 */
	public String getApprove()
	{
		return approve;
	}

	public String getAuth_reference()
	{
		return auth_reference;
	}

	public String getBackground_img_url()
	{
		return background_img_url;
	}

	public String getBank_account()
	{
		return bank_account;
	}

	public String getBaojia()
	{
		return baojia;
	}

	public String getBaojiaCount()
	{
		return baojiaCount;
	}

	public String getBusiness_card()
	{
		return business_card;
	}

	public String getCancelOrder()
	{
		return cancelOrder;
	}

	public String getCard_img()
	{
		return card_img;
	}

	public String getCare()
	{
		return care;
	}

	public String getCheck_time()
	{
		return check_time;
	}

	public String getCity_name()
	{
		return city_name;
	}

	public String getCollect()
	{
		return collect;
	}

	public String getCom_4s_apply_time()
	{
		return com_4s_apply_time;
	}

	public String getCom_4s_check_time()
	{
		return com_4s_check_time;
	}

	public String getCom_apply_time()
	{
		return com_apply_time;
	}

	public String getCom_check()
	{
		return com_check;
	}

	public String getCom_check_time()
	{
		return com_check_time;
	}

	public String getCompany_address()
	{
		return company_address;
	}

	public String getCompany_id()
	{
		return company_id;
	}

	public String getCompany_name()
	{
		return company_name;
	}

	public String getCompany_type()
	{
		return company_type;
	}

	public String getContract_path()
	{
		return contract_path;
	}

	public String getDeposit_bank()
	{
		return deposit_bank;
	}

	public String getFindCarNum()
	{
		return findCarNum;
	}

	/**
	 * getId returns id, not user_id; the two are read through separate accessors.
	 */
	public String getId()
	{
		return id;
	}

	public String getId_card_back()
	{
		return id_card_back;
	}

	public String getId_card_front()
	{
		return id_card_front;
	}

	public String getId_card_num()
	{
		return id_card_num;
	}

	public String getImg_authletter()
	{
		return img_authletter;
	}

	public String getImg_one()
	{
		return img_one;
	}

	public String getImg_openpermit()
	{
		return img_openpermit;
	}

	public String getImg_three()
	{
		return img_three;
	}

	public String getImg_two()
	{
		return img_two;
	}

	public String getIntroduce()
	{
		return introduce;
	}

	public String getIs_4s()
	{
		return is_4s;
	}

	public String getIs_accept_carsource()
	{
		return is_accept_carsource;
	}

	public String getIs_accept_findcar()
	{
		return is_accept_findcar;
	}

	public String getIs_care()
	{
		return is_care;
	}

	public String getIs_check()
	{
		return is_check;
	}

	public String getIs_company_admin()
	{
		return is_company_admin;
	}

	public String getIs_hide()
	{
		return is_hide;
	}

	public String getIs_lock()
	{
		return is_lock;
	}

	public String getIs_offer_permit()
	{
		return is_offer_permit;
	}

	public String getIs_support_advance()
	{
		return is_support_advance;
	}

	public String getJob()
	{
		return job;
	}

	public String getLogo_url()
	{
		return logo_url;
	}

	public String getMain_brand()
	{
		return main_brand;
	}

	public String getMentou_video()
	{
		return mentou_video;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getMobile_version()
	{
		return mobile_version;
	}

	public String getNotOnSale()
	{
		return notOnSale;
	}

	public String getNot_approve()
	{
		return not_approve;
	}

	public String getOnSale()
	{
		return onSale;
	}

	public String getOrg_id()
	{
		return org_id;
	}

	public String getPay_permission()
	{
		return pay_permission;
	}

	public String getPhoto()
	{
		return photo;
	}

	public String getQq()
	{
		return qq;
	}

	public String getReal_name()
	{
		return real_name;
	}

	public String getRedPackets()
	{
		return redPackets;
	}

	public String getRegister_reference()
	{
		return register_reference;
	}

	public String getRemark()
	{
		return remark;
	}

	public String getSalesman_id()
	{
		return salesman_id;
	}

	public String getScore()
	{
		return score;
	}

	public String getSendCar()
	{
		return sendCar;
	}

	public String getShop_name()
	{
		return shop_name;
	}

	public String getShow_mobile()
	{
		return show_mobile;
	}

	public String getSubbranch_name()
	{
		return subbranch_name;
	}

	/**
	 * The amount comes back as raw text; new BigDecimal("12.50") keeps both decimal places, while
	 * null or empty text makes that constructor throw.
	 */
	public String getTotalMoney()
	{
		return totalMoney;
	}

	public String getTotalOrder()
	{
		return totalOrder;
	}

	public String getType()
	{
		return type;
	}

	public String getUpdate_time()
	{
		return update_time;
	}

	public String getUser_address()
	{
		return user_address;
	}

	public String getUser_id()
	{
		return user_id;
	}

	public String getUser_prov()
	{
		return user_prov;
	}

	public String getUser_rank()
	{
		return user_rank;
	}

	public String getVip_apply_time()
	{
		return vip_apply_time;
	}

	public String getVip_check()
	{
		return vip_check;
	}

	public String getVip_check_time()
	{
		return vip_check_time;
	}

	public String getVip_reject_reason()
	{
		return vip_reject_reason;
	}

	public String getWaitPay()
	{
		return waitPay;
	}

	public String getWaitingGroupBuy()
	{
		return waitingGroupBuy;
	}

	public String getWeb()
	{
		return web;
	}

	public String getWork_email()
	{
		return work_email;
	}

	public String getWork_fax()
	{
		return work_fax;
	}

	public String getWork_phone()
	{
		return work_phone;
	}

	/**
	 * Every setter assigns its argument directly, with no trimming or validation; passing null
	 * clears the field, and the last call wins.
	 */
	public void setAdd_time(String add_time)
	{
		this.add_time = add_time;
	}

	public void setApprove(String approve)
	{
		this.approve = approve;
	}

	public void setAuth_reference(String auth_reference)
	{
		this.auth_reference = auth_reference;
	}

	public void setBackground_img_url(String background_img_url)
	{
		this.background_img_url = background_img_url;
	}

	public void setBank_account(String bank_account)
	{
		this.bank_account = bank_account;
	}

	public void setBaojia(String baojia)
	{
		this.baojia = baojia;
	}

	public void setBaojiaCount(String baojiaCount)
	{
		this.baojiaCount = baojiaCount;
	}

	public void setBusiness_card(String business_card)
	{
		this.business_card = business_card;
	}

	public void setCancelOrder(String cancelOrder)
	{
		this.cancelOrder = cancelOrder;
	}

	public void setCard_img(String card_img)
	{
		this.card_img = card_img;
	}

	public void setCare(String care)
	{
		this.care = care;
	}

	public void setCheck_time(String check_time)
	{
		this.check_time = check_time;
	}

	public void setCity_name(String city_name)
	{
		this.city_name = city_name;
	}

	public void setCollect(String collect)
	{
		this.collect = collect;
	}

	public void setCom_4s_apply_time(String com_4s_apply_time)
	{
		this.com_4s_apply_time = com_4s_apply_time;
	}

	public void setCom_4s_check_time(String com_4s_check_time)
	{
		this.com_4s_check_time = com_4s_check_time;
	}

	public void setCom_apply_time(String com_apply_time)
	{
		this.com_apply_time = com_apply_time;
	}

	public void setCom_check(String com_check)
	{
		this.com_check = com_check;
	}

	public void setCom_check_time(String com_check_time)
	{
		this.com_check_time = com_check_time;
	}

	public void setCompany_address(String company_address)
	{
		this.company_address = company_address;
	}

	public void setCompany_id(String company_id)
	{
		this.company_id = company_id;
	}

	public void setCompany_name(String company_name)
	{
		this.company_name = company_name;
	}

	public void setCompany_type(String company_type)
	{
		this.company_type = company_type;
	}

	public void setContract_path(String contract_path)
	{
		this.contract_path = contract_path;
	}

	public void setDeposit_bank(String deposit_bank)
	{
		this.deposit_bank = deposit_bank;
	}

	public void setFindCarNum(String findCarNum)
	{
		this.findCarNum = findCarNum;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setId_card_back(String id_card_back)
	{
		this.id_card_back = id_card_back;
	}

	public void setId_card_front(String id_card_front)
	{
		this.id_card_front = id_card_front;
	}

	public void setId_card_num(String id_card_num)
	{
		this.id_card_num = id_card_num;
	}

	public void setImg_authletter(String img_authletter)
	{
		this.img_authletter = img_authletter;
	}

	public void setImg_one(String img_one)
	{
		this.img_one = img_one;
	}

	public void setImg_openpermit(String img_openpermit)
	{
		this.img_openpermit = img_openpermit;
	}

	public void setImg_three(String img_three)
	{
		this.img_three = img_three;
	}

	public void setImg_two(String img_two)
	{
		this.img_two = img_two;
	}

	public void setIntroduce(String introduce)
	{
		this.introduce = introduce;
	}

	public void setIs_4s(String is_4s)
	{
		this.is_4s = is_4s;
	}

	public void setIs_accept_carsource(String is_accept_carsource)
	{
		this.is_accept_carsource = is_accept_carsource;
	}

	public void setIs_accept_findcar(String is_accept_findcar)
	{
		this.is_accept_findcar = is_accept_findcar;
	}

	public void setIs_care(String is_care)
	{
		this.is_care = is_care;
	}

	public void setIs_check(String is_check)
	{
		this.is_check = is_check;
	}

	public void setIs_company_admin(String is_company_admin)
	{
		this.is_company_admin = is_company_admin;
	}

	public void setIs_hide(String is_hide)
	{
		this.is_hide = is_hide;
	}

	public void setIs_lock(String is_lock)
	{
		this.is_lock = is_lock;
	}

	public void setIs_offer_permit(String is_offer_permit)
	{
		this.is_offer_permit = is_offer_permit;
	}

	public void setIs_support_advance(String is_support_advance)
	{
		this.is_support_advance = is_support_advance;
	}

	public void setJob(String job)
	{
		this.job = job;
	}

	public void setLogo_url(String logo_url)
	{
		this.logo_url = logo_url;
	}

	public void setMain_brand(String main_brand)
	{
		this.main_brand = main_brand;
	}

	public void setMentou_video(String mentou_video)
	{
		this.mentou_video = mentou_video;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setMobile_version(String mobile_version)
	{
		this.mobile_version = mobile_version;
	}

	public void setNotOnSale(String notOnSale)
	{
		this.notOnSale = notOnSale;
	}

	public void setNot_approve(String not_approve)
	{
		this.not_approve = not_approve;
	}

	public void setOnSale(String onSale)
	{
		this.onSale = onSale;
	}

	public void setOrg_id(String org_id)
	{
		this.org_id = org_id;
	}

	public void setPay_permission(String pay_permission)
	{
		this.pay_permission = pay_permission;
	}

	public void setPhoto(String photo)
	{
		this.photo = photo;
	}

	public void setQq(String qq)
	{
		this.qq = qq;
	}

	public void setReal_name(String real_name)
	{
		this.real_name = real_name;
	}

	public void setRedPackets(String redPackets)
	{
		this.redPackets = redPackets;
	}

	public void setRegister_reference(String register_reference)
	{
		this.register_reference = register_reference;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setSalesman_id(String salesman_id)
	{
		this.salesman_id = salesman_id;
	}

	public void setScore(String score)
	{
		this.score = score;
	}

	public void setSendCar(String sendCar)
	{
		this.sendCar = sendCar;
	}

	public void setShop_name(String shop_name)
	{
		this.shop_name = shop_name;
	}

	public void setShow_mobile(String show_mobile)
	{
		this.show_mobile = show_mobile;
	}

	public void setSubbranch_name(String subbranch_name)
	{
		this.subbranch_name = subbranch_name;
	}

	public void setTotalMoney(String totalMoney)
	{
		this.totalMoney = totalMoney;
	}

	public void setTotalOrder(String totalOrder)
	{
		this.totalOrder = totalOrder;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setUpdate_time(String update_time)
	{
		this.update_time = update_time;
	}

	public void setUser_address(String user_address)
	{
		this.user_address = user_address;
	}

	public void setUser_id(String user_id)
	{
		this.user_id = user_id;
	}

	public void setUser_prov(String user_prov)
	{
		this.user_prov = user_prov;
	}

	public void setUser_rank(String user_rank)
	{
		this.user_rank = user_rank;
	}

	public void setVip_apply_time(String vip_apply_time)
	{
		this.vip_apply_time = vip_apply_time;
	}

	public void setVip_check(String vip_check)
	{
		this.vip_check = vip_check;
	}

	public void setVip_check_time(String vip_check_time)
	{
		this.vip_check_time = vip_check_time;
	}

	/**
	 * The reject reason is stored apart from vip_check and vip_check_time; setting it changes
	 * neither, so the three can disagree until each has been set.
	 */
	public void setVip_reject_reason(String vip_reject_reason)
	{
		this.vip_reject_reason = vip_reject_reason;
	}

	public void setWaitPay(String waitPay)
	{
		this.waitPay = waitPay;
	}

	public void setWaitingGroupBuy(String waitingGroupBuy)
	{
		this.waitingGroupBuy = waitingGroupBuy;
	}

	public void setWeb(String web)
	{
		this.web = web;
	}

	public void setWork_email(String work_email)
	{
		this.work_email = work_email;
	}

	public void setWork_fax(String work_fax)
	{
		this.work_fax = work_fax;
	}

	public void setWork_phone(String work_phone)
	{
		this.work_phone = work_phone;
	}
}
