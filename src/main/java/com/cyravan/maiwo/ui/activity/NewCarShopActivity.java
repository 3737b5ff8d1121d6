/*
 * Shows one car shop: a header with the shop's name, car counts, background image and owner card,
 * above a list of its cars. The from_type intent extra picks the list's shape: 1 gets a two-column
 * grid with SellHotCarAdapter, while 2 and 3 get a vertical list with CarSourceAdapter. Shop data
 * is handled in onUserInfoLoaded, where page 1 replaces the header and list and higher pages
 * append; initViewData then hands carSourceList to whichever adapter exists. Scrolling the outer
 * NestedScrollView fades the toolbar in, swaps its icons and, at the very bottom, asks for the
 * next page.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.CarSourceAdapter;
import com.cyravan.maiwo.adapter.SellHotCarAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.CarShopUserInfoBean;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.CarUserInfo;
import com.cyravan.maiwo.bean.UserInfoV2Bean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.callback.ClickGuard;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.view.CarUserInfoLayout;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.Logger;
import com.cyravan.maiwo.util.ShareHelper;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCarShopActivity extends BaseCarShopActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	public static final String RED_PACKET_INFO = " red_packet_info";
	/**
	 * Intent extra key for the caller marker; initView reads it into fromValue, and finish
	 * compares it with CarShopActivity.FROM_MO_CHUANG.
	 */
	public static String KEY_FROM = "key_from";
	// logcat 日志前缀
	private static final String LOG_TAG = "CarSourceDetailActivity";

	@BindView(R.id.car_video_back)
	ImageView mCarVideoBack;            // 返回差标题栏
	@BindView(R.id.car_video_report)
	ImageView mCarVideoReport;          //举报标题栏
	@BindView(R.id.car_video_ke_fu)
	ImageView car_video_ke_fu;           //标题栏客服信息
	@BindView(R.id.content_root)
	RelativeLayout mContentRoot;
	@BindView(R.id.car_detail_tool_bar)
	LinearLayout mCarDetailToolBar;     //标题栏
	@BindView(R.id.search_find_car)
	TextView mSearchFindCar;            //按钮
	@BindView(R.id.empty_car_source)
	RelativeLayout mEmptyCarSource;     //网络异常的父布局
	@BindView(R.id.empty_icon)
	ImageView mEmptyIcon;               //网络异常时，图标
	@BindView(R.id.empty_tip)
	TextView mEmptyTip;                // 网络异常时提示
	@BindView(R.id.car_video_empty_back)
	ImageView mCarVideoEmptyBack;               //网络异常时，返回按钮
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.car_shop_company_name)
	TextView car_shop_company_name;
	@BindView(R.id.car_tag_sell_count)
	TextView car_tag_sell_count;
	@BindView(R.id.car_tag)
	TextView car_tag;
	@BindView(R.id.car_shop_message)
	ImageView car_shop_message;
	@BindView(R.id.car_shop_call_phone)
	ImageView car_shop_call_phone;
	@BindView(R.id.divider)
	View mDivider;
	@BindView(R.id.thumb_car)
	ImageView thumb_car;
	@BindView(R.id.car_new_shop_rv)
	RecyclerView car_new_shop_rv;
	@BindView(R.id.car_shop_detail)
	NestedScrollView car_shop_detail;

	@BindView(R.id.carUserInfoLayout)
	CarUserInfoLayout carUserInfoLayout;

	/**
	 * Holds the cars the list shows; initViewData passes it to the adapter again on every update
	 * because onUserInfoLoaded swaps in the bean's own list for page 1.
	 */
	private ArrayList<CarSourceInfo> carSourceList = new ArrayList<>();
	/**
	 * Starts as an empty bean so click handlers can call getBelong_info before data arrives;
	 * belong_info itself may still be null then, which the report and call branches check.
	 */
	private CarShopUserInfoBean shopUserInfo = new CarShopUserInfoBean();
	public CarSourceAdapter latestAnd4Sadapter = null;
	public SellHotCarAdapter sellHotAdapter = null;
	/**
	 * Set in the scroll listener from the toolbar alpha: true while alpha is below 127, which
	 * makes setTopViewState pick the non-white icon set.
	 */
	private boolean isTopIconDark = true;//判断标题栏图标是亮是暗

	private String fromValue = "";

	LoadMoreAdapter loadListener;
	/**
	 * A from_type outside 1 to 3 leaves both adapters null, and initViewData then does nothing.
	 */
	public int type = 1;//1为在售车源，2为4S随拍，3为最新车源

	/**
	 * Nested scrolling is off so the list scrolls with the outer NestedScrollView; that is why
	 * paging is detected on the scroll view rather than on the list.
	 */
	private void setupRecyclerView() {
		car_new_shop_rv.setNestedScrollingEnabled(false);
		car_new_shop_rv.setHasFixedSize(true);
		car_new_shop_rv.setFocusable(false);
	}

	/**
	 * Builds the owner card from belong_info, which must be non-null: the main name is shop_name,
	 * or com_name when shop_name is empty. is_4s and is_mentou_x are true only for 1, and is_hrz
	 * only when com_check is 2.
	 */
	private void showCarUserInfo() {
		final UserInfoV2Bean belong_info = shopUserInfo.getBelong_info();
		final boolean is_4s = 1 == belong_info.is_4s();
		final boolean is_mentou_x = 1 == belong_info.is_mentou();
		final boolean is_hrz = 2 == belong_info.getCom_check();
		final String branchName = belong_info.getShop_name();
		final String mainName = TextUtils.isEmpty(branchName) ? belong_info.getCom_name() : branchName;
		CarUserInfo info = new CarUserInfo(mainName, belong_info.getCom_name(), "", is_4s, is_mentou_x, is_hrz, belong_info.getUser_id(), "");
		info.setType(1);
		info.setReal_name(belong_info.getReal_name());
		info.setAddress(belong_info.getAddress());
		info.setCompanyType(belong_info.getCompany_type());
		carUserInfoLayout.setUserInfo(info);
	}


	/**
	 * The two counts are turned into strings with + "" and placed into the sell_car_count and
	 * history_sell_car_count format strings.
	 */
	private void showShopHeader() {
		UserInfoV2Bean belong_info = shopUserInfo.getBelong_info();
		car_shop_company_name.setText(belong_info.getShop_name());
		car_tag_sell_count.setText(getString(R.string.sell_car_count, belong_info.getCarSouceCount() + ""));
		car_tag.setText(getString(R.string.history_sell_car_count, belong_info.getCarCount() + ""));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_new_car_shop;
	}

	/**
	 * Runs first in onCreate, before initData and initViewData; it applies the starting icon state
	 * while isTopIconDark is still true.
	 */
	private void initView() {
		fromValue = getIntent().getStringExtra(KEY_FROM);
		setTopViewState();
		setupRecyclerView();
		car_shop_detail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// With carType 1 the toolbar stays opaque white, and scrolling neither fades it
				// nor loads more pages.
				if (carType == 1) {
					mCarDetailToolBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
				} else {
					Logger.info(LOG_TAG, "scrollY= " + scrollY + "  oldScrollY= " + oldScrollY);
					// The fade runs over 0.75 × 0.8 = 0.6 of the screen width; on a
					// 1080-pixel-wide screen that is 648 pixels.
					int AnimationDistance = (int) (DisplayUtils.getScreenWidthCompat(getBaseActivity()) * 0.75 * 0.8);
					int scrollHeight = 255;
					if (AnimationDistance < scrollY) {
						scrollHeight = 255;
					} else {
						// Alpha grows linearly with scrollY: at scrollY 324 with a distance of
						// 648, 324 / 648 × 255 = 127.5, truncated to 127.
						scrollHeight = Float.valueOf(((float)scrollY * 1.0f / AnimationDistance) * 255).intValue();
					}
					// At alpha 127 this is already false, so the example above switches to the
					// white icon set and shows the title.
					isTopIconDark = (scrollHeight < 127);
					int color = Color.argb(scrollHeight, 255, 255, 255);
					mCarDetailToolBar.setBackgroundColor(color);
					setTopViewState();
					//判断是否滑动到底部
					if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
						// Reached only when scrollY exactly equals the content height minus the
						// viewport height, that is, at the very bottom; each such scroll event
						// requests another page.
						onLoadMore();
					}
				}
			}
		});

	}


	/**
	 * Pushes carSourceList into the adapter chosen by type. For types 2 and 3, every item's
	 * car_type is first set to the list type so CarSourceAdapter sees it on each item; type 1
	 * hands the list to the grid adapter unchanged. Each call redraws the whole list.
	 */
	private void initViewData() {
		if (type == 3) {
			for (CarSourceInfo info : carSourceList) {
				info.setCar_type(3);
			}
			latestAnd4Sadapter.setSources(carSourceList);
			latestAnd4Sadapter.notifyDataSetChanged();
		} else if (type == 2) {
			for (CarSourceInfo info : carSourceList) {
				info.setCar_type(2);
			}
			latestAnd4Sadapter.setSources(carSourceList);
			latestAnd4Sadapter.notifyDataSetChanged();
		} else if (type == 1) {
			sellHotAdapter.setCarList(carSourceList);
			sellHotAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onAfterLoad() {
		// Shows the network-error panel with its icon, tip and reload label.
		mEmptyCarSource.setVisibility(View.VISIBLE);
		mEmptyIcon.setImageResource(R.drawable.error_network_icon);
		mEmptyTip.setText("网络不好，请检查您的网络");
		mSearchFindCar.setText("重新加载");
	}

	@Override
	public void finish() {
		super.finish();
		// The constant is the receiver, so a missing extra, where fromValue is null, simply skips
		// opening the main screen with index 0.
		if (CarShopActivity.FROM_MO_CHUANG.equals(fromValue)) {
			ActivityNavigator.openMainWithIndex(this, 0);
		}
	}

	@Override
	public void initData() {
		super.initData();
		// from_type defaults to 0 when absent, which matches none of the branches below; the
		// adapter made here must exist before onCreate calls initViewData next.
		type = getIntent().getIntExtra("from_type", 0);
		if (type == 3) {//最新车源
			latestAnd4Sadapter = new CarSourceAdapter(carSourceList);
			// 初始化列表
			car_new_shop_rv.setLayoutManager(new LinearLayoutManager(this));
			car_new_shop_rv.setAdapter(latestAnd4Sadapter);
		} else if (type == 2) {//4S随拍
			latestAnd4Sadapter = new CarSourceAdapter(carSourceList);
			// 初始化列表
			car_new_shop_rv.setLayoutManager(new LinearLayoutManager(this));
			car_new_shop_rv.setAdapter(latestAnd4Sadapter);
		} else if (type == 1) {//在售车源
			sellHotAdapter = new SellHotCarAdapter(this, carSourceList);
			// Type 1 shows two cars per row.
			car_new_shop_rv.setLayoutManager(new GridLayoutManager(this, 2));
			car_new_shop_rv.setAdapter(sellHotAdapter);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is also handed to ShareHelper together with this activity.
		ShareHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
		initViewData();
	}

	@Override
	public void onRefresh() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventInfo info) {
		// Runs on the main thread; an order-created event closes this page, and through finish it
		// may also open the main screen.
		if (EventInfo.createOrderSuccess == info.getEventTypeWithInt()) {
			finish();
		}
	}

	@Override
	public void onLoadMore() {
		// Advances the inherited page counter before the base initData is called again;
		// onUserInfoLoaded treats any page above 1 as an append.
		page = page + 1;
		super.initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick({R.id.car_video_back, R.id.car_video_report, R.id.car_video_ke_fu, R.id.car_video_empty_back, R.id.car_shop_message, R.id.car_shop_call_phone})
	public void onViewClicked(View view) {
		// Clicks that ClickGuard counts as too fast for this view id are dropped before any
		// action.
		if (ClickGuard.isFastClick(view.getId())) {
			return;
		}
		switch (view.getId()) {
			case R.id.car_video_back:
				finish();
				break;
			case R.id.car_video_report://举报
				// Needs a logged-in user and loaded owner info; otherwise the click does nothing.
				if (UserUtils.getInstance().isLogin() && shopUserInfo.getBelong_info() != null) {
					ActivityNavigator.openComplaintForCompany(this, shopUserInfo.getBelong_info().getUser_id());
				}
				break;
			case R.id.car_video_empty_back:
				finish();
				break;
			case R.id.car_video_ke_fu:
				// Logged-out users get no dialog.
				if (UserUtils.getInstance().isLogin()) {
					DialogUtils.showAlertDialogWithIconId(getBaseActivity(), "呼叫", "取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 确认按钮点击
							switch (which) {
								case DialogInterface.BUTTON_POSITIVE: {
									AppUtils.showCallConfirmDialog(getBaseActivity(), "0123-4567890");
									break;
								}
								default:
									break;
							}
							// The dialog closes for any button; only the positive one leads on to
							// the call confirmation.
							dialog.dismiss();
						}
					}, R.layout.dialog_home_contact_us);
				}
				break;
			case R.id.car_shop_message: {
				ToastUtils.showShort("联系商家，联系到哪里");
				break;
			}
			case R.id.car_shop_call_phone: {
				if(UserUtils.getInstance().isLogin()) {
					// shopUserInfo starts non-null, but belong_info stays null until data loads,
					// so dialing is skipped until then.
					if (shopUserInfo != null && shopUserInfo.getBelong_info() != null) {
						PhoneUtils.dial(shopUserInfo.getBelong_info().getMobile());
					}
				}
				break;
			}
		}
	}


	@Override
	public void setTopViewState() {
		// Uses the white icon set with a visible title and divider when carType is 1 or the
		// toolbar alpha is 127 or more; otherwise it uses the other icons, hides the title and
		// removes the divider from layout.
		if (carType == 1 || !isTopIconDark) {
			mCarVideoBack.setImageResource(R.drawable.car_video_back_white);
			mCarVideoReport.setImageResource(R.drawable.car_video_report_white);
			car_video_ke_fu.setImageResource(R.drawable.kefu);
			mTitle.setVisibility(View.VISIBLE);
			mDivider.setVisibility(View.VISIBLE);
		} else {
			mCarVideoBack.setImageResource(R.drawable.car_video_back);
			mCarVideoReport.setImageResource(R.drawable.car_video_report);
			car_video_ke_fu.setImageResource(R.drawable.kefu_black_bg);
			mTitle.setVisibility(View.INVISIBLE);
			mDivider.setVisibility(View.GONE);
		}
	}


	public void stepToIdentify() {
		// Passes img_one and img_three joined by one comma; belong_info must already be loaded.
		ActivityNavigator.openCompanyBusinessLicence(this, shopUserInfo.getBelong_info().getImg_one() + "," + shopUserInfo.getBelong_info().getImg_three());
	}

	@Override
	protected void onUserInfoLoaded(CarShopUserInfoBean userInfo) {
		if (page > 1) {
			// A null or empty next page only shows a toast and adds nothing.
			if (userInfo.getCarList() == null || userInfo.getCarList().size() == 0) {
				ToastUtils.showShort("没有更多数据");
			} else {
				// When the first page had a list, carSourceList is that bean's own list object, so
				// the appended cars show up in the bean too.
				carSourceList.addAll(userInfo.getCarList());
			}
		} else {
			// Page 1 replaces the bean and redraws the background, header and owner card, all of
			// which expect a non-null belong_info.
			shopUserInfo = userInfo;
			loadBackground(shopUserInfo.getBelong_info());
			showShopHeader();
			showCarUserInfo();
			// The cast needs getCarList to return an ArrayList. When present, the list object is
			// shared with the bean.
			carSourceList = shopUserInfo.getCarList() == null ? new ArrayList<CarSourceInfo>() : (ArrayList<CarSourceInfo>) shopUserInfo.getCarList();
		}
		// Runs for both branches so the adapter always receives the current list object, which
		// changes on page 1.
		initViewData();
	}

	private void loadBackground(UserInfoV2Bean belong_info) {
		// The background is loaded at full screen width and 260 dp high, with list_default_image
		// as the placeholder.
		ImageLoader.loadUrlWithSize(this, thumb_car, belong_info.getBackground_img_url(), DisplayUtils.getScreenWidth(this), DisplayUtils.dpToPx(this, 260.0F), R.drawable.list_default_image);
	}

	@Override
	protected void handleEvent(EventInfo info) {
		super.handleEvent(info);
		info.getEventTypeWithInt();
	}

}
