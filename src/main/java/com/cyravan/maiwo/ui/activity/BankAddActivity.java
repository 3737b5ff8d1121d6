/*
 * Screen for adding a bank card. It fills the holder from the current user, takes a card number,
 * picks or auto-detects the bank, then posts the form to the server. initView chooses one of three
 * holder modes from the user's check flags, and the mode decides cardType, canSelectHolder and
 * whether the branch row is shown. Two paths write the same selectedBank: lookupBankByCard, which
 * runs on card number input, and the bank picker result in onActivityResult. checkData gates
 * submitBankCard, and the screen finishes only when the parsed response code is "0000".
 */
package com.cyravan.maiwo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.BankSelectInfo;
import com.cyravan.maiwo.bean.ValidateAndCacheCardInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.CardBankValidator;

public class BankAddActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.card_master)
    TextView mCardMaster;
    @BindView(R.id.bank_number)
    EditText mBankNumber;
    @BindView(R.id.bank_name)
    TextView mBankName;
    @BindView(R.id.bank_subbranch)
    EditText mBankSubbranch;
    @BindView(R.id.add_bank)
    Button mAddBank;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.bank_subbranch_layout)
    LinearLayout mBankSubbranchLayout;

    /**
     * Read once in onCreate, before initView, which depends on it.
     */
    private UserInfo userInfo;

    /**
     * Starts as an empty object. The picker result in onActivityResult replaces it, and the card
     * lookup changes it in place.
     */
    private BankSelectInfo selectedBank = new BankSelectInfo();


    /**
     * Sent as "type". It is 0 when the holder is the user's real name and 1 otherwise. It keeps
     * the int default 0 until a branch or the holder picker sets it.
     */
    private int cardType;

    /**
     * Request code for the holder picker. The bank picker uses 6001 inline.
     */
    public static final int SELECT_TYPE = 6003;

    /**
     * True only in the second initView branch. In the other branches, clicks on the holder field
     * do nothing.
     */
    private boolean canSelectHolder;

    /**
     * Reads every field as it stands, so callers must run checkData first.
     */
    private void submitBankCard() {
        String bankCardNumber = mBankNumber.getText().toString();
        String bankSubbranch = mBankSubbranch.getText().toString();

        BaseForm baseForm = new BaseForm();
        baseForm.addParam("card_owner", mCardMaster.getText().toString());
        baseForm.addParam("card_number", bankCardNumber);
        baseForm.addParam("deposit_bank", selectedBank.getName());
        baseForm.addParam("bank_abbreviation", selectedBank.getEname());
        baseForm.addParam("subbranch_name", bankSubbranch);
        baseForm.addParam("type", cardType);
        // The progress dialog is dismissed in onCompleted or in onError.
        ProgressDialogHelper.show(this, "");
        ApiRequests.addBankCard(baseForm.toJson(), new ResultCallback() {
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
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object data, int requestId, boolean fromCache) {
                // showMsg runs on every parsed response, so the server message appears whether or
                // not the card was added. On "0000" the screen also finishes.
                NetworkBean networkBean = AppUtils.parseNetworkBean(data);
                if ("0000".equals(networkBean.getCode())) {
                    finish();
                }
                showMsg(networkBean.getMsg());
            }
        });
    }

    /**
     * The lookup is asynchronous, and a later result overwrites an earlier one. A null or
     * unvalidated result leaves the current bank and its label unchanged.
     */
    private void lookupBankByCard() {
        CardBankValidator.queryCardInfo(mBankNumber.getText().toString(), new CardBankValidator.ValidateCallback() {
            @Override
            public void onResult(ValidateAndCacheCardInfo info) {
                if (info != null && info.isValidated()) {
                    // On submit, the name fills deposit_bank and the Ename fills
                    // bank_abbreviation.
                    selectedBank.setName(info.getBankName());
                    selectedBank.setEname(info.getBank());
                    mBankName.setText(selectedBank.getName());
                }
            }
        });
    }

    private void initView() {
        // The checks run in order. A user whose vip_check is "2" gets the company name and type 1,
        // even if com_check is also "2".
        if ("2".equals(userInfo.getVip_check())) {
            mCardMaster.setText(userInfo.getCompany_name());
            cardType = 1;
        } else if ("2".equals(userInfo.getCom_check())) {
            // Either holder is possible here, so the field becomes a placeholder with an arrow.
            // cardType waits for the holder picker result.
            canSelectHolder = true;
            mCardMaster.setText("请选择持卡人");
            mCardMaster.setTextColor(Color.parseColor(""));
            mCardMaster.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_more_info);
            mCardMaster.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            // For this holder the branch row is hidden, so checkData skips the branch name check.
            cardType = 0;
            mCardMaster.setText(userInfo.getReal_name());
            mBankSubbranchLayout.setVisibility(View.GONE);
        }
        // Leaving the number field also runs a lookup, which covers numbers shorter than 16
        // characters.
        mBankNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    lookupBankByCard();
                }
            }
        });
        mBankNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // look up the bank once the number is long enough
                if (s.length() >= 16) {
                    // This fires on every change while the text has 16 or more characters. Typing
                    // a 19-digit number sends four lookups, at 16, 17, 18 and 19 characters.
                    lookupBankByCard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("");
        // Must come before initView, which reads userInfo.
        userInfo = UserUtils.getInstance().getUserInfo();
        initView();
    }

    @OnClick({R.id.back, R.id.card_master, R.id.bank_name, R.id.add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.card_master:
                // In the other two holder modes the holder is fixed, and the click is ignored.
                if (canSelectHolder) {
                    String message = "";
                    String[] array = {};
                    // The chosen holder comes back in onActivityResult under SELECT_TYPE.
                    ActivityNavigator.openNormalSelectItemCharSequences(this, "", array, message,SELECT_TYPE);
                }
                break;
            case R.id.bank_name:
                // The chosen bank comes back in onActivityResult under 6001, as a serialized
                // BankSelectInfo in "bank_info".
                ActivityNavigator.openBankNameSelectForResult(this, 6001);
                break;
            case R.id.add_bank:
                if (checkData()) {
                    submitBankCard();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one message and, for the input
     * fields, focusing the field at fault. It returns true only when every check passes. The
     * branch name is required only while its row is visible.
     */
    public boolean checkData() {
        // Compares against the exact placeholder text set in initView, so the two strings must
        // stay identical.
        if (mCardMaster.getText().toString().equals("请选择持卡人")) {
            showMsg("请选择持卡人!");
            return false;
        }
        if (TextUtils.isEmpty(mBankNumber.getText().toString())) {
            mBankNumber.requestFocus();
            showMsg("请输入银行卡号!");
            return false;
        }

        if (TextUtils.isEmpty(mBankName.getText().toString())) {
            showMsg("请选择开户银行!");
            mBankName.requestFocus();
            return false;
        }
        if (mBankSubbranchLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mBankSubbranch.getText().toString())) {
                showMsg("请输入支行名称!");
                mBankSubbranch.requestFocus();
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_TYPE) {
                if (data != null) {
                    String selectType = data.getStringExtra("key_select_type");
                    mCardMaster.setText(selectType);
                    // The holder type comes from the name: a choice equal to the user's real name
                    // gives 0, and anything else gives 1.
                    if (selectType.equals(userInfo.getReal_name())) {
                        cardType = 0;
                    } else {
                        cardType = 1;
                    }
                }
                mCardMaster.setTextColor(Color.parseColor(""));
                // Removes the arrow. canSelectHolder stays true, so the holder can still be
                // changed.
                mCardMaster.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            if (requestCode == 6001) {
                if (data != null) {
                    // Replaces selectedBank, which discards any bank found by the card lookup.
                    selectedBank = (BankSelectInfo) data.getSerializableExtra("bank_info");
                    mBankName.setText(selectedBank.getName());
                }
            }
        }
    }
}
