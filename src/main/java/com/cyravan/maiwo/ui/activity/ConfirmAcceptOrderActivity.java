/*
 * Lets a seller accept an order by paying its deposit. On creation it reads the MySellBean extra,
 * fetches that order's detail, and shows the deposit and wallet balance. Taps on the wallet,
 * Alipay and WeChat rows toggle shared selection flags. The submit tap turns those flags into a
 * payType and asks PayHelper for pay info. A wallet-only payment is settled at once; any other
 * type goes to the inherited startPay, and paySuccess and payFail each report to the server and
 * open a status screen. walletBalance and sellerDepositMoney stay 0 until the detail request
 * succeeds, so until then a wallet tap only shows the zero-balance toast.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MySellBean;
import com.cyravan.maiwo.bean.OrderDetailBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BasePayActivity;
import com.cyravan.maiwo.ui.component.LoadingDialog;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PayHelper;

public class ConfirmAcceptOrderActivity extends BasePayActivity implements View.OnClickListener {

    /**
     * Intent extra key for the Serializable MySellBean the caller passes; when it is absent,
     * initData finishes the screen.
     */
    public static final String KEY_MY_SELL_BEAN = "key_my_sell_bean";

    /**
     * Bean read from the intent; only its id is used, as orderId.
     */
    private MySellBean mySellBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_accept_order;
    }

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.granted_money)
    TextView grantedMoney;

    @BindView(R.id.order_confirm_check)
    CheckBox orderConfirmCheck;
    @BindView(R.id.granted_money_protocol)
    CheckBox grantedMoneyProtocol;
    @BindView(R.id.granted_money_agreement)
    TextView grantedMoneyAgreement;

    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_wallet_select)
    TextView tvWalletSelect;
    @BindView(R.id.pay_wallet)
    RelativeLayout payWallet;
    @BindView(R.id.tv_alipay_select)
    TextView tvAlipaySelect;
    @BindView(R.id.pay_alipay)
    RelativeLayout payAlipay;
    @BindView(R.id.tv_wechat_select)
    TextView tvWechatSelect;
    @BindView(R.id.pay_wechat)
    RelativeLayout payWechat;

    @BindView(R.id.pay_granted_money)
    TextView payGrantedMoney;
    @BindView(R.id.granted_money_pay)
    TextView grantedMoneyPay;

    /**
     * Both amounts come from the order detail response and stay 0 until it arrives; onClick
     * compares them to decide on full wallet payment.
     */
    private double walletBalance;
    private double sellerDepositMoney;
    /**
     * Selection flags for the three pay rows; onClick keeps each in step with the selected state
     * of its indicator view.
     */
    private boolean walletSelected = false;
    private boolean alipaySelected = false;
    private boolean wechatSelected = false;

    /**
     * True only while the wallet is selected and the balance covers the whole deposit; in that
     * state both third-party flags are cleared and submitPayment uses payType 0.
     */
    private boolean walletFullPay = false;
    /**
     * Last parsed detail response; null until loadOrderDetail succeeds.
     */
    private OrderDetailBean orderDetail;

    /**
     * Tells the server the order's payment failed; every callback is empty, so the response and
     * any error are ignored.
     */
    private void notifyPayFailure(){
        ApiRequests.sendPayFailNotice(new BaseForm().addParam("orderId",orderId).toJson(),new ResultCallback() {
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
            public void onNext(Object result, int requestId, boolean fromCache) {

            }
        });
    }

    /**
     * Reports the failure and opens the shared status screen with the failure arguments; unlike
     * paySuccess, this screen is not finished.
     */
    @Override
    public void payFail() {
        notifyPayFailure();
        ActivityNavigator.openStateCommon(this,1,false);
    }

    /**
     * Reports a completed payment for orderId; the only reaction to the response is printing the
     * stack trace of a request error.
     */
    private void notifyPaySuccess(){
        ApiRequests.reportPaySuccess(new BaseForm().addParam("orderId",orderId).toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {

            }
        });
    }

    /**
     * Called from submitPayment after a wallet-only payment; reports success, opens the status
     * screen with the success arguments, then closes this screen.
     */
    @Override
    public void paySuccess() {

        notifyPaySuccess();
        ActivityNavigator.openStateCommon(this,2,true);
        finish();
    }

    /**
     * Fills the amount labels; loadOrderDetail calls it each time a detail response succeeds.
     */
    private void initView(){
        // The deposit keeps its fraction, so a deposit of 1999.5 shows as "1999.5元".
        grantedMoney.setText(NumberUtils.format(sellerDepositMoney) + "元");
        payGrantedMoney.setText(NumberUtils.format(sellerDepositMoney) + "元");
        // The balance is cast to long, so 120.8 shows as 120, while onClick still compares the
        // full 120.8 against the deposit.
        tvWallet.setText(getString(R.string.wallet,"" + (long)walletBalance));
    }

    /**
     * Only runs initData and then bindClickListeners; the listeners are attached even when
     * initData has already finished the activity for a missing extra.
     */
    private void registerWxReceiver() {
        initData();
        bindClickListeners();
    }

    /**
     * A retry event reruns startPay with the payInfo kept from the last successful submitPayment,
     * and a success event closes this screen.
     */
    @Override
    protected void handleEvent(EventInfo event) {
        if (EventInfo.payGuaranteeRetry == event.getEventTypeWithInt()) {
            startPay();
        }

        if (EventInfo.paySuccess == event.getEventTypeWithInt()) {
            finish();
        }
    }

    /**
     * Resets the inherited payType to -1, so a type from an earlier submit is never reused, then
     * derives it from the flags and requests pay info. walletSelected is passed on separately, so
     * with a balance short of the deposit the request carries both the wallet flag and the Alipay
     * or WeChat type.
     */
    private void submitPayment() {
        // 获取支付方式
        payType = -1;
        if (walletFullPay) {
            payType = 0;
        }else {
            if (alipaySelected) {
                payType = 1;
            }
            // When both third-party flags are set, this later check leaves payType at 2.
            if (wechatSelected) {
                payType = 2;
            }
        }

        if (payType == -1) {
            AppUtils.showToast(this, "请选择支付方式");
            return;
        }
        // 根据支付方式调起支付
        ProgressDialogHelper.show(this, "获取支付信息...");
        // The progress dialog is dismissed in both onCompleted and onError, so it is cleared
        // however the request ends.
        PayHelper.payOrder(orderId + "", true, walletSelected, payType, 0L, "-1", new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                e.printStackTrace();
                AppUtils.showToast(ConfirmAcceptOrderActivity.this,"请检查网络后重试！");
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                // "0000" is the success code; any other code only shows the server message and
                // leaves the selection as it was.
                if ("0000".equals(networkBean.getCode())) {
                    // Stored in the inherited field, so a later payGuaranteeRetry event can call
                    // startPay again without a new request.
                    payInfo = networkBean.getData();
                    // 余额支付直接成功，否则调起第三方支付
                    if (payType == 0) {
                        AppUtils.showToast(ConfirmAcceptOrderActivity.this, "余额支付成功");
                        paySuccess();
                    } else {
                        startPay();
                    }
                } else {
                    AppUtils.showToast(ConfirmAcceptOrderActivity.this, networkBean.getMsg());
                }
            }
        });
    }

    /**
     * Id of the order being accepted, taken from the MySellBean; it is 0 until initData runs and
     * is sent with every request this screen makes.
     */
    private long orderId;

    /**
     * The submit button and the pay rows get listeners here rather than from the binding class, so
     * they respond only once onCreate has reached this call.
     */
    private void bindClickListeners() {
        tvBack.setOnClickListener(this);
        payWallet.setOnClickListener(this);
        payAlipay.setOnClickListener(this);
        payWechat.setOnClickListener(this);
        grantedMoneyPay.setOnClickListener(this);
    }

    /**
     * Sets the title and, when the bean extra is present, loads the order detail as seller;
     * finish() does not return from the caller, so registerWxReceiver still goes on to bind
     * listeners.
     */
    public void initData() {
        tvTitle.setText("我要接单");

        if (getIntent().getSerializableExtra(KEY_MY_SELL_BEAN) == null) {
            finish();
        }else {
            mySellBean = (MySellBean) getIntent().getSerializableExtra(KEY_MY_SELL_BEAN);
            orderId = mySellBean.getId();
            loadOrderDetail(orderId,true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.pay_wallet:
                // Exact zero check: an empty wallet, or one whose detail has not loaded yet,
                // cannot be selected.
                if (walletBalance == 0) {
                    AppUtils.showToast(this,"您的余额为0元");
                }else {
                    walletSelected = !walletSelected;
                    tvWalletSelect.setSelected(walletSelected);
                    // 如果钱包余额够了，而且选中了钱包，则直接调用余额支付
                    if(walletSelected && walletBalance >= sellerDepositMoney){
                        // Example: with balance 2500 and deposit 2000, selecting the wallet gives
                        // full wallet payment and clears both other rows.
                        walletFullPay = true;
                        wechatSelected = false;
                        tvWechatSelect.setSelected(false);
                        alipaySelected = false;
                        tvAlipaySelect.setSelected(false);
                    }else {
                        // Otherwise exactly one third-party row ends up selected: WeChat stays if
                        // it was on, else Alipay is turned on. Example: with balance 500, deposit
                        // 2000 and nothing selected, a wallet tap gives wallet plus Alipay.
                        alipaySelected = !wechatSelected;
                        tvAlipaySelect.setSelected(alipaySelected);
                        tvWechatSelect.setSelected(wechatSelected);
                        walletFullPay = false;
                    }
                }
                break;
            case R.id.pay_alipay:
                // In full wallet mode walletSelected is true, so this tap turns the wallet off and
                // leaves full wallet mode without selecting Alipay; a second tap is needed to
                // select it.
                if (walletFullPay) {
                    walletSelected = !walletSelected;
                    tvWalletSelect.setSelected(walletSelected);
                    walletFullPay = walletSelected;
                }else {
                    // Outside full wallet mode the two rows swap: WeChat takes Alipay's previous
                    // state and Alipay flips. From neither selected, Alipay becomes selected; from
                    // Alipay selected, the selection moves to WeChat.
                    wechatSelected = alipaySelected;
                    tvWechatSelect.setSelected(wechatSelected);
                    alipaySelected = !alipaySelected;
                    tvAlipaySelect.setSelected(alipaySelected);
                }
                break;
            case R.id.pay_wechat:
                // Same exit from full wallet mode as on the Alipay row.
                if (walletFullPay) {
                    walletSelected = !walletSelected;
                    tvWalletSelect.setSelected(walletSelected);
                    walletFullPay = walletSelected;
                }else {
                    // Mirror of the Alipay swap: from neither selected, WeChat becomes selected;
                    // from WeChat selected, the selection moves to Alipay.
                    alipaySelected = wechatSelected;
                    tvAlipaySelect.setSelected(alipaySelected);
                    wechatSelected = !wechatSelected;
                    tvWechatSelect.setSelected(wechatSelected);
                }
                break;
            case R.id.granted_money_pay:
                // 提交
                submitPayment();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerWxReceiver();
    }

    /**
     * Requests the detail for the given id and seller flag behind a loading dialog. On success it
     * stores the balance and the car order's deposit and refreshes the labels; otherwise it shows
     * the server message and both amounts keep their previous values.
     */
    private void loadOrderDetail(long orderId,boolean isSellOrder) {
        LoadingDialog dialog = DialogUtils.showLoadingDialog(this, "努力加载中...");
        ApiRequests.getOrderDetail(new BaseForm()
                .addParam("orderId", orderId)
                .addParam("isSeller",isSellOrder).toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                DialogUtils.dismissSafely(dialog);
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                e.printStackTrace();
                AppUtils.showToast(ConfirmAcceptOrderActivity.this,"请检查网络后重试！");
                DialogUtils.dismissSafely(dialog);
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                if ("0000".equals(networkBean.getCode())) {
                    orderDetail = JsonUtils.fromJson(networkBean.getData(), OrderDetailBean.class);
                    walletBalance = orderDetail.getBalance();
                    sellerDepositMoney = orderDetail.getCarOrder().getSellerDepositMoney();
                    initView();
                }else {
                    AppUtils.showToast(ConfirmAcceptOrderActivity.this,networkBean.getMsg());
                }
            }
        });
    }
}
