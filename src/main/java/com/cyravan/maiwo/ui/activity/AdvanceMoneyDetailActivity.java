/*
 * Shows the detail of one application identified by an id from the launching intent, and offers
 * the actions allowed in its current state. onCreate reads the id and requests the detail. A
 * successful response is parsed into advanceMoneyMainBean, and bindDetail copies status and
 * status_extend into fields, lets initView choose the visible sections and bottom buttons, then
 * fills the text views. onClick routes the two bottom buttons by the same extended status to a
 * cancel dialog, a complaint screen, phone dialing, payment screens, or confirmation dialogs that
 * send the receive-car or unfreeze request. The bean field is shared by all of these and is null
 * until the first successful load.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.AdvanceMoneyMainBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NumberUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 订单详情
 */

public class AdvanceMoneyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key holding the application id. initData reads it, and the id is then sent as
     * the "applyId" parameter and passed to openPayEnsure.
     */
    public static final String APPLY_ID = "apply_id";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvApplyState)
    TextView tvApplyState;
    @BindView(R.id.tvStateTime)
    TextView tvStateTime;
    @BindView(R.id.tvApplyProcess)
    TextView tvApplyProcess;
    @BindView(R.id.tvExamMoney)
    TextView tvExamMoney;
    @BindView(R.id.tvGiveMoney)
    TextView tvGiveMoney;
    @BindView(R.id.tvNeedGiveMoney)
    TextView tvNeedGiveMoney;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.tvMoneyRate)
    TextView tvMoneyRate;
    @BindView(R.id.tvLogisticsMoney)
    TextView tvLogisticsMoney;
    @BindView(R.id.tvNoFeeTime)
    TextView tvNoFeeTime;
    @BindView(R.id.tvGiveMoneyTime)
    TextView tvGiveMoneyTime;
    @BindView(R.id.tvReturnMoneyTime)
    TextView tvReturnMoneyTime;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.tvCarColor)
    TextView tvCarColor;
    @BindView(R.id.tvGuidePrice)
    TextView tvGuidePrice;
    @BindView(R.id.tvCarPrice)
    TextView tvCarPrice;
    @BindView(R.id.tvBuyCount)
    TextView tvBuyCount;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvEarnPrice)
    TextView tvEarnPrice;
    @BindView(R.id.tvGiveCarTime)
    TextView tvGiveCarTime;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvPlaceTime)
    TextView tvPlaceTime;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvPayNumber)
    TextView tvPayNumber;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.llState)
    LinearLayout llState;
    @BindView(R.id.llGiveMoney)
    LinearLayout llGiveMoney;
    @BindView(R.id.llNeedGiveMoney)
    LinearLayout llNeedGiveMoney;
    @BindView(R.id.llFee)
    LinearLayout llFee;
    @BindView(R.id.llMoneyRate)
    LinearLayout llMoneyRate;
    @BindView(R.id.llLogisticsMoney)
    LinearLayout llLogisticsMoney;
    @BindView(R.id.llNoFeeTime)
    LinearLayout llNoFeeTime;
    @BindView(R.id.llGiveMoneyTime)
    LinearLayout llGiveMoneyTime;
    @BindView(R.id.llReturnMoneyTime)
    LinearLayout llReturnMoneyTime;
    @BindView(R.id.llCarInfo)
    LinearLayout llCarInfo;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.ivCar)
    CircleImageView ivCar;
    @BindView(R.id.tvApplyID)
    TextView tvApplyID;
    @BindView(R.id.tvApplyName)
    TextView tvApplyName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.tvCarInfoOne)
    TextView tvCarInfoOne;
    @BindView(R.id.tvCarInfoTwo)
    TextView tvCarInfoTwo;
    @BindView(R.id.tvCarInfo)
    TextView tvCarInfo;
    @BindView(R.id.tvTakeCarPersonInfo)
    TextView tvTakeCarPersonInfo;
    @BindView(R.id.rlTakeCarPersonInfo)
    RelativeLayout rlTakeCarPersonInfo;
    @BindView(R.id.viewRemarkLine)
    View viewRemarkLine;
    @BindView(R.id.tvRemarkTitle)
    TextView tvRemarkTitle;


    /**
     * Overwritten in initData by the intent extra, which is null when the extra is absent; both
     * null and empty skip the load.
     */
    private String applyId = "";
    /**
     * Coarse status from the response, used only by bindDetail to pick the process label; the
     * initial -2 matches none of its cases.
     */
    private int applyStatus = -2;
    /**
     * Extended status that drives initView and onClick. Until a load succeeds it stays -2, which
     * matches no case in either switch, so taps on tvCancel and tvSure do nothing and the layout
     * keeps its defaults.
     */
    private int applyStatusExtend = -2;
    /**
     * Last parsed response. onNext assigns it before calling bindDetail, because the initView
     * helpers read this field rather than a parameter; onClick, confirmCarReceived and
     * thawSellerMoney read orderId and carMsg from it.
     */
    private AdvanceMoneyMainBean advanceMoneyMainBean;

    /**
     * Sets section and button visibility for applyStatusExtend. Only -1 and 0 hide the money rows;
     * only 30, 31, 39 and 40 show car and receiver info; 40, 41 and 42 show the return-money row;
     * 42 hides the whole bottom bar. Any other value, including -2, changes nothing but the title.
     * Cases 30 to 42 read advanceMoneyMainBean, so this must run after that field is set.
     */
    private void initView() {
        tvTitle.setText(R.string.order_detail);
        switch (applyStatusExtend) {
            // -1 shows only the sure button, labelled for taking the car; onClick opens the edit
            // screen for it.
            case -1:
                hideMoneyLayouts();
                isShowCarAndPersonInfo(false);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                tvSure.setText(R.string.want_take_car);
                break;
            // 0 shows only the cancel button, which onClick routes to the cancel dialog.
            case 0:
                hideMoneyLayouts();
                isShowCarAndPersonInfo(false);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(R.string.cancel_advance_apply);
                tvSure.setVisibility(View.GONE);
                break;
            // 10 and 11 share this layout and differ only in the sure label; both leave the money
            // rows as the layout has them.
            case 10:
                isShowCarAndPersonInfo(false);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.VISIBLE);
                tvCancel.setText(R.string.cancel_advance_apply);
                tvSure.setText(R.string.pay_guarantee_page_title);
                break;
            case 11:
                isShowCarAndPersonInfo(false);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.VISIBLE);
                tvCancel.setText(R.string.cancel_advance_apply);
                tvSure.setText(R.string.modify_pay_info);
                break;
            case 19:
                isShowCarAndPersonInfo(false);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                tvSure.setText(R.string.pay_guarantee_page_title);
                break;
            // 20 to 24 share one layout; tvCancel is relabelled here, and onClick dials a fixed
            // number for these values instead of cancelling.
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                isShowCarAndPersonInfo(false);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(R.string.want_fast_list);
                tvSure.setVisibility(View.GONE);
                break;
            case 30:
                isShowCarAndPersonInfo(true);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                tvSure.setText(R.string.want_repay);
                break;
            case 31:
                isShowCarAndPersonInfo(true);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                tvSure.setText(R.string.modify_repay_info);
                break;
            case 39:
                isShowCarAndPersonInfo(true);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                tvSure.setText("支付尾款");
                break;
            // 40 to 42 first show the return-money row; showReturnMoneyTime writes "--" when
            // endRefundDate is empty.
            case 40:
                showReturnMoneyTime();
                isShowCarAndPersonInfo(true);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                tvSure.setText(R.string.sure_take_car);
                break;
            case 41:
                showReturnMoneyTime();
                isShowCarAndPersonInfo(false);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.VISIBLE);
                tvCancel.setText(R.string.complain_seller);
                tvSure.setText(R.string.thaw_seller_money);
                break;
            case 42:
                showReturnMoneyTime();
                isShowCarAndPersonInfo(false);
                // Hiding the bottom bar leaves no button actions in state 42.
                llBottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource this activity supplies to its base class.
        return R.layout.activity_advance_money_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load is asynchronous, so the listeners set next are active before any response;
        // until then the extended status is still -2.
        initData();
        setClickListeners();
    }

    public void initData() {
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty extra leaves the
        // screen unfilled with no request sent.
        applyId = getIntent().getStringExtra(APPLY_ID);
        if (!TextUtils.isEmpty(applyId)) {
            loadApplyDetail();
        }
    }


    /**
     * All four views share this activity as their listener; onClick tells them apart by view id.
     */
    private void setClickListeners() {
        tvBack.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvPhoneNumber.setOnClickListener(this);
    }

    /**
     * Sends the id as a JSON form. The progress dialog opens in onStart and is dismissed in both
     * onCompleted and onError, so either end path closes it.
     */
    private void loadApplyDetail() {
        ApiRequests.getAdvanceApplyDetail(new BaseForm()
                        .addParam("applyId", applyId).toJson(),
                new ResultCallback() {
                    @Override
                    public void onStart(int requestId, boolean fromCache) {
                        ProgressDialogHelper.show(AdvanceMoneyDetailActivity.this);
                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onError(Throwable e, int requestId, boolean fromCache) {
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onNext(Object object, int requestId, boolean fromCache) {
                        NetworkBean bean = AppUtils.parseNetworkBean(object);
                        // Only the code "0000" proceeds; any other code shows the server message
                        // as a toast. The detail is bound only when the callback's id is
                        // REQUEST_CODE_86 and the data is non-empty.
                        if ("0000".equals(bean.getCode())) {
                            if (requestId == ApiRequests.REQUEST_CODE_86 && !TextUtils.isEmpty(bean.getData())) {
                                // Stored in the field before binding so that initView's helpers
                                // see the new response.
                                advanceMoneyMainBean = JsonUtils.fromJson(bean.getData(), AdvanceMoneyMainBean.class);
                                bindDetail(advanceMoneyMainBean);
                            }
                        } else {
                            AppUtils.showToast(AdvanceMoneyDetailActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Statuses are copied first because initView reads them, and initView runs before the text is
     * filled. The parameter shadows the field but is the same object.
     */
    private void bindDetail(AdvanceMoneyMainBean advanceMoneyMainBean) {
        applyStatus = advanceMoneyMainBean.status;
        applyStatusExtend = advanceMoneyMainBean.status_extend;
        initView();
        tvApplyState.setText(advanceMoneyMainBean.msg);
        // updateTime is parsed as a long and formatted with UPDATE_TIME_PATTERN.
        tvStateTime.setText(DateUtils2.format(Long.parseLong(advanceMoneyMainBean.updateTime), DateUtils2.UPDATE_TIME_PATTERN));
        // Maps applyStatus 0 to 4 to labels meaning applying, under review, awaiting pickup,
        // awaiting repayment and settled; any other value leaves tvApplyProcess unchanged.
        switch (applyStatus) {
            case 0:
                tvApplyProcess.setText("申请中");
                break;
            case 1:
                tvApplyProcess.setText("审核中");
                break;
            case 2:
                tvApplyProcess.setText("待提车");
                break;
            case 3:
                tvApplyProcess.setText("待还款");
                break;
            case 4:
                tvApplyProcess.setText("已结清");
                break;
        }
        // An empty amount gives empty text rather than a bare "万" suffix; the same pattern is used
        // for every amount below.
        tvExamMoney.setText(TextUtils.isEmpty(advanceMoneyMainBean.applySum) ? "" : NumberUtils.formatTenThousand(advanceMoneyMainBean.applySum) + "万");

        // Matches the two states whose money rows initView hid, so nothing is written into hidden
        // rows.
        if (applyStatusExtend == 0 || applyStatusExtend == -1) {
            //金额模块已隐藏，不填充
        } else {
            tvGiveMoney.setText(TextUtils.isEmpty(advanceMoneyMainBean.ratifySum) ? "" : NumberUtils.formatTenThousand(advanceMoneyMainBean.ratifySum) + "万");
            tvNeedGiveMoney.setText(TextUtils.isEmpty(advanceMoneyMainBean.firstPay) ? "" : NumberUtils.formatTenThousand(advanceMoneyMainBean.firstPay) + "万");
            // The rate is shown raw after a fixed daily-rate prefix, with no number formatting;
            // for example "0.05" becomes "日利率0.05".
            tvMoneyRate.setText(TextUtils.isEmpty(advanceMoneyMainBean.rate) ? "" : "日利率" + advanceMoneyMainBean.rate);
            tvFee.setText(TextUtils.isEmpty(advanceMoneyMainBean.serviceCharge) ? "" : NumberUtils.formatNumber(advanceMoneyMainBean.serviceCharge) + "元");
            tvLogisticsMoney.setText(TextUtils.isEmpty(advanceMoneyMainBean.logisticalCharge) ? "" : NumberUtils.formatNumber(advanceMoneyMainBean.logisticalCharge) + "元");
            tvNoFeeTime.setText(TextUtils.isEmpty(advanceMoneyMainBean.free_days) ? "" : NumberUtils.formatNumber(advanceMoneyMainBean.free_days) + "天");
            // This row's visibility is decided again here: an empty startRefundDate hides it even
            // in states where initView left it alone.
            if (TextUtils.isEmpty(advanceMoneyMainBean.startRefundDate)) {
                llGiveMoneyTime.setVisibility(View.GONE);
            } else {
                llGiveMoneyTime.setVisibility(View.VISIBLE);
                tvGiveMoneyTime.setText(advanceMoneyMainBean.startRefundDate);
            }
        }

        tvName.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.sellerName) ? "" : advanceMoneyMainBean.carMsg.sellerName);
        tvPhoneNumber.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.sellerPhone) ? "" : advanceMoneyMainBean.carMsg.sellerPhone);
        tvCompany.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.companyName) ? "" : advanceMoneyMainBean.carMsg.companyName);
        // The image URL is ApiUrls.ImageDomain followed by headImg, with default_round_image as
        // the fallback drawable.
        ImageLoader.loadImage(this, ivCar, ApiUrls.ImageDomain + advanceMoneyMainBean.carMsg.headImg, R.drawable.default_round_image);
        tvCarType.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.catalogName) ? "" : advanceMoneyMainBean.carMsg.catalogName);
        tvCarColor.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.outLook) ? "" : advanceMoneyMainBean.carMsg.outLook);
        // Unlike the other car rows, which go blank, the guide price is hidden entirely when
        // empty.
        if (TextUtils.isEmpty(advanceMoneyMainBean.carMsg.guidePrice)) {
            tvGuidePrice.setVisibility(View.GONE);
        } else {
            tvGuidePrice.setVisibility(View.VISIBLE);
            tvGuidePrice.setText("指导价：" + NumberUtils.formatTenThousand(advanceMoneyMainBean.carMsg.guidePrice) + "万");
        }
        tvCarPrice.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.carPrice) ? "" : NumberUtils.formatTenThousand(advanceMoneyMainBean.carMsg.carPrice) + "万");
        // carNum is shown as given with the vehicle counter, for example "2" becomes "2辆".
        tvBuyCount.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.carNum) ? "" : advanceMoneyMainBean.carMsg.carNum + "辆");
        tvOrderPrice.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.tradeMoney) ? "" : NumberUtils.formatTenThousand(advanceMoneyMainBean.carMsg.tradeMoney) + "万");
        tvEarnPrice.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.buyerDepositMoney) ? "" : NumberUtils.formatNumber(advanceMoneyMainBean.carMsg.buyerDepositMoney) + "元");
        // payCarTime is parsed and formatted only when non-empty; otherwise the text is cleared.
        tvGiveCarTime.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.payCarTime) ? "" : DateUtils2.format(Long.parseLong(advanceMoneyMainBean.carMsg.payCarTime), DateUtils2.CAR_TIME_PATTERN));

        // Remark text, title and divider line are shown or hidden together.
        if (TextUtils.isEmpty(advanceMoneyMainBean.carMsg.remark)) {
            tvRemark.setVisibility(View.GONE);
            tvRemarkTitle.setVisibility(View.GONE);
            viewRemarkLine.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemarkTitle.setVisibility(View.VISIBLE);
            viewRemarkLine.setVisibility(View.VISIBLE);
            tvRemark.setText(advanceMoneyMainBean.carMsg.remark);
        }

        // createTime is formatted with CREATE_TIME_PATTERN only when non-empty.
        tvPlaceTime.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.createTime) ? "" : DateUtils2.format(Long.parseLong(advanceMoneyMainBean.carMsg.createTime), DateUtils2.CREATE_TIME_PATTERN));
        tvOrderNumber.setText(TextUtils.isEmpty(advanceMoneyMainBean.orderId) ? "" : advanceMoneyMainBean.orderId);
        tvPayNumber.setText(TextUtils.isEmpty(advanceMoneyMainBean.carMsg.tradeId) ? "" : advanceMoneyMainBean.carMsg.tradeId);
    }

    /**
     * Called from initView. When showing, the receiver block is hidden for status 30 only, so it
     * appears for 31, 39 and 40 and is filled from the receiver fields of advanceMoneyMainBean.
     */
    public void isShowCarAndPersonInfo(boolean isShow) {
        if (isShow) {
            tvCarInfo.setVisibility(View.VISIBLE);
            llCarInfo.setVisibility(View.VISIBLE);
            if (applyStatusExtend == 30) {
                tvTakeCarPersonInfo.setVisibility(View.GONE);
                rlTakeCarPersonInfo.setVisibility(View.GONE);
            } else {
                tvTakeCarPersonInfo.setVisibility(View.VISIBLE);
                rlTakeCarPersonInfo.setVisibility(View.VISIBLE);
                tvApplyName.setText(TextUtils.isEmpty(advanceMoneyMainBean.receiverName) ? "" : advanceMoneyMainBean.receiverName);
                tvPhone.setText(TextUtils.isEmpty(advanceMoneyMainBean.receiverPhone) ? "" : advanceMoneyMainBean.receiverPhone);
                tvApplyID.setText(TextUtils.isEmpty(advanceMoneyMainBean.receiverId) ? "" : advanceMoneyMainBean.receiverId);
            }
            // VIN handling: a null list leaves both views as they are; one entry shows the first
            // view and hides the second; two or more entries show both with the first two values;
            // an empty list changes neither view.
            List<String> vinList = advanceMoneyMainBean.VIN;
            if (vinList != null) {
                if (vinList.size() > 0) {
                    tvCarInfoOne.setVisibility(View.VISIBLE);
                    tvCarInfoTwo.setVisibility(View.GONE);
                    tvCarInfoOne.setText(advanceMoneyMainBean.VIN.get(0));
                }
                if (advanceMoneyMainBean.VIN.size() > 1) {
                    tvCarInfoTwo.setVisibility(View.VISIBLE);
                    tvCarInfoTwo.setText(advanceMoneyMainBean.VIN.get(1));
                }
            }
        } else {
            tvCarInfo.setVisibility(View.GONE);
            llCarInfo.setVisibility(View.GONE);
            tvTakeCarPersonInfo.setVisibility(View.GONE);
            rlTakeCarPersonInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Hides all eight money rows, including the return-money row; only states -1 and 0 call it.
     */
    private void hideMoneyLayouts() {
        llGiveMoney.setVisibility(View.GONE);
        llNeedGiveMoney.setVisibility(View.GONE);
        llFee.setVisibility(View.GONE);
        llMoneyRate.setVisibility(View.GONE);
        llLogisticsMoney.setVisibility(View.GONE);
        llNoFeeTime.setVisibility(View.GONE);
        llGiveMoneyTime.setVisibility(View.GONE);
        llReturnMoneyTime.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvCancel:
                //页面状态 (0：申请中   10：允许支付保证金   19.正在支付保证金   20/21/22/23/24：提取快车单   30：允许还款   31：还款金额核对   39：正在支付尾款   40：允许确认提车  41：交易完成待解冻 42 已解冻)
                if (applyStatusExtend == 0 || applyStatusExtend == 10 || applyStatusExtend == 11) {
                    showCancelDialog();
                } else if (applyStatusExtend == 41) {
                    //投诉卖方
                    ActivityNavigator.openAdvanceMoneyComplain(getBaseActivity(), advanceMoneyMainBean);
                } else {
                    switch (applyStatusExtend) {
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                            AppUtils.dialPhone(getBaseActivity(), "0000-0000000");
                            break;
                    }
                }
                break;
            case R.id.tvSure:
                // Sure actions by status: -1 opens the edit screen; 10 and 19 open openPayEnsure
                // with mode 0, 11 with 1, 30 and 39 with 2, 31 with 3; 40 and 41 ask for
                // confirmation first. Other statuses do nothing.
                switch (applyStatusExtend) {
                    case -1:
                        ActivityNavigator.openAdvanceMoneyEdit(this);
                        break;
                    case 10:
                        //去缴纳保证金
                        ActivityNavigator.openPayEnsure(this, applyId, 0);
                        break;
                    case 19:
                        //去缴纳保证金
                        ActivityNavigator.openPayEnsure(this, applyId, 0);
                        break;
                    case 11:
                        //修改申请信息
                        ActivityNavigator.openPayEnsure(this, applyId, 1);
                        break;
                    case 30:
                        //去还款
                        ActivityNavigator.openPayEnsure(this, applyId, 2);
                        break;
                    case 31:
                        //修改还款信息
                        ActivityNavigator.openPayEnsure(this, applyId, 3);
                        break;
                    case 39:
                        //去支付尾款
                        ActivityNavigator.openPayEnsure(this, applyId, 2);
                        break;
                    case 40:
                        // Only the positive button sends the receive-car request; the dialog is
                        // dismissed whichever button is pressed.
                        DialogUtils.showAlertDialog(this, "确定", "取消", "确认收车后，您的定金将支付给卖方。请在确认收到车辆并验车完毕后，再进行操作。", "温馨提示", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    confirmCarReceived();
                                }
                                dialog.dismiss();
                            }
                        });
                        break;
                    case 41:
                        // Only the positive button sends the unfreeze request; the dialog is
                        // dismissed in every case.
                        DialogUtils.showAlertDialog(this, "确定", "取消", "解冻卖方保证金后，交易将正式结束。请在确认收到手续、交易相关事项都已完结后，再进行操作。", "温馨提示", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    thawSellerMoney();
                                }
                                dialog.dismiss();
                            }
                        });
                        break;
                }
                break;
            case R.id.tvPhoneNumber:
                // Dials only when the seller phone is non-empty.
                if (!TextUtils.isEmpty(advanceMoneyMainBean.carMsg.sellerPhone)) {
                    AppUtils.dialPhone(getBaseActivity(), advanceMoneyMainBean.carMsg.sellerPhone);
                }
                break;
        }
    }

    /**
     * Cancels by applyId. On a "0000" response with REQUEST_CODE_73 it opens the application list
     * and finishes this screen; other codes show the server message.
     */
    private void cancelApply() {
        ApiRequests.cancelAdvanceApply(new BaseForm()
                        .addParam("applyId", applyId).toJson(),
                new ResultCallback() {
                    @Override
                    public void onStart(int requestId, boolean fromCache) {
                        ProgressDialogHelper.show(getBaseActivity());
                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onError(Throwable e, int requestId, boolean fromCache) {
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onNext(Object object, int requestId, boolean fromCache) {
                        NetworkBean bean = AppUtils.parseNetworkBean(object);
                        if ("0000".equals(bean.getCode())) {
                            if (requestId == ApiRequests.REQUEST_CODE_73) {
                                ActivityNavigator.openAdvanceMoney(getBaseActivity());
                                finish();
                            }
                        } else {
                            AppUtils.showToast(getBaseActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Only the positive button calls cancelApply; any button dismisses the dialog.
     */
    private void showCancelDialog() {
        DialogUtils.showAlertDialog(getBaseActivity(), "确定", "取消", "您确定要取消本次垫款提车申请？取消后将不能恢复！", "温馨提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    cancelApply();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the return-money row and writes endRefundDate, or "--" when it is empty.
     */
    private void showReturnMoneyTime() {
        llReturnMoneyTime.setVisibility(View.VISIBLE);
        tvReturnMoneyTime.setText(TextUtils.isEmpty(advanceMoneyMainBean.endRefundDate) ? "--" : advanceMoneyMainBean.endRefundDate);
    }

    /**
     * Sends the order id from the loaded bean, not applyId. On success with REQUEST_CODE_87 it
     * shows the message and finishes; the screen is not reloaded.
     */
    private void confirmCarReceived() {
        ApiRequests.confirmReceiveCar(new BaseForm()
                        .addParam("orderId", advanceMoneyMainBean.orderId).toJson(),
                new ResultCallback() {
                    @Override
                    public void onStart(int requestId, boolean fromCache) {
                        ProgressDialogHelper.show(AdvanceMoneyDetailActivity.this);
                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onError(Throwable e, int requestId, boolean fromCache) {
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onNext(Object object, int requestId, boolean fromCache) {
                        NetworkBean bean = AppUtils.parseNetworkBean(object);
                        if ("0000".equals(bean.getCode())) {
                            if (requestId == ApiRequests.REQUEST_CODE_87) {
                                BaseActivity.showMsg(bean.getMsg());
                                finish();
                            }
                        } else {
                            AppUtils.showToast(AdvanceMoneyDetailActivity.this.getBaseActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the order id to unfreeze the seller deposit. On success with REQUEST_CODE_88 it hides
     * both buttons, shows the message and finishes.
     */
    private void thawSellerMoney() {
        ApiRequests.unfreezeSellerDeposit(new BaseForm()
                        .addParam("orderId", advanceMoneyMainBean.orderId).toJson(),
                new ResultCallback() {
                    @Override
                    public void onStart(int requestId, boolean fromCache) {
                        ProgressDialogHelper.show(AdvanceMoneyDetailActivity.this);
                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onError(Throwable e, int requestId, boolean fromCache) {
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onNext(Object object, int requestId, boolean fromCache) {
                        NetworkBean bean = AppUtils.parseNetworkBean(object);
                        if ("0000".equals(bean.getCode())) {
                            if (requestId == ApiRequests.REQUEST_CODE_88) {
                                BaseActivity.showMsg(bean.getMsg());
                                tvSure.setVisibility(View.GONE);
                                tvCancel.setVisibility(View.GONE);
                                finish();
                            }
                        } else {
                            AppUtils.showToast(AdvanceMoneyDetailActivity.this.getBaseActivity(), bean.getMsg());
                        }
                    }
                });
    }
}
