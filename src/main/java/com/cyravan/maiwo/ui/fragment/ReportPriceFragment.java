/*
 * Shows a price entry box, with an optional guide price, and posts every edit over EventBus.
 * newInstance stores the tab label and guide price as arguments. onCreateView binds the views and
 * reads those arguments back, which sets the labels, input filters and a TextWatcher. In the
 * "优惠点数" tab with a guide price, the typed number is a percentage discount, and the price shown is
 * recomputed after each edit; otherwise the typed price is just passed on.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.activity.ReleaseCarActivity;
import com.cyravan.maiwo.ui.component.DecimalInputFilter;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.TextFormatUtils;

import org.greenrobot.eventbus.EventBus;

public class ReportPriceFragment extends Fragment {
    /**
     * Argument keys shared by newInstance and readArguments; both values are stored as strings.
     */
    public static final String TAB_INDEX_KEY = "tab_index";

    public static final String GUIDE_PRICE_KEY = "mGuidePrice";

    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvGuide)
    TextView tvGuide;
    @BindView(R.id.tvGuidePrice)
    TextView tvGuidePrice;
    @BindView(R.id.tvPriceUnit)
    TextView tvPriceUnit;

    /**
     * Compared literally with "直接报价" and "优惠点数" to choose the mode.
     */
    private String tabIndex;
    private String guidePrice;

    Unbinder unbinder;


    /**
     * Prefills etPrice with the host's want price only under ReleaseCarActivity, with
     * carSourceInfo set, on the "直接报价" tab. This runs before initView adds the TextWatcher, so the
     * prefill posts no event.
     */
    private void refreshGuidePrice() {
        if (getActivity() instanceof ReleaseCarActivity) {
            ReleaseCarActivity activity = (ReleaseCarActivity) getActivity();
            if (activity.carSourceInfo != null) {
                if (TextUtils.equals(tabIndex.toString(), "直接报价")) {
                    etPrice.setText(activity.carSourceInfo.getWant_price());
                }
            }
        }

        // With a guide price, both labels show and the label and unit depend on the tab; without
        // one they are GONE and discount mode stays off, since applyDiscount also needs a guide
        // price.
        if (!TextUtils.isEmpty(guidePrice)) {
            tvGuide.setVisibility(View.VISIBLE);
            tvGuidePrice.setVisibility(View.VISIBLE);
            tvGuidePrice.setText(NumberUtils.formatTwoDecimals(guidePrice) + "万");

            if (TextUtils.equals(tabIndex, "优惠点数")) {
                tvGuide.setText("报价：");
                tvPriceUnit.setText("点");
            } else {
                tvGuide.setText("厂商指导价：");
                tvPriceUnit.setText("万");
            }

        } else {
            tvGuide.setVisibility(View.GONE);
            tvGuidePrice.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化画面
     */
    private void initView() {

        refreshGuidePrice();

        // Length cap of 5 characters in discount mode and 6 otherwise. applyDiscount sets the same
        // filters again after each edit, using the same condition.
        etPrice.setFilters(new InputFilter[]{new DecimalInputFilter(2), new InputFilter.LengthFilter(
                TextUtils.equals(tabIndex, "优惠点数") && !TextUtils.isEmpty(guidePrice) ? 5 : 6)});

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Empty text counts as a discount of 0, which puts the full guide price back in
                // tvGuidePrice.
                if (!TextUtils.isEmpty(str)) {
                    applyDiscount(str);
                }else{
                    applyDiscount("0");
                }
                // Receivers get the raw text, or "-1" when the box is empty, so a cleared field
                // can be told apart from a typed 0.
                String etPriceStr = etPrice.getText().toString();
                if(!TextUtils.isEmpty(etPriceStr)){
                    EventBus.getDefault().post(new EventInfo(EventInfo.eventReportPrice, etPriceStr));
                }else{
                    EventBus.getDefault().post(new EventInfo(EventInfo.eventReportPrice, "-1"));
                }
            }
        });

    }

    /**
     * Setting empty text goes through the TextWatcher, so in discount mode this also restores the
     * full guide price, and it always posts "-1".
     */
    public void clearPrice(){
        etPrice.setText("");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_price, container, false);
        // readArguments has to come after binding, because initView uses the bound views.
        unbinder = ButterKnife.bind(this, view);

        readArguments(getArguments());
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a recreated view is bound again in onCreateView.
        unbinder.unbind();
    }

    /**
     * 提取参数值做初始化
     */
    private void readArguments(Bundle arguments) {
        // Reads the Bundle set by newInstance; each value is null if the caller passed null.
        tabIndex = arguments.getString(TAB_INDEX_KEY);
        guidePrice = arguments.getString(GUIDE_PRICE_KEY);
        initView();
    }


    /**
     * 实例化fragment对象，初始化fragment的参数
     *
     * @param tabIndex   tab的内容
     * @param guidePrice 指导价
     */
    public static ReportPriceFragment newInstance(String tabIndex, String guidePrice) {
        // Values travel in the arguments Bundle, which the system restores when it recreates the
        // fragment, unlike constructor parameters.
        Bundle args = new Bundle();
        args.putString(TAB_INDEX_KEY, tabIndex);
        args.putString(GUIDE_PRICE_KEY, guidePrice);
        ReportPriceFragment fragment = new ReportPriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 根据优惠点数计算价格
     */
    private void applyDiscount(String discount) {
        // Example: guidePrice "20" with discount "5" gives 20 - 20 × 0.05 = 19, shown through
        // TextFormatUtils.formatTwoDecimals with 万 appended. A discount that does not parse, such
        // as a lone ".", counts as 0 and shows the full guide price.
        if (TextUtils.equals(tabIndex, "优惠点数") && !TextUtils.isEmpty(guidePrice)) {
            etPrice.setFilters(new InputFilter[]{new DecimalInputFilter(2), new InputFilter.LengthFilter(5)});
            double discountValue;
            try {
                discountValue = Double.parseDouble(discount);
            } catch (NumberFormatException e) {
                discountValue = 0;
            }
            double price = Double.parseDouble(guidePrice)
                    - (Double.parseDouble(guidePrice) * (discountValue / 100.0));
            tvGuidePrice.setText(TextFormatUtils.formatTwoDecimals(price) + "万");
        } else {
            // Other tabs only reset the filters; tvGuidePrice keeps the value refreshGuidePrice
            // gave it.
            etPrice.setFilters(new InputFilter[]{new DecimalInputFilter(2), new InputFilter.LengthFilter(6)});
        }
    }
}
