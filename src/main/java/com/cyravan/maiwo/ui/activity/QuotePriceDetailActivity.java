/*
 * Shows one quote's details and lets the buyer turn it into a trade order. onCreate reads the
 * quote id from the intent and records today's date. It then starts two independent requests:
 * getData fills the car and seller summary through initView, and loadSellInfo fills the order form
 * through bindSellInfo. The buyer edits the price, colour and company name in child screens whose
 * results return through onActivityResult, and picks a delivery date no earlier than today.
 * submitOrder posts the form and opens the payment screen on success; quoteDetail and
 * carAndSellInfo stay null until their responses arrive, so handlers that use them check for null
 * first.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarAndSellInfo;
import com.cyravan.maiwo.bean.CarUserInfo;
import com.cyravan.maiwo.bean.QuoteDetail;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.ui.view.CarUserInfoLayout;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;

import java.util.Calendar;

public class QuotePriceDetailActivity extends BaseActivity {


    /**
     * Intent extra key that onCreate reads the quote id from; callers must put the id under this
     * key, otherwise quoteId is null and both requests go out without it.
     */
    public static final String QUOTE_ID = "quoteId";

    @BindView(R.id.send_guarantee_business)
    TextView mSendGuaranteeBusiness;
    @BindView(R.id.order_car_price)
    TextView mOrderCarPrice;

    @BindView(R.id.business_car_time)
    TextView mBusinessCarTime;
    @BindView(R.id.car_detail_layout)
    LinearLayout mCarDetailLayout;
    @BindView(R.id.tvCarType)
    TextView mTvCarType;
    @BindView(R.id.tvCarColor)
    TextView mTvCarColor;
    @BindView(R.id.tvGuidePrice)
    TextView mTvGuidePrice;
    @BindView(R.id.my_report_price)
    TextView mMyReportPrice;
    /**
     * Despite its name, this view shows the quote's expiry limit (detail.getExpdateLimit()) in
     * initView.
     */
    @BindView(R.id.car_source_city)
    TextView mExpdateLimit;
    @BindView(R.id.car_source_outside)
    TextView mCarSourceOutside;
    /**
     * Despite its name, this view shows the quote's remark in initView.
     */
    @BindView(R.id.car_source_sell_area)
    TextView mRemark;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.carUserInfoLayout)
    CarUserInfoLayout mCarUserInfoLayout;
    @BindView(R.id.car_source_call)
    TextView mCarSourceCall;
    @BindView(R.id.car_source_msg)
    TextView mCarSourceMsg;
    @BindView(R.id.business_buy_company_name)
    TextView mBusinessBuyCompanyName;
    @BindView(R.id.business_buy_company_name_layout)
    RelativeLayout mBusinessBuyCompanyNameLayout;
    @BindView(R.id.business_buy_name)
    TextView mBusinessBuyName;
    @BindView(R.id.business_buy_phone)
    TextView mBusinessBuyPhone;
    @BindView(R.id.business_sell_company_name)
    TextView mBusinessSellCompanyName;
    @BindView(R.id.car_source_sell_area_layout)
    LinearLayout mCarSourceSellAreaLayout;
    @BindView(R.id.business_sell_name)
    TextView mBusinessSellName;
    @BindView(R.id.business_sell_phone)
    TextView mBusinessSellPhone;
    @BindView(R.id.business_car_name)
    TextView mBusinessCarName;
    @BindView(R.id.business_car_color)
    TextView mBusinessCarColor;
    @BindView(R.id.business_guide_price)
    TextView mBusinessGuidePrice;
    @BindView(R.id.business_guide_price_container)
    RelativeLayout mBusinessGuidePriceContainer;
    @BindView(R.id.business_car_time_layout)
    RelativeLayout mBusinessCarTimeLayout;
    @BindView(R.id.llBuyCarContact)
    LinearLayout mLlBuyCarContact;
    @BindView(R.id.llTradeInfo)
    LinearLayout mLlTradeInfo;
    @BindView(R.id.item_car_info)
    LinearLayout mItemCarInfo;
    /**
     * Set only when getData gets a "0000" response; the call and chat handlers read it, so they
     * must tolerate null before then.
     */
    private QuoteDetail quoteDetail;
    private String quoteId;

    /**
     * Today's date, captured once in onCreate. month is Calendar's zero-based value (June is 5).
     * These fields are the earliest delivery date the pickers accept and the date they open on.
     */
    private int year, month, dayOfMonth;
    /**
     * Holds the most recently created picker so its listener can dismiss it after a valid pick;
     * both the click handler and submitOrder replace it.
     */
    private DatePickerDialog datePicker;
    /**
     * Request codes passed to the child screens; ORDER_MONEY, CAR_OUTLOOK and COMPANY_NAME are the
     * ones matched in onActivityResult.
     */
    public static final int ORDER_MONEY = 8001; //购车意向金
    public static final int PAY_MONEY = 8002; //支付保证金
    public static final int CAR_OUTLOOK = 8003;//车辆颜色
    public static final int COMPANY_NAME = 8004;//公司名称


    /**
     * Posts the quote id to getQuoteSellInfo under a progress dialog. A "0000" code parses the
     * data into carAndSellInfo and binds the order form; any other code shows the server message.
     * A transport error shows a toast and closes the screen, because the form cannot be filled
     * without this data.
     */
    private void loadSellInfo() {
        String s = new BaseForm().addParam("tranSource", "").addParam("", quoteId).toJson();
        ProgressDialogHelper.show(this, "");
        ApiRequests.getQuoteSellInfo(s, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                // The dialog is dismissed here and again in onError, so it closes on either path.
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                AppUtils.showToast(QuotePriceDetailActivity.this, "");
                finish();
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object obj, int requestId, boolean fromCache) {
                NetworkBean bean = AppUtils.parseNetworkBean(obj);
                if ("0000".equals(bean.getCode())) {
                    // Assigned before bindSellInfo runs, because that method reads every seller
                    // and car field from it.
                    carAndSellInfo = JsonUtils.fromJson(bean.getData(), CarAndSellInfo.class);
                    bindSellInfo();
                } else {
                    showMsg(bean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the quote detail without a progress dialog, and errors are ignored. On "0000" it
     * stores quoteDetail and runs initView; the server message is shown in either case.
     */
    private void getData() {
        BaseForm baseForm = new BaseForm()
                .addParam("quoteId", quoteId);
        ApiRequests.getQuoteDetail(baseForm.toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
            }

            @Override
            public void onNext(Object obj, int requestId, boolean fromCache) {
                NetworkBean bean = AppUtils.parseNetworkBean(obj);
                if ("0000".equals(bean.getCode())) {
                    quoteDetail = JsonUtils.fromJson(bean.getData(), QuoteDetail.class);
                    // initView dereferences quoteDetail.getDetail(), so it may only run after the
                    // assignment above.
                    initView();
                }
                showMsg(bean.getMsg());
            }
        });

    }

    /**
     * Null until loadSellInfo succeeds; the colour click and submitOrder check it, and submitOrder
     * sends nothing while it is null.
     */
    private CarAndSellInfo carAndSellInfo;
    /**
     * Per-car price sent as carPrice and multiplied by the car count for tradeMoney. It stays 0
     * until the server's positive want_price or an ORDER_MONEY result sets it.
     */
    private double wantPrice;

    /**
     * Fills the buyer rows from the logged-in user and the seller and car rows from
     * carAndSellInfo; it must run after carAndSellInfo is assigned.
     */
    private void bindSellInfo() {
        // The arrow appears only for unapproved companies, matching onViewClicked, which opens the
        // company-name editor only in that case.
        if (!UserUtils.getInstance().getCompanyApprove()) { //未实名认证的用户可以修改公司名称
            mBusinessBuyCompanyName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_more_info), null);
        }
        mBusinessBuyCompanyName.setText(UserUtils.getInstance().getUserInfo().getCompany_name());
        mBusinessBuyName.setText(UserUtils.getInstance().getUserInfo().getReal_name());
        mBusinessBuyPhone.setText(UserUtils.getInstance().getUserInfo().getMobile());
        mBusinessSellCompanyName.setText(carAndSellInfo.getSeller_company());
        mBusinessSellName.setText(carAndSellInfo.getSeller_name());
        mBusinessSellPhone.setText(carAndSellInfo.getSeller_mobile());
        mBusinessCarName.setText(carAndSellInfo.getCatalogname());
        mBusinessCarColor.setText(carAndSellInfo.getOut_look());
        // Appending "" turns the numeric guide price into the formatter's string input. If the
        // formatter returns empty text, the whole row is hidden rather than shown blank.
        if (TextUtils.isEmpty(PriceFormatter.formatPrice(carAndSellInfo.getGuide_price() + "", false))) {
            mBusinessGuidePriceContainer.setVisibility(View.GONE);
        } else {
            mBusinessGuidePriceContainer.setVisibility(View.VISIBLE);
            mBusinessGuidePrice.setText(PriceFormatter.formatPrice(carAndSellInfo.getGuide_price() + "", false));
        }
        // Only a positive server price is prefilled. For example, 125000.5 sets wantPrice to
        // 125000.5 and displays it through formatTwoDecimals. Zero or less leaves wantPrice at 0
        // and the view's layout text, so the buyer must enter a price through the ORDER_MONEY
        // screen.
        if (carAndSellInfo.getWant_price() > 0) {
            wantPrice = carAndSellInfo.getWant_price();
            mOrderCarPrice.setTextColor(Color.parseColor(""));
            mOrderCarPrice.setText(String.format("", NumberUtils.formatTwoDecimals(carAndSellInfo.getWant_price())));
        }
    }

    /**
     * Fills the read-only summary from quoteDetail's detail bean and passes the seller's identity
     * and badges to CarUserInfoLayout.
     */
    private void initView() {
        QuoteDetail.DetailBean detail = quoteDetail.getDetail();
        mTvCarType.setText(detail.getCatalogname());
        mTvCarColor.setText(detail.getOutLook() + "");
        mTvGuidePrice.setText(PriceFormatter.formatPrice(detail.getGuidePrice(), true));
        mMyReportPrice.setText(NumberUtils.formatTwoDecimals(detail.getWantPrice()) + "");
        mCarSourceOutside.setText(detail.getCarSourceProvince());
        mExpdateLimit.setText(detail.getExpdateLimit() + "");
        mRemark.setText(detail.getRemark());
        // Each flag is true only when the string is exactly "1". Because equals is called on the
        // getter's result, these values must be non-null.
        boolean isCheck = detail.getIsCheck().equals("1");
        boolean comCheck = detail.getComCheck().equals("1");
        boolean vipCheck = detail.getVipCheck().equals("1");
        CarUserInfo info = new CarUserInfo(detail.getSellerRealName(),
                detail.getSellerCompanyName(), detail.getSellerPhoto(), isCheck, comCheck, vipCheck, detail.getSellerId() + "", detail.getIsHide());
        mCarUserInfoLayout.setUserInfo(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent skips every branch, so no field changes.
        if (data == null) return;
        if (ORDER_MONEY == requestCode) {
            String result = data.getStringExtra("key_content");
            if (!TextUtils.isEmpty(result)) {
                // The returned text is parsed as a double; a non-numeric value throws
                // NumberFormatException. It is displayed by string concatenation, so "98000.5"
                // shows as 98000.5 without the two-decimal formatting that bindSellInfo uses.
                wantPrice = Double.parseDouble(result);
                mOrderCarPrice.setText(wantPrice + "");
                mOrderCarPrice.setTextColor(Color.parseColor(""));
            }
        }
        if (CAR_OUTLOOK == requestCode) {
            String result = data.getStringExtra("key_content");
            if (!TextUtils.isEmpty(result)) {
                mBusinessCarColor.setText(result);
            }
        }

        if (COMPANY_NAME == requestCode) {
            String result = data.getStringExtra("key_content");
            if (!TextUtils.isEmpty(result)) {
                mBusinessBuyCompanyName.setText(result);
            }
        }
        if (CAR_OUTLOOK == requestCode) {
            String result = data.getStringExtra("color_type");
            mBusinessCarColor.setText(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any request is built, because both getData and loadSellInfo send it.
        quoteId = getIntent().getStringExtra(QUOTE_ID);
        mTitle.setText("");
        // Snapshot of today that both date pickers compare against; a screen kept open past
        // midnight still uses the earlier date.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The two requests run concurrently and their callbacks may arrive in either order. Each
        // binds its own views, so neither depends on the other.
        getData();
        loadSellInfo();
    }

    /**
     * Single click dispatcher for the bound views. Each branch either opens a child screen for
     * result, opens a picker, dials or chats with the seller, or submits.
     */
    @OnClick({R.id.send_guarantee_business, R.id.order_car_price, R.id.business_car_time, R.id.back,
            R.id.car_source_call, R.id.car_source_msg, R.id.business_buy_company_name, R.id.business_car_color})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_buy_company_name://公司信息
                if (!UserUtils.getInstance().getCompanyApprove()) { //未实名认证的用户可以修改公司名称
                    ActivityNavigator.openNormalInputTyped(this, "", "",
                            0, true, COMPANY_NAME);
                }
                break;
            case R.id.business_car_color:
                if (carAndSellInfo != null) {
                    ActivityNavigator.openCarColorSelectForResult(this, carAndSellInfo.getCar_series_id(), "", CAR_OUTLOOK, 0);
                }
                break;
            case R.id.business_car_time://交车时间
                // The listener accepts a date only if it is not before today, comparing year, then
                // month, then day. If today is month 5, day 10 of year Y, then picking Y, 5, 9 is
                // rejected while Y, 6, 1 is accepted and shown as "Y-7-1", because the month is
                // zero-based. A rejected pick shows a message and leaves the dialog up.
                datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, final int myyear, final int monthOfYear, final int dayOfMonth) {
                        if (myyear >= year) {
                            if (myyear == year) {
                                if (monthOfYear >= month) {
                                    if(monthOfYear==month){

                                        // The listener's dayOfMonth parameter shadows the field,
                                        // so the qualified reference is needed to read today's
                                        // day.
                                        if(dayOfMonth>=QuotePriceDetailActivity.this.dayOfMonth){
                                            mBusinessCarTime.setVisibility(View.VISIBLE);
                                            mBusinessCarTime.setText(myyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                            mBusinessCarTime.setTextColor(Color.parseColor(""));
                                            datePicker.dismiss();
                                        }else {
                                            showMsg("交车时间不能小于当前日期！");
                                        }
                                    }else {
                                        mBusinessCarTime.setVisibility(View.VISIBLE);
                                        mBusinessCarTime.setText(myyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                        mBusinessCarTime.setTextColor(Color.parseColor(""));
                                        datePicker.dismiss();
                                    }
                                } else {
                                    showMsg("交车时间不能小于当前日期！");
                                }
                            } else {
                                mBusinessCarTime.setVisibility(View.VISIBLE);
                                mBusinessCarTime.setText(myyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                mBusinessCarTime.setTextColor(Color.parseColor(""));
                                datePicker.dismiss();
                            }
                        } else {
                            showMsg("交车时间不能小于当前日期！");
                        }

                    }
                }, year, month, dayOfMonth);
                datePicker.show();
                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.send_guarantee_business://提交报价
                submitOrder();
                break;
            case R.id.order_car_price://购车意向金
                // The entered value comes back under ORDER_MONEY and sets wantPrice in
                // onActivityResult.
                ActivityNavigator.openNormalInputDecimal(this, "",
                        "", 3, ORDER_MONEY);
                break;
            case R.id.car_source_call://拨打电话
                // Dialling needs a logged-in user and a loaded quoteDetail; otherwise the click
                // does nothing.
                if (UserUtils.getInstance().isLogin()) {
                    if (quoteDetail != null) {
                        PhoneUtils.dial(quoteDetail.getDetail().getSellerMobile());
                    }
                }
                break;
            case R.id.car_source_msg://im 会话
                if (UserUtils.getInstance().isLogin()) {
                    // Returning here has the same effect as break, since nothing follows the
                    // switch.
                    if (quoteDetail == null || quoteDetail.getDetail() == null) {
                        return;
                    }
                    ActivityNavigator.openChatSimple(this, quoteDetail.getDetail().getSellerRealName(),
                            quoteDetail.getDetail().getSellerId() + "", quoteDetail.getDetail().getSellerPhoto(),
                            quoteDetail.getDetail().getSellerMobile(),false);
                }
                break;
        }
    }

    /**
     * Validates in order. While the delivery view still shows its fixed prompt text, it re-opens
     * the same picker instead of submitting. An empty price text shows a message. Only when
     * carAndSellInfo has loaded does it build and send the order; otherwise the click does
     * nothing.
     */
    private void submitOrder() {
        if (mBusinessCarTime.getText().toString().trim().equals("请选择交车时间")) {
            showMsg("");
            datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, final int myyear, final int monthOfYear, final int dayOfMonth) {
                    if (myyear >= year) {
                        if (myyear == year) {
                            if (monthOfYear >= month) {
                                if(monthOfYear==month){

                                    if(dayOfMonth>=QuotePriceDetailActivity.this.dayOfMonth){
                                        mBusinessCarTime.setVisibility(View.VISIBLE);
                                        mBusinessCarTime.setText(myyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                        mBusinessCarTime.setTextColor(Color.parseColor(""));
                                        datePicker.dismiss();
                                    }else {
                                        showMsg("交车时间不能小于当前日期！");
                                    }
                                }else {
                                    mBusinessCarTime.setVisibility(View.VISIBLE);
                                    mBusinessCarTime.setText(myyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                    mBusinessCarTime.setTextColor(Color.parseColor(""));
                                    datePicker.dismiss();
                                }
                            } else {
                                showMsg("交车时间不能小于当前日期！");
                            }
                        } else {
                            mBusinessCarTime.setVisibility(View.VISIBLE);
                            mBusinessCarTime.setText(myyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            mBusinessCarTime.setTextColor(Color.parseColor(""));
                            datePicker.dismiss();
                        }
                    } else {
                        showMsg("交车时间不能小于当前日期！");
                    }
                }
            }, year, month, dayOfMonth);
            datePicker.show();
        } else if (mOrderCarPrice.getText().toString().trim().equals("")) {
            showMsg("");
        } else if (carAndSellInfo != null) {
            // Totals are per-car amounts times car_num. For example, wantPrice 100000 with car_num
            // 2 gives tradeMoney 200000, and a findCarPayNum of 5000 gives buyerDeposit 10000.
            BaseForm baseForm = new BaseForm()
                    .addParam("seller", carAndSellInfo.getSeller_id())    //卖家ID
                    .addParam("buyer", UserUtils.getInstance().getUserInfo().getId())     //买家ID
                    .addParam("carPrice", wantPrice)  //车价
                    .addParam("", carAndSellInfo.getCar_num())  //购买数量
                    .addParam("tradeMoney", wantPrice * carAndSellInfo.getCar_num())       //交易总额
                    .addParam("buyerDeposit", UserUtils.getInstance().getUserInfo().getFindCarPayNum() * carAndSellInfo.getCar_num())       //保证金
                    .addParam("deliverTime", mBusinessCarTime.getText().toString())  //交车时间
                    .addParam("remark", "")  //备注
                    .addParam("companyName", mBusinessBuyCompanyName.getText().toString())  //买家公司名称
                    .addParam("outLook", mBusinessCarColor.getText().toString()) //设置车颜色
                    .addParam("sellerCompanyName", carAndSellInfo.getSeller_company())  //卖家公司名称
                    .addParam("quoteId", quoteId); //报价ID
            ProgressDialogHelper.show(this, "");
            // On "0000" the response data string is handed unchanged to the payment screen with
            // FROM_FIVE as its source; any other code shows the server message as a toast.
            ApiRequests.createTradeOrder(baseForm.toJson(), new ResultCallback() {
                @Override
                public void onStart(int requestId, boolean fromCache) {
                }

                @Override
                public void onCompleted(int requestId, boolean fromCache) {
                    ProgressDialogHelper.dismiss();
                }

                @Override
                public void onError(Throwable e, int requestId, boolean fromCache) {
                    // On a transport error, the stack trace is printed and the dialog closed; no
                    // message is shown to the user.
                    e.printStackTrace();
                    ProgressDialogHelper.dismiss();
                }

                @Override
                public void onNext(Object obj, int requestId, boolean fromCache) {
                    NetworkBean network = AppUtils.parseNetworkBean(obj);
                    if (network.getCode().equals("0000")) {
                        String result = network.getData();
                        ActivityNavigator.openPayOrder(QuotePriceDetailActivity.this, result,
                                PayOrderActivity.FROM_FIVE);
                    } else {
                        AppUtils.showToast(QuotePriceDetailActivity.this, network.getMsg());
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout holding every view bound by the @BindView fields above.
        return R.layout.activity_report_price_detail;
    }
}
