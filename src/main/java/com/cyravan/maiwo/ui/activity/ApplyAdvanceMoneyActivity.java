/*
 * Shows one purchase order passed in through the intent and lets the user ask for an advance
 * payment against it. onCreate reads the MyBuyBean extra. initView then fills the order, seller
 * and car fields and, when the order id is usable, starts loadMaxAdvanceMoney, whose reply stores
 * the limit in maxApplyMoney. onClick checks the typed amount against that stored limit before
 * submitApply posts the order id and amount. Leaving the screen by the back view, or after a
 * successful submit, opens the advance money screen.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.AdvanceMoneyCreditBean;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyAdvanceMoneyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which callers put the Serializable MyBuyBean; onCreate only casts it
     * when the extra is present.
     */
    public static final String KEY_MY_BUY_BEAN = "KEY_MY_BUY_BEAN";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.tvCarPrice)
    TextView tvCarPrice;
    @BindView(R.id.tvCarColor)
    TextView tvCarColor;
    @BindView(R.id.tvGuidePrice)
    TextView tvGuidePrice;
    @BindView(R.id.tvDropPrice)
    TextView tvDropPrice;
    @BindView(R.id.tvCarCount)
    TextView tvCarCount;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvEarn)
    TextView tvEarn;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvPriceUnit)
    TextView tvPriceUnit;
    @BindView(R.id.tvCanApplyMoney)
    TextView tvCanApplyMoney;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.ivCar)
    CircleImageView ivCar;
    @BindView(R.id.ivUpDown)
    ImageView ivUpDown;

    /**
     * Order shown on screen; stays null when the extra is missing, in which case initView fills
     * nothing beyond the title and no request is made.
     */
    private MyBuyBean buyBean;
    /**
     * Limit text from the last successful max-advance reply, formatted to two decimals. It stays
     * empty until then, and onClick treats empty as over the limit, so no submit goes out before
     * the limit is known.
     */
    private String maxApplyMoney = "";
    /**
     * -1 means no usable order id; initView copies the id from buyBean and only requests the limit
     * for other values.
     */
    private long orderId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_advance_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getSerializableExtra(KEY_MY_BUY_BEAN) != null) {
            buyBean = (MyBuyBean) getIntent().getSerializableExtra(KEY_MY_BUY_BEAN);
        }
        initView();
        initListeners();
    }

    /**
     * Posts the order id. On a success code with request id 72 it keeps the returned maxAdvance as
     * two-decimal text and shows it with the unit 万 (ten thousand). A non-success code shows the
     * server message, and a failed call shows a fixed message.
     */
    private void loadMaxAdvanceMoney() {
        BaseForm form = new BaseForm().addParam("orderId", orderId);
        ApiRequests.getMaxAdvance(form.toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(ApplyAdvanceMoneyActivity.this);
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                showMsg("获取最大可用垫款额度失败，请稍后再试");
            }

            @Override
            public void onNext(Object json, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(json);
                if ("0000".equals(networkBean.getCode())) {
                    // Only the reply tagged with this request id updates the limit.
                    if (requestId == ApiRequests.REQUEST_CODE_72) {
                        AdvanceMoneyCreditBean moneyCreditBean = JsonUtils.fromJson(networkBean.getData(), AdvanceMoneyCreditBean.class);
                        maxApplyMoney = NumberUtils.formatTwoDecimals(moneyCreditBean.maxAdvance);
                        tvCanApplyMoney.setText(maxApplyMoney + "万");
                    }
                } else {
                    AppUtils.showToast(ApplyAdvanceMoneyActivity.this, networkBean.getMsg());
                }
            }
        });
    }

    /**
     * Sends the order id with the trimmed amount text as typed; only onClick calls it, after the
     * limit check has passed.
     */
    private void submitApply() {
        BaseForm form = new BaseForm()
                .addParam("orderId", orderId)
                .addParam("applySum", etPrice.getText().toString().trim());
        ApiRequests.createApply(form.toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(ApplyAdvanceMoneyActivity.this);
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
            public void onNext(Object json, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(json);
                if ("0000".equals(networkBean.getCode())) {
                    if (requestId == ApiRequests.REQUEST_CODE_71) {
                        ActivityNavigator.openAdvanceMoney(ApplyAdvanceMoneyActivity.this);
                        // Calls the parent finish directly so that the overridden finish below
                        // does not open the advance money screen a second time.
                        ApplyAdvanceMoneyActivity.super.finish();
                    }
                } else {
                    AppUtils.showToast(ApplyAdvanceMoneyActivity.this, networkBean.getMsg());
                }
            }
        });
    }

    private void initListeners() {
        tvBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        tvPhoneNumber.setOnClickListener(this);
        // Limits the amount to two decimal places while typing. Returning null accepts the input
        // as is, and returning an empty string drops it.
        etPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading dot typed into an empty field becomes "0.", so the text starts with a
                // digit.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once two digits follow the dot, e.g. "12.34" gives ".34" of length 3, every
                // further typed character is dropped, wherever the cursor is.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String substring = dest.toString().substring(index);
                    if (substring.length() == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    /**
     * Fills every view from buyBean; when buyBean is null only the title is set.
     */
    private void initView() {
        tvTitle.setText(R.string.apply_advance_money);
        if (buyBean != null) {
            orderId = buyBean.getId();
            // An id of -1 shows an error and disables the commit button instead of requesting a
            // limit.
            if (orderId == -1) {
                showMsg("获取最大可用垫款额度失败，请稍后再试");
                btnCommit.setClickable(false);
            } else {
                loadMaxAdvanceMoney();
                btnCommit.setClickable(true);
            }
            String orderNumber = String.format(getResources().getString(R.string.order_number_string), "" + buyBean.getId());
            tvOrderNumber.setText(orderNumber);
            ImageLoader.loadUrlWithPlaceholderNoCrop(this, ivCar, ApiUrls.baseUrl + buyBean.getSeller_img(), R.drawable.default_round_image);
            tvName.setText(buyBean.getSeller_name());
            tvPhoneNumber.setText(buyBean.getSeller_mobile());
            tvCompany.setText(buyBean.getSeller_company());
            tvCarType.setText(buyBean.getCatalogname());
            // Prices are shown with two decimals followed by 万.
            tvCarPrice.setText(NumberUtils.formatTwoDecimals(buyBean.getWant_price()) + "万");
            tvCarColor.setText(buyBean.getOut_look());
            String buyCount = String.format(getResources().getString(R.string.total_car_number), "" + buyBean.getCar_num());
            tvCarCount.setText(buyCount);
            tvTotalPrice.setText(NumberUtils.formatTwoDecimals(Math.abs(buyBean.getTrade_money())) + "万");
            // The deposit is cast to long, so any fractional part is cut off, e.g. 500.8 shows as
            // 500元.
            tvEarn.setText("(含定金" + (long) buyBean.getBuyer_deposit_money() + "元)");
            double discountPrice = buyBean.getDiscount();
            // A guide price of 0 hides the guide price, the difference and its arrow together.
            if (buyBean.getGuide_price() == 0) {
                tvGuidePrice.setVisibility(View.GONE);
                tvDropPrice.setVisibility(View.GONE);
                ivUpDown.setVisibility(View.GONE);
            } else {
                tvGuidePrice.setVisibility(View.VISIBLE);
                tvDropPrice.setVisibility(View.VISIBLE);
                ivUpDown.setVisibility(View.VISIBLE);
                String guidePrice = String.format(getResources().getString(R.string.guide_price_number), "" + buyBean.getGuide_price());
                tvGuidePrice.setText(guidePrice);
                // The difference is shown as an absolute value, and its sign only picks the arrow
                // image: positive uses img_drop, zero or negative uses img_down.
                tvDropPrice.setText(NumberUtils.formatTwoDecimals(Math.abs(discountPrice)) + "万");
                if (discountPrice > 0) {
                    ivUpDown.setImageResource(R.drawable.img_drop);
                } else {
                    ivUpDown.setImageResource(R.drawable.img_down);
                }
            }
        }
    }

    /**
     * Every close through this method, including the back view, also opens the advance money
     * screen.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityNavigator.openAdvanceMoney(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvPhoneNumber:
                // Dials only when the seller has a number.
                if (!TextUtils.isEmpty(buyBean.getSeller_mobile())) {
                    AppUtils.dialPhone(getBaseActivity(), buyBean.getSeller_mobile());
                }
                break;
            case R.id.btnCommit:
                if (TextUtils.isEmpty(etPrice.getText())) {
                    showMsg("请输入申请垫款金额");
                } else if (TextUtils.isEmpty(maxApplyMoney) || Float.parseFloat(maxApplyMoney) < Float.parseFloat(etPrice.getText().toString().trim())) {
                    showMsg("输入金额超出您可申请的最大垫款金额，请重新输入");
                } else {
                    submitApply();
                }
                break;
        }
    }
}
