/*
 * Wallet top-up. submit checks for a positive whole amount and a chosen pay type, asks the server
 * for a pay order, and hands the returned payInfo to startPay. The payment outcome arrives through
 * paySuccess or payFail, which open RechargeStateActivity with the amount stored in rechargeMoney.
 * The buttons on that page come back as events in handleEvent, which can clear the form, close the
 * screen, or retry payment with the stored payInfo. payType and payInfo are fields of
 * BasePayActivity, shared with its payment flow.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BasePayActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;

import java.util.ArrayList;

/**
 * Description:钱包充值。输入金额，选择支付宝或微信支付，结果页为 RechargeStateActivity，
 * 其"继续充值 / 完成 / 重试"按钮以 EventInfo 回到这里。
 */
public class RechargeActivity extends BasePayActivity {

    private TextView mTitle;
    private EditText mEtRechargeMoney;
    private TextView mTvRechargeAlipay;
    private TextView mTvRechargeWechat;

    /** orderType sent with createPayOrder for a wallet top-up (0 is the find-car deposit). */
    private static final int ORDER_TYPE_RECHARGE = 1;

    /** The amount of the pending top-up, shown on the result page. */
    private int rechargeMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = findViewById(R.id.title);
        mEtRechargeMoney = findViewById(R.id.et_recharge_money);
        mTvRechargeAlipay = findViewById(R.id.tv_recharge_alipay);
        mTvRechargeWechat = findViewById(R.id.tv_recharge_wechat);
        // One listener serves all four views and routes each click to onViewClicked by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        mTvRechargeAlipay.setOnClickListener(listener);
        mTvRechargeWechat.setOnClickListener(listener);
        findViewById(R.id.btn_recharge_submit).setOnClickListener(listener);
        mTitle.setText("充值");
        // Starts with no pay type chosen, so submit refuses until the user picks one.
        selectPayType(-1);
    }

    /** payType codes as in PayGuaranteeActivity: 1 Alipay, 2 WeChat; -1 none chosen. */
    private void selectPayType(int type) {
        payType = type;
        mTvRechargeAlipay.setSelected(type == 1);
        mTvRechargeWechat.setSelected(type == 2);
    }

    private void submit() {
        String money = mEtRechargeMoney.getText().toString().trim();
        int amount;
        try {
            // Only whole numbers are accepted. "100" gives 100, while "100.5", "abc" or a value
            // beyond int range throw and count as 0, the same as an empty field.
            amount = TextUtils.isEmpty(money) ? 0 : Integer.parseInt(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            AppUtils.showToast(this, "请输入充值金额");
            return;
        }
        if (payType == -1) {
            AppUtils.showToast(this, "请选择支付方式");
            return;
        }
        // Stored before the request, so the result page shows the amount of this attempt.
        rechargeMoney = amount;
        ProgressDialogHelper.show(this, "获取支付信息...");
        // balance is sent as 0, and the amount goes under money together with the chosen payType.
        BaseForm form = new BaseForm()
                .addParam("balance", 0)
                .addParam("orderType", ORDER_TYPE_RECHARGE)
                .addParam("userId", UserUtils.getInstance().getUserInfo().getId())
                .addParam("money", amount)
                .addParam("payType", payType);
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
                AppUtils.showToast(RechargeActivity.this, "请检查网络后重试");
            }

            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                // On "0000" the response data becomes payInfo for startPay. Any other code only
                // shows the server message.
                if ("0000".equals(networkBean.getCode())) {
                    payInfo = networkBean.getData();
                    startPay();
                } else {
                    AppUtils.showToast(RechargeActivity.this, networkBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void paySuccess() {
        // The base handling runs first, and then the result page opens with the stored amount.
        super.paySuccess();
        ActivityNavigator.openRechargeState(this, rechargeMoney, RechargeStateActivity.SUCCESS);
    }

    @Override
    protected void payFail() {
        super.payFail();
        ActivityNavigator.openRechargeState(this, rechargeMoney, RechargeStateActivity.FAILURE);
    }

    @Override
    protected void handleEvent(EventInfo event) {
        // Event types other than these three are ignored.
        switch (event.getEventTypeWithInt()) {
            case EventInfo.RECHARGE_CONTINUE:
                // Stays for another top-up.
                mEtRechargeMoney.setText("");
                break;
            case EventInfo.RECHARGE_COMPLETE:
                finish();
                break;
            case EventInfo.RECHARGE_RETRY:
                // Retries with the payInfo kept from the last createPayOrder response.
                startPay();
                break;
        }
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recharge_alipay:
                selectPayType(1);
                break;
            case R.id.tv_recharge_wechat:
                selectPayType(2);
                break;
            case R.id.btn_recharge_submit:
                submit();
                break;
        }
    }
}
