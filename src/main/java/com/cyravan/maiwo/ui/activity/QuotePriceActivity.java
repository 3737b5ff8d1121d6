/*
 * Screen for answering a car-search request, either by quoting a price or by taking the order.
 * onCreate reads the request id, guide price, wanted price and findCarType from the intent;
 * findCarType 1 shows a fixed price, and any other value shows ReportPriceLayout with a
 * CarPriceRange seeded from the wanted price. Province and validity period come back through
 * onActivityResult and are kept in carSourceProvince and in timeLimitTextView's text, which
 * submitQuote reads later. The confirm click validates input and either submits directly, asks for
 * confirmation before submitting, or shows the allowed range without submitting. On response code
 * "0000" the screen sets RESULT_OK and finishes.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.DoubleButtonDialog;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.ui.view.CustomerToolbar;
import com.cyravan.maiwo.ui.view.ReportPriceLayout;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.CarPriceRange;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.TextFormatUtils;

import java.util.ArrayList;

/**
 * 报价
 */
public class QuotePriceActivity extends BaseActivity {

    /**
     * These views are assigned by QuotePriceActivity_ViewBinding, which also sets them back to
     * null in unbind.
     */
    @BindView(R.id.carSourceTextView)
    TextView carSourceTextView;
    @BindView(R.id.timeLimitTextView)
    TextView timeLimitTextView;
    @BindView(R.id.carDescriptionEditText)
    EditText carDescriptionEditText;
    @BindView(R.id.confirmTextView)
    TextView confirmTextView;
    @BindView(R.id.reportPriceLayout)
    ReportPriceLayout mReportPriceLayout;
    @BindView(R.id.mTitle)
    CustomerToolbar mTitle;
    //接单view
    @BindView(R.id.etNoGuidePrice)
    TextView mEtNoGuidePrice;
    @BindView(R.id.llNoGuide)
    LinearLayout mLlNoGuide;
    /**
     * The two request codes tell the results in onActivityResult apart; as final constants they
     * can serve as switch case labels, and they must stay distinct.
     */
    private final int provinceRequestCode = 1;
    private final int timeRequestCode = 2;
    private String findCarId;
    /**
     * Stays null until a province result arrives, and validateInput rejects null.
     */
    private String carSourceProvince;
    private String guidePrice;
    private String carLocation;
    /**
     * In mode 1 this string is sent unchanged as quotePrice.
     */
    private String wantPrice; //要车价格
    /**
     * 1 selects take-order mode; any other value, including the default 0 when the extra is
     * missing, selects quoting mode.
     */
    private int findCarType;

    /**
     * Created only in quoting mode and null in mode 1, so only the quoting-mode paths use it.
     */
    private CarPriceRange priceChecker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quote_price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findCarId = getIntent().getStringExtra("FindCarId");
        guidePrice = getIntent().getStringExtra("mGuidePrice");
        wantPrice = getIntent().getStringExtra("mWantPrice");
        findCarType = getIntent().getIntExtra("FindCarType", 0);
        mTitle.setTitleText(findCarType == 1 ? "接单" : "报价");

        if (findCarType == 1) {//接单
            mReportPriceLayout.setVisibility(View.GONE);
            mLlNoGuide.setVisibility(View.VISIBLE);
            // In take-order mode the wanted price is shown formatted and is never edited on this
            // screen.
            mEtNoGuidePrice.setText(NumberUtils.formatTwoDecimals(wantPrice));

            // Clicking the price only opens a notice dialog whose single button dismisses it.
            mEtNoGuidePrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showAlertDialog(QuotePriceActivity.this, "我知道了", null, "如对价格有疑问，请电联寻车方，双方线下自行协商尾款金额及付款方式。", "温馨提示", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            });

        } else {
            // The checker is seeded with the wanted price; onViewClicked later tests the reported
            // price against its range.
            priceChecker = new CarPriceRange(this);
            priceChecker.setPriceInput(wantPrice);
            mReportPriceLayout.setGuidePrice(guidePrice);
            mReportPriceLayout.setVisibility(View.VISIBLE);
            mLlNoGuide.setVisibility(View.GONE);
        }

    }

    /**
     * Stops at the first failure with a toast, checking province before description; an empty
     * description fails.
     */
    private boolean validateInput() {
        if (carSourceProvince == null) {
            AppUtils.showToast(this, "请选择车辆所在地");
            return false;
        }


        if (TextUtils.isEmpty(carDescriptionEditText.getText())) {
            AppUtils.showToast(this, "请输入车源描述信息");
            return false;
        }

        return true;
    }

    /**
     * Reached only when the reported price is outside priceChecker's range; it shows the min and
     * max in 万, and its button only dismisses, so nothing is submitted.
     */
    private void showConfirmDialog() {
        DialogUtils.showAlertDialogWithIcon(this, "确认提交", "返回修改", priceChecker.getMinPrice() + "万 - " + priceChecker.getMaxPrice() + "万", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, R.layout.dialog_find_car_confirm_price);
    }

    private void submitQuote() {
        // 有效期限转换为小时数
        String timeLimit;
        // Maps the displayed period label to hours, for example "1天" becomes "24"; any other text,
        // including the label before anything is picked, falls through to "72".
        switch (timeLimitTextView.getText().toString()) {
            case "6小时":
                timeLimit = "6";
                break;
            case "12小时":
                timeLimit = "12";
                break;
            case "1天":
                timeLimit = "24";
                break;
            case "3天":
            default:
                timeLimit = "72";
                break;
        }
        // The progress dialog is dismissed in onCompleted or in onError.
        ProgressDialogHelper.show(this, "上传中...");
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("findCarId", findCarId);
        // Mode 1 sends wantPrice as given; quoting mode turns the layout's price into a string by
        // concatenation.
        baseForm.addParam("quotePrice", findCarType == 1 ? wantPrice : (mReportPriceLayout.getWantPrice() + ""));
        baseForm.addParam("carSourceProvince", carSourceProvince);
        // The joined province string is sent for both the province and the city parameter.
        baseForm.addParam("carSourceCity", carSourceProvince);
        baseForm.addParam("expdateLimit", timeLimit);
        baseForm.addParam("remark", carDescriptionEditText.getText().toString());
        ApiRequests.submitFindCarQuote(baseForm.toString() + "", new ResultCallback() {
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
            public void onNext(Object bean, int requestId, boolean fromCache) {
                // On "0000" the message is toasted, RESULT_OK is set for the launching screen and
                // the screen finishes; on any other code only the message is shown and the form
                // stays open.
                NetworkBean networkBean = AppUtils.parseNetworkBean(bean);
                if ("0000".equals(networkBean.getCode())) {
                    AppUtils.showToast(QuotePriceActivity.this, networkBean.getMsg());
                    Intent intent = new Intent();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    AppUtils.showToast(QuotePriceActivity.this, networkBean.getMsg());
                }
            }

        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case provinceRequestCode:
                    if (data != null) {

                        // Provinces are joined with "/", so [A, B, C] becomes "A/B/C"; an empty
                        // list gives "", which is not null and so passes validateInput.
                        ArrayList<String> str = data.getStringArrayListExtra("province_list");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < str.size(); i++) {
                            sb.append(str.get(i));
                            if (i != str.size() - 1) {
                                sb.append("/");
                            }
                        }
                        carSourceTextView.setText(sb.toString() + "");
                        carSourceProvince = sb.toString();
                    }
                    break;
                case timeRequestCode:
                    // The chosen label is stored as display text, and submitQuote maps it back to
                    // hours.
                    String s = data.getStringExtra("key_select_type");
                    timeLimitTextView.setText(s);
                    break;
            }
        }
    }

    @OnClick({R.id.carSourceTextView, R.id.timeLimitTextView, R.id.confirmTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carSourceTextView:
                ActivityNavigator.openProvinceSelectForResult(this, 1, provinceRequestCode);
                break;
            case R.id.timeLimitTextView:

                // These four labels must match the cases in submitQuote's switch exactly, or the
                // period falls to 72 hours.
                ActivityNavigator.openNormalSelectItemCharSequences(QuotePriceActivity.this, "报价有效期限", new String[]{"6小时", "12小时", "1天", "3天"}, null, timeRequestCode);

                break;
            case R.id.confirmTextView: //确定


                // Take-order mode skips all price checks and submits once the province and
                // description are valid.
                if (findCarType == 1) {
                    if (!validateInput()) {
                        return;
                    }
                    submitQuote();
                } else {

                    // && short-circuits, so validateInput's toasts appear only after the layout
                    // accepts the price.
                    if (mReportPriceLayout.isPriceValid() && validateInput()) {
                        if (priceChecker.isPriceInRange(mReportPriceLayout.getWantPrice())) {
                            showPriceConfirm(mReportPriceLayout.getWantPrice() + "");
                        } else {
                            showConfirmDialog();
                        }
                    }
                }

                break;
        }
    }

    /**
     * The message shows the price and period in highlight colour; the positive button submits and
     * then dismisses, and the negative button only dismisses.
     */
    private void showPriceConfirm(String price) {

        Spanned message = TextFormatUtils.buildColoredHtml("#888888",
                "确定后，价格将不可修改，<br/>若要修改，请先取消，再次报价。<br/>请再次确认报价金额为",
                "#FC612C", price + "万<br/>" + timeLimitTextView.getText(),
                "#888888", "后系统将自动取消本次报价");

        new DoubleButtonDialog.DoubleButtonDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage(message)
                .setNegativeButton("重新填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitQuote();
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

}
