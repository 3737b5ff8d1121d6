/*
 * Collects invoice details for one or more orders and submits them as one invoice request.
 * onCreate reads the total amount and the order id array from the intent and tracks the chosen
 * title type through the radio group. The area view opens a province, city and district picker,
 * built once after the area data loads; a selection fills three fields. The apply button runs
 * submitReceipt, which checks the fields in order and stops at the first missing one with a
 * message. Otherwise it posts the form and closes the screen on a success code.
 */
package com.cyravan.maiwo.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.AreaLoader;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class ApplyReceiptActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.companyType)
    RadioButton mCompanyType;
    @BindView(R.id.personType)
    RadioButton mPersonType;
    @BindView(R.id.receipt_type)
    RadioGroup mReceiptType;
    @BindView(R.id.receipt_title)
    EditText mReceiptTitle;
    @BindView(R.id.receipt_number)
    EditText mReceiptNumber;
    @BindView(R.id.receipt_money)
    TextView mReceiptMoney;
    @BindView(R.id.receipt_person_name)
    EditText mReceiptPersonName;
    @BindView(R.id.receipt_phone)
    EditText mReceiptPhone;
    @BindView(R.id.receipt_select_area)
    TextView mReceiptSelectArea;
    @BindView(R.id.receipt_detail_area)
    EditText mReceiptDetailArea;
    @BindView(R.id.receipt_more_info)
    EditText mReceiptMoreInfo;

    @BindView(R.id.apply)
    Button mApply;

    /**
     * Amount taken from TOTAL_MONEY, 0 when the extra is absent; it is shown and sent unchanged.
     */
    private double totalMoney;

    public static final String TOTAL_MONEY = "total_money";
    public static final String TOTAL_ORDER_IDS = "total_order_ids";//String[]
    /**
     * Order ids from TOTAL_ORDER_IDS, sent as a JSON array string under renewLogIds.
     */
    private String[] orderIds;
    /**
     * Stays -1 until a radio button is checked: 2 for the person option, 1 for any other choice.
     */
    private int titleType = -1;
    /**
     * Built lazily on the first area tap after the area data has loaded, then reused.
     */
    OptionsPickerView<String> cityPicker;
    /**
     * Set together with city and district when an option is picked; submitReceipt only checks
     * province, which stands for all three.
     */
    private String province;
    private String city;
    private String district;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("申请开票");
        totalMoney = getIntent().getDoubleExtra(TOTAL_MONEY, 0);
        orderIds = getIntent().getStringArrayExtra(TOTAL_ORDER_IDS);
        // Concatenating a double prints Java's default form, e.g. 1200 shows as 1200.0元.
        mReceiptMoney.setText(totalMoney + "元");
        mReceiptType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.personType) {
                    titleType = 2;
                } else {
                    titleType = 1;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_receipt;
    }

    /**
     * 提交开发票申请
     */
    private void submitReceipt() {
        String title = mReceiptTitle.getText().toString();
        String taxId = mReceiptNumber.getText().toString();

        String personName = mReceiptPersonName.getText().toString();
        String phone = mReceiptPhone.getText().toString();

        String detailArea = mReceiptDetailArea.getText().toString();
        // Checks run in the order of their messages, and only the first failure is shown; the
        // remark field is optional.
        if (titleType == -1) {
            showMsg("请选择抬头类型！");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            showMsg("请输入发票抬头！");
            return;
        }
        if (TextUtils.isEmpty(taxId)) {
            showMsg("请输入税号！");
            return;
        }

        if (TextUtils.isEmpty(personName)) {
            showMsg("请输入收件人！");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入电话号码！");
            return;
        }
        if (TextUtils.isEmpty(detailArea)) {
            showMsg("请输入详细地址！");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            showMsg("请选择地址！");
            return;
        }
        // content is a fixed text, and money is the total from the intent rather than a typed
        // value.
        BaseForm form = new BaseForm()
                .addParam("titleType", titleType)
                .addParam("title", title)
                .addParam("taxId", taxId)
                .addParam("content", "广告服务费")
                .addParam("money", totalMoney)
                .addParam("addressee", personName)
                .addParam("mobile", phone)
                .addParam("address", detailArea)
                .addParam("prov", province)
                .addParam("city", city)
                .addParam("district", district)
                .addParam("renewLogIds", JsonUtils.toJsonString(orderIds))
                .addParam("remark", mReceiptMoreInfo.getText().toString());
        // The dialog is shown here rather than in onStart, which is left empty.
        ProgressDialogHelper.show(this, "提交数据中...");
        ApiRequests.applyVipInvoice(form.toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                throwable.printStackTrace();
                ProgressDialogHelper.dismiss();
                showMsg("提交失败，请稍后重试！");
            }

            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                NetworkBean bean = AppUtils.parseNetworkBean(o);
                // The server message is shown in both cases: on success after finish, and on
                // failure while the screen stays open for another try.
                if ("0000".equals(bean.getCode())) {
                    finish();
                }
                showMsg(bean.getMsg());
            }
        });
    }


    @OnClick({R.id.back, R.id.receipt_select_area, R.id.apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.receipt_select_area:
                showCityPicker();
                break;
            case R.id.apply:
                submitReceipt();
                break;
        }
    }

    private void showCityPicker() {
        // Later taps reuse the built picker without reloading area data.
        if (cityPicker != null) {
            cityPicker.show();
        } else {
            ProgressDialogHelper.show(this, "加载城市数据...");
            AreaLoader.loadAreas(new AreaLoader.AreaCallback() {

                @Override
                public void onLoaded(final List<String> provinces, final List<List<String>> cities, final List<List<List<String>>> districts) {
                    //选项选择器
                    cityPicker = new OptionsPickerBuilder(ApplyReceiptActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            province = provinces.get(options1);
                            city = cities.get(options1).get(options2);
                            district = districts.get(options1).get(options2).get(options3);
                            String area = "";
                            // Repeated names collapse: province A, city A, district B gives "AB";
                            // A, A, A gives "A"; otherwise all three names are joined.
                            if (province.equals(city)) {
                                if (city.equals(district)) {
                                    area = province;
                                } else {
                                    area = province + district;
                                }
                            } else {
                                area = province + city + district;
                            }
                            mReceiptSelectArea.setText(area);

                        }
                    }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
                    // The dialog from the area load is dismissed before the picker is shown for
                    // the first time.
                    ProgressDialogHelper.dismiss();
                    cityPicker.setPicker(provinces, cities, districts);
                    cityPicker.show();

                }
            });
        }

    }
}
