/*
 * Shows one group-buy car offer. It reads an offer id and a source tag from the launching intent,
 * asks the server for the offer, and on a "0000" reply fills in the prices, countdown, buyer
 * avatars, car parameters and image carousel. bindGroupInfo sets groupBuyInfo, colors, imageUrls
 * and remainingCount, and the click handlers and the buy dialog read them later, so most handlers
 * return early until the data has arrived. Buying goes through GroupBuyDialog, whose listener
 * opens the pay screen only for users whose check status is "2". onDestroy sets a flag so late
 * responses are ignored, and it stops the countdown and the dialog.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.BannerPagerAdapter2;
import com.cyravan.maiwo.bean.GroupBuyInfo;
import com.cyravan.maiwo.bean.GroupBuyPayInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.download2.ExposureTracker;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.component.autoscrollviewpager.AutoScrollViewPager;
import com.cyravan.maiwo.ui.component.GroupBuyCounter;
import com.cyravan.maiwo.ui.dialog.GroupBuyDialog;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.ui.view.GroupBuyUserNotificationView;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;
import com.cyravan.maiwo.util.ShareHelper;
import com.cyravan.maiwo.util.TextFormatUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.umeng.socialize.media.UMImage;

import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupBuyingActivity extends BaseActivity {

    /**
     * Intent extra keys; onCreate reads ID as the offer id sent in the detail request, and TAG as
     * the source tag that is compared with "send".
     */
    public static final String TYPE = "type";
    public static final String TAG = "tag";
    public static final String ID = "id";
    public static final String RULE_URL = "rule_url";

    @BindView(R.id.content_root)
    RelativeLayout mContentRoot;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.car_video_back)
    ImageView mCarVideoBack;
    @BindView(R.id.car_detail_tool_bar)
    LinearLayout mCarDetailToolBar;
    @BindView(R.id.car_scrollView)
    NestedScrollView mCarScrollView;
    @BindView(R.id.buy_user_layout)
    LinearLayout mBuyUserLayout;
    @BindView(R.id.car_detail)
    TextView mCarDetail;
    @BindView(R.id.car_guide_price)
    TextView mCarGuidePrice;
    @BindView(R.id.viewPager)
    AutoScrollViewPager mViewPager;
    @BindView(R.id.image_index)
    TextView mImageIndex;
    @BindView(R.id.car_price)
    TextView mCarPrice;
    @BindView(R.id.collect_left_count)
    TextView mCollectLeftCount;
    @BindView(R.id.join_user_image)
    LinearLayout mJoinUserImage;
    @BindView(R.id.self_pay_money_text)
    TextView mSelfPayMoneyText;
    @BindView(R.id.group_pay_money_text)
    TextView mGroupPayMoneyText;
    @BindView(R.id.car_source_outlook)
    TextView mCarSourceOutlook;
    @BindView(R.id.carFrame)
    TextView mCarFrame;
    @BindView(R.id.carFrameDivider)
    View mCarFrameDivider;
    @BindView(R.id.carFrameLayout)
    RelativeLayout mCarFrameLayout;
    @BindView(R.id.carSize)
    TextView mCarSize;
    @BindView(R.id.carSizeDivider)
    View mCarSizeDivider;
    @BindView(R.id.carSizeLayout)
    RelativeLayout mCarSizeLayout;
    @BindView(R.id.carGearboxes)
    TextView mCarGearboxes;
    @BindView(R.id.carGearboxesDivider)
    View mCarGearboxesDivider;
    @BindView(R.id.carGearboxesLayout)
    RelativeLayout mCarGearboxesLayout;
    @BindView(R.id.carDriveMode)
    TextView mCarDriveMode;
    @BindView(R.id.carDriveModeDivider)
    View mCarDriveModeDivider;
    @BindView(R.id.carDriveModeLayout)
    RelativeLayout mCarDriveModeLayout;
    @BindView(R.id.carFuel)
    TextView mCarFuel;
    @BindView(R.id.carFuelDivider)
    View mCarFuelDivider;
    @BindView(R.id.carFuelLayout)
    RelativeLayout mCarFuelLayout;
    @BindView(R.id.car_params_layout)
    LinearLayout mCarParamsLayout;
    @BindView(R.id.get_car_area)
    TextView mGetCarArea;
    @BindView(R.id.getcar_time)
    TextView mGetCarTime;
    @BindView(R.id.collect_left_time)
    TextView mCollectLeftTime;
    @BindView(R.id.call_layout)
    FrameLayout mCallLayout;
    @BindView(R.id.car_image_layout)
    RelativeLayout mCarImageLayout;
    @BindView(R.id.car_depositMoney)
    TextView mCarDepositMoney;
    @BindView(R.id.car_bottom_layout)
    RelativeLayout mCarBottomLayout;
    @BindView(R.id.group_buy_tip)
    TextView mGroupBuyTip;
    @BindView(R.id.group_buy_prov)
    TextView mGroupBuyProv;
    @BindView(R.id.groupBuyUserNotificationView)
    GroupBuyUserNotificationView mGroupBuyUserNotificationView;
    @BindView(R.id.share_layout)
    FrameLayout mShareLayout;
    @BindView(R.id.llGroupNote)
    LinearLayout mLlGroupNote;
    @BindView(R.id.group_note)
    TextView mGroupNote;
    @BindView(R.id.self_pay_layout)
    RelativeLayout mSelfPayLayout;
    @BindView(R.id.self_pay_money)
    TextView mSelfPayMoney;

    /**
     * Both are read once in onCreate; getStringExtra yields null when the extra is absent.
     */
    private String carSourceId;
    private String sourceTag;
    /**
     * Stays null until a successful detail response is parsed; the click handlers test this before
     * using it.
     */
    private GroupBuyInfo groupBuyInfo;

    /**
     * Created and started in bindGroupInfo and cancelled in onDestroy, so it is null if the data
     * never loaded.
     */
    private GroupBuyCounter countDownTimer;
    /**
     * Both lists are parsed from JSON array strings in bindGroupInfo and stay null before that.
     */
    private List<String> colors;
    private List<String> imageUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buying;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the share helper
        ShareHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carSourceId = getIntent().getStringExtra(ID);
        sourceTag = getIntent().getStringExtra(TAG);
        // The dialog is built before any data exists; showJoinStatus later gives it the colors,
        // image, remaining count, deposit and limit.
        buyDialog = new GroupBuyDialog(this, new GroupBuyDialog.BuyListener() {
            @Override
            public void onBuy(Dialog dialog, int count, String color) {
                // Only users whose is_check value is "2" may go on; anyone else gets a toast
                // asking for real-name verification first.
                if ("2".equals(UserUtils.getInstance().getUserInfo().getIs_check())) {
                    dialog.dismiss();
                    // The first argument is true only when the page was opened with tag "send".
                    // The want price is parsed as a double and the deposit as an int, so
                    // non-numeric server values throw NumberFormatException here.
                    GroupBuyPayInfo info = new GroupBuyPayInfo("send".equals(sourceTag), color, count, groupBuyInfo.getId(),
                            groupBuyInfo.getCatalogname(), groupBuyInfo.getGuide_price(),
                            Double.parseDouble(groupBuyInfo.getWant_price()), Integer.parseInt(groupBuyInfo.getDepositMoney()));
                    info.setNoCarPay(groupBuyInfo.getNoCarPay());
                    info.setOutTimePay(groupBuyInfo.getOutTimePay());
                    info.setIs_4s(groupBuyInfo.getIs_4s());
                    info.setPayDesc(groupBuyInfo.getPayDesc());
                    ActivityNavigator.openGroupBuyCarPay(GroupBuyingActivity.this, info);
                } else {
                    Toast.makeText(GroupBuyingActivity.this, "实名认证后才能发起交易!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Registers the buyer notification view with the exposure tracker before the data request
        // starts.
        ExposureTracker.INSTANCE.register(mGroupBuyUserNotificationView);
        loadGroupBuyInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onNext checks this flag, so a response that arrives after the activity is gone is
        // dropped instead of touching views.
        destroyed = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // buyDialog is always set in onCreate, but the check keeps this teardown independent of
        // that ordering.
        if (buyDialog != null) {
            buyDialog.dismiss();
        }
    }

    @OnClick({R.id.car_video_back, R.id.group_pay_layout, R.id.group_buy_tip,
            R.id.call_layout, R.id.car_params_layout, R.id.share_layout, R.id.self_pay_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_video_back:
                finish();
                break;
            case R.id.group_pay_layout:
                // remainingCount stays 0 until showJoinStatus runs, so a tap before the data loads
                // shows the sold-out toast.
                if (remainingCount > 0) {
                    buyDialog.show();
                } else {
                    ToastUtils.showShort("车辆已经售完了!");
                }
                break;
            case R.id.group_buy_tip:
                if (groupBuyInfo == null || TextUtils.isEmpty(groupBuyInfo.getRules())) {
                    return;
                }
                // Literal backslash-n pairs become real newlines, then the text is split on '*'.
                // For "Title*x*Body" the parts are ["Title","x","Body"]: the dialog shows part 0
                // and part 2 and skips part 1. Text with fewer than three parts shows nothing.
                String[] sb = groupBuyInfo.getRules().replace("\\n", "\n").split("\\*");
                if (sb.length < 3) {
                    return;
                }
                DialogUtils.showTipDialog(GroupBuyingActivity.this, "我知道了", null, sb[0], sb[2], (di, which) -> di.dismiss(), R.layout.dialog_rules);
                break;
            case R.id.call_layout:
                if (groupBuyInfo == null) {
                    return;
                }
                // If either the agent's phone or name is missing, a generic contact dialog dials a
                // fixed number instead. In both dialogs only the positive button dials, and every
                // button dismisses.
                if (TextUtils.isEmpty(groupBuyInfo.getWorkMobile()) || TextUtils.isEmpty(groupBuyInfo.getWorkName())) {
                    DialogUtils.showContactDialog(GroupBuyingActivity.this, "呼叫", "取消", (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            AppUtils.callPhone(this.getBaseActivity(), "0000-0000000");
                        }
                        dialog.dismiss();
                    }, R.layout.dialog_home_contact_us);
                } else {
                    DialogUtils.showCallDialog(GroupBuyingActivity.this, groupBuyInfo.getWorkMobile(), groupBuyInfo.getWorkName(), (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            AppUtils.callPhone(this.getBaseActivity(), groupBuyInfo.getWorkMobile());
                        }
                        dialog.dismiss();
                    });
                }
                break;
            case R.id.car_params_layout:
                if (groupBuyInfo == null) {
                    return;
                }
                ActivityNavigator.openCarParams(this, groupBuyInfo.getCarSourceId(), groupBuyInfo.getCatalogname());
                break;
            case R.id.self_pay_layout:
                if (groupBuyInfo == null) {
                    return;
                }
                // Opens the separate-purchase flow for this car with 0, null and the offer's
                // separate price.
                ActivityNavigator.openSendGuaranteeBusinessWithPrice(this, groupBuyInfo.getCarSourceId(), 0, null, groupBuyInfo.getSeparate_price());
                break;
            case R.id.share_layout:
                if (groupBuyInfo == null) {
                    return;
                }
                // The discount is guide price minus want price, computed by NumberUtils with the
                // argument 1. In the title, dots are stripped from the guide price, so "12.58"
                // becomes "1258".
                double discountStock = NumberUtils.subtract(groupBuyInfo.getGuide_price(), groupBuyInfo.getWant_price(), 1);
                String mTitle = groupBuyInfo.getLogName() + "  " + groupBuyInfo.getGuide_price().replace(".", "") + "  直降  " + NumberUtils.format(discountStock) + "万";
                String mContent = "点击放大后长按识别二维码 搜索 " + groupBuyInfo.getGuide_price().replace(".", "");

                // The share image is the first image URL with the base URL prefixed, or an empty
                // string when there are no images. The final callback builds a chat extension from
                // '~'-separated fields: image URL, catalog name, want price with the 万 unit,
                // carSourceId and 1. It then opens the group chat with it.
                ShareHelper.getInstance().share("1", carSourceId, this, mTitle, "快来拼板团购", mContent, new UMImage(this, imageUrls.isEmpty() ? "" : ApiUrls.IMAGE_BASE_URL + imageUrls.get(0)),
                        "http://share.example/huangniu/pinbanShare1807/index.html?carSourceId=" + carSourceId, () -> {
                            String uri = imageUrls.size() > 0 ? imageUrls.get(0) : "";
                            String extension = ApiUrls.IMAGE_BASE_URL + uri + "~" + groupBuyInfo.getCatalogname() + "~"
                                    + groupBuyInfo.getWant_price() + "万" + "~" + carSourceId + "~" + 1;
                            ActivityNavigator.openChat(this, "拼好车交流群", "59036102885377", "", "", false, extension, 2);
                        });
                break;
        }
    }

    /**
     * buyDialog is set in onCreate. remainingCount is set in showJoinStatus. destroyed is set in
     * onDestroy and read by the network callback.
     */
    private GroupBuyDialog buyDialog;
    private int remainingCount;
    private boolean destroyed;

    /**
     * Sends the offer id as JSON and shows a progress dialog. onCompleted or onError dismisses it.
     */
    private void loadGroupBuyInfo() {
        String bizContent = new BaseForm()
                .addParam("id", carSourceId)
                .toJson();
        ProgressDialogHelper.show(this, "获取数据中...");
        ApiRequests.getGroupBuyDetail(bizContent, new ResultCallback() {

            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                e.printStackTrace();
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                // Drops a response that arrives after onDestroy, so bindGroupInfo never runs on a
                // finished activity.
                if (destroyed) {
                    return;
                }
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                // Only code "0000" parses and binds the data. The server message is shown for
                // every response, success or not.
                if ("0000".equals(networkBean.getCode())) {
                    groupBuyInfo = JsonUtils.fromJson(networkBean.getData(), GroupBuyInfo.class);
                    bindGroupInfo();
                }
                BaseActivity.showMsg(networkBean.getMsg());
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        });
    }

    private void bindGroupInfo() {
        // Group type 2 hides the rules tip. States 2 and 3 hide the bottom buying bar, and every
        // other state shows it.
        if (groupBuyInfo.getGroupType() == 2) {
            mGroupBuyTip.setVisibility(View.GONE);
        }
        if (groupBuyInfo.getState() == 2 || groupBuyInfo.getState() == 3) {
            mCarBottomLayout.setVisibility(View.GONE);
        } else {
            mCarBottomLayout.setVisibility(View.VISIBLE);
        }
        mCarDetail.setText(groupBuyInfo.getCatalogname());
        mCarGuidePrice.setText(PriceFormatter.format(groupBuyInfo.getGuide_price(), true));
        mCarPrice.setText(groupBuyInfo.getWant_price() + "万");

        mCarSourceOutlook.setText(groupBuyInfo.getCarFrame());
        // The lists must be parsed here, before showJoinStatus and initImagePager run below,
        // because both read them.
        colors = JsonUtils.fromJsonType(groupBuyInfo.getColor(), new TypeToken<List<String>>() {
        }.getType());
        imageUrls = JsonUtils.fromJsonType(groupBuyInfo.getImgs(), new TypeToken<List<String>>() {
        }.getType());
        mGetCarArea.setText(groupBuyInfo.getAddress());
        mGetCarTime.setText(groupBuyInfo.getCycle());
        // An empty province shows the nationwide label. For the "send" tag, showJoinStatus
        // overwrites this label later.
        mGroupBuyProv.setText(TextUtils.isEmpty(groupBuyInfo.getProv()) ? "全国可拼" : groupBuyInfo.getProv() + "可拼");
        // The note row is hidden when the remark is empty, and filled in otherwise.
        if (TextUtils.isEmpty(groupBuyInfo.getAppRemark())) {
            mLlGroupNote.setVisibility(View.GONE);
        } else {
            mGroupNote.setText(groupBuyInfo.getAppRemark());
        }

        mCarDetail.setText(groupBuyInfo.getCatalogname());
        mCarDepositMoney.setText("定金：" + groupBuyInfo.getDepositMoney() + "元/台");

        mGroupPayMoneyText.setText("马上拼" + groupBuyInfo.getWant_price() + "万");
        mSelfPayMoneyText.setText("自己买" + groupBuyInfo.getSeparate_price() + "万");

        // Counts down from the server's countDown value, ticking every 1000 ms, and writes the
        // remaining time into mCollectLeftTime.
        countDownTimer = new GroupBuyCounter(groupBuyInfo.getCountDown(), 1000, mCollectLeftTime);
        countDownTimer.start();

        // showJoinStatus must follow the list parsing above, because it reads colors and
        // imageUrls.
        showJoinStatus();
        bindCarParams();
        initImagePager();
    }

    private void initImagePager() {
        BannerPagerAdapter2 adapter = new BannerPagerAdapter2(new BannerPagerAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Image clicks do nothing on this page
            }
        }, imageUrls, this, mViewPager);
        mViewPager.setAdapter(adapter);
        // INVISIBLE hides the "n/m" index but keeps its space in the layout.
        if (imageUrls.isEmpty()) {
            mImageIndex.setVisibility(View.INVISIBLE);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The modulo maps a page position onto an image index. For example, position 7
                // with 3 images gives 7 % 3 + 1 = 2, so the label shows "2/3".
                mImageIndex.setText(position % imageUrls.size() + 1 + "/" + imageUrls.size());
            }
        });
        mViewPager.setConsumeTouch(true);
        mViewPager.setConsumeTouch(true);
        mViewPager.setStopScrollWhenTouch(true);
        // Sets the auto-scroll interval to 5000 ms, then starts auto-scrolling with the argument
        // 2000. Touching the pager stops the scrolling.
        mViewPager.setInterval(5000);
        mViewPager.startAutoScroll(2000);
    }

    /**
     * For each of the five parameters, an empty value hides both its row and its divider.
     * Otherwise the value is written into the row's text view.
     */
    private void bindCarParams() {
        if (TextUtils.isEmpty(groupBuyInfo.getCarFrame())) {
            mCarFrameLayout.setVisibility(View.GONE);
            mCarFrameDivider.setVisibility(View.GONE);
        } else {
            mCarFrame.setText(groupBuyInfo.getCarFrame());
        }
        if (TextUtils.isEmpty(groupBuyInfo.getCarSize())) {
            mCarSizeLayout.setVisibility(View.GONE);
            mCarSizeDivider.setVisibility(View.GONE);
        } else {
            mCarSize.setText(groupBuyInfo.getCarSize());
        }
        if (TextUtils.isEmpty(groupBuyInfo.getCarGearboxes())) {
            mCarGearboxesLayout.setVisibility(View.GONE);
            mCarGearboxesDivider.setVisibility(View.GONE);
        } else {
            mCarGearboxes.setText(groupBuyInfo.getCarGearboxes());
        }
        if (TextUtils.isEmpty(groupBuyInfo.getCarDriveMode())) {
            mCarDriveModeLayout.setVisibility(View.GONE);
            mCarDriveModeDivider.setVisibility(View.GONE);
        } else {
            mCarDriveMode.setText(groupBuyInfo.getCarDriveMode());
        }
        if (TextUtils.isEmpty(groupBuyInfo.getCarFuel())) {
            mCarFuelLayout.setVisibility(View.GONE);
            mCarFuelDivider.setVisibility(View.GONE);
        } else {
            mCarFuel.setText(groupBuyInfo.getCarFuel());
        }
    }

    private void showJoinStatus() {
        // Both counts come from strings, so a non-numeric value throws. Remaining = cars − buyers;
        // for example, 10 cars and 7 buyers leave 3. The buy button and the dialog's limit use
        // that number.
        int buyNum = Integer.parseInt(groupBuyInfo.getBuyer_car_num());
        int carNum = Integer.parseInt(groupBuyInfo.getCar_num());
        remainingCount = carNum - buyNum;
        buyDialog.bindCarInfo(colors, imageUrls.size() > 0 ? imageUrls.get(0) : "", remainingCount, Integer.parseInt(groupBuyInfo.getDepositMoney()), groupBuyInfo.getNumLimit());
        // Builds colored text from alternating color and text pairs. With 7 buyers and 3 remaining
        // it reads "7人正在拼板，仅剩3台", with the numbers in red.
        Spanned text = TextFormatUtils.buildColoredHtml(
                "#FF6055", groupBuyInfo.getBuyer_car_num(),
                "#888888", "人正在拼板，仅剩",
                "#FF6055", remainingCount + "",
                "#888888", "台");
        mCollectLeftCount.setText(text);
        // Clears old avatars so that binding again does not add duplicate slots.
        mJoinUserImage.removeAllViews();

        // Adds one 21dp avatar slot per car, with a 3dp left margin. The first buyNum slots show
        // buyer photos while photos remain, then group_buy_default; the rest get the empty
        // placeholder. For example, 5 cars, 3 buyers and 2 photos give photos in slots 0–1, the
        // default in slot 2 and placeholders in slots 3–4.
        for (int i = 0; i < carNum; i++) {
            CircleImageView imageView = new CircleImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(21), ConvertUtils.dp2px(21));
            params.leftMargin = ConvertUtils.dp2px(3);
            mJoinUserImage.addView(imageView, params);
            if (i < buyNum) {
                if (i < groupBuyInfo.getUserPhotos().size()) {
                    ImageLoader.loadUrlWithPlaceholderNoCrop(this, imageView,
                            ApiUrls.IMAGE_BASE_URL + groupBuyInfo.getUserPhotos().get(i), R.drawable.collect_car_user_default);
                } else {
                    imageView.setImageResource(R.drawable.group_buy_default);
                }
            } else {
                imageView.setImageResource(R.drawable.collect_car_user_default);
            }
        }
        // The "send" tag hides the buyer row and the countdown. It also reduces the province label
        // to nationwide, when the province is empty or contains "全国", or to "my province"
        // otherwise.
        if ("send".equals(sourceTag)) {
            mBuyUserLayout.setVisibility(View.GONE);
            mCollectLeftTime.setVisibility(View.GONE);
            if (TextUtils.isEmpty(groupBuyInfo.getProv()) || groupBuyInfo.getProv().contains("全国")) {
                mGroupBuyProv.setText("全国可拼");
            } else {
                mGroupBuyProv.setText("我省可拼");
            }
        }
    }
}
