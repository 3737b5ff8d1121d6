/*
 * Seller's send-car form. onCreate reads the order id and the is_modify flag, sets up the views
 * for that mode, then loads the order detail to show the buyer's pick-up person. Submitting first
 * validates the VIN. If logistics is chosen, it also validates the driver and company fields. It
 * then posts the form through ApiRequests.sendCar and closes the screen when the result code is
 * "0000". The first-send button and the modify confirm button both call submitForm, so both modes
 * send the same request.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.OrderDetailInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;

/**
 * Description:卖家发车界面。显示买家填写的提车人，卖家填写车架号和交车方式（客户自提或物流），
 * 提交发车；is_modify 为 true 时是修改发车信息。
 */
public class OrderSendCarActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.card_number)
    TextView mCardNumber;
    @BindView(R.id.frameEditText)
    EditText mFrameEditText;
    @BindView(R.id.customer_get_check)
    RadioButton mCustomerGetCheck;
    @BindView(R.id.logistics_send_check)
    RadioButton mLogisticsSendCheck;
    @BindView(R.id.logistics_group)
    RadioGroup mLogisticsGroup;
    @BindView(R.id.logistics_layout)
    LinearLayout mLogisticsLayout;
    @BindView(R.id.delivery_apply)
    Button mDeliveryApply;
    @BindView(R.id.car_people_name)
    EditText mCarPeopleName;
    @BindView(R.id.delivery_people_phone)
    EditText mDeliveryPeoplePhone;
    @BindView(R.id.delivery_company)
    EditText mDeliveryCompany;
    @BindView(R.id.modify_cancel)
    TextView mModifyCancel;
    @BindView(R.id.modify_confirm)
    TextView mModifyConfirm;
    @BindView(R.id.modify_layout)
    LinearLayout mModifyLayout;

    /** Intent extras written by ActivityNavigator.openOrderSendCar. */
    public static final String ORDER_ID = "order_id";
    public static final String IS_MODIFY = "is_modify";

    /** Delivery types sent with the form: the buyer picks the car up, or it goes by logistics. */
    private static final int SEND_TYPE_CUSTOMER_GET = 0;
    private static final int SEND_TYPE_LOGISTICS = 1;

    private String orderId;
    private boolean isModify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_send_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(ORDER_ID);
        // A missing flag means a first send.
        isModify = getIntent().getBooleanExtra(IS_MODIFY, false);
        initView();
        loadOrder();
    }

    private void initView() {
        mTitle.setText(isModify ? "修改发车信息" : "发车");
        // A first send has one submit button; a modification offers cancel and confirm instead.
        mDeliveryApply.setVisibility(isModify ? View.GONE : View.VISIBLE);
        mModifyLayout.setVisibility(isModify ? View.VISIBLE : View.GONE);
        // Only the logistics choice shows the driver and company fields, and validateForm requires
        // those fields only in that case.
        mLogisticsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mLogisticsLayout.setVisibility(checkedId == R.id.logistics_send_check ? View.VISIBLE : View.GONE);
            }
        });
        // Customer pick-up starts checked, and the logistics layout is also hidden directly. This
        // is needed because setChecked notifies the group listener only when the checked state
        // actually changes.
        mCustomerGetCheck.setChecked(true);
        mLogisticsLayout.setVisibility(View.GONE);
    }

    /** Shows the pick-up person the buyer entered on the order. */
    private void loadOrder() {
        // The detail is requested as the seller side (MySellCarDetailActivity.TYPE_SELL) for this
        // order.
        ApiRequests.getOrderDetail(new BaseForm()
                .addParam("userType", MySellCarDetailActivity.TYPE_SELL)
                .addParam("orderId", orderId).toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                showMsg("获取订单详情失败，请检查网络后重试");
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean result = AppUtils.parseNetworkBean(response);
                // Any code other than "0000" shows the server message and leaves the pick-up
                // fields unfilled.
                if (!"0000".equals(result.getCode())) {
                    showMsg(result.getMsg());
                    return;
                }
                OrderDetailInfo detail = JsonUtils.fromJson(result.getData(), OrderDetailInfo.class);
                // A null parse result leaves the name, phone and ID fields unchanged.
                if (detail != null) {
                    mName.setText(detail.getReceiver_name());
                    mPhone.setText(detail.getReceiver_phone());
                    mCardNumber.setText(detail.getReceiver_id());
                }
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first failure. It shows a message and
     * moves focus to the failing field, so the user lands on what needs fixing.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(mFrameEditText.getText().toString().trim())) {
            showMsg("请输入车架号!");
            mFrameEditText.requestFocus();
            return false;
        }
        if (mLogisticsSendCheck.isChecked()) {
            if (TextUtils.isEmpty(mCarPeopleName.getText().toString().trim())) {
                showMsg("请输入送车人姓名!");
                mCarPeopleName.requestFocus();
                return false;
            }
            // Only the length is checked. "1380013800" (10 digits) fails, while any 11 or more
            // characters pass, digits or not.
            if (mDeliveryPeoplePhone.getText().toString().trim().length() < 11) {
                showMsg("请输入正确的手机号!");
                mDeliveryPeoplePhone.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(mDeliveryCompany.getText().toString().trim())) {
                showMsg("请输入物流公司!");
                mDeliveryCompany.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the car. The order id goes under the blank key that OrderActionHelper's sendCar call
     * uses for it.
     */
    private void submitForm() {
        if (!validateForm()) {
            return;
        }
        // The delivery type is read from the radio state at submit time. Driver fields are added
        // only for logistics, so a pick-up send carries just the order id, the VIN and sendType 0.
        boolean logistics = mLogisticsSendCheck.isChecked();
        BaseForm form = new BaseForm()
                .addParam("", orderId)
                .addParam("frameNum", mFrameEditText.getText().toString().trim())
                .addParam("sendType", logistics ? SEND_TYPE_LOGISTICS : SEND_TYPE_CUSTOMER_GET);
        if (logistics) {
            form.addParam("driverName", mCarPeopleName.getText().toString().trim())
                    .addParam("driverPhone", mDeliveryPeoplePhone.getText().toString().trim())
                    .addParam("logisticsCompany", mDeliveryCompany.getText().toString().trim());
        }
        // The dialog is dismissed in onCompleted and in onError, so it closes on either outcome.
        ProgressDialogHelper.show(this, "提交数据中...");
        ApiRequests.sendCar(form.toJson(), new ResultCallback() {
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
                showMsg("请检查网络后重试");
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean result = AppUtils.parseNetworkBean(response);
                // The server message is shown for success and failure alike. Only "0000" closes
                // the screen; other codes keep the form for another try.
                showMsg(result.getMsg());
                if ("0000".equals(result.getCode())) {
                    OrderSendCarActivity.this.finish();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.delivery_apply, R.id.modify_cancel, R.id.modify_confirm})
    public void onViewClicked(View view) {
        // Back and modify-cancel both just close. Apply and modify-confirm both submit; which pair
        // is visible depends on is_modify.
        switch (view.getId()) {
            case R.id.back:
            case R.id.modify_cancel:
                finish();
                break;
            case R.id.delivery_apply:
            case R.id.modify_confirm:
                submitForm();
                break;
        }
    }
}
