/*
 * Collects the deposit for a find-car request and pays it by wallet, Alipay, WeChat or wallet plus
 * one of the two. On create it reads the order id and wallet balance from the Intent JSON, fetches
 * the find-car detail, and only then knows the amount to pay. Taps on the three payment rows keep
 * four flags (three choices plus walletCoversAll) consistent. payOk turns those flags into a
 * payType code and a wallet share, and asks the server for a pay order. Success ends in
 * paySuccess, which sets paid so that finish skips the return navigation chosen by fromDefault.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.FindCarDetailBean;
import com.cyravan.maiwo.bean.WalletAndOrderIdBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BasePayActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.Logger;
import com.cyravan.maiwo.util.TextFormatUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class PayGuaranteeActivity extends BasePayActivity implements View.OnClickListener {
    /**
     * Intent extra holding a WalletAndOrderIdBean JSON; initData needs it present, since it
     * dereferences the parsed bean without a null check.
     */
    public static final String WALLET_ORDER_ID = "WalletAndOrderIdJSON";
    public static String KEY_MY_FIND_CAR_ID = "car_id";
    public static int FROM_TWO = 1;
    public static int FROM_THREE = 2;
    private FindCarDetailBean findCarDetail;
    private String orderId;

    /**
     * Parsed once in initData from the bean's balance string; a zero value blocks the wallet
     * option in onClick.
     */
    private double walletBalance;


    private boolean walletSelected = false;
    private boolean alipaySelected = false;
    private boolean wechatSelected = false;

    /**
     * True only while the wallet is selected and its balance reaches payAmount; in that state the
     * Alipay and WeChat rows act as wallet toggles and payOk sends payType 0.
     */
    private boolean walletCoversAll = false;

    /**
     * Filled by PayGuaranteeActivity_ViewBinding from the layout returned by getLayoutId.
     */
    @BindView(R.id.aliPayMessage)
    TextView mAliPayMessage;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.base_pay_ok)
    LinearLayout mBasePayOk;
    @BindView(R.id.card_camera)
    ImageView mCardCamera;
    @BindView(R.id.card_camera_layout)
    RelativeLayout mCardCameraLayout;
    @BindView(R.id.card_camera_reverse)
    ImageView mCardCameraReverse;
    @BindView(R.id.card_camera_reverse_layout)
    RelativeLayout mCardCameraReverseLayout;
    @BindView(R.id.contact_us_image)
    ImageView mContactUsImage;
    @BindView(R.id.iv_card_camera_reverse_tip)
    TextView mIvCardCameraReverseTip;
    @BindView(R.id.iv_card_camera_tip)
    TextView mIvCardCameraTip;
    @BindView(R.id.llUploadImage)
    LinearLayout mLlUploadImage;
    @BindView(R.id.pay_alipay)
    RelativeLayout mPayAlipay;
    @BindView(R.id.pay_wallet)
    RelativeLayout mPayWallet;
    @BindView(R.id.pay_wechat)
    RelativeLayout mPayWechat;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_alipay_select)
    TextView mTvAlipaySelect;
    @BindView(R.id.tv_pay_ok)
    TextView mTvPayOk;
    @BindView(R.id.tvUploadImageText)
    TextView mTvUploadImageText;
    @BindView(R.id.tv_wallet)
    TextView mTvWallet;
    @BindView(R.id.tv_wallet_select)
    TextView mTvWalletSelect;
    @BindView(R.id.tv_wechat_select)
    TextView mTvWechatSelect;
    @BindView(R.id.weChatMessage)
    TextView mWeChatMessage;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    /**
     * Set by initView after the detail request succeeds; it stays 0 until then, which is why
     * wallet taps and payOk wait for findCarDetail.
     */
    private double payAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Despite its name, this only loads data, sets the fixed texts and attaches click
        // handlers; they write to bound views, so they run after super.onCreate.
        registerWxReceiver();
    }

    private void registerWxReceiver() {
        initData();
        setStaticTexts();
        bindClickListeners();
    }

    private void bindClickListeners() {
        mBack.setOnClickListener(this);
        mPayWallet.setOnClickListener(this);
        mPayAlipay.setOnClickListener(this);
        mPayWechat.setOnClickListener(this);
        mTvPayOk.setOnClickListener(this);
    }

    private void setStaticTexts() {
        mTitle.setText("支付保证金");
        mTvPayOk.setText("立即支付");
    }

    private void initView() {
        FindCarDetailBean.DetailBean detailBean = findCarDetail.getDetail();
        // Amount is car count times the per-car fee from the logged-in user's info, e.g. 2 cars at
        // 500 gives 1000.
        payAmount = detailBean.getCarNum() * UserUtils.getInstance().getUserInfo().getFindCarPayNum();
        // The (long) casts drop any fraction, so 12.9 is shown as 12 while payAmount itself keeps
        // the fraction.
        mTvPayOk.setText(TextFormatUtils.colorHtml("#ffffff", "支付定金￥", (long) payAmount + "元"));
        mTvWallet.setText("余额: " + (long) walletBalance + "元");
        // A missing KEY_FROM extra leaves fromDefault at -1, which matches none of the FROM_*
        // values in finish.
        fromDefault = getIntent().getIntExtra(KEY_FROM, -1);
        if (fromDefault == FROM_ONE) {
            EventInfo eventInfo = new EventInfo(EventInfo.createFindCarSuccess);
            EventBus.getDefault().post(eventInfo);
        }
    }

    /**
     * 通知服务器支付成功
     * 向服务器发送寻车ID
     */
    private void sendFindCarId() {
        // Sends orderId under the findCarId key; a success response is only logged and a network
        // error is ignored.
        BaseForm form = new BaseForm()
                .addParam("findCarId", orderId);
        ApiRequests.notifyFindCarPaid(form.toJson(), new ResultCallback() {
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
            public void onNext(Object o, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                if ("0000".equals(networkBean.getCode())) {
                    Logger.debug("findcar", networkBean.getData());
                } else {
                    AppUtils.showToast(PayGuaranteeActivity.this, networkBean.getMsg());
                }
            }
        });

    }

    /**
     * 取消当前的寻车
     */
    private void cancelFindCarRequest() {
        // All four callbacks are empty, so the result of the cancel request has no effect on this
        // screen.
        BaseForm form = new BaseForm()
                .addParam("findCarId", orderId);
        ApiRequests.cancelFindCar(form.toJson(), new ResultCallback() {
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
            public void onNext(Object o, int requestId, boolean fromCache) {

            }
        });

    }


    @Override
    public void finish() {
        // paySuccess sets paid before calling finish, so the return below skips navigation; the
        // back button and the paySuccess event reach the FROM_* branches with paid still false.
        super.finish();
        if (paid) {
            return;
        }

        // FROM_ONE (0) reopens the detail for orderId and FROM_TWO (1) reopens the list;
        // FROM_THREE and -1 open nothing.
        if (fromDefault == FROM_ONE) ActivityNavigator.openMyFindCarDetail(this, orderId);

        if (fromDefault == FROM_TWO) ActivityNavigator.openMyFindCarList(this);

        if (fromDefault == FROM_THREE) {
        }
    }


    /**
     * 初始化界面数据
     * 更新余额信息
     */
    public void initData() {
        Intent intent = getIntent();
        //寻车id
        String findCarId = intent.getStringExtra(KEY_MY_FIND_CAR_ID);
        //订单id,钱包余额信息
        String walletOrderJson = intent.getStringExtra(PayGuaranteeActivity.WALLET_ORDER_ID);
        WalletAndOrderIdBean walletAndOrderIdBean = JsonUtils.fromJson(walletOrderJson, WalletAndOrderIdBean.class);
        orderId = walletAndOrderIdBean.getOrderId();
        // Double.parseDouble throws on a null or non-numeric balance string, ending onCreate.
        walletBalance = Double.parseDouble(walletAndOrderIdBean.getBalance());
        BaseForm form = new BaseForm()
                .addParam("findCarId", findCarId);
        // Built from the form's string form, while the other requests in this class send toJson.
        String params = "" + form;
        ProgressDialogHelper.show(this, "获取寻车信息...");
        ApiRequests.getFindCarDetail(params, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                // The dialog is dismissed in both onCompleted and onError, so it closes whichever
                // ends the request.
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                if ("0000".equals(networkBean.getCode())) {
                    // findCarDetail stays null on any code other than "0000", and wallet taps and
                    // payOk then do nothing.
                    findCarDetail = JsonUtils.fromJson(networkBean.getData(), FindCarDetailBean.class);
                    initView();
                } else {
                    AppUtils.showToast(PayGuaranteeActivity.this, networkBean.getMsg());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_wallet:
                // Checked before findCarDetail, so a zero balance always shows this toast even
                // before the detail has loaded.
                if (walletBalance == 0) {
                    AppUtils.showToast(this, "您的余额为0元！");
                    return;
                }
                if (findCarDetail == null) {
                    return;
                }
                walletSelected = !walletSelected;
                mTvWalletSelect.setSelected(walletSelected);

                // Example: balance 1500 and amount 1000 lets the wallet pay alone and clears both
                // external choices.
                if (walletSelected && walletBalance >= payAmount) {
                    walletCoversAll = true;
                    alipaySelected = false;
                    wechatSelected = false;
                    mTvWechatSelect.setSelected(false);
                    mTvAlipaySelect.setSelected(false);
                } else {
                    // This branch also runs when the wallet is unticked, and it falls back to
                    // Alipay unless WeChat is already selected. Example: balance 300 and amount
                    // 1000 leads to wallet plus Alipay.
                    alipaySelected = !wechatSelected;
                    mTvAlipaySelect.setSelected(alipaySelected);
                    mTvWechatSelect.setSelected(wechatSelected);
                    walletCoversAll = false;

                }
                break;
            case R.id.pay_alipay:
                // While the wallet pays alone, tapping Alipay unticks the wallet; walletCoversAll
                // follows walletSelected, so all three choices end up off.
                if (walletCoversAll) {
                    walletSelected = !walletSelected;
                    mTvWalletSelect.setSelected(walletSelected);
                    walletCoversAll = walletSelected;
                    return;

                }
                // Alipay and WeChat behave as a pair: WeChat takes Alipay's old state and Alipay
                // flips. With Alipay on, a tap switches to WeChat; with Alipay off, a tap turns
                // Alipay on.
                wechatSelected = alipaySelected;
                mTvWechatSelect.setSelected(wechatSelected);
                alipaySelected = !alipaySelected;
                mTvAlipaySelect.setSelected(alipaySelected);
                break;
            case R.id.pay_wechat:
                if (walletCoversAll) {
                    walletSelected = !walletSelected;
                    mTvWalletSelect.setSelected(walletSelected);
                    walletCoversAll = walletSelected;
                    return;

                }
                // Mirror of the Alipay case: Alipay takes WeChat's old state and WeChat flips.
                alipaySelected = wechatSelected;
                mTvAlipaySelect.setSelected(alipaySelected);
                wechatSelected = !wechatSelected;
                mTvWechatSelect.setSelected(wechatSelected);
                break;
            case R.id.tv_pay_ok:
                payOk();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_guarantee;
    }

    public void payOk() {
        if (findCarDetail == null) {
            return;
        }
        double balance = 0.0d;

        // balance is the wallet share sent to the server. It is all of payAmount here,
        // walletBalance in the combined cases and 0 for a pure external payment.
        if (walletCoversAll) {
            payType = 0;
            balance = payAmount;
        } else {
            if (alipaySelected) {
                //余额 支付宝
                if (walletSelected) {
                    payType = 3;
                    balance = walletBalance;
                }
                //支付宝
                else {
                    payType = 1;
                }
            }

            // Checked after the Alipay branch, so if both flags were on, WeChat's code would win.
            if (wechatSelected) {
                //余额 微信
                if (walletSelected) {
                    payType = 4;
                    balance = walletBalance;
                }
                //微信
                else {
                    payType = 2;
                }
            }

        }
        // Example: amount 1000, wallet 300 and Alipay gives payType 3, balance 300 and money 700.
        double payMoney = payAmount - balance;

        // This relies on payType still holding -1 when neither branch above assigned it; the toast
        // then asks for a method and the view scrolls down to the choices.
        if (payType == -1) {
            mNestedScrollView.fullScroll(View.FOCUS_DOWN);
            AppUtils.showToast(this, "请选择支付方式");
            return;
        }
        ProgressDialogHelper.show(this, "获取支付信息...");
        BaseForm form = new BaseForm()
                .addParam("balance", balance)//使用余额金额
                .addParam("orderType", 0)
                .addParam("userId", UserUtils.getInstance().getUserInfo().getId())
                .addParam("money", payMoney)
                .addParam("catalogid", findCarDetail.getDetail().getId() + "")
                .addParam("payType", payType)
                .addParam("orderId", orderId);

        ApiRequests.createPayOrder(form.toJson(), new ArrayList<>(), new ResultCallback() {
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
                AppUtils.showToast(PayGuaranteeActivity.this, "请检查网络后重试");
            }

            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                if ("0000".equals(networkBean.getCode())) {
                    // A wallet-only order is settled on the server, so there is no payInfo to hand
                    // to startPay.
                    if (payType == 0) {
                        AppUtils.showToast(PayGuaranteeActivity.this, "余额支付成功");
                        paySuccess();
                        return;
                    }
                    // Stored so that startPay, and a later retry event, can use the server's
                    // payment data.
                    payInfo = networkBean.getData();
                    startPay();
                } else {
                    AppUtils.showToast(PayGuaranteeActivity.this, networkBean.getMsg());
                }
            }
        });

    }


    /**
     * Guards finish against navigating back after a completed payment.
     */
    boolean paid = false;
    public int fromDefault = -1;
    public final static String KEY_FROM = "KEY_FROM";
    public final static int FROM_ONE = 0;

    @Override
    protected void paySuccess() {
        // paid must be set before finish below, otherwise finish would also reopen the detail or
        // list screen.
        super.paySuccess();
        paid = true;

        //发送成功的寻车ID
        sendFindCarId();
        // Opens the shared status screen with the fixed arguments 6 and false before this activity
        // closes.
        ActivityNavigator.openStateCommon(this, 6, false);
        finish();
    }


    @Override
    protected void handleEvent(EventInfo eventInfo) {
        //重新尝试
        if (EventInfo.payGuaranteeRetryWithFindCar == eventInfo.getEventTypeWithInt()) {
            // A retry reuses the payInfo from the last successful createPayOrder call and does not
            // request a new order.
            startPay();
        }
        if (EventInfo.paySuccess == eventInfo.getEventTypeWithInt()) {
            // paid is not set on this path, so finish still navigates according to fromDefault.
            finish();
        }
    }


}
