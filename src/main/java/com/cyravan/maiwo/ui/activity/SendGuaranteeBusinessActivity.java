/*
 * Collects the terms of a deposit-guaranteed car purchase and submits them as an order. The form
 * loads only after the user confirms a warning dialog. getData then posts the source id and fills
 * the form from the returned buyer, seller and car details through initView. Each row opens a
 * picker or input screen, and its result comes back to onActivityResult by request code; the city
 * instead arrives through an EventBus event. setCarPrice, validateDeposit and refreshTotalMoney
 * keep carPrice, carCount and buyerDeposit consistent with the totals on screen. submitOrder
 * checks the fields in a fixed order and builds a JSON form, which payOrder posts before opening
 * the payment screen with the returned pay id.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.bean.CarAndSellInfo;
import com.cyravan.maiwo.bean.MenuImageInfo;
import com.cyravan.maiwo.bean.RedPacketInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.util.AppConfigs;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.RouterUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.PriceFormatter;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.jx.networklib.Net;

import java.util.Calendar;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SendGuaranteeBusinessActivity extends BaseActivity {
    /**
     * Request codes passed to the input screens and matched in onActivityResult; each must stay
     * distinct from the others so results are routed to the right field.
     */
    public static final int COMPANY_NAME = 8005;


    public static final int ORDER_MONEY = 8001;
    public static final int PAY_MONEY = 8002;
    public static final int CAR_OUTLOOK = 8003;
    public static final int BUY_CAR_COUNT = 8004;

    @BindView(R.id.guarantee_business_back)
    ImageView mGuaranteeBusinessBack;
    @BindView(R.id.guarantee_business_instruction)
    TextView mGuaranteeBusinessInstruction;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.guarantee_business_agree_protocol)
    CheckBox mGuaranteeBusinessAgreeProtocol;
    @BindView(R.id.guarantee_business_agreement)
    TextView mGuaranteeBusinessAgreement;
    @BindView(R.id.business_buy_name)
    TextView mBusinessBuyName;
    @BindView(R.id.business_buy_company_name)
    TextView mBusinessBuyCompanyName;
    @BindView(R.id.business_buy_phone)
    TextView mBusinessBuyPhone;
    @BindView(R.id.order_car_price)
    TextView mOrderCarPrice;
    @BindView(R.id.tvServiceCharge)
    TextView mTvServiceCharge;
    @BindView(R.id.order_car_count)
    TextView mOrderCarCount;
    @BindView(R.id.order_car_city)
    TextView mOrderCarCity;
    @BindView(R.id.order_car_money)
    TextView mOrderCarMoney;
    @BindView(R.id.order_car_pay_money)
    TextView mOrderCarPayMoney;
    @BindView(R.id.order_car_pay_money_tip)
    TextView mOrderCarPayMoneyTip;
    @BindView(R.id.business_car_time)
    TextView mBusinessCarTime;
    @BindView(R.id.business_car_time_tip)
    TextView mBusinessCarTimeTip;
    @BindView(R.id.order_car_pay_money_layout)
    RelativeLayout mOrderCarPayMoneyLayout;
    @BindView(R.id.business_car_time_layout)
    RelativeLayout mBusinessCarTimeLayout;
    @BindView(R.id.business_car_color)
    TextView mBusinessCarColor;
    @BindView(R.id.order_car_note)
    EditText mOrderCarNote;
    @BindView(R.id.business_sell_name)
    TextView mBusinessSellName;
    @BindView(R.id.business_sell_phone)
    TextView mBusinessSellPhone;
    @BindView(R.id.guarantee_bottom_banner)
    ImageView mGuaranteeBottomBanner;
    @BindView(R.id.send_guarantee_business_ke_fu)
    ImageView mSendGuaranteeBusinessKeFu;
    @BindView(R.id.send_guarantee_business)
    TextView mSendGuaranteeBusiness;
    @BindView(R.id.business_car_name)
    TextView mBusinessCarName;
    @BindView(R.id.business_sell_company_name)
    TextView mmSellCompanyName;
    @BindView(R.id.future_car)
    TextView future_car;
    @BindView(R.id.now_car)
    TextView now_car;
    @BindView(R.id.business_guide_price)
    TextView mBusinessGuidePrice;
    @BindView(R.id.business_guide_price_container)
    LinearLayout business_guide_price_container;
    @BindView(R.id.rl_city_site)
    RelativeLayout rl_city_site;
    @BindView(R.id.line_city_site)
    ImageView line_city_site;

    /**
     * Server response for the current source. It stays null until getData succeeds, and several
     * handlers skip their work or stop while it is null.
     */
    private CarAndSellInfo carAndSellInfo;
    /**
     * Deposit text in whole currency units. validateDeposit compares it against carPrice *
     * carCount * 10000, so it is on a different scale from carPrice.
     */
    private String buyerDeposit;
    /**
     * Unit price the order will use, in units of ten thousand (the fallback bounds message reads
     * 200万). It is set only by initView and by setCarPrice.
     */
    private double carPrice;

    /**
     * Number of cars, starting at 1. It multiplies the total price, the service charge and the
     * minimum deposit.
     */
    private int carCount = 1;
    private RedPacketInfo redPacketInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_guarantee_business;
    }

    /**
     * Today's date, captured once in onCreate, with the month zero-based as Calendar returns it.
     * Both date pickers open on this date and reject earlier picks.
     */
    int minYear;
    int minMonth;
    int minDay;
    /**
     * Want price as loaded. It stays fixed after initView, so the bounds in setCarPrice remain
     * anchored to it even after the user edits carPrice.
     */
    private double originalPrice;


    /**
     * Intent extra keys. PRICE and RED_PACKET_INFO contain a leading space, so a sender must use
     * these constants rather than retyping the keys.
     */
    public static final String CAR_SOURCE_ID = "sell_id";
    public static final String PRICE = " price";
    public static final String RED_PACKET_INFO = " red_packet_info";
    public static final String IS_FROM_CAR_SOURCE = "is_from_car_source";
    /**
     * Source-type flag from the intent, defaulting to 0; only the value 3 changes the tranSource
     * that getData sends.
     */
    private int isFromCarSource = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        minYear = calendar.get(Calendar.YEAR);
        minMonth = calendar.get(Calendar.MONTH);
        minDay = calendar.get(Calendar.DAY_OF_MONTH);
        isFromCarSource = getIntent().getIntExtra(IS_FROM_CAR_SOURCE, 0);
        sellId = getIntent().getStringExtra(CAR_SOURCE_ID);
        intentPrice = getIntent().getStringExtra(PRICE);
        redPacketInfo = (RedPacketInfo) getIntent().getSerializableExtra(RED_PACKET_INFO);
        // Nothing is requested until the user dismisses this notice, which asks them to confirm
        // the price with the seller; until then every field stays empty and carAndSellInfo is
        // null.
        DialogUtils.showAlertDialog(this, "", null, "为保障您的交易，请和卖家确认车"
                        + "价后，再发起担保交易。"
                , "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getData();
                    }
                });
    }

    private void getData() {
        BaseForm baseForm = new BaseForm();
        // A flag of 3 selects the alternative tranSource value; any other flag sends carSouce.
        String tranSourece = isFromCarSource ==3? "":"carSouce";
        baseForm.addParam("tranSource", tranSourece)
                .addParam("", sellId);
        String js = baseForm.toJson();
        ProgressDialogHelper.show(this, "");
        // The progress dialog is dismissed on both the success and failure paths, so it never
        // outlives the request.
        Net.post(ApiUrls.GET_CAR_AND_SELL_INFO, js, new Net.CallBack<CarAndSellInfo>() {

            @Override
            protected void success(CarAndSellInfo carAndSellInfo, @NonNull String msg) {
                ProgressDialogHelper.dismiss();
                SendGuaranteeBusinessActivity.this.carAndSellInfo = carAndSellInfo;

                // A null body leaves the form uninitialised; carAndSellInfo then stays null, so
                // validateDeposit returns true and submitOrder never gets past it.
                if (SendGuaranteeBusinessActivity.this.carAndSellInfo != null) {
                    // A price passed in the intent replaces the server want price before initView
                    // copies it into originalPrice and carPrice, so the price bounds are built
                    // around the intent price.
                    if (!TextUtils.isEmpty(intentPrice)) {
                        SendGuaranteeBusinessActivity.this.carAndSellInfo.setWant_price(Double.parseDouble(intentPrice));
                    }
                    initView();
                }
            }

            @Override
            protected void fail(@NonNull Throwable t) {
                ProgressDialogHelper.dismiss();
                ToastUtils.showShort(t.getMessage());
            }
        });
    }

    /**
     * Shared by both date-picker paths so that each listener can dismiss the dialog it belongs to.
     */
    private DatePickerDialog datePickerDialog;
    private String sellId;
    private String intentPrice; //意向价


    @OnClick({R.id.guarantee_business_back, R.id.guarantee_business_instruction, R.id.guarantee_business_agreement, R.id.order_car_price, R.id.order_car_count
            , R.id.order_car_city, R.id.order_car_pay_money, R.id.business_car_time, R.id.business_car_color, R.id.guarantee_bottom_banner, R.id.send_guarantee_business_ke_fu, R.id.send_guarantee_business, R.id.business_buy_company_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_car_color:
                // The colour picker opens only once data has loaded, and its result returns under
                // CAR_OUTLOOK.
                if (carAndSellInfo != null) {
                    ActivityNavigator.openCarColorSelectDefault(this, sellId, mBusinessCarColor.getText().toString().trim(), CAR_OUTLOOK);
                }
                break;
            case R.id.guarantee_business_back:
                finish();
                break;
            case R.id.business_buy_company_name:
                // The company name can be edited only while the company is not approved; this
                // matches the arrow drawable that initView adds in that case.
                if (!UserUtils.getInstance().getCompanyApprove()) {
                    ActivityNavigator.openNormalInputTyped(this, "", "", 0, true, COMPANY_NAME);

                }
                break;
            case R.id.guarantee_business_instruction:
                ActivityNavigator.openCommonInstruction(this, 2);
                break;
            case R.id.guarantee_business_agreement:
                ActivityNavigator.openCommonProtocol(this, 2);
                break;
            case R.id.order_car_price:
                ActivityNavigator.openNormalInputDecimal(this, "", "", 3, ORDER_MONEY);
                break;
            case R.id.order_car_count:
                ActivityNavigator.openNumberInput(this, "", "", true, BUY_CAR_COUNT);
                break;
            case R.id.order_car_city:
                // This call takes no request code, so the chosen city is filled in by the
                // SELECT_CITY_INFO event handler, not by onActivityResult.
                ActivityNavigator.openSelectCitySite(this, sellId);
                break;
            case R.id.order_car_pay_money:
                openPayMoneyInput();
                break;
            case R.id.business_car_time:
                datePickerDialog = new DatePickerDialog(SendGuaranteeBusinessActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Compares year, then zero-based month, then day. For example, if today is
                        // month index 4 day 10, picking month 4 day 9 fails the third clause and
                        // returns before the field is filled.
                        if (year < minYear || (year == minYear && month < minMonth) || (year == minYear && month == minMonth && dayOfMonth < minDay)) {
                            showMsg("交车时间不能小于当前日期！");
                            return;
                        }
                        mBusinessCarTimeTip.setVisibility(View.GONE);
                        mBusinessCarTime.setVisibility(View.VISIBLE);
                        // Adding 1 converts the zero-based month for display, so month index 0 is
                        // written as 1.
                        mBusinessCarTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        mBusinessCarTime.setTextColor(Color.parseColor(""));
                        datePickerDialog.dismiss();
                    }
                }, minYear, minMonth, minDay);
                datePickerDialog.show();
                break;
            case R.id.guarantee_bottom_banner:
                // The target screen and its parameters come from the app's configured menu image
                // info, not from this screen.
                MenuImageInfo menuImageInfo = AppConfigs.getMenuImageInfo(getBaseActivity());
                RouterUtils.openActivity(getBaseActivity(),menuImageInfo.getAndroid().getClassX(), menuImageInfo.getAndroid().getParams());
                break;
            case R.id.send_guarantee_business_ke_fu:
                // The contact dialog appears only for logged-in users; for anyone else the tap
                // does nothing.
                if (UserUtils.getInstance().isLogin()) {
                    DialogUtils.showAlertDialogWithIconId(getBaseActivity(), "", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button starts contact, but every button dismisses
                            // the dialog.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                AppUtils.contactUs(getBaseActivity(), "");
                            }
                            dialog.dismiss();
                        }
                    }, R.layout.dialog_home_contact_us);
                }
                break;
            case R.id.send_guarantee_business:
                submitOrder();
                break;
            default:
                break;
        }
    }

    private void submitOrder() {
        //同意担保协议
        if (!mGuaranteeBusinessAgreeProtocol.isChecked()) {
            showMsg("同意定金担保协议才能下单！");
            return;
        }
        // Each check below opens the missing field's picker and returns, so the user fills one gap
        // per tap of send and must tap again afterwards. The check order is protocol, date,
        // deposit, colour, deposit bounds, then city.
        if (TextUtils.isEmpty(mBusinessCarTime.getText().toString().trim())) {
            showMsg("");
            datePickerDialog = new DatePickerDialog(SendGuaranteeBusinessActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    if (year < minYear || (year == minYear && month < minMonth) || (year == minYear && month == minMonth && dayOfMonth < minDay)) {
                        showMsg("交车时间不能小于当前日期！");
                        return;
                    }
                    mBusinessCarTimeTip.setVisibility(View.GONE);
                    mBusinessCarTime.setVisibility(View.VISIBLE);
                    mBusinessCarTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    mBusinessCarTime.setTextColor(Color.parseColor(""));
                    datePickerDialog.dismiss();
                }
            }, minYear, minMonth, minDay);
            datePickerDialog.show();
            return;
        }
        if (TextUtils.isEmpty(mOrderCarPayMoney.getText().toString().trim())) {
            showMsg("");
            openPayMoneyInput();
            return;
        }
        if ("".equals(mBusinessCarColor.getText().toString().trim())) {
            showMsg("");
            if (carAndSellInfo != null) {
                ActivityNavigator.openCarColorSelectDefault(this, sellId, mBusinessCarColor.getText().toString().trim(), CAR_OUTLOOK);
            }
            return;
        }
        // A true result means the deposit was rejected or no data is loaded. Passing this check
        // also guarantees carAndSellInfo is non-null for the dereferences below.
        if (validateDeposit()) {
            return;
        }
        //只有自营的车源选择车辆所在城市
        if (carAndSellInfo.getSelfCarSource() && TextUtils.isEmpty(mOrderCarCity.getText().toString())) {
            showMsg("");
            ActivityNavigator.openSelectCitySite(this, sellId);
            return;
        }
        boolean nowCar = now_car.isSelected();
        boolean futureCar = future_car.isSelected();
        // is_forward is "1" only when future_car is selected. initView selects now_car by default
        // and its listeners keep exactly one selected, so an untouched form sends "0".
        String isForward = "0";
        if (futureCar) {
            isForward = "1";
        }

        // tradeMoney is carPrice * carCount in the same ten-thousand units, e.g. 12.5 × 2 = 25.0.
        // The deposit is sent as the stored text, either as entered or as computed from the count.
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("seller", carAndSellInfo.getSeller_id())
                .addParam("buyer", UserUtils.getInstance().getUserInfo().getId())
                .addParam("", sellId)
                .addParam("carPrice", carPrice)
                .addParam("", carCount)
                .addParam("tradeMoney", carPrice * carCount)
                .addParam("buyerDeposit", buyerDeposit)
                .addParam("deliverTime", mBusinessCarTime.getText().toString())
                .addParam("remark", mOrderCarNote.getText().toString())
                .addParam("companyName", mBusinessBuyCompanyName.getText().toString())
                .addParam("outLook", mBusinessCarColor.getText().toString())
                .addParam("sellerCompanyName", carAndSellInfo.getSeller_company())
                .addParam("serviceCharge", carAndSellInfo.getServiceCharge())
                .addParam("pickCarCity", mOrderCarCity.getText().toString().trim())
                .addParam("is_forward", isForward);

        String js = baseForm.toJson();
        payOrder(js);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfo event) {
        // An order created further along the flow closes this form as well.
        if (EventInfo.createOrderSuccess == event.getEventTypeWithInt()) {
            finish();
        }
        if (EventInfo.SELECT_CITY_INFO == event.getEventTypeWithInt()) {
            // The payload is cast to String, so this event type must carry text.
            String pickCarCity = (String) event.getEventTypeWithObject();
            mOrderCarCity.setText(pickCarCity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled inputs return no data and are ignored, leaving every field with its previous
        // value.
        if (data == null) return;
        // The deposit is stored before it is validated. A rejected value clears the display but
        // stays in buyerDeposit, and submitOrder re-validates it and blocks the order.
        if (requestCode == PAY_MONEY) {
            String buyerDeposit = data.getStringExtra("key_content");
            this.buyerDeposit = buyerDeposit;
            validateDeposit();
        }
        // setCarPrice may reject the price and keep the old one; the totals are refreshed either
        // way.
        if (requestCode == ORDER_MONEY) {
            String s = data.getStringExtra("key_content");
            if (!TextUtils.isEmpty(s)) {
                setCarPrice(Double.parseDouble(s));
            }
            refreshTotalMoney();
        }
        if (requestCode == COMPANY_NAME) {
            String companyName = data.getStringExtra("key_content");
            if (!TextUtils.isEmpty(companyName)) {
                mBusinessBuyCompanyName.setText(companyName);
            }
        }
        /*买家名称*/
        if (CAR_OUTLOOK == requestCode) {
            String buyerName = data.getStringExtra("key_content");
            if (!TextUtils.isEmpty(buyerName)) {
                mBusinessBuyCompanyName.setText(buyerName);
            }
        }
        /*外观*/
        if (CAR_OUTLOOK == requestCode) {
            // The colour comes from the color_type extra and is written even when that extra is
            // absent.
            String outLook = data.getStringExtra("color_type");
            mBusinessCarColor.setText(outLook);
        }
        //购买辆数
        if (BUY_CAR_COUNT == requestCode) {
            String buyCarCount = data.getStringExtra("key_content");
            if (!TextUtils.isEmpty(buyCarCount)) {
                mOrderCarCount.setText(buyCarCount);
                carCount = Integer.parseInt(buyCarCount);
                // Changing the count resets the deposit to the per-car minimum times the count,
                // truncated by the long cast: a minimum of "5000" with 3 cars gives 15000. Any
                // deposit typed earlier is replaced.
                long preDeposit = (long) (Double.parseDouble(carAndSellInfo.getBuyer_deposit_money()) * carCount);
                buyerDeposit = String.valueOf(preDeposit);
                mOrderCarPayMoney.setText(String.format("", preDeposit));
                mOrderCarPayMoney.setTextColor(Color.parseColor(""));
                mOrderCarPayMoneyTip.setVisibility(View.GONE);
                refreshTotalMoney();
                validateDeposit();
            }
        }

    }

    /**
     * The total is carPrice * carCount formatted to three decimals, e.g. 12.5 × 2 gives 25.000.
     * The service charge times the count is shown as plain double text, and both values read
     * carAndSellInfo.
     */
    private void refreshTotalMoney() {
        mOrderCarMoney.setText(String.format("", NumberUtils.formatThreeDecimals(carPrice * carCount)) + "");
        mTvServiceCharge.setText(carAndSellInfo.getServiceCharge() * carCount + "");
    }

    private void initView() {
        // The arrow appears only for unapproved companies, marking the field as tappable in
        // onViewClicked.
        if (!UserUtils.getInstance().getCompanyApprove()) {
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_more_info);
            mBusinessBuyCompanyName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        mBusinessBuyCompanyName.setText(UserUtils.getInstance().getUserInfo().getCompany_name());
        mBusinessBuyName.setText(UserUtils.getInstance().getUserInfo().getReal_name());
        mBusinessBuyPhone.setText(UserUtils.getInstance().getUserInfo().getMobile());

        mmSellCompanyName.setText(carAndSellInfo.getSeller_company());
        mBusinessSellName.setText(carAndSellInfo.getSeller_name());
        mBusinessSellPhone.setText(carAndSellInfo.getSeller_mobile());
        mBusinessCarName.setText(carAndSellInfo.getCatalogname());
        ImageLoader.loadImage(this, mGuaranteeBottomBanner, carAndSellInfo.getSecuredTranVipImgUrl());

        // The guide-price row is hidden whenever the formatter returns empty text for the server
        // guide price.
        boolean isEmpty = TextUtils.isEmpty(PriceFormatter.formatPrice("" + carAndSellInfo.getGuide_price(), false));
        if (isEmpty) {
            business_guide_price_container.setVisibility(View.GONE);
        } else {
            business_guide_price_container.setVisibility(View.VISIBLE);
            mBusinessGuidePrice.setText(PriceFormatter.formatPrice("" + carAndSellInfo.getGuide_price(), false));
        }

        mOrderCarPrice.setText(String.format("", NumberUtils.formatThreeDecimals(carAndSellInfo.getWant_price())));
        // originalPrice and carPrice both start from the want price, which may already hold the
        // intent price.
        originalPrice = Double.parseDouble("" + carAndSellInfo.getWant_price());
        carPrice = originalPrice;
        //只有自营的车源选择车辆所在城市
        rl_city_site.setVisibility(carAndSellInfo.getSelfCarSource() ? View.VISIBLE : View.GONE);
        line_city_site.setVisibility(carAndSellInfo.getSelfCarSource() ? View.VISIBLE : View.GONE);
        // The deposit starts at the server minimum. The display truncates it to an int, so
        // "5000.8" shows 5000, while buyerDeposit keeps the full text.
        buyerDeposit = carAndSellInfo.getBuyer_deposit_money();
        mOrderCarPayMoney.setText(String.format("", "" + (int) Double.parseDouble(buyerDeposit)));
        mOrderCarPayMoney.setTextColor(Color.parseColor(""));
        mOrderCarPayMoneyTip.setVisibility(View.GONE);

        // Starts with now_car selected; the two listeners below always select one option and
        // deselect the other, swapping their text colours.
        now_car.setSelected(true);
        now_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                future_car.setSelected(false);
                future_car.setTextColor(ContextCompat.getColor(SendGuaranteeBusinessActivity.this, R.color.black));
                now_car.setTextColor(ContextCompat.getColor(SendGuaranteeBusinessActivity.this, R.color.white));
                now_car.setSelected(true);
            }
        });
        future_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                future_car.setSelected(true);
                now_car.setSelected(false);
                future_car.setTextColor(ContextCompat.getColor(SendGuaranteeBusinessActivity.this, R.color.white));
                now_car.setTextColor(ContextCompat.getColor(SendGuaranteeBusinessActivity.this, R.color.black));
            }
        });

        // The totals are first drawn here, after carPrice has been set from the loaded data.
        refreshTotalMoney();
    }

    /**
     * 定金验证
     */
    private boolean validateDeposit() {
        // Returns true when the deposit is rejected or no data is loaded, and false when it is
        // accepted or still empty.
        if (carAndSellInfo == null) return true;
        if (!TextUtils.isEmpty(buyerDeposit)) {
            // The upper bound is the total in ten-thousands times 10000, e.g. 12.5 × 2 × 10000 =
            // 250000.
            if (Double.parseDouble(buyerDeposit) > carPrice * carCount * 10000.0) {
                showMsg("定金不能大于" + carPrice * carCount * 10000.0 + "");
                mOrderCarPayMoney.setText("");
                mOrderCarPayMoneyTip.setVisibility(View.VISIBLE);
                return true;
            } else if (Double.parseDouble(buyerDeposit) < Double.parseDouble(carAndSellInfo.getBuyer_deposit_money()) * carCount) {
                showMsg("定金不能小于" + Double.parseDouble(carAndSellInfo.getBuyer_deposit_money()) * carCount + "");
                mOrderCarPayMoney.setText("");
                mOrderCarPayMoneyTip.setVisibility(View.VISIBLE);
                return true;
            } else {
                mOrderCarPayMoneyTip.setVisibility(View.GONE);
                mOrderCarPayMoney.setVisibility(View.VISIBLE);
                try {
                    // Integer.valueOf throws for text with a decimal part such as "5000.5". The
                    // exception is caught, the display keeps its previous text, and the method
                    // still returns false.
                    mOrderCarPayMoney.setText(String.format("", Integer.valueOf(buyerDeposit)));
                    mOrderCarPayMoney.setTextColor(Color.parseColor(""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private void openPayMoneyInput() {
        ActivityNavigator.openNumberInput(this, "", "", true, PAY_MONEY);
    }

    private void setCarPrice(double price) {
        if (carAndSellInfo == null) return;
        // When both prices are known, the accepted range is 0.3 × the lower price to 1.3 × the
        // higher. For example, guide 20 and original 18 give 5.4 to 26.
        if (carAndSellInfo.getGuide_price() > 0 && originalPrice > 0) {
            double max = Math.max(carAndSellInfo.getGuide_price(), originalPrice);
            double min = Math.min(carAndSellInfo.getGuide_price(), originalPrice);
            double tmpMax = max * 1.3;
            if (price > tmpMax) {
                showMsg("车辆单价不能大于" + NumberUtils.formatThreeDecimals(tmpMax) + "");
                return;
            }
            double tmpMin = min * 0.3;
            if (price < tmpMin) {
                showMsg("车辆单价不能小于" + NumberUtils.formatThreeDecimals(tmpMin) + "");
                return;
            }
        } else if (carAndSellInfo.getGuide_price() > 0 && originalPrice <= 0) {
            if (price > (carAndSellInfo.getGuide_price() * 1.3)) {
                showMsg("车辆单价不能大于" + NumberUtils.formatThreeDecimals(carAndSellInfo.getGuide_price() * 1.3) + "");
                return;
            }
            if (price < carAndSellInfo.getGuide_price() * 0.3) {
                showMsg("车辆单价不能小于" + NumberUtils.formatThreeDecimals(carAndSellInfo.getGuide_price() * 0.3) + "");
                return;
            }
        } else {
            // With neither price known, the fixed range is 3 to 200 in ten-thousand units.
            if (price > 200) {
                showMsg("车辆单价不能大于200万");
                return;
            }
            if (price < 3) {
                showMsg("车辆单价不能小于3万");
                return;
            }

        }
        // A rejected price returns earlier, so carPrice and its display change only for accepted
        // values.
        carPrice = price;
        mOrderCarPrice.setText(String.format("", NumberUtils.formatThreeDecimals(carPrice)));

    }

    private void payOrder(String js) {
        ProgressDialogHelper.show(this, "");
        // On success, the server returns the pay id that the payment screen needs.
        Net.post(ApiUrls.SEND_GUARANTEE_BUSINESS, js, new Net.CallBack<String>() {

            @Override
            protected void success(String payId, @NonNull String msg) {
                ProgressDialogHelper.dismiss();
                // A red packet from the intent is passed on with its id, money and range; without
                // one, the plain payment screen opens.
                if (redPacketInfo == null) {//没有红包
                    ActivityNavigator.openPayOrder(SendGuaranteeBusinessActivity.this, payId, PayOrderActivity.FROM_ONE);
                } else {
                    ActivityNavigator.openPayOrderWithRedPacket(SendGuaranteeBusinessActivity.this, payId, PayOrderActivity.FROM_ONE, redPacketInfo.getId(), redPacketInfo.getMoney(), redPacketInfo.getRangeMoney());
                }
            }

            @Override
            protected void fail(@NonNull Throwable t) {
                ProgressDialogHelper.dismiss();
                ToastUtils.showShort(t.getMessage());
            }
        });
    }
}
