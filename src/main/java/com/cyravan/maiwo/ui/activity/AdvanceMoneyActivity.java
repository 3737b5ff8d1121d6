/*
 * Shows the user's advance-cash credit amounts above a tabbed pager, and lets the user leave the
 * screen or go on to apply. onCreate builds the tabs and pager from a string-array resource and
 * wires the two clickable views. Each onResume fetches the credit data again, with a progress
 * dialog shown from the request's start until it completes or fails. A successful response is
 * parsed into creditInfo and written into four amount views.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.AdvanceMoneyPagerAdapter;
import com.cyravan.maiwo.bean.AdvanceMoneyCreditBean;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.TextFormatUtils;

import java.lang.reflect.Field;

/**
 * 预支现金
 */
public class AdvanceMoneyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tvCanUseMoney)
    TextView tvCanUseMoney;
    @BindView(R.id.tvFreezeMoney)
    TextView tvFreezeMoney;
    @BindView(R.id.tvHaveUseMoney)
    TextView tvHaveUseMoney;
    @BindView(R.id.tvFacilityMoney)
    TextView tvFacilityMoney;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvApplyAdvance)
    TextView tvApplyAdvance;

    /**
     * Tab labels read from the advance_money_main array resource and handed to the pager adapter.
     */
    private String[] tabTitles;
    /**
     * Null until the first successful credit response; showCreditAmounts is only called right
     * after this field is assigned.
     */
    private AdvanceMoneyCreditBean creditInfo;

    /**
     * Narrows each tab to its label's width and spaces the tabs with equal side margins in place
     * of TabLayout's default padding. It reads the private mTabStrip field and each tab's
     * mTextView field by reflection. If either field name is absent, the exception is printed, the
     * loop stops, and the tabs not yet processed keep their default layout.
     */
    private void adjustTabStripPadding() {
        // Posting defers the work until after the pending layout pass, when the tab views exist
        // and usually have real widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);
                    LinearLayout ll_tab = (LinearLayout) mTabStrip.get(tabLayout);
                    // Converted from dp so the gap scales with screen density; the same value is
                    // used for both side margins.
                    int padding = DisplayUtils.dpToPx(AdvanceMoneyActivity.this, 10.0F);
                    for (int i = 0; i < ll_tab.getChildCount(); i++) {
                        View tabView = ll_tab.getChildAt(i);
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView view = (TextView) mTextView.get(tabView);
                        // set 0 padding to tab
                        tabView.setPadding(0, 0, 0, 0);

                        // A zero width means the label has not been laid out yet. In that case it
                        // is measured with unspecified specs to get its natural text width.
                        int width = view.getWidth();
                        if (width == 0) {
                            view.measure(0, 0);// wrap_content
                            width = view.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab width becomes exactly the label width, so with zero padding the
                        // tab hugs its text.
                        layoutParams.width = width;
                        layoutParams.leftMargin = padding;
                        layoutParams.rightMargin = padding;
                        tabView.setLayoutParams(layoutParams);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the user's credit figures. The progress dialog is shown in onStart and dismissed in
     * onCompleted or onError, so it closes whether the request succeeds or fails.
     */
    private void requestCreditInfo(){
        ApiRequests.getUserSupportAdvance(new ResultCallback() {
            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                // Code "0000" marks success; any other code shows the server's message as a toast
                // and leaves the displayed amounts unchanged.
                if ("0000".equals(networkBean.getCode())) {
                    switch (requestId){
                        // Only the credit request id is handled; any other id is ignored.
                        case ApiRequests.REQUEST_CODE_67:
                            creditInfo=JsonUtils.fromJson(networkBean.getData(),AdvanceMoneyCreditBean.class);
                            showCreditAmounts();
                            break;
                        default:

                            break;
                    }
                }else {
                    AppUtils.showToast(AdvanceMoneyActivity.this,networkBean.getMsg());
                }
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(AdvanceMoneyActivity.this);
            }
        });
    }

    private void initViewPager() {
        AdvanceMoneyPagerAdapter adapter = new AdvanceMoneyPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        adjustTabStripPadding();
    }

    private void showCreditAmounts(){
        // Each amount falls back to "0.00" when its field is null or empty. Otherwise the string
        // is parsed as a double before formatting; for example, "1500" becomes 1500.0.
        tvCanUseMoney.setText(TextUtils.isEmpty(creditInfo.availableCredit)?"0.00":TextFormatUtils.formatTwoDecimals(Double.parseDouble(creditInfo.availableCredit)));
        tvFreezeMoney.setText(TextUtils.isEmpty(creditInfo.frozenCredit)?"0.00":TextFormatUtils.formatTwoDecimals(Double.parseDouble(creditInfo.frozenCredit)));
        tvHaveUseMoney.setText(TextUtils.isEmpty(creditInfo.usedCredit)?"0.00":TextFormatUtils.formatTwoDecimals(Double.parseDouble(creditInfo.usedCredit)));
        // Applies the same rule as the three lines above, written with the condition negated and
        // the branches swapped.
        tvFacilityMoney.setText(!TextUtils.isEmpty(creditInfo.lineCredit)?TextFormatUtils.formatTwoDecimals(Double.parseDouble(creditInfo.lineCredit)):"0.00");
    }

    private void bindClickListeners() {
        ivBack.setOnClickListener(this);

        tvApplyAdvance.setOnClickListener(this);
    }

    /**
     * Builds the tabs and binds clicks once per activity creation. It dereferences the bound
     * views, so those views must be bound before it runs.
     */
    public void initData() {
        tabTitles = getResources().getStringArray(R.array.advance_money_main);
        initViewPager();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvApplyAdvance:
                // Hands off to ActivityNavigator with this activity and the value 1. This screen
                // does not finish, so going back returns here and onResume refreshes the amounts.
                ActivityNavigator.openMySellOrBuyCar(this,1);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_money;
    }

    @Override
    protected void handleEvent(EventInfo event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the superclass onCreate, so setup happens once per creation while data
        // loading is left to onResume.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate refreshes the amounts each time the screen
        // returns to the foreground, for example after coming back from the apply screen.
        requestCreditInfo();
    }
}
