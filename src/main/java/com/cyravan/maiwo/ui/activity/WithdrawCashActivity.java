/*
 * Lets the user withdraw their balance to a bank card. Each onResume reloads the card list and the
 * balance. The first card is used unless the user has picked another from the list screen, and
 * that choice arrives in onActivityResult. The balance decides whether the amount field can be
 * edited. submitWithdraw checks the card, the balance and the amount, then posts the request with
 * the order ids from the intent, and a 0000 response replaces the form with a success panel.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.BankInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The type Withdraw cash activity.
 * 我要提现界面
 */
public class WithdrawCashActivity extends BaseActivity {
    /**
     * Request code for the bank list opened from the card row; onActivityResult accepts only
     * results carrying this code.
     */
    public static final int BANK_INFO_CODE = 6001;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.bank_icon)
    CircleImageView mBankIcon;
    @BindView(R.id.bank_name)
    TextView mBankName;
    @BindView(R.id.bank_last_number)
    TextView mBankLastNumber;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.withdraw_cash_money)
    TextView mWithdrawCashMoney;
    @BindView(R.id.withdraw_cash)
    TextView mWithdrawCash;
    @BindView(R.id.bank_layout)
    RelativeLayout mBankLayout;
    @BindView(R.id.withdraw_cash_tip)
    TextView mWithdrawCashTip;
    @BindView(R.id.withdraw_cash_confirm)
    TextView mWithdrawCashConfirm;
    @BindView(R.id.success_layout)
    RelativeLayout mSuccessLayout;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.apply_layout)
    LinearLayout mApplyLayout;

    /**
     * Set once the user has picked a card, so the card-list reload on each onResume keeps that
     * choice instead of taking the first card.
     */
    private boolean bankSelected = false;
    private BankInfo selectedBank;
    /**
     * Position of the picked card, passed to the list screen when it is opened again; 0 until a
     * choice arrives.
     */
    private int selectedBankIndex;
    /**
     * Balance text from the server; null until getAccountData succeeds.
     */
    private String balance;
    private String withdrawSum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitle.setText("提现");
        // Fills the amount from the launching intent; getAccountData may overwrite it later.
        mWithdrawCashMoney.setText(getIntent().getStringExtra("WithdrawMoney"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, so returning from the add-card or list screen refreshes
        // the card and the balance.
        loadBankCards();
        getAccountData();
    }


    @OnClick({R.id.back, R.id.bank_layout, R.id.withdraw_cash, R.id.withdraw_cash_confirm, R.id.withdraw_cash_money})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bank_layout:
                ActivityNavigator.openBankListForSelect(WithdrawCashActivity.this, BANK_INFO_CODE, selectedBankIndex);
                break;
            case R.id.withdraw_cash:
                submitWithdraw();
                break;
            case R.id.withdraw_cash_confirm:
                finish();
                break;
        }
    }

    /**
     * Worked check with a balance of 2500: an amount of 800 fails the 1000 minimum, 3000 exceeds
     * the balance, and 1500 passes. With a balance of 600 the amount becomes the whole 600,
     * whatever was typed.
     */
    private void submitWithdraw() {
        if (selectedBank == null) {
            BaseActivity.showMsg("你还没有绑定银行卡！");
            return;
        }else{
            // 余额未取到或为空时按0处理
            if(TextUtils.isEmpty(balance) || Double.parseDouble(balance)<=0) {
                BaseActivity.showMsg("余额为0，不能提现！");
                return;
            }
            // Below 1000 the whole balance is withdrawn. At 1000 or more, the typed amount must
            // lie between 1000 and the balance.
            if(Double.parseDouble(balance)<1000){
                mWithdrawCashMoney.setText(balance);
            }else{
                String money = mWithdrawCashMoney.getText().toString();
                if(TextUtils.isEmpty(money)){
                    BaseActivity.showMsg("请输入提现金额！");
                    return;
                }
                if(Double.parseDouble(money)<1000){
                    BaseActivity.showMsg("每次最低提现1000元!");
                    return;
                }
                if(Double.parseDouble(money)>Double.parseDouble(balance)){
                    BaseActivity.showMsg("提现金额不能大于可用余额！");
                    return;
                }
            }

        }

        // The request uses the amount field's text, which may be the balance written in just
        // above.
        withdrawSum = NumberUtils.formatWholeNumber(mWithdrawCashMoney.getText().toString());
        // Order ids from the launching intent are sent as a JSON array under orderIds.
        String[] orderIds = getIntent().getStringArrayExtra("OrderIds");
        String data = new BaseForm().addParam("card_owner", selectedBank.getCard_owner())
                .addParam("card_number", selectedBank.getCard_number())
                .addParam("deposit_bank", selectedBank.getDeposit_bank())
                .addParam("subbranch_name", selectedBank.getSubbranch_name())
                .addParam("sum", withdrawSum)
                .addParam("orderIds", new com.google.gson.Gson().toJson(orderIds))
                .toJson();
        ProgressDialogHelper.show(this, "提交数据中...");
        ApiRequests.applyWithdraw(data, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean bean = AppUtils.parseNetworkBean(result);
                // Only code 0000 counts as success; any other code shows the server's message and
                // leaves the form in place.
                if ("0000".equals(bean.getCode())) {
                    mSuccessLayout.setVisibility(View.VISIBLE);
                    mApplyLayout.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(withdrawSum)) {
                        mWithdrawCashTip.setText("成功提现" + withdrawSum + "元");
                    } else {
                        mWithdrawCashTip.setText("成功提现" + withdrawSum + "元");
                    }
                } else {
                    BaseActivity.showMsg(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t, int requestId, boolean fromCache) {
                // The dialog is dismissed on both error and completion, so it closes however the
                // request ends.
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        });
    }

    //加载银行卡列表
    private void loadBankCards() {
        ProgressDialogHelper.show(WithdrawCashActivity.this, "加载中...");
        ApiRequests.getBankCardList(new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean bean = AppUtils.parseNetworkBean(result);
                showBankCards(bean);
            }

            @Override
            public void onError(Throwable t, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

        });
    }

    /**
     * Parses the data field as a list of cards. An empty or null list hides the card row and
     * offers to bind a card: confirming opens the add-card screen, and cancelling closes this
     * screen. Coming back from add-card runs onResume, which loads this list again.
     */
    private void showBankCards(NetworkBean bean) {
        List<BankInfo> items = (List<BankInfo>) JsonUtils.fromJson(bean.getData(), new com.google.gson.reflect.TypeToken<List<BankInfo>>() {
        }.getType());
        if (items != null && items.size() > 0) {
            mBankLayout.setVisibility(View.VISIBLE);
            // With no user choice, the first card is shown and used for the withdrawal.
            if (!bankSelected) {
                selectedBank = items.get(0);
                initView();
            }
        } else {
            mBankLayout.setVisibility(View.GONE);
            DialogUtils.showAlertDialog(WithdrawCashActivity.this, "确认", "取消", "您尚无可用银行卡,请立即绑定银行卡！", "温馨提示", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ActivityNavigator.openBankAddForResult(WithdrawCashActivity.this, 0);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        finish();
                    }
                }
            });
        }
    }

    private void initView() {
        mCompanyName.setText(selectedBank.getCard_owner());
        mBankName.setText(selectedBank.getDeposit_bank());
        String cardNumber = selectedBank.getCard_number();
        ImageLoader.loadUrlWithPlaceholderNoCrop(this, mBankIcon, ApiUrls.IMAGE_BASE_URL + selectedBank.getImg_one(), R.drawable.default_image_loading);
        // Shows the last four digits: 6222020012345678 gives 5678. Math.max keeps a shorter number
        // such as 12 whole.
        mBankLastNumber.setText(String.format("尾号%s", cardNumber.substring(Math.max(0, cardNumber.length() - 4), cardNumber.length())));
    }

    //获取账户信息
    public void getAccountData() {
        // Shows no progress dialog, and errors are ignored, which leaves balance as it was.
        ApiRequests.getAccountBalance(new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean bean = AppUtils.parseNetworkBean(result);
                if ("0000".equals(bean.getCode())) {
                    balance = bean.getData();
                    // An empty balance disables the field and shows a zero hint; submitWithdraw
                    // then refuses the withdrawal.
                    if (TextUtils.isEmpty(balance)) {
                        mWithdrawCashMoney.setHint("可用余额 0元");
                        mWithdrawCashMoney.setEnabled(false);
                    } else {
                        mWithdrawCashMoney.setHint("可用余额 " + NumberUtils.formatWholeNumber(balance) + "元");
                        // Up to 1000 the field holds the whole balance and is locked; above 1000
                        // the user types the amount. At exactly 1000 the locked value passes
                        // submitWithdraw's minimum check.
                        if(Double.parseDouble(balance)<=1000){
                            mWithdrawCashMoney.setText(balance);
                            mWithdrawCashMoney.setEnabled(false);
                        }else{
                            mWithdrawCashMoney.setEnabled(true);
                        }
                    }

                } else {
                    BaseActivity.showMsg(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t, int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }


        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for BANK_INFO_CODE that carries data is used. The card arrives
        // as the serializable extra bank_info, and its position as bank_info_index, which defaults
        // to 0.
        if (resultCode == RESULT_OK && requestCode == BANK_INFO_CODE && data != null) {
            bankSelected = true;
            selectedBank = (BankInfo) data.getSerializableExtra("bank_info");
            selectedBankIndex = data.getIntExtra("bank_info_index", 0);
            initView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_cash;
    }
}
