/*
 * Collects the name, ID card number and phone of the person picking up a car, checks them, and
 * posts them with the order id to the pick-up API. onCreate reads the MyBuyBean passed under
 * BUY_INFO before any click can happen, so submitForm can read buyInfo. A click on the apply
 * button runs validateForm, then submitForm builds a JSON form, shows a progress dialog and hands
 * a callback to ApiRequests.applyPickUpCar. The dialog closes when the request completes or fails,
 * and the screen closes only on the "0000" result code.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.IdCardUtils;

/**
 * Description:提车界面
 */

public class PickUpCarActivity extends BaseActivity {

    @BindView(R.id.pick_people_name)
    EditText         mPickPeopleName;
    @BindView(R.id.pick_people_card_number)
    EditText         mPickPeopleCardNumber;
    @BindView(R.id.pick_people_phone)
    EditText         mPickPeoplePhone;
    @BindView(R.id.pick_car_apply)
    Button           mPickCarApply;
    @BindView(R.id.back)
    ImageView        mBack;
    @BindView(R.id.title)
    TextView         mTitle;
    public static final String BUY_INFO = "buy_info";

    /**
     * Checks the fields in the order name, ID card, phone and stops at the first failure, showing
     * a message and focusing that field, so only one error appears at a time.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(mPickPeopleName.getText()
                .toString())) {
            showMsg("请输入提车人姓名!");
            mPickPeopleName.requestFocus();
            return false;
        }
        String id = mPickPeopleCardNumber.getText()
                .toString();
        if (!IdCardUtils.isValidIdCard(id)) {
            showMsg("请输入正确的身份证号!");
            mPickPeopleCardNumber.requestFocus();
            return false;
        }
        String phone = mPickPeoplePhone.getText()
                .toString();
        // Only the length is checked, so any text of 11 or more characters passes: a 10-digit
        // entry is rejected, an 11-digit one is accepted.
        if (phone.length() < 11) {
            showMsg("请输入正确的手机号!");
            mPickPeoplePhone.requestFocus();
            return false;
        }
        return true;
    }

    private void submitForm() {
        if (validateForm()) {
            // The key names must match what the pick-up API reads, and orderId comes from the
            // buyInfo that onCreate set.
            String json = new BaseForm().addParam("receiverName", mPickPeopleName.getText()
                    .toString())
                    .addParam("receiverId", mPickPeopleCardNumber.getText()
                            .toString())
                    .addParam("receiverPhone", mPickPeoplePhone.getText()
                            .toString())
                    .addParam("orderId", buyInfo.getId())
                    .toJson();
            ProgressDialogHelper.show(this, "提交数据中...");
            ApiRequests.applyPickUpCar(json, new ResultCallback() {
                @Override
                public void onCompleted(int requestId, boolean fromCache) {
                    // Dismissing here and again in onError means the dialog closes whether the
                    // request succeeds or fails.
                    ProgressDialogHelper.dismiss();
                }

                @Override
                public void onError(Throwable e, int requestId, boolean fromCache) {
                    ProgressDialogHelper.dismiss();
                }

                @Override
                public void onNext(Object response, int requestId, boolean fromCache) {
                    NetworkBean result = AppUtils.parseNetworkBean(response);
                    // The activity finishes only when the code equals "0000", but the server
                    // message is shown in both cases.
                    if ("0000".equals(result.getCode())) {
                        PickUpCarActivity.this.finish();
                    }
                    showMsg(result.getMsg());
                }

                @Override
                public void onStart(int requestId, boolean fromCache) {

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_up_car;
    }

    private MyBuyBean buyInfo;

    private void initView() {
        mTitle.setText("我要提车");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any click, because submitForm reads the order id from buyInfo.
        buyInfo = (MyBuyBean) getIntent().getSerializableExtra(BUY_INFO);
        initView();
    }

    @OnClick({R.id.back, R.id.pick_car_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pick_car_apply:
                submitForm();
                break;
        }
    }
}
