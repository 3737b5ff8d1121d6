/*
 * Holds the detail view of one car source: the car itself as a CarSourceInfo, the owner's
 * BelongInfo, a favoured-policy detail, video and chart strings, and lists of related car sources.
 * The class and its two inner classes implement Serializable, so Java serialization fails unless
 * every non-null field value reachable from them, including CarSourceInfo and
 * FavourPolicyDetailBean, is serializable too. Several getters derive their values instead of
 * returning fields: getImgs rebuilds image entries from carDetail's main image string, and the URL
 * getters in BelongInfo and Img prefix ApiUrls.baseUrl. Some fields are public and can be read or
 * written directly, without going through a setter.
 */
package com.cyravan.maiwo.bean;

import android.text.TextUtils;

import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SourceCarDetailsInfo extends BaseBean implements Serializable {

	public String tipsInfo;
	private BelongInfo belong_info;
	/**
	 * getImgs dereferences this field without a null check, so it must be set before getImgs is
	 * called, or a NullPointerException is thrown.
	 */
	private CarSourceInfo carDetail;
	private List<Img> imgs;
	private FavourPolicyDetailBean favoured_policy_detail;
	//车辆收藏
	private int is_care;
	public String car_video;
	public String buyCarflowChart;
	public List<CarSourceInfo> seeSeriesLists;
	public boolean care_user;
	private String fileMD5;
        public ArrayList<CarSourceInfo> recommand_car_source;
	/**
	 * Stored independently of car_video; nothing in this class derives one from the other.
	 */
	private boolean carVideoExisted; //车辆是否有视频信息

	public BelongInfo getBelong_info() {
		return belong_info;
	}

	public String getBuyCarflowChart() {
		return buyCarflowChart;
	}

	public CarSourceInfo getCarDetail() {
		return carDetail;
	}

	public String getCar_video() {
		return car_video;
	}

	public FavourPolicyDetailBean getFavoured_policy_detail() {
		return favoured_policy_detail;
	}

	public String getFileMD5() {
		return fileMD5;
	}

	/**
	 * Builds a new list on every call from carDetail.getMain_img(), so changes to the returned
	 * list are not kept between calls.
	 */
	public List<Img> getImgs() {
		List<Img> imgs = new ArrayList<SourceCarDetailsInfo.Img>();
		String str = this.carDetail.getMain_img();
		// Returns null, not an empty list, when the string is null or empty, so callers must
		// null-check before iterating.
		if (str == null || str.length() == 0) return null;

		// String.split drops trailing empty pieces, so "a,b," gives two entries, but a leading
		// comma keeps an empty first piece.
		String[] urls = str.split(",");
		// Walks from last to first, so "a.jpg,b.jpg" yields Img entries for b.jpg and then a.jpg.
		for (int i = urls.length - 1; i >= 0; i--) {
			// Img is an inner class, so this works inside an instance method, where each new Img
			// is bound to this SourceCarDetailsInfo.
			Img img = new Img();
			img.setUrl(urls[i]);
			imgs.add(img);
		}
		return imgs;
	}

	public int getIs_care() {
		return is_care;
	}

	public ArrayList<CarSourceInfo> getRecommand_car_source() {
		return recommand_car_source;
	}

	public List<CarSourceInfo> getSeeSeriesLists() {
		return seeSeriesLists;
	}

	public String getTipsInfo() {
		return tipsInfo;
	}

	public boolean isCarVideoExisted() {
		return carVideoExisted;
	}

	public boolean isCare_user() {
		return care_user;
	}

	public void setBelong_info(BelongInfo belong_info) {
		this.belong_info = belong_info;
	}

	public void setBuyCarflowChart(String buyCarflowChart) {
		this.buyCarflowChart = buyCarflowChart;
	}

	public void setCarDetail(CarSourceInfo carDetail) {
		this.carDetail = carDetail;
	}

	public void setCarVideoExisted(boolean carVideoExisted) {
		this.carVideoExisted = carVideoExisted;
	}

	public void setCar_video(String car_video) {
		this.car_video = car_video;
	}

	public void setCare_user(boolean care_user) {
		this.care_user = care_user;
	}

	public void setFavoured_policy_detail(FavourPolicyDetailBean favoured_policy_detail) {
		this.favoured_policy_detail = favoured_policy_detail;
	}

	public void setFileMD5(String fileMD5) {
		this.fileMD5 = fileMD5;
	}

	public void setImgs(List<Img> imgs) {
		this.imgs = imgs;
	}

	public void setIs_care(int is_care) {
		this.is_care = is_care;
	}

	public void setRecommand_car_source(ArrayList<CarSourceInfo> recommand_car_source) {
		this.recommand_car_source = recommand_car_source;
	}

	public void setSeeSeriesLists(List<CarSourceInfo> seeSeriesLists) {
		this.seeSeriesLists = seeSeriesLists;
	}

	public void setTipsInfo(String tipsInfo) {
		this.tipsInfo = tipsInfo;
	}

	/**
	 * Inner (non-static) class: each instance holds a reference to an enclosing
	 * SourceCarDetailsInfo, so creating one needs an outer instance, and serializing it also
	 * serializes that outer object.
	 */
	public class BelongInfo implements Serializable {

		private String address;
		private String com_check;
		private String com_id;
		private String com_name;

		private String is_4s;
		// "1"管理员
		private String is_admin;
		private String is_check;
		private String is_hide;
		private String is_mentou;
		private String is_video;

		private String job;
		private String main_brand;
		private String mobile;
		private String real_name;
		private String shop_name;
		private String user_Img;
		private String user_id;

		private String user_intro;

		private String vip_check;

		public String getAddress() {
			return address;
		}

		public String getCom_check() {
			return com_check;
		}

		public String getCom_id() {
			return com_id;
		}

		public String getCom_name() {
			return com_name;
		}

		public String getIs_4s() {
			return is_4s;
		}

		/**
		 * Turns the string flag into a boolean: true only for the exact string "1"; null, "0", "
		 * 1" or any other value gives false.
		 */
		public boolean getIs_admin() {
			if ("1".equals(this.is_admin)) {
				return true;
			}
			return false;
		}

		public String getIs_check() {
			return is_check;
		}

		public String getIs_hide() {
			return is_hide;
		}

		public String getIs_mentou() {
			return is_mentou;
		}

		public String getIs_video() {
			return is_video;
		}

		public String getJob() {
			return job;
		}

		public String getMain_brand() {
			return main_brand;
		}

		public String getMobile() {
			return mobile;
		}

		public String getReal_name() {
			return real_name;
		}

		public String getShop_name() {
			return shop_name;
		}

		/**
		 * Returns "" for a null or empty path and otherwise prefixes ApiUrls.baseUrl, so a stored
		 * "img/u.png" comes back as the base URL followed by "img/u.png". This getter never
		 * returns null, while setUser_Img stores the raw path.
		 */
		public String getUser_Img() {
			if (TextUtils.isEmpty(user_Img)) {
				return "";
			} else {
				return ApiUrls.baseUrl + user_Img;
			}
		}

		public String getUser_id() {
			return user_id;
		}

		public String getUser_intro() {
			return user_intro;
		}

		public String getVip_check() {
			return vip_check;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setCom_check(String com_check) {
			this.com_check = com_check;
		}

		public void setCom_id(String com_id) {
			this.com_id = com_id;
		}

		public void setCom_name(String com_name) {
			this.com_name = com_name;
		}

		public void setIs_4s(String is_4s) {
			this.is_4s = is_4s;
		}

		public void setIs_admin(String is_admin) {
			this.is_admin = is_admin;
		}

		public void setIs_check(String is_check) {
			this.is_check = is_check;
		}

		public void setIs_hide(String is_hide) {
			this.is_hide = is_hide;
		}

		public void setIs_mentou(String is_mentou) {
			this.is_mentou = is_mentou;
		}

		public void setIs_video(String is_video) {
			this.is_video = is_video;
		}

		public void setJob(String job) {
			this.job = job;
		}

		public void setMain_brand(String main_brand) {
			this.main_brand = main_brand;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setReal_name(String real_name) {
			this.real_name = real_name;
		}

		public void setShop_name(String shop_name) {
			this.shop_name = shop_name;
		}

		public void setUser_Img(String user_Img) {
			this.user_Img = user_Img;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setUser_intro(String user_intro) {
			this.user_intro = user_intro;
		}

		public void setVip_check(String vip_check) {
			this.vip_check = vip_check;
		}

	}

	/**
	 * Inner class like BelongInfo; getImgs sets only url, leaving the numeric fields at 0 and the
	 * strings null.
	 */
	public class Img implements Serializable {
		private int car_id;
		private int id;
		private int is_delete;
		private String remark;
		private String update_time;
		private String url;

		public int getCar_id() {
			return car_id;
		}

		public int getId() {
			return id;
		}

		public int getIs_delete() {
			return is_delete;
		}

		/**
		 * Returns the stored path without the base URL, as the counterpart of getUrl.
		 */
		public String getRealUrl() {
			return url;
		}

		public String getRemark() {
			return remark;
		}

		public String getUpdate_time() {
			return update_time;
		}

		/**
		 * Prefixes ApiUrls.baseUrl on every call with no emptiness check, unlike getUser_Img, so
		 * an unset url yields the base URL followed by the text "null".
		 */
		public String getUrl() {
			return ApiUrls.baseUrl + url;
		}

		/**
		 * Builds exactly the same string as getUrl.
		 */
		public String getbigUrl() {
			return ApiUrls.baseUrl + url;
		}

		public void setCar_id(int car_id) {
			this.car_id = car_id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setIs_delete(int is_delete) {
			this.is_delete = is_delete;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setUpdate_time(String update_time) {
			this.update_time = update_time;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}

	}
