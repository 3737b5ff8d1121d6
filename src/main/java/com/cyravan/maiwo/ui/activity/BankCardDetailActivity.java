/*
 * Shows one saved bank card passed in the launching intent, and lets the user remove it after
 * confirming in a dialog. onCreate reads the BankInfo extra and initView copies its fields into
 * the labels. The remove button opens a confirm dialog whose positive button calls removeBankCard.
 * The delete request shows a progress dialog, and the screen finishes only when the parsed
 * response code is "0000".
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.BankInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;

public class BankCardDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.card_master)
    TextView mCardMaster;
    @BindView(R.id.bank_number)
    TextView mBankNumber;
    @BindView(R.id.bank_name)
    TextView mBankName;
    @BindView(R.id.bank_subbranch)
    TextView mBankSubbranch;
    @BindView(R.id.remove_bank_card)
    Button mRemoveBankCard;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.bank_subbranch_layout)
    LinearLayout mBankSubbranchLayout;

    /**
     * Set from the "bank_info" extra in onCreate. Every method here dereferences it, so the
     * launcher must supply it.
     */
    private BankInfo bankInfo;

    private void removeBankCard() {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("card_number", bankInfo.getCard_number());
        baseForm.addParam("", bankInfo.getId());
        // The progress dialog is dismissed by onCompleted or by onError.
        ProgressDialogHelper.show(this, "");
        ApiRequests.deleteBankCard(baseForm.toJson(), new ResultCallback() {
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
            }

            @Override
            public void onNext(Object data, int requestId, boolean fromCache) {
                // The server message is shown on every parsed response. On "0000" the screen also
                // finishes.
                NetworkBean networkBean = AppUtils.parseNetworkBean(data);
                if ("0000".equals(networkBean.getCode())) {
                    finish();
                }
                showMsg(networkBean.getMsg());
            }
        });
    }

    private void initView() {
        mBankName.setText(bankInfo.getDeposit_bank());
        // A card with no branch name hides the whole branch row instead of showing an empty value.
        if (TextUtils.isEmpty(bankInfo.getSubbranch_name())) {
            mBankSubbranchLayout.setVisibility(View.GONE);
        } else {
            mBankSubbranch.setText(bankInfo.getSubbranch_name());
        }
        mBankNumber.setText(bankInfo.getCard_number());
        mCardMaster.setText(bankInfo.getCard_owner());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("");
        // Must come before initView, which reads bankInfo.
        bankInfo = (BankInfo) getIntent().getSerializableExtra("bank_info");
        initView();
    }

    @OnClick({R.id.back, R.id.remove_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.remove_bank_card:
                String cardNumber = bankInfo.getCard_number();
                // Keeps at most the last four characters. "6222021234567890" yields "7890", while
                // a three-character number is kept whole because the start index is clamped to 0.
                String cardLastNubmer = cardNumber.substring(Math.max(0, cardNumber.length() - 4), cardNumber.length());
                String message = "你确认要解除绑定尾号为" + String.format("", cardLastNubmer) + "的银行卡？解除后银行服务将不可用！";
                DialogUtils.showConfirmDialog(this, message, "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button removes the card. Any button dismisses the
                        // dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            removeBankCard();
                        }
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

}
