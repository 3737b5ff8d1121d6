/*
 * Shows one car-trade order to either its buyer or its seller, fetches the order from the server
 * and lets the user act on it. The intent extras choose the role, the order id and where back
 * navigation goes. onResume calls refreshOrder each time, and the reply arrives in onNext, which
 * parses it into orderDetail and then fills the screen through showOrderStatus, bindActions and
 * showOrderInfo in that order. The three action buttons pass their label text to OrderActionHelper
 * with this activity as the callback, so replies to those action requests also come back to
 * onNext, and most of them trigger another refresh. onStart, onCompleted and onError show and
 * close the shared progress dialog around requests.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.MySellBean;
import com.cyravan.maiwo.bean.OrderButtonInfo;
import com.cyravan.maiwo.bean.OrderDetailInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.Logger;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.OrderActionHelper;
import com.cyravan.maiwo.util.PriceFormatter;
import com.cyravan.maiwo.util.ScreenshotUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements ResultCallback itself, so the detail request and the order actions report to the same
 * four methods. Every show method reads orderDetail, so each one must only run after a successful
 * detail reply.
 */
public class MySellCarDetailActivity extends BaseActivity implements ResultCallback {
    private static final String TAG = "MySellCarDetailActivity";

    /**
     * Intent extra holding TYPE_BUY or TYPE_SELL. A missing extra counts as buyer.
     */
    public static String KEY_USER_TYPE = "key_user_type";
    public static int TYPE_BUY = 0;
    public static int TYPE_SELL = 1;
    /**
     * Intent extra with the order id as a string. It is sent to the server and also passed to
     * Long.parseLong in bindActions, so it has to be numeric.
     */
    public static String KEY_ORDER_ID = "key_order_id";
    /**
     * Intent extra read into from. The default of 0 makes back navigation open the order list
     * instead of just finishing.
     */
    public static String KEY_FROM = "key_from";

    public int from = 0;
    /**
     * Role chosen in onCreate. It decides the userType sent with the request, which bean
     * bindActions fills, the counterpart label and which statuses show a countdown.
     */
    private boolean isBuyer = true;
    private String orderId;
    /**
     * Last parsed detail reply. It is null until the first successful REQUEST_CODE_77 reply and is
     * replaced on every refresh.
     */
    private OrderDetailInfo orderDetail;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.ivCar)
    CircleImageView ivCar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.llState)
    RelativeLayout llState;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.tvApplyState)
    TextView tvApplyState;
    @BindView(R.id.tvStateTime)
    TextView tvStateTime;
    @BindView(R.id.tvGuidePrice)
    TextView tvGuidePrice;
    @BindView(R.id.tvCarPrice)
    TextView tvCarPrice;
    @BindView(R.id.tvBuyCount)
    TextView tvBuyCount;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvApplyName)
    TextView tvApplyName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvApplyID)
    TextView tvApplyID;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvPlaceTime)
    TextView tvPlaceTime;
    @BindView(R.id.tvEarnPrice)
    TextView tvEarnPrice;
    @BindView(R.id.tvGiveCarTime)
    TextView tvGiveCarTime;
    @BindView(R.id.tvCarColor)
    TextView tvCarColor;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.tvPayTypeText)
    TextView tvPayTypeText;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvPayTimeText)
    TextView tvPayTimeText;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvPayText)
    TextView tvPayText;
    @BindView(R.id.tvPayNumber)
    TextView tvPayNumber;
    @BindView(R.id.tvSellPayTypeText)
    TextView tvSellPayTypeText;
    @BindView(R.id.tvSellPayType)
    TextView tvSellPayType;
    @BindView(R.id.tvSellPayTimeText)
    TextView tvSellPayTimeText;
    @BindView(R.id.tvSellPayTime)
    TextView tvSellPayTime;
    @BindView(R.id.tvSellPayText)
    TextView tvSellPayText;
    @BindView(R.id.tvSellPayNumber)
    TextView tvSellPayNumber;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvOrderNumberCopy)
    TextView tvOrderNumberCopy;
    @BindView(R.id.tvLogisticsInfo)
    TextView tvLogisticsInfo;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvDriverPhone)
    TextView tvDriverPhone;
    @BindView(R.id.tvDriverCompany)
    TextView tvDriverCompany;
    @BindView(R.id.tvTakeCarPersonInfo)
    TextView tvTakeCarPersonInfo;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.vipPayedMoney)
    TextView vipPayedMoney;
    @BindView(R.id.noteLayout)
    LinearLayout noteLayout;

    @BindView(R.id.screen_capture)
    RelativeLayout mScreenCapture;
    @BindView(R.id.screen_capture_text)
    TextView screenCaptureText;
    @BindView(R.id.rlTakeCarPersonInfo)
    RelativeLayout rlTakeCarPersonInfo;
    @BindView(R.id.rlLogisticsInfo)
    RelativeLayout rlLogisticsInfo;
    @BindView(R.id.order_detail_group)
    ImageView mOrderDetailGroup;
    @BindView(R.id.car_send_frame_number)
    TextView mCarSendFrameNumber;
    @BindView(R.id.llCarInfo)
    LinearLayout llCarInfo;
    @BindView(R.id.tvCarInfo)
    TextView tvCarInfo;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.llLogisticsLeft)
    LinearLayout llLogisticsLeft;
    @BindView(R.id.get_car_time)
    TextView mGetCarTime;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.line_pick_city)
    View line_pick_city;
    @BindView(R.id.ll_pick_city)
    LinearLayout ll_pick_city;
    @BindView(R.id.tv_pick_city)
    TextView tv_pick_city;

    @BindView(R.id.ll4SService)
    LinearLayout mLl4SService;
    @BindView(R.id.tvReceiveTimePromise)
    TextView mTvReceiveTimePromise;
    @BindView(R.id.tvReceiveTimePromiseMoney)
    TextView mTvReceiveTimePromiseMoney;
    @BindView(R.id.tvPricePromise)
    TextView mTvPricePromise;
    @BindView(R.id.tvPricePromiseMoney)
    TextView mTvPricePromiseMoney;
    @BindView(R.id.llReceiveTimePromise)
    LinearLayout mLlReceiveTimePromise;
    @BindView(R.id.llPricePromise)
    LinearLayout mLlPricePromise;

    @BindView(R.id.trade_type)
    TextView mTradeType;
    @BindView(R.id.tvServiceCharge)
    TextView mTvServiceCharge;

    @BindView(R.id.remainingMoney)
    TextView remainingMoney;
    @BindView(R.id.orderDepositLL)
    LinearLayout orderDepositLL;
    @BindView(R.id.orderDepositTv)
    TextView orderDepositTv;
    @BindView(R.id.realPayedMoney)
    TextView realPayedMoney;
    @BindView(R.id.realPayedMoneyDivider)
    View realPayedMoneyDivider;
    @BindView(R.id.realPayedMoneyLayout)
    View realPayedMoneyLayout;
    @BindView(R.id.redPacketMoney)
    TextView redPacketMoney;
    @BindView(R.id.redPacketMoneyDivider)
    View redPacketMoneyDivider;
    @BindView(R.id.redPacketMoneyLayout)
    View redPacketMoneyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitle is used right after super.onCreate, so the bound views have to exist by then.
        tvTitle.setText(R.string.order_detail);
        Intent intent = getIntent();
        // Any value other than TYPE_BUY, including TYPE_SELL, makes the user the seller. A missing
        // extra falls back to TYPE_BUY and so means buyer.
        isBuyer = intent.getIntExtra(KEY_USER_TYPE, TYPE_BUY) == TYPE_BUY;
        orderId = intent.getStringExtra(KEY_ORDER_ID);
        from = intent.getIntExtra(KEY_FROM, 0);
    }

    private void goBack() {
        // When from is 0 the user is sent to the buy/sell order list. A buyer passes 1 and a
        // seller passes 0, the reverse of TYPE_BUY and TYPE_SELL, so these values must not be
        // swapped for those constants. Any other value of from just closes this screen.
        if(from == 0) {
            ActivityNavigator.openMySellOrBuyCar(this, isBuyer ? 1 : 0);
        }else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key and the title back button both go through goBack, so both follow the same
        // from rule.
        goBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sell_car_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching on every resume keeps the screen current after returning from screens opened
        // by order actions. The cost is one detail request and its progress dialog each time.
        refreshOrder();
    }

    private void refreshOrder() {
        // userType is sent as 0 for a buyer and 1 for a seller. The reply is handled in onNext,
        // where only REQUEST_CODE_77 is parsed as order detail.
        ApiRequests.getOrderDetail(new BaseForm()
                .addParam("userType", isBuyer ? MySellCarDetailActivity.TYPE_BUY : MySellCarDetailActivity.TYPE_SELL)
                .addParam("orderId", orderId).toJson(), this);
    }

    /**
     * Copies orderDetail into the list-row bean for the current role, then attaches every click
     * listener again. Each setOnClickListener call replaces the previous listener, so calling this
     * on every refresh does not stack handlers.
     */
    private void bindActions() {
        final MyBuyBean flag = new MyBuyBean();
        final  MySellBean mySellBean = new MySellBean();
        // Only the bean for the current role is filled; the other one stays freshly constructed,
        // but both are still passed to OrderActionHelper. Each parse here throws on an empty or
        // non-numeric string (NumberFormatException, or NullPointerException from
        // Double.parseDouble on null). Such a throw stops onNext before showOrderInfo runs.
        if (isBuyer){
            flag.setSeller_name(orderDetail.getTrader_name());
            // The buyer branch stores ids and the car count as ints, while the seller branch uses
            // longs.
            flag.setBuyer_id(Integer.parseInt(orderDetail.getBuyerId()));
            flag.setOut_look(orderDetail.getOut_look());
            flag.setCar_num(Integer.parseInt(orderDetail.getCarNum()));
            flag.setStatus(Integer.parseInt(orderDetail.getStatus()));
            flag.setTrade_money(Double.parseDouble(orderDetail.getTradeMoney()));
            flag.setCatalogname(orderDetail.getCatalogname());
            flag.setSeller_img(orderDetail.getTrader_img());
            flag.setCar_source_id(Long.parseLong(orderDetail.getCarSourceId()));
            flag.setCar_price(Double.parseDouble(orderDetail.getCarPrice()));
            if (!TextUtils.isEmpty(orderDetail.getGuide_price())) {
                // The discount is the guide price minus the deal price, for example 20.5 − 19.8 ≈
                // 0.7 in double arithmetic. Both fields stay unset when the guide price is empty.
                double discount = Double.parseDouble(orderDetail.getGuide_price()) - Double.parseDouble(orderDetail.getCarPrice());
                flag.setGuide_price(Double.parseDouble(orderDetail.getGuide_price()));
                flag.setDiscount(discount);
            }
            flag.setId(Long.parseLong(orderId));
            flag.setSeller_company(orderDetail.getTrader_company());
            flag.setUpdate_time(Long.parseLong(orderDetail.getUpdateTime()));
            flag.setStatus_desc(orderDetail.getStatus_desc());
            flag.setSeller_mobile(orderDetail.getTrader_mobile());
            flag.setCreate_time(Long.parseLong(orderDetail.getCreateTime()));
            // want_price receives the same car price that car_price already holds.
            flag.setWant_price(Double.parseDouble(orderDetail.getCarPrice()));
            flag.setSeller_id(Integer.parseInt(orderDetail.getSellerId()));
            flag.setPay_car_time(Long.parseLong(orderDetail.getPayCarTime()));
            flag.setBuyer_deposit_money(Double.parseDouble(orderDetail.getBuyerDepositMoney()));
            flag.setRemark(orderDetail.getRemark());
            flag.setHistory(orderDetail.getHistory());
            // Only the buyer bean carries the seller's VIP check flag; the seller branch never
            // sets it.
            flag.setSeller_isVipCheck(orderDetail.getSeller_isVipCheck());
            flag.setStatusExtend(Integer.parseInt(orderDetail.getStatusExtend()));
        } else {
            mySellBean.setBuyer_name(orderDetail.getTrader_name());
            mySellBean.setBuyer_id(Long.parseLong(orderDetail.getBuyerId()));
            mySellBean.setOut_look(orderDetail.getOut_look());
            mySellBean.setCar_num(Long.parseLong(orderDetail.getCarNum()));
            mySellBean.setStatus(Integer.parseInt(orderDetail.getStatus()));
            mySellBean.setTrade_money(Double.parseDouble(orderDetail.getTradeMoney()));
            mySellBean.setCatalogname(orderDetail.getCatalogname());
            mySellBean.setBuyer_img(orderDetail.getTrader_img());
            mySellBean.setCar_source_id(Long.parseLong(orderDetail.getCarSourceId()));
            mySellBean.setCar_price(Double.parseDouble(orderDetail.getCarPrice()));
            if (!TextUtils.isEmpty(orderDetail.getGuide_price())) {
                mySellBean.setGuide_price(Double.parseDouble(orderDetail.getGuide_price()));
                mySellBean.setDiscount(Double.parseDouble(orderDetail.getGuide_price()) - Double.parseDouble(orderDetail.getCarPrice()));
            }
            mySellBean.setId(Long.parseLong(orderId));
            mySellBean.setBuyer_company(orderDetail.getTrader_company());
            mySellBean.setUpdate_time(Long.parseLong(orderDetail.getUpdateTime()));
            mySellBean.setStatus_desc(orderDetail.getStatus_desc());
            mySellBean.setBuyer_mobile(orderDetail.getTrader_mobile());
            mySellBean.setCreate_time(Long.parseLong(orderDetail.getCreateTime()));
            mySellBean.setWant_price(Double.parseDouble(orderDetail.getCarPrice()));
            mySellBean.setSeller_id(Long.parseLong(orderDetail.getSellerId()));
            mySellBean.setPay_car_time(Long.parseLong(orderDetail.getPayCarTime()));
            mySellBean.setBuyer_deposit_money(Double.parseDouble(orderDetail.getBuyerDepositMoney()));
            mySellBean.setRemark(orderDetail.getRemark());
            mySellBean.setHistory(orderDetail.getHistory());
            mySellBean.setStatusExtend(Integer.parseInt(orderDetail.getStatusExtend()));
        }
        /**
         * 返回按钮
         */
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        /**
         * 第一个
         */
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen from the button's current label text, which
                // bindOrderButtons set in showOrderStatus. The text is read at click time, so the
                // action sent always matches the label the user sees.
                OrderActionHelper.dispatchOrderAction(true, MySellCarDetailActivity.this,tvOne.getText().toString(),mySellBean,flag,MySellCarDetailActivity.this);
            }
        });
        /**
         * 第二个
         */
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                OrderActionHelper.dispatchOrderAction(true, MySellCarDetailActivity.this,tvTwo.getText().toString(),mySellBean,flag,MySellCarDetailActivity.this);
            }
        });
        /**
         * 第三个
         */
        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderActionHelper.dispatchOrderAction(true, MySellCarDetailActivity.this,tvThree.getText().toString(),mySellBean,flag,MySellCarDetailActivity.this);
            }
        });

        // The three phone fields each dial whatever number is shown at click time. An empty field
        // does nothing.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                if (TextUtils.isEmpty(textView.getText().toString())) {
                    return;
                }
                PhoneUtils.dial(textView.getText()
                        .toString());
            }
        });

        tvDriverPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                if (TextUtils.isEmpty(textView.getText().toString())) {
                    return;
                }
                PhoneUtils.dial(textView.getText()
                        .toString());
            }
        });

        tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                if (TextUtils.isEmpty(textView.getText().toString())) {
                    return;
                }
                PhoneUtils.dial(textView.getText()
                        .toString());
            }
        });

        llState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the status history screen for this order id.
                ActivityNavigator.openOrderCarStatus(MySellCarDetailActivity.this,orderId);
            }
        });

        mScreenCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles between two modes. A successful save changes its label, and
                // the next tap with that label opens a content picker for images instead of
                // capturing again.
                if (screenCaptureText.getText().toString().equals("打开相册")) {
                    Intent picture = new Intent(Intent.ACTION_GET_CONTENT);
                    picture.setType("image/*");
                    startActivity(picture);
                } else {
                    // Captures the scrollView and saves the bitmap. If saving fails the label
                    // stays unchanged, so the next tap tries the capture again.
                    Bitmap findScreenShoot = ScreenshotUtil.captureView(scrollView);
                    boolean saveCache = ScreenshotUtil.saveBitmap(MySellCarDetailActivity.this, findScreenShoot);
                    if (saveCache) {
                        screenCaptureText.setText("打开相册");
                    }
                }
            }
        });

        tvOrderNumberCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies orderDetail's id, the same value shown in tvOrderNumber.
                cmb.setPrimaryClip(ClipData.newPlainText("订单编号", orderDetail.getId()));
                showMsg("复制成功！");
            }
        });
    }

    /**
     * Shows the car info with one entry per line. For example, "A1 ,B2，C3" loses its space and its
     * full-width comma becomes ASCII, giving "A1\nB2\nC3".
     */
    private void showCarInfo(){
        String car_info = orderDetail.getCar_info();
        if (!TextUtils.isEmpty(car_info)){
            llCarInfo.setVisibility(View.VISIBLE);
            tvCarInfo.setVisibility(View.VISIBLE);
            // replaceBlank removes all whitespace, so entries separated only by spaces merge into
            // one. A value made only of whitespace keeps the section visible with empty text.
            String str = replaceBlank(car_info);
            str = str.replace("，",",");
            if (str.contains(",")){
                // String.split drops trailing empty pieces, so "A,B," yields two lines.
                String[] split = str.split(",");
                StringBuilder builder = new StringBuilder();
                for (int i = 0 ; i < split.length ; i++){
                    builder.append(split[i]);
                    if (i != split.length - 1)
                        builder.append("\n");
                }
                builder.toString();
                mCarSendFrameNumber.setText(builder.toString());
            }else {
                mCarSendFrameNumber.setText(str);
            }
        }else {
            llCarInfo.setVisibility(View.GONE);
            tvCarInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the counterpart label and lets OrderActionHelper lay out the bottom buttons from the
     * role and status. For some statuses it also shows a countdown line.
     */
    private void showOrderStatus(){
        // The countdown line is hidden first, so text from an earlier status does not stay visible
        // after a refresh to another status.
        mGetCarTime.setVisibility(View.GONE);
        int status = Integer.parseInt(orderDetail.getStatus());
        int statusExtend = Integer.parseInt(orderDetail.getStatusExtend());
        Logger.info(TAG,"isMyBuyBean=  "+isBuyer+"+   status=  "+status+"  OrderDetailInfo=  "+orderDetail.toString());
        if (isBuyer) {
            mTradeType.setText("卖方");
            // Advancing is allowed only when the seller's VIP check flag is "2". For the seller
            // role it is always false.
            boolean canAdvance = "2".equals(orderDetail.getSeller_isVipCheck());
            OrderButtonInfo info = new OrderButtonInfo();
            info.setCanAdvance(canAdvance);
            info.setMyBuyBean(isBuyer);
            info.setDetail(true);
            info.setStatus(status);
            info.setStatusExtend(statusExtend);
            OrderActionHelper.bindOrderButtons(this, info, llBottom, tvOne, tvTwo, tvThree);

            switch (status) {

                // Status 4 counts down to automatic confirmation of car receipt. Status 5, for the
                // buyer only, counts down to the automatic release of the seller's deposit.
                // Long.parseLong throws if the countdown string is empty.
                case 4:
                    mGetCarTime.setVisibility(View.VISIBLE);
                    CharSequence countdown = formatCountdown(Long.parseLong(orderDetail.getDelay_countdown()),"来完成本次交易的“确认收车”，如果期间买方没有“确认收车”，也没有“投诉卖方”，本次交易将自动确认买方收车。");
                    mGetCarTime.setText(countdown);
                    break;
                case 5:
                    mGetCarTime.setVisibility(View.VISIBLE);
                    countdown = formatCountdown(Long.parseLong(orderDetail.getUnfreeze_countdown()), "来完成本次交易的“解冻卖方保证金”，如果期间买方没有“解冻卖方保证金”，也没有“投诉卖方”，本次交易将自动解冻卖方保证金。");
                    mGetCarTime.setText(countdown);
                    break;
                case 50:
                default:
            }
        } else {
            mTradeType.setText("买方");

            OrderButtonInfo info = new OrderButtonInfo();
            info.setCanAdvance(false);
            info.setMyBuyBean(isBuyer);
            info.setDetail(true);
            info.setStatus(status);
            info.setStatusExtend(statusExtend);
            OrderActionHelper.bindOrderButtons(this, info, llBottom, tvOne, tvTwo, tvThree);

            switch (status) {
                // These statuses, and any status not listed, show no countdown. Seller status 5
                // has no countdown either.
                case -5:
                case -4:
                case -3:
                case 50:
                    break;
                case 4:
                    mGetCarTime.setVisibility(View.VISIBLE);
                    CharSequence countdown = formatCountdown(Long.parseLong(orderDetail.getDelay_countdown()),"来完成本次交易的“确认收车”，如果期间买方没有“确认收车”，也没有“投诉卖方”，本次交易将自动确认买方收车。");
                    mGetCarTime.setText(countdown);
                    break;
                default:
            }
        }
    }

    /**
     * Fills the service charge, remaining balance, deposit and red-packet rows. The service charge
     * is per car: 500 for 3 cars gives 1500 before formatPrice formats it.
     */
    private void showMoneyInfo(){

        mTvServiceCharge.setText(NumberUtils.formatPrice(orderDetail.getServiceCharge() * Integer.parseInt(orderDetail.getCarNum())) + "元");
        double tradeMoney = Double.parseDouble(orderDetail.getTradeMoney());
        // Tail money is in yuan and is shown in units of ten thousand, so 123456 becomes 12.3456
        // before formatWan. It passes through float, so large values lose precision beyond about
        // seven significant digits.
        float v = Float.parseFloat(orderDetail.getTailMoney()) / 10000.0F;
        remainingMoney.setText(NumberUtils.formatWan(v+"")+"万");

        // The deposit row shows only when the deposit value is non-empty.
        if (TextUtils.isEmpty(orderDetail.getDepositBalanceTrade())) {
            orderDepositLL.setVisibility(View.GONE);
        } else {
            orderDepositLL.setVisibility(View.VISIBLE);
            orderDepositTv.setText(NumberUtils.formatPriceText(orderDetail.getDepositBalanceTrade()) + "元");
        }
        // An empty red-packet value hides both paid rows. Otherwise the real-paid row shows, and
        // the red-packet row is added only for a positive amount: "50" shows as a minus line while
        // "0" hides it. A non-numeric value throws in parseDouble.
        if (TextUtils.isEmpty(orderDetail.getBuyer_red_packet_money())) {
            realPayedMoneyLayout.setVisibility(View.GONE);
            redPacketMoneyLayout.setVisibility(View.GONE);
            redPacketMoneyDivider.setVisibility(View.GONE);
            realPayedMoneyDivider.setVisibility(View.GONE);
        } else {
            realPayedMoneyDivider.setVisibility(View.VISIBLE);
            realPayedMoneyLayout.setVisibility(View.VISIBLE);
            if (Double.parseDouble(orderDetail.getBuyer_red_packet_money())> 0.0) {
                redPacketMoneyLayout.setVisibility(View.VISIBLE);
                redPacketMoneyDivider.setVisibility(View.VISIBLE);
                redPacketMoney.setText("-" + NumberUtils.formatAmount(orderDetail.getBuyer_red_packet_money()) + "元");
                double realPay = Double.parseDouble(orderDetail.getBuyerDepositMoney()) - Double.parseDouble(orderDetail.getBuyer_red_packet_money());
                // In both branches the real-paid row shows the trade money.
                realPayedMoney.setText(NumberUtils.formatAmount(orderDetail.getTrade_money()) + "元");
            } else {
                redPacketMoneyLayout.setVisibility(View.GONE);
                redPacketMoneyDivider.setVisibility(View.GONE);
                realPayedMoney.setText(NumberUtils.formatAmount(orderDetail.getTrade_money()) + "元");
            }
        }
    }

    /**
     * Fills the 4S guarantee rows, the order number and the buyer's and seller's payment rows.
     * Each payment row is hidden when its value is empty.
     */
    private void showPayInfo(){

        // The guarantee rows appear only when is_4s is 1, and getPayDesc is dereferenced without a
        // check in that case. A zero amount shows the not-purchased label instead of "0元".
        if (orderDetail.getIs_4s() == 1){
            mLl4SService.setVisibility(View.VISIBLE);
            mTvReceiveTimePromise.setText(orderDetail.getPayDesc().getOutTimeDetailDesc());
            mTvPricePromise.setText(orderDetail.getPayDesc().getNoCarDetailDesc());

            if (orderDetail.getOut_time_pay() == 0){
                mTvReceiveTimePromiseMoney.setText("未购买");
            }else {
                mTvReceiveTimePromiseMoney.setText(orderDetail.getOut_time_pay() + "元");
            }

            if(orderDetail.getNo_car_pay() == 0){
                mTvPricePromiseMoney.setText("未购买");
            }else {
                mTvPricePromiseMoney.setText(orderDetail.getNo_car_pay() + "元");
            }
        }else {
            mLl4SService.setVisibility(View.GONE);
        }

        tvOrderNumber.setText(orderDetail.getId());
        // The buyer's transaction-number rows are hidden when empty. Their label text is set
        // further down by the pay-type branch.
        if (TextUtils.isEmpty(orderDetail.getTrande_no_id())){
            tvPayText.setVisibility(View.GONE);
            tvPayNumber.setVisibility(View.GONE);
        }else {
            tvPayText.setVisibility(View.VISIBLE);
            tvPayNumber.setVisibility(View.VISIBLE);
            tvPayNumber.setText(orderDetail.getTrande_no_id());
        }

        if (TextUtils.isEmpty(orderDetail.getPay_type())){
            tvPayTypeText.setVisibility(View.GONE);
            tvPayType.setVisibility(View.GONE);
        }else {
            tvPayTypeText.setVisibility(View.VISIBLE);
            tvPayType.setVisibility(View.VISIBLE);
            String pay_type = orderDetail.getPay_type();
            // Pay type codes are 0 for balance, 1 for Alipay, 2 for WeChat and 3 for company
            // transfer. For code 0 tvPayText keeps its current text. For an unknown code both
            // labels keep their previous text even though they are visible.
            if ("0".equals(pay_type)){
                tvPayType.setText("余额");
            }else if ("1".equals(pay_type)){
                tvPayText.setText("定金支付宝交易号：");
                tvPayType.setText("支付宝");
            }else if ("2".equals(pay_type)){
                tvPayText.setText("定金微信支付单号：");
                tvPayType.setText("微信");
            }else if ("3".equals(pay_type)){
                tvPayText.setText("定金支付单号：");
                tvPayType.setText("公对公转账");
            }
        }

        if (TextUtils.isEmpty(orderDetail.getBuyer_pay_time())){
            tvPayTime.setVisibility(View.GONE);
            tvPayTimeText.setVisibility(View.GONE);
        }else {
            tvPayTime.setVisibility(View.VISIBLE);
            tvPayTimeText.setVisibility(View.VISIBLE);
            // The pay time string is parsed as a long, so a non-numeric value throws.
            tvPayTime.setText(DateUtils2.formatTime(Long.parseLong(orderDetail.getBuyer_pay_time()), DateUtils2.PATTERN_DATE_TIME));
        }

        if (TextUtils.isEmpty(orderDetail.getSeller_trande_no_id())){
            tvSellPayText.setVisibility(View.GONE);
            tvSellPayNumber.setVisibility(View.GONE);
        }else {
            tvSellPayText.setVisibility(View.VISIBLE);
            tvSellPayNumber.setVisibility(View.VISIBLE);
            tvSellPayNumber.setText(orderDetail.getSeller_trande_no_id());
        }

        if (TextUtils.isEmpty(orderDetail.getSeller_pay_type())){
            tvSellPayTypeText.setVisibility(View.GONE);
            tvSellPayType.setVisibility(View.GONE);
        }else {
            tvSellPayTypeText.setVisibility(View.VISIBLE);
            tvSellPayType.setVisibility(View.VISIBLE);
            String seller_pay_type = orderDetail.getSeller_pay_type();
            // The seller side uses code 4, not 3, for company transfer. A seller code of 3 leaves
            // both labels unchanged.
            if ("0".equals(seller_pay_type)){
                tvSellPayType.setText("余额");
            }else if ("1".equals(seller_pay_type)){
                tvSellPayText.setText("履约保证金支付宝交易号：");
                tvSellPayType.setText("支付宝");
            }else if ("2".equals(seller_pay_type)){
                tvSellPayText.setText("履约保证金微信支付单号：");
                tvSellPayType.setText("微信");
            }else if ("4".equals(seller_pay_type)){
                tvSellPayText.setText("履约保证金支付单号：");
                tvSellPayType.setText("公对公转账");
            }
        }

        if (TextUtils.isEmpty(orderDetail.getSeller_pay_time())){
            tvSellPayTime.setVisibility(View.GONE);
            tvSellPayTimeText.setVisibility(View.GONE);
        }else {
            tvSellPayTime.setVisibility(View.VISIBLE);
            tvSellPayTimeText.setVisibility(View.VISIBLE);
            tvSellPayTime.setText(DateUtils2.formatTime(Long.parseLong(orderDetail.getSeller_pay_time()), DateUtils2.PATTERN_DATE_TIME));
        }

    }

    /**
     * Fills the logistics, receiver, counterpart, car and price rows, then calls the money,
     * payment and car-info sections. It is the last step of rendering a detail reply.
     */
    private void showOrderInfo(){
        // The logistics rows show only when a sender name exists. The driver's phone and company
        // are then shown as given, even if they are empty.
        if (TextUtils.isEmpty(orderDetail.getSend_name())){
            tvLogisticsInfo.setVisibility(View.GONE);
            rlLogisticsInfo.setVisibility(View.GONE);
        }else {
            tvLogisticsInfo.setVisibility(View.VISIBLE);
            rlLogisticsInfo.setVisibility(View.VISIBLE);
            tvDriverName.setText(orderDetail.getSend_name());
            tvDriverPhone.setText(orderDetail.getSend_phone());
            tvDriverCompany.setText(orderDetail.getSend_company());
        }

        // The receiver rows depend only on the receiver name; the phone and ID are shown as given.
        if (TextUtils.isEmpty(orderDetail.getReceiver_name())){
            rlTakeCarPersonInfo.setVisibility(View.GONE);
            tvTakeCarPersonInfo.setVisibility(View.GONE);
        }else {
            rlTakeCarPersonInfo.setVisibility(View.VISIBLE);
            tvTakeCarPersonInfo.setVisibility(View.VISIBLE);
            tvApplyName.setText(orderDetail.getReceiver_name());
            tvPhone.setText(orderDetail.getReceiver_phone());
            tvApplyID.setText(orderDetail.getReceiver_id());
        }

        // The group-buy badge shows only for "1".
        if ("1".equals(orderDetail.getGroupBuy())){
            mOrderDetailGroup.setVisibility(View.VISIBLE);
        }else {
            mOrderDetailGroup.setVisibility(View.GONE);
        }

        tvApplyState.setText(orderDetail.getStatus_desc());
        tvStateTime.setText(DateUtils2.formatTime(Long.parseLong(orderDetail.getUpdateTime()), DateUtils2.PATTERN_DATE_TIME));

        // The counterpart avatar URL is the image base URL plus the relative path, with
        // default_round_image passed as the default drawable.
        ImageLoader.loadImage(this, ivCar, ApiUrls.IMAGE_BASE_URL + orderDetail.getTrader_img(), R.drawable.default_round_image);
        tvName.setText(orderDetail.getTrader_name());
        tvCompany.setText(orderDetail.getTrader_company());

        tvPhoneNumber.setText(orderDetail.getTrader_mobile());
        tvCarType.setText(orderDetail.getCatalogname());
        tvCarColor.setText(orderDetail.getOut_look());
        tvGuidePrice.setText(PriceFormatter.formatGuidePrice(orderDetail.getGuide_price(), true));
        tvCarPrice.setText(NumberUtils.formatWan(orderDetail.getCarPrice()) + "万");
        tvBuyCount.setText(orderDetail.getCarNum() + "辆");
        double tradeMoney = Double.parseDouble(orderDetail.getTradeMoney());

        // The sum is shown with a 万 suffix, so the yuan service charge is divided by 10000 to
        // match tradeMoney. Multiplication runs before the division: trade 15.2 plus a charge of
        // 500 for 2 cars gives 15.2 + 1000/10000.0 = 15.3.
        tvOrderPrice.setText(NumberUtils.formatWanValue(tradeMoney + (orderDetail.getServiceCharge() * Integer.parseInt(orderDetail.getCarNum()) / 10000.0)) + "万");
        tvEarnPrice.setText(NumberUtils.formatAmount(orderDetail.getBuyerDepositMoney()) + "元");
        vipPayedMoney.setText(NumberUtils.formatAmount(orderDetail.getVipBalanceOrderTrade()) + "元");
        // The delivery time is formatted as a date only, while the place time and the state time
        // include the time of day.
        tvGiveCarTime.setText(DateUtils2.formatTime(Long.parseLong(orderDetail.getPayCarTime()), DateUtils2.PATTERN_DATE));
        if (TextUtils.isEmpty(orderDetail.getRemark())){
            noteLayout.setVisibility(View.GONE);
        }else {
            tvRemark.setText(orderDetail.getRemark());
        }

        // The pick-up city row and its divider line are shown or hidden together.
        if (TextUtils.isEmpty(orderDetail.getPickCarCity())){
            line_pick_city.setVisibility(View.GONE);
            ll_pick_city.setVisibility(View.GONE);
        }else {
            line_pick_city.setVisibility(View.VISIBLE);
            ll_pick_city.setVisibility(View.VISIBLE);
            tv_pick_city.setText(orderDetail.getPickCarCity());
        }
        tvPlaceTime.setText(DateUtils2.formatTime(Long.parseLong(orderDetail.getCreateTime()), DateUtils2.PATTERN_DATE_TIME));

        showMoneyInfo();
        showPayInfo();
        showCarInfo();
    }

    /**
     * Shows the progress dialog for the detail fetch and for the order-action request ids. Other
     * ids show nothing, but onCompleted and onError call dismiss for every id.
     */
    @Override
    public void onStart(int requestId, boolean fromCache) {
        if (requestId == ApiRequests.REQUEST_CODE_77) {
            ProgressDialogHelper.show(this, "获取订单详情...");
        }
        if (requestId == ApiRequests.REQUEST_CODE_80) {
            ProgressDialogHelper.show(this, "正在提交数据...");
        }
        if (requestId == ApiRequests.REQUEST_CODE_81) {
            ProgressDialogHelper.show(this, "正在提交数据...");
        }
        if (requestId == ApiRequests.REQUEST_CODE_82) {
            ProgressDialogHelper.show(this, "正在提交数据...");
        }
        if (requestId == ApiRequests.REQUEST_CODE_83) {
            ProgressDialogHelper.show(this, "正在提交数据...");
        }
        if (requestId == ApiRequests.REQUEST_CODE_87) {
            ProgressDialogHelper.show(this, "正在提交数据...");
        }
        if (requestId == ApiRequests.REQUEST_CODE_88) {
            ProgressDialogHelper.show(this, "正在提交数据...");
        }
    }

    @Override
    public void onNext(Object result, int requestId, boolean fromCache) {
        // Only code "0000" counts as success. Any other code shows the server message for every
        // request id, including the detail fetch, and leaves the previous screen content in place.
        NetworkBean bean = AppUtils.parseNetworkBean(result);
        if ("0000".equals(bean.getCode())) {
            if (requestId == ApiRequests.REQUEST_CODE_77) {
                // A null parse result skips all rendering. Status is shown first, then actions are
                // bound, then the remaining info; an exception in any step stops the later ones.
                orderDetail = JsonUtils.fromJson(bean.getData(), OrderDetailInfo.class);
                if (null != orderDetail) {
                    Logger.info(TAG, orderDetail.toString());
                    showOrderStatus();
                    bindActions();
                    showOrderInfo();
                }
            }
            if (requestId == ApiRequests.REQUEST_CODE_80) {
                // Request 80 only confirms that the reminder was sent, naming the counterpart by
                // role. The order is not refreshed.
                DialogUtils.showConfirmDialog(MySellCarDetailActivity.this, "已催单,请耐心等待！",
                        "如有紧急事项请通过电话跟" + (isBuyer ? "卖方" : "买方") + "沟通",
                        "我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
            if (requestId == ApiRequests.REQUEST_CODE_81){
                // These action ids show the server message and re-fetch the order, so the status,
                // buttons and amounts reflect the action.
                showMsg(bean.getMsg());
                refreshOrder();
            }
            if (requestId == ApiRequests.REQUEST_CODE_82){
                showMsg(bean.getMsg());
                refreshOrder();
            }
            if (requestId == ApiRequests.REQUEST_CODE_83){
                showMsg(bean.getMsg());
                refreshOrder();
            }
            if (requestId == ApiRequests.REQUEST_CODE_87){
                showMsg(bean.getMsg());
                refreshOrder();
            }
            if (requestId == ApiRequests.REQUEST_CODE_88){
                showMsg(bean.getMsg());
                refreshOrder();
            }
        } else {
            showMsg(bean.getMsg());
        }
    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        // Closes the dialog after every request, whether or not onStart opened one.
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void onError(Throwable e, int requestId, boolean fromCache) {
        // Errors only close the dialog. No message is shown, and orderDetail keeps its last value.
        ProgressDialogHelper.dismiss();
    }

    /**
     * Returns str with every whitespace character removed, or an empty string for null. The \s*
     * alternative also matches empty positions, which replaceAll replaces with nothing, so "A
     * 1\tB" becomes "A1B".
     */
    public String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    // Builds the countdown text and highlights the day, hour, minute and second numbers
    private CharSequence formatCountdown(long countdown, String text) {
        // countdown is taken as milliseconds, and each unit is the remainder left after the larger
        // units. For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        long day = countdown / (24 * 60 * 60 * 1000);
        long hour = (countdown % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minute = (countdown % (60 * 60 * 1000)) / (60 * 1000);
        long second = (countdown % (60 * 1000)) / (1000);
        String dayString = day + "";
        String hourString = hour + "";
        String minuteString = minute + "";
        String secondString = second + "";
        CharSequence str = "买方还有" + dayString + "天" + hourString + "小时" + minuteString + "分" + secondString + "秒" + text;
        ForegroundColorSpan dayForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fc612c"));
        ForegroundColorSpan hourForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fc612c"));
        ForegroundColorSpan minuteForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fc612c"));
        ForegroundColorSpan secondForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fc612c"));
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // Span offsets follow the fixed text: a 4-character prefix, then the day digits, 1
        // character for the day unit, 2 for the hour unit and 1 for the minute unit. For 1/1/1/1
        // the highlighted ranges are [4,5), [6,7), [9,10) and [11,12). A negative countdown puts
        // minus signs into the numbers, and the computed lengths still include them.
        builder.setSpan(dayForegroundColorSpan, 4, 4 + dayString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(hourForegroundColorSpan, 4 + dayString.length() + 1, 4 + dayString.length() + 1 + hourString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(minuteForegroundColorSpan, 4 + dayString.length() + 1 + hourString.length() + 2, 4 + dayString.length() + 1 + hourString.length() + 2 + minuteString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(secondForegroundColorSpan, 4 + dayString.length() + 1 + hourString.length() + 2 + minuteString.length() + 1, 4 + dayString.length() + 1 + hourString.length() + 2 + minuteString.length() + 1 + secondString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


}
