/*
 * Shows one car listing and the actions a viewer or its owner can take on it. After the inherited
 * load finishes, onDataLoaded parses the response into carDetail, refills the recommendation grid,
 * sets collected and calls bindCarDetail. bindCarDetail runs the video, price, car-info and seller
 * binders, then starts the video player. The scroll listener fades the toolbar and calls
 * setTopViewState to swap icons, and onViewClicked sends each tap to a network request or to
 * ActivityNavigator. initRecyclerView must run before any data arrives, because onDataLoaded
 * notifies recommendAdapter, and the binders all read carDetail rather than only their argument.
 */
package com.cyravan.maiwo.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.CarSourceRecommendAdapter;
import com.cyravan.maiwo.bean.BookLookCarBean;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.CarUserInfo;
import com.cyravan.maiwo.bean.CarVideoListBean;
import com.cyravan.maiwo.bean.RedPacketInfo;
import com.cyravan.maiwo.bean.SourceCarDetailsInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.callback.ClickGuard;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.ui.view.CarUserInfoLayout;
import com.cyravan.maiwo.ui.view.CarVideoPlayLayout;
import com.cyravan.maiwo.ui.view.SellCountDownView;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.Logger;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;
import com.cyravan.maiwo.util.ShareHelper;
import com.jx.networklib.Net;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for a single car listing. Every binding method assumes carDetail and
 * carDetail.getCarDetail() are non-null, which holds only after onDataLoaded has parsed a response
 * successfully.
 */
public class CarSourceDetailActivity extends BaseCarDetailActivity {

    /**
     * Intent extra key read in onCreate; callers must use this exact constant, since the value is
     * looked up by it unchanged.
     */
    public static final String RED_PACKET_INFO = " red_packet_info";
    public static final int BOOK_CAR_REQUEST_CODE = 20000;

    /**
     * Null when the extra is absent; that null decides whether the guarantee tap opens the screen
     * without or with a red packet.
     */
    private RedPacketInfo redPacketInfo;


    /**
     * Log tag for the scroll-offset trace in initView.
     */
    private static final String TAG = "CarSourceDetailActivity";

    /**
     * Its background alpha follows the scroll offset, except for the hot-car entry where it stays
     * opaque white.
     */
    @BindView(R.id.car_detail_tool_bar)
    LinearLayout mCarDetailToolBar;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.share)
    ImageView share;

    /**
     * Its drawable is chosen in setTopViewState from both collected and the toolbar transparency.
     */
    @BindView(R.id.shou_cang_tv)
    ImageView shou_cang_tv;

    @BindView(R.id.car_scrollView)
    NestedScrollView mCarScrollView;

    @BindView(R.id.content_root)
    RelativeLayout mContentRoot;

    @BindView(R.id.car_video_layout)
    RelativeLayout mCarVideoLayout;

    @BindView(R.id.car_video_back)
    ImageView mCarVideoBack;

    @BindView(R.id.car_video_empty_back)
    ImageView mCarVideoEmptyBack;

    @BindView(R.id.car_sub_name)
    TextView car_sub_name;

    @BindView(R.id.tag_ll)
    LinearLayout tag_ll;

    @BindView(R.id.thumb_car)
    ImageView thumb_car;

    @BindView(R.id.car_guide_price)
    TextView mCarGuidePrice;

    @BindView(R.id.car_now_price)
    TextView mCarNowPrice;


    @BindView(R.id.vip_car_price)
    TextView vip_car_price;

    @BindView(R.id.vip_redpacket_tv)
    TextView vip_redpacket_tv;


    @BindView(R.id.divider)
    View mDivider;

    @BindView(R.id.car_source_note)
    TextView mCarSourceNote;

    @BindView(R.id.deposit_tv)
    TextView deposit_tv;

    @BindView(R.id.redpacket_tv)
    TextView redpacket_tv;

    @BindView(R.id.carUserInfoLayout)
    CarUserInfoLayout mCarUserInfoLayout;

    @BindView(R.id.send_deposit_tv)
    TextView send_deposit_tv;

    @BindView(R.id.sellCountDownView)
    SellCountDownView sellCountDownView;
    @BindView(R.id.activity_tip_tv)
    TextView activity_tip_tv;
    @BindView(R.id.car_source_state)
    TextView mCarSourceState;

    @BindView(R.id.car_source_outside)
    TextView mCarSourceOutside;

    @BindView(R.id.car_source_city)
    TextView mCarSourceCity;

    @BindView(R.id.car_source_sell_area)
    TextView mCarSourceSellArea;

    @BindView(R.id.car_source_sell_area_layout)
    RelativeLayout mCarSourceSellAreaLayout;

    @BindView(R.id.car_source_process)
    TextView mCarSourceProcess;

    @BindView(R.id.car_recyclerView)
    RecyclerView mCarRecyclerView;

    @BindView(R.id.send_guarantee_business_rl)
    RelativeLayout send_guarantee_business_rl;

    @BindView(R.id.car_source_call_rl)
    RelativeLayout car_source_call_rl;

    @BindView(R.id.car_list_layout)
    LinearLayout mCarListLayout;

    /**
     * Shared panel for two states, "listing not found" (set in onDataLoaded) and "load failed"
     * (set in onLoadFailed).
     */
    @BindView(R.id.empty_car_source)
    RelativeLayout mEmptyCarSource;

    @BindView(R.id.car_source_up_down)
    RelativeLayout mCarSourceUpDown;

    @BindView(R.id.car_source_up_down_txt)
    TextView mCarSourceUpDownTxt;

    @BindView(R.id.car_source_delete)
    RelativeLayout mCarSourceDelete;

    @BindView(R.id.car_source_modify)
    RelativeLayout mCarSourceModify;

    @BindView(R.id.self_user_action)
    LinearLayout mSelfUserAction;

    /**
     * Its text doubles as state: onViewClicked reads it to decide between publishing a find-car
     * request and reloading.
     */
    @BindView(R.id.search_find_car)
    TextView mSearchFindCar;

    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;

    @BindView(R.id.empty_tip)
    TextView mEmptyTip;

    @BindView(R.id.buy_car_process_iv)
    ImageView buy_car_process_iv;


    @BindView(R.id.seller_rl)
    ImageView seller_rl;

    @BindView(R.id.business_bottom_seller_rl)
    RelativeLayout business_bottom_seller_rl;

    @BindView(R.id.seller_avatar_iv)
    ImageView seller_avatar_iv;

    @BindView(R.id.seller_name_tv)
    TextView seller_name_tv;

    @BindView(R.id.seller_title_tv)
    TextView seller_title_tv;


    @BindView(R.id.icon_vip_car_tag)
    ImageView icon_vip_car_tag;

    @BindView(R.id.icon_now_car_tag)
    ImageView icon_now_car_tag;

    @BindView(R.id.car_bao_zhang_tv)
    TextView car_bao_zhang_tv;

    @BindView(R.id.ll_param)
    LinearLayout ll_param;

    @BindView(R.id.bg_iv)
    ImageView bg_iv;

    @BindView(R.id.carSourceTipClose)
    TextView carSourceTipClose;


    @BindView(R.id.charge_money)
    ImageView charge_money;

    @BindView(R.id.car_video_tv)
    TextView car_video_tv;


    @BindView(R.id.vip_tip_tv)
    TextView vip_tip_tv;

    @BindView(R.id.vip_balance_tv)
    TextView vip_balance_tv;

    @BindView(R.id.mCarVideoPlayLayout)
    CarVideoPlayLayout mCarVideoPlayLayout;

    @BindView(R.id.policy_layout)
    LinearLayout policy_layout;


    /**
     * Created in initRecyclerView over recommendList itself, so onDataLoaded must change that list
     * in place and then notify.
     */
    private CarSourceRecommendAdapter recommendAdapter;

    /**
     * Starts true so the toolbar icons match a fully transparent bar before any scroll; the scroll
     * listener sets it false once alpha reaches 127.
     */
    private boolean isTopTransparent = true;

    /**
     * Backing list of recommendAdapter; cleared and refilled, never replaced.
     */
    private List<CarSourceInfo> recommendList = new ArrayList<>();

    /**
     * One entry is picked at random on each bind and passed as the third argument of setVideo.
     */
    private String[] videoFileNames ={"m1.mp3","m2.mp3","m3.mp3"};


    /**
     * 从首页热销车进入该详情
     */
    public final static int FROM_HOT_CAR = 1;
    /**
     * 从主4S店车源进入该详情
     */
    public final static int FROM_MAIN_4S = 2;
    /**
     * 从最新车源进入该详情
     */
    public final static int FROM_MAIN_LATEST = 3;
    /**
     * 从我的车源界面进入该详情
     */
    public final static int FROM_MY_SOURCE_CAR = 4;

    /**
     * Stays null unless the detail carries a favoured-policy object; it is passed as is to
     * openVipPolicy.
     */
    private String policyUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_source_detail;
    }

    /**
     * 根据判断车源是否有视频，展示视频或图片
     * @param result
     */
    private void showCarVideo(CarSourceInfo result) {
        // With no video the video block is removed and the cover image loads at full screen width
        // by 260dp, with a default drawable as placeholder.
        if(TextUtils.isEmpty(result.getCar_video())){
            mCarVideoLayout.setVisibility(View.GONE);
            ImageLoader.loadImage(this, thumb_car, result.getIndex_img(),
                    DisplayUtils.getScreenWidth(this),
                    DisplayUtils.dp2px(this, 260),R.drawable.list_default_image);
        } else {
            mCarVideoLayout.setVisibility(View.VISIBLE);
        }
        // The related-video button depends on isCarVideoExisted of the whole detail, not on this
        // listing's own car_video, so the two can differ.
        if (carDetail.isCarVideoExisted()) {
            car_video_tv.setVisibility(View.VISIBLE);
        } else {
            car_video_tv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示车源价格
     *
     * @param result
     */
    private void showPrices(CarSourceInfo result) {
        //指导价
        if (!TextUtils.isEmpty(result.getGuide_price()) && !"0.00".equals(result.getGuide_price())) {

            mCarGuidePrice.setText(
                    PriceFormatter.formatPrice(
                            result.getGuide_price(),
                            true
                    )
            );
        } else {
            mCarGuidePrice.setVisibility(View.GONE);
        }

        //会员价
        if ("1".equals(result.getIs_member_merchandise())) {

            if (result.getMember_price() != null && result.getMember_price().length() != 0) {

                if (!"0.0".equals(result.getMember_price()) && !"0".equals(result.getMember_price())) {

                    vip_car_price.setVisibility(View.VISIBLE);

                    // The value is formatted to two decimals and suffixed with 万 before it is
                    // inserted into the string resource.
                    vip_car_price.setText(getString(R.string.car_source_detail_vip_price, NumberUtils.formatTwoDecimals(result.getMember_price()) + "万"));

                } else {
                    // The text is set but the view is made INVISIBLE, so the row keeps its space
                    // while showing nothing.
                    vip_car_price.setText("电议");
                    vip_car_price.setVisibility(View.INVISIBLE);

                }

            } else {
                vip_car_price.setVisibility(View.INVISIBLE);

            }


        } else {
            //未作为会员商品
            vip_car_price.setVisibility(View.INVISIBLE);
        }

        //一口价
        if (result.getWant_price() != null && result.getWant_price().length() != 0) {

            if (!"0.0".equals(result.getWant_price()) && !"0".equals(result.getWant_price())) {
                if (carDetail.getCarDetail() != null) {

                    // A remaining_time of 0 means no countdown, which selects the plain price
                    // string; any other value selects the activity price string.
                    if (0 == carDetail.getCarDetail().getRemaining_time()) {

                        mCarNowPrice.setText(getString(R.string.car_source_detail_activity_price1, NumberUtils.formatTwoDecimals(result.getWant_price()) + "万"));
                    } else {
                        mCarNowPrice.setText(getString(R.string.car_source_detail_activity_price, NumberUtils.formatTwoDecimals(result.getWant_price()) + "万"));
                    }
                } else {

                    // Without a detail object the plain price string is used, the same as when no
                    // countdown runs.
                    mCarNowPrice.setText(getString(R.string.car_source_detail_activity_price1, NumberUtils.formatTwoDecimals(result.getWant_price()) + "万"));
                }


            } else {

                mCarNowPrice.setText("电议");

            }

        } else {
            mCarNowPrice.setText("电议");

        }


        // The background image shows whenever a real member price exists; otherwise it shows only
        // while a countdown runs, and it is hidden when the detail is missing.
        if (result.getMember_price() != null && result.getMember_price().length() != 0) {

            if (!"0.0".equals(result.getMember_price()) && !"0".equals(result.getMember_price())) {

                bg_iv.setVisibility(View.VISIBLE);

            } else {   /////////0.0 的情况
                if (carDetail.getCarDetail() != null) {
                    if (0 == carDetail.getCarDetail().getRemaining_time()) {
                        bg_iv.setVisibility(View.GONE);
                    } else {
                        bg_iv.setVisibility(View.VISIBLE);
                    }
                } else {    ////详情空处理
                    bg_iv.setVisibility(View.GONE);
                }

            }
        } else { ///会员null
            if (carDetail.getCarDetail() != null) {
                if (0 == carDetail.getCarDetail().getRemaining_time()) {
                    bg_iv.setVisibility(View.GONE);
                } else {
                    bg_iv.setVisibility(View.VISIBLE);
                }
            } else {    ////详情空处理
                bg_iv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Indents the first line of the series name so it starts after the tag row. It waits for a
     * pre-draw pass because tagLl has no width before layout. For example, a 120px tag row plus
     * 10dp (30px at 3x density) puts the first line at 150px, and all later lines at 0.
     */
    public static void calculateTag(final View tagLl, final TextView carSubName, String catalogname) {
        // 测量首个控件宽度的方法
        final ViewTreeObserver observer = tagLl.getViewTreeObserver();
        final String text = catalogname;
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //获得第一个控件的宽度
                String name = text;
                SpannableString msp = new SpannableString(name);
                // The extra 10dp keeps a gap between the tag icons and the text.
                int tabWidth = tagLl.getWidth() + DisplayUtils.dp2px(tagLl.getContext(), 10);
                LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(tabWidth, 0);
                msp.setSpan(leadingMarginSpan, 0, msp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                carSubName.setText(msp);
                // The listener removes itself so the span is applied once; returning false cancels
                // this draw pass so the next one shows the indented text.
                tagLl.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    /**
     * 绑定车源数据和车主数据
     */
    @SuppressLint("SetTextI18n")
    private void bindCarDetail(CarSourceInfo carSourceInfo) {

        //显示车源视频
        showCarVideo(carSourceInfo);

        //显示车源价格
        showPrices(carSourceInfo);

        //车源基本信息
        bindCarInfo(carSourceInfo);

        //绑定车主信息
        bindSellerInfo();

        // The server returns a relative path, so BASE_URL is put in front of it.
        String videoUrl=ApiUrls.BASE_URL+carDetail.getCarDetail().getCar_video();

        Random random=new Random();

        // nextInt may be negative and Java's % keeps the sign, so abs maps the result into 0 to
        // length-1; for example -7 % 3 is -1, which becomes 1.
        int index=random.nextInt()%videoFileNames.length;
        index=Math.abs(index);

        mCarVideoPlayLayout.setVideo(carSourceInfo.getIndex_img(), videoUrl,videoFileNames[index]);
        // Refreshes the grid after the bindings, in addition to the notify in onDataLoaded.
        recommendAdapter.notifyDataSetChanged();
    }


    /**
     * Asks for the first page of videos linked to this listing. An empty or null list only shows a
     * toast; otherwise the player opens at index 0 with the listing id.
     */
    private void requestRelatedVideos() {
        BaseForm form = new BaseForm();
        form.addParam("page", 1);
        form.addParam("carSourceId", carDetail.getCarDetail().getId());
        Net.post(ApiUrls.RELATED_VIDEO_URL, form.toJson(), new Net.CallBack<CarVideoListBean>() {
            @Override
            protected void success(CarVideoListBean data, @NonNull String originData) {
                if (data.getVideoList() == null || data.getVideoList().size() == 0) {
                    ToastUtil.toastShortMessage("暂无关联视频");
                    return;
                }
                ActivityNavigator.openVodPlayerWithCarSource(
                        CarSourceDetailActivity.this,
                        data.getVideoList(),
                        0,  /**初始索引**/
                        1,
                        4,carDetail.getCarDetail().getId()
                );
            }

            @Override
            protected void fail(@NonNull Throwable error) {

            }
        });
    }


    /**
     * 初始化推荐车源加载列表
     */
    private void initRecyclerView() {
        /** 布局管理器 */
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        mCarRecyclerView.setLayoutManager(layoutManager);
        mCarRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the grid does not scroll on its own inside the
        // NestedScrollView; the outer view scrolls everything.
        mCarRecyclerView.setNestedScrollingEnabled(false);
        /** 设置适配器 */
        recommendAdapter = new CarSourceRecommendAdapter(recommendList, this);
        mCarRecyclerView.setAdapter(recommendAdapter);
    }

    private void initView() {
        // Sets the icons for the initial transparent state, then builds the grid so that
        // recommendAdapter exists before onDataLoaded uses it.
        setTopViewState();
        initRecyclerView();

        mCarScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The hot-car entry always keeps a solid white toolbar and skips the fade.
                if (carType == FROM_HOT_CAR) {
                    mCarDetailToolBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    return;
                }
                Logger.info(TAG, "scrollY= " + scrollY + "  oldScrollY= " + oldScrollY);

                double screenWidth = DisplayUtils.getScreenWidthCompat(getBaseActivity());//屏幕宽度
                // The fade distance is 60% of the screen width; on a 1080px screen it is 648px.
                int heightThreshold = (int) (screenWidth * 0.75 * 0.8);

                // Alpha grows linearly up to the threshold and is 255 beyond it. With a 648px
                // threshold, scrollY 324 gives (int)127.5 = 127, which is already not transparent.
                int alpha = (heightThreshold < scrollY) ? 255 : (int) (scrollY * 1f / heightThreshold * 255);
                isTopTransparent = (alpha < 127);

                mCarDetailToolBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));

                setTopViewState();
            }
        });
    }

    /**
     * 更新车源拥有者的操作
     */
    private void updateOwnerActions() {
        // Only called for the viewer's own listing. An is_approve of 2 (rejected) hides edit and
        // shelf actions, 0 (pending) hides the shelf action, and any other value enables the shelf
        // toggle according to is_sell.
        CarSourceInfo sourceCar = carDetail.getCarDetail();
        if (sourceCar.getIs_approve() == 2) {
            //审核未通过的车源不允许编辑和上下架
            mCarSourceModify.setVisibility(View.GONE);
            mCarSourceUpDown.setVisibility(View.GONE);
        } else if (sourceCar.getIs_approve() == 0) {
            //审核中车源不允许上下架
            mCarSourceUpDown.setVisibility(View.GONE);
        } else {
            // is_sell 0 turns the toggle into "put on shelf"; 1 turns it into "take off shelf" and
            // hides delete. Other values leave the layout defaults.
            if (sourceCar.getIs_sell() == 0) {
                mCarSourceUpDownTxt.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.car_source_up), null, null, null);
                mCarSourceUpDownTxt.setText("上架");
            } else if (sourceCar.getIs_sell() == 1){
                //已经上架的车源不允许删除
                mCarSourceDelete.setVisibility(View.GONE);
                mCarSourceUpDownTxt.setText("下架");
                mCarSourceUpDownTxt.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.car_source_down), null, null, null);
            }
        }
    }

    /**
     * 绑定车源拥有者数据，如果是自己的车源，不允许购买车源，如果他人的车源才允许购买
     */
    private void bindSellerInfo() {
        // Fills the seller card, then shows either the owner action bar or the buyer bar by
        // comparing the owner's user_id with the logged-in user's id; belong info and its user_id
        // must be non-null.
        SourceCarDetailsInfo.BelongInfo belongInfo = carDetail.getBelong_info();
        bindOwnerInfo(belongInfo);

        if (belongInfo.getUser_id().equals(UserUtils.getInstance().getUserInfo().getId())) {
            mSelfUserAction.setVisibility(View.VISIBLE);
            business_bottom_seller_rl.setVisibility(View.GONE);
            updateOwnerActions();
        } else {
            mSelfUserAction.setVisibility(View.GONE);
            business_bottom_seller_rl.setVisibility(View.VISIBLE);
        }

        // The bottom seller strip is filled in both cases, even when it is hidden for the owner.
        ImageLoader.loadImage(this, seller_avatar_iv, belongInfo.getUser_Img(), R.drawable.default_round_image);
        seller_name_tv.setText(belongInfo.getReal_name());
        seller_title_tv.setText(belongInfo.getJob());


    }

    /**
     * After closing, a screen entered with isMoChuang set opens the main screen at tab 0. This
     * also happens when finish runs after a delete, shelf change or order event.
     */
    @Override
    public void finish() {
        super.finish();
        if (isMoChuang) {
            ActivityNavigator.openMainWithIndex(this, 0);
        }

    }

    @Override
    protected void onLoadFailed() {
        mEmptyCarSource.setVisibility(View.VISIBLE);
        mEmptyIcon.setImageResource(R.drawable.error_network_icon);
        mEmptyTip.setText("网络不好，请检查您的网络");
        mSearchFindCar.setText("重新加载");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands share results back to ShareHelper so the share SDK can finish its flow.
        ShareHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView uses the bound views and the scroll listener, so it runs after super.onCreate;
        // redPacketInfo may be null when the extra is absent.
        super.onCreate(savedInstanceState);
        initView();
        redPacketInfo = (RedPacketInfo) getIntent().getSerializableExtra(RED_PACKET_INFO);
        mCarVideoPlayLayout.setup();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player with the activity.
        mCarVideoPlayLayout.destroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfo event) {
        // Any successful order creation closes this screen.
        if(EventInfo.createOrderSuccess == event.getEventTypeWithInt()){
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops while the screen is not in front and resumes in onResume.
        mCarVideoPlayLayout.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCarVideoPlayLayout.play();
    }

    @OnClick({2131296591, 2131296692, 2131296689, 2131296711, 2131296730, 2131296681, 2131298340, 2131298328,
            2131298275, 2131296731, 2131298335, 2131297920, 2131296767, 2131296738, 2131297623, 2131298321, 2131297050,
            2131296910, 2131296602})
    public void onViewClicked(View view) {
        // Rapid repeated taps on the same view id are dropped before dispatch.
        if (ClickGuard.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.car_video_tv:
                //查看关联视频
                requestRelatedVideos();

                break;
            case R.id.charge_money:
                // The progress dialog is dismissed in both the success and fail callbacks.
                ProgressDialogHelper.show(this);
                //充值
                //充值接口
                Net.post(ApiUrls.RECHARGE_URL, "", new Net.CallBack<HashMap<String, String>>() {
                    @Override
                    protected void success(HashMap<String, String> data, @NonNull String originData) {
                        //充值URL
                        ProgressDialogHelper.dismiss();
                        // The response map's "url" entry is opened in the in-app web page.
                        String url = data.get("url");
                        ActivityNavigator.openWebCommonTbs(CarSourceDetailActivity.this, url);
                    }

                    @Override
                    protected void fail(@NonNull Throwable error) {
                        ProgressDialogHelper.dismiss();
                        error.printStackTrace();
                        CarSourceDetailActivity.showMsg("充值失败");
                    }
                });

                break;
            case R.id.policy:
                ActivityNavigator.openVipPolicy(this, policyUrl);
                break;
            case R.id.car_source_call_rl:

                // Dialing needs a logged-in user and loaded detail; the number comes from the
                // owner's belong info.
                if (UserUtils.getInstance().isLogin()) {
                    if (carDetail != null) {
                        PhoneUtils.dial(carDetail.getBelong_info().getMobile());
                    }

                }
                break;
            case R.id.car_bao_zhang_tv:

                //交易保障
                DialogUtils.showChoiceDialog(this, "交易保障", "在买家支付定金，卖家接单并支付保障金后，合同自动生效，如因卖方原因导致交易失败，您可以获得双倍定金赔付。"
                        , getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                break;
            case R.id.search_find_car:
                String search_find_car_text = ((TextView) view).getText().toString();
                // onDataLoaded sets the not-found state label to "发布委托寻车", and onLoadFailed sets
                // the failure label to "重新加载", which leads to the reload branch.
                if (search_find_car_text.equals("发布委托寻车")) {
                    // A user who has never accepted find-car (null or "0") sees the introduction.
                    // Otherwise, a logged-in user with company check "2" opens find-car by status,
                    // and anyone else gets the certification prompt.
                    if (UserUtils.getInstance().getUserInfo().getIs_accept_findcar() == null
                            || UserUtils.getInstance().getUserInfo().getIs_accept_findcar().equals("0")) {
                        ActivityNavigator.openFindCarIntroduction(this);

                    } else {
                        if (UserUtils.getInstance().isLogin()) {
                            if (TextUtils.equals(UserUtils.getInstance().getUserInfo().getCom_check(), "2")) {
                                ActivityNavigator.openFindCarByStatus(this, UserUtils.getInstance().getUserInfo().getIs_accept_findcar());

                            } else {
                                showTipDialog("委托寻车需要通过企业认证，请先前往认证中心完成认证");
                            }
                        }

                    }
                } else {
                    initData();
                }
                break;
            case R.id.car_source_modify:
                // Before the data loads carDetail is null, and the return leaves onViewClicked
                // entirely.
                if (carDetail == null) return;
                //编辑车源
                ActivityNavigator.openReleaseCarWithSourceInfo(this, carDetail.getCarDetail());
                break;
            case R.id.car_source_up_down:
                if (carDetail == null) return;
                //车源上下架
                if (carDetail.getCarDetail().getIs_sell() == 1) {
                    //下架这台车源
                    setSoldOut(carDetail.getCarDetail().getId());
                } else {
                    //上架
                    setSoldIn(carDetail.getCarDetail().getId());
                }
                break;
            case R.id.car_source_delete:
                if (carDetail == null) return;
                //删除车源
                setCarDelete(carDetail.getCarDetail().getId());
                break;
            case R.id.share:
                if (carDetail == null) return;

                // Sharing needs an approved listing (is_approve 1) that is also on sale (is_sell
                // 1).
                if (carDetail.getCarDetail().getIs_approve() != 1 || carDetail.getCarDetail().getIs_sell() != 1) {
                    showMsg("只能分享上架的车源！");
                    return;
                }

                String content;
                String discount = carDetail.getCarDetail().getDiscount();
                // A non-empty discount must parse as a number. A discount above 0 is a percent of
                // the guide price and shows as the cut, e.g. guide 25 and discount 4 give
                // "现金直降1.00万". Empty, "0" or negative falls back to the fixed price, e.g.
                // "一口价12.5万".
                if (TextUtils.isEmpty(discount)) {
                    content = "一口价" + carDetail.getCarDetail().getWant_price() + "万";
                } else {
                    if (Double.parseDouble(discount) > 0) {
                        content = "现金直降" + NumberUtils.formatTwoDecimals(Double.parseDouble(carDetail.getCarDetail().getGuide_price()) * Double.parseDouble(discount) * 0.01) + "万";
                    } else {
                        content = "一口价" + carDetail.getCarDetail().getWant_price() + "万";
                    }
                }

                // The title joins the series name with the price text, the image is BASE_URL plus
                // the index image path, and the link carries carId.
                ShareHelper.getInstance().shareWeb(this, carDetail.getCarDetail().getCatalogname() + content
                        , "还不快抢"
                        , new UMImage(this, ApiUrls.BASE_URL + carDetail.getCarDetail().getIndex_img())
                        , "http://app.example/findCar/share/carSourceShare?carSourceId=" + carId);
                break;
            case R.id.car_video_back:
            case R.id.car_video_empty_back:
                finish();
                break;
            case R.id.seller_rl:
                // Sends an empty body; a non-null response opens the booking screen with a time 24
                // hours ahead, which is now plus 86,400,000 ms.
                ProgressDialogHelper.show(this);
                Net.post(ApiUrls.BOOK_LOOK_CAR_URL, "", new Net.CallBack<BookLookCarBean>() {
                    @Override
                    protected void success(BookLookCarBean data, @NonNull String originData) {
                        ProgressDialogHelper.dismiss();

                        if (data != null) {
                            // currentTimeMillis is in milliseconds, so 24*60*60*1000 adds exactly
                            // one day.
                            Long curTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
                            ActivityNavigator.openBookCar(
                                    CarSourceDetailActivity.this,
                                    curTime,
                                    data);
                        }
                    }

                    @Override
                    protected void fail(@NonNull Throwable error) {
                        ProgressDialogHelper.dismiss();
                        ToastUtil.toastShortMessage(error.getMessage());
                    }
                });
                break;
            case R.id.ll_param:
                if (carDetail == null) return;
                // Opens the parameter screen with the listing id and its series name.
                ActivityNavigator.openCarParams(this, carDetail.getCarDetail().getId(), carDetail.getCarDetail().getCatalogname());
                break;
            case R.id.feedback_tv:
                if (UserUtils.getInstance().isLogin()) {
                    // Complaints need a logged-in user and use carId.
                    ActivityNavigator.openComplaintForCarSource(CarSourceDetailActivity.this, carId);
                }
                break;
            case R.id.shou_cang_tv:
                if (UserUtils.getInstance().isLogin()) {
                    // Collecting needs a logged-in user; toggleCollect does the rest.
                    toggleCollect();
                }
                break;
            case R.id.send_guarantee_business_rl:

                // Guarantee needs a logged-in user, loaded detail and a passed identity check;
                // checkAproCom returning false stops here.
                if (UserUtils.getInstance().isLogin() && carDetail != null) {
                    if (!UserUtils.getInstance().checkAproCom(this, "请先去身份认证！")) {
                        return;
                    }

                    // A listing with source_type 4 and count "0" has no stock left, so only a
                    // toast is shown.
                    if (carDetail.getCarDetail().getSource_type() == 4 && "0".equals(carDetail.getCarDetail().getCount())) {
                        CarSourceDetailActivity.showMsg("车源已经被抢空！");
                    } else {
                        // The red packet from the launching intent, if any, is passed on to the
                        // guarantee screen.
                        if (redPacketInfo == null) {
                            ActivityNavigator.openSendGuaranteeWithoutPacket(
                                    CarSourceDetailActivity.this,
                                    carDetail.getCarDetail().getId(),
                                    carDetail.getCarDetail().getSource_type()
                            );

                        } else {
                            ActivityNavigator.openSendGuaranteeBusiness(CarSourceDetailActivity.this,
                                    carDetail.getCarDetail().getId(), carDetail.getCarDetail().getSource_type(), redPacketInfo);
                        }

                    }
                }
                break;
        }


    }

    /**
     * 删除车源
     *
     * @param carId
     */
    public void setCarDelete(String carId) {
        // Marks the listing deleted with value "1". The dialog is dismissed in onCompleted or
        // onError, and only response code "0000" shows success and closes the screen.
        BaseForm form = new BaseForm();
        form.addParam("carId", carId)
                .addParam("value", "1");

        String json = form.toJson();
        ProgressDialogHelper.show(this, "删除中...");
        ApiRequests.deleteCarSource(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                CarSourceDetailActivity.showMsg("删除失败");
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                // Any other code shows nothing and leaves the screen open.
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                if ("0000".equals(networkBean.getCode())) {
                    CarSourceDetailActivity.showMsg("删除成功");
                    finish();
                }
            }
        });
    }

    /**
     * 车源上架
     *
     * @param carId
     */
    public void setSoldIn(String carId) {
        // Same flow as delete, with value "1" sent to the put-on-shelf request.
        BaseForm form = new BaseForm();
        form.addParam("carId", carId)
                .addParam("value", "1");
        String json = form.toJson();
        ProgressDialogHelper.show(this, "正在上架...");
        ApiRequests.putCarSourceOnShelf(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                CarSourceDetailActivity.showMsg("上架失败");
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                // Closing after success means the owner reopens the listing to see the new state.
                if ("0000".equals(networkBean.getCode())) {
                    CarSourceDetailActivity.showMsg("上架成功");
                    finish();
                }
            }
        });
    }

    /**
     * 车源下架
     *
     * @param carId
     */
    public void setSoldOut(String carId) {
        // Same flow, with value "0" sent to the take-off-shelf request.
        BaseForm form = new BaseForm();
        form.addParam("carId", carId)
                .addParam("value", "0");
        String json = form.toJson();
        ProgressDialogHelper.show(this, "正在下架...");
        ApiRequests.takeCarSourceOffShelf(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                CarSourceDetailActivity.showMsg("下架失败");
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                if ("0000".equals(networkBean.getCode())) {
                    CarSourceDetailActivity.showMsg("下架成功");
                    finish();
                }
            }
        });
    }

    @Override
    public void setTopViewState() {
        // The bar counts as transparent only when the screen is not entered from hot cars and the
        // scroll alpha is below 127. Light icons sit over the video and dark ones on white, and
        // the collect icon picks one of four drawables from collected times transparency.
        boolean isNeedTransparent = (carType != FROM_HOT_CAR && isTopTransparent);
        if (isNeedTransparent) {
            mCarVideoBack.setImageResource(R.drawable.car_video_back);
            share.setImageResource(R.drawable.zhuanfa);
            mTitle.setVisibility(View.INVISIBLE);
            mDivider.setVisibility(View.GONE);
            if(collected){
                shou_cang_tv.setImageResource(R.drawable.car_detail_shoucang_black_collect);
            } else {
                shou_cang_tv.setImageResource(R.drawable.car_detail_shoucang_black);
            }
        } else {
            mCarVideoBack.setImageResource(R.drawable.black_back);
            share.setImageResource(R.drawable.fen_xiang_black);
            mTitle.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            if(collected){
                shou_cang_tv.setImageResource(R.drawable.car_detail_shoucang);
            } else {
                shou_cang_tv.setImageResource(R.drawable.car_detail_shoucang_default);
            }
        }

    }

    @Override
    protected void onDataLoaded(NetworkBean networkBean) {
        // Code "-1111", an empty body or the literal text "null" all mean the listing is gone; the
        // panel label set here is the one the click handler checks.
        if ("-1111".equals(networkBean.getCode())
                || TextUtils.isEmpty(networkBean.getData())
                || "null".equals(networkBean.getData())) {
            mEmptyCarSource.setVisibility(View.VISIBLE);
            mSearchFindCar.setText("发布委托寻车");
            mEmptyIcon.setImageResource(R.drawable.car_source_not_exist);
            mEmptyTip.setText("你查看的车源已下架或已删除，请返回查看其他内容或者发布委托寻车");
            return;
        }

        mEmptyCarSource.setVisibility(View.GONE);
        // If parsing yields null the method returns with the empty panel hidden and nothing bound.
        carDetail = JsonUtils.fromJson(networkBean.getData(), SourceCarDetailsInfo.class);

        if (carDetail == null) return;
        if (carDetail.getFavoured_policy_detail() != null) {
            policyUrl = carDetail.getFavoured_policy_detail().getDetails();
        }

        // Recommendations replace the list contents in place, because recommendAdapter holds the
        // same list object; with none, the whole section is hidden.
        ArrayList<CarSourceInfo> recommandData = carDetail.getRecommand_car_source();
        if (recommandData != null && recommandData.size() > 0) {
            recommendList.clear();
            recommendList.addAll(recommandData);
            recommendAdapter.notifyDataSetChanged();
            mCarListLayout.setVisibility(View.VISIBLE);
        } else {
            mCarListLayout.setVisibility(View.GONE);
        }


        // is_care 1 means the user already collected this listing.
        collected = carDetail.getIs_care() == 1;
        // bindCarDetail needs a non-null getCarDetail.
        bindCarDetail(carDetail.getCarDetail());
    }

    /**
     * 显示车主信息
     *
     * @param belongInfo
     */
    protected void bindOwnerInfo(SourceCarDetailsInfo.BelongInfo belongInfo) {
        // Flags come from string codes: "1" for 4S and for the partner flag, "2" for a verified
        // company.
        boolean is4S = "1".equals(belongInfo.getIs_4s());//是否4s
        boolean isMengtou = "1".equals(belongInfo.getIs_mentou());//是否盟投商家
        boolean isCompanyIdentified = "2".equals(belongInfo.getCom_check());

        // The shop name is preferred for display; the company name is used when the shop name is
        // empty.
        String showComName = TextUtils.isEmpty(belongInfo.getShop_name()) ? belongInfo.getCom_name() : belongInfo.getShop_name();

        CarUserInfo mCarUserInfo = new CarUserInfo(showComName,
                belongInfo.getCom_name(),
                "",
                is4S,
                isMengtou,
                isCompanyIdentified, belongInfo.getUser_id(), "");
        // Type 0 and the screen's fromType are passed to CarUserInfoLayout together with name and
        // address.
        mCarUserInfo.setType(0);
        mCarUserInfo.setFromType(fromType);
        mCarUserInfo.setReal_name(belongInfo.getReal_name());
        mCarUserInfo.setAddress(belongInfo.getAddress());

        mCarUserInfoLayout.setUserInfo(mCarUserInfo);

    }

    /****
     * 显示车源情况
     ***/

    @SuppressLint("SetTextI18n")
    private void bindCarInfo(CarSourceInfo result) {

        //车系
        calculateTag(tag_ll, car_sub_name, result.getCatalogname());

        //备注
        mCarSourceNote.setText(result.getRemark());

        //定金
        if (!TextUtils.isEmpty(result.getDeposit_money()) && !"0.0".equals(result.getDeposit_money())) {
            deposit_tv.setText(getString(R.string.car_source_detail_deposit, NumberUtils.formatTwoDecimals(result.getDeposit_money())));
            deposit_tv.setVisibility(View.VISIBLE);
        } else {
            deposit_tv.setVisibility(View.GONE);
        }

        //红包
        if ((null != carDetail.getCarDetail()) && !TextUtils.isEmpty(carDetail.getCarDetail().getRed_packet_money()) && 0.0 != Double.parseDouble(carDetail.getCarDetail().getRed_packet_money())) {
            redpacket_tv.setText(getString(R.string.car_source_detail_redpakcet, NumberUtils.formatTwoDecimals(carDetail.getCarDetail().getRed_packet_money())));
            redpacket_tv.setVisibility(View.VISIBLE);
        } else {
            redpacket_tv.setVisibility(View.GONE);
        }

        // The bottom button always gets the deposit text, whether or not the label above is shown.
        send_deposit_tv.setText(getString(R.string.car_source_detail_deposit, NumberUtils.formatTwoDecimals(result.getDeposit_money())));

        //活动开始时间 剩余时间

        if (0 == carDetail.getCarDetail().getRemaining_time()) {
            activity_tip_tv.setVisibility(View.GONE);
            sellCountDownView.setVisibility(View.GONE);
        } else {
            activity_tip_tv.setVisibility(View.VISIBLE);
            sellCountDownView.setVisibility(View.VISIBLE);
            sellCountDownView.setRemainTimes(carDetail.getCarDetail().getRemaining_time() * 1000);
        }

        //购车流程图
        ImageLoader.loadLargeImage(this, buy_car_process_iv, carDetail.getBuyCarflowChart(), R.drawable.no_data_my_car_source);

        //车源状态
        if ("1".equals(result.getState())) {
            mCarSourceState.setText("现车");
            icon_now_car_tag.setImageResource(R.drawable.icon_now_car_tag);
        } else {
            icon_now_car_tag.setImageResource(R.drawable.icon_future_car);
            mCarSourceState.setText("预售中");
        }

        // Only the owner id "301" shows the tag.
        if ("301".equals(carDetail.getBelong_info().getUser_id())) {
            icon_vip_car_tag.setVisibility(View.VISIBLE);
        } else {
            icon_vip_car_tag.setVisibility(View.GONE);
        }

        //车源状态 外观
        mCarSourceOutside.setText(result.getOut_look());

        //车源 所在地
        mCarSourceCity.setText(result.getCar_city());

        //车 销售区域
        if (TextUtils.isEmpty(result.getSell_area())) {
            mCarSourceSellAreaLayout.setVisibility(View.GONE);
        } else {
            mCarSourceSellArea.setText(result.getSell_area());
        }

        //车源 手续
        mCarSourceProcess.setText(result.getProcess());

        // A catalog id of "0" hides the parameter entry, so the params tap cannot be reached for
        // it.
        if ("0".equals(result.getNew_car_catalog_id())) {
            ll_param.setVisibility(View.GONE);
        }
    }

    /**
     * The positive button opens the identity center; whichever button is pressed, the dialog is
     * dismissed.
     */
    private void showTipDialog(String message) {
        DialogUtils.showAlertDialog(this, "确定", "取消", message, "温馨提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ActivityNavigator.openIdentityCenter(CarSourceDetailActivity.this);
                }
                dialog.dismiss();

            }
        });
    }

}
