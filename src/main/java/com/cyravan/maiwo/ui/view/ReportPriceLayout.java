/*
 * A price-entry panel that inflates its own layout, binds its child views and, once a valid guide
 * price is supplied, builds a four-tab ViewPager whose tab labels it restyles as pages change.
 * While the view is attached, the page fragments report the price to it through EventBus events,
 * and switching pages clears the previous page's price and resets the stored one to "0.0". Callers
 * read the deposit, expected and VIP prices through getters that format text to two decimals, and
 * call isPriceValid to check that a price was entered. The view must be created with an
 * AppCompatActivity context, because its fragment manager is taken from it.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.ReportPricePagerAdapter;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.component.DecimalInputFilter;
import com.cyravan.maiwo.ui.fragment.ReportPriceFragment;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportPriceLayout extends FrameLayout {
    @BindView(R.id.tvReportPrice)
    TextView mTvReportPrice;
    @BindView(R.id.tvFavourPrice)
    TextView mTvFavourPrice;
    @BindView(R.id.tvFavourPoint)
    TextView mTvFavourPoint;
    @BindView(R.id.tvAddPrice)
    TextView mTvAddPrice;
    @BindView(R.id.vpRelease)
    ViewPager mVpRelease;
    /**
     * Tab titles from a string array resource; their count also sets the pager's offscreen page
     * limit.
     */
    private String[] titles;
    private ReportPricePagerAdapter adapter;
    @BindView(R.id.llHaveGuide)
    LinearLayout mLlHaveGuide;
    @BindView(R.id.etNoGuidePrice)
    EditText mEtNoGuidePrice;
    @BindView(R.id.llVIP)
    RelativeLayout llVIP;
    @BindView(R.id.etVIPPrice)
    EditText etVIPPrice;//vip价格

    @BindView(R.id.llNoGuide)
    LinearLayout mLlNoGuide;
    @BindView(R.id.company_guide_price)
    TextView company_guide_price;//公司指导价
    @BindView(R.id.deposit_et)
    TextView deposit_et;//订金
    /**
     * Text written into the deposit field on every applyGuidePrice call; it stays null unless
     * setGuidePriceAndDeposit has set it.
     */
    private String depositText;//订金
    private FragmentManager fragmentManager;
    private double discount;//单车优惠金额
    private String guidePrice;
    /**
     * Set when the guide price passes validation; it decides which check isPriceValid makes.
     */
    private boolean hasGuidePrice;
    /**
     * Holds "0.0" as the marker for no price entered. applyGuidePrice sets it to the guide price,
     * eventReportPrice events replace it, and refreshFragment puts it back to "0.0" when it clears
     * a page.
     */
    private String reportPrice = "0.0";
    private String savedReportPrice = "0.0";
    //期望价
    private double wantPrice = 0;
    /**
     * Index of the selected page and of the previously selected one; onPageSelected uses lastPage
     * to know which page's fragment to clear.
     */
    private int currentPage = 0;
    private int lastPage = 0;
    /**
     * A single listener instance, so setupViewPager can remove it before adding it again.
     */
    private final PageChangeListener pageChangeListener = new PageChangeListener();
    private int backgroundColor = Color.WHITE;
    //是否显示vip
    private boolean showVip = true;

    public ReportPriceLayout(@NonNull Context context) {
        this(context, null);
    }

    public ReportPriceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportPriceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // The VIP flag defaults to true and the background colour to white.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReportPriceLayout);
            showVip = a.getBoolean(R.styleable.ReportPriceLayout_rpShowVip, true);
            backgroundColor = a.getColor(R.styleable.ReportPriceLayout_rpBackgroundColor, Color.WHITE);
            a.recycle();
        }

        // Attributes are read before initView so the chosen background and VIP visibility are
        // applied there.
        initView();
    }

    private void initView() {
        //初始化view
        LayoutInflater.from(getContext()).inflate(R.layout.view_report_price_layout, this);
        titles = getResources().getStringArray(R.array.release_car_title);
        // Binding must follow inflation, because the bound views live in the inflated layout.
        ButterKnife.bind(this);
        // The cast means the view works only inside an AppCompatActivity; any other context throws
        // ClassCastException here.
        fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        setBackgroundColor(backgroundColor);
        //是否显示VIP
        if (showVip) {
            llVIP.setVisibility(VISIBLE);
        } else {
            llVIP.setVisibility(GONE);
        }
    }

    /**
     * Stores the guide price and rebuilds the panel from it; the deposit field keeps whatever
     * depositText already holds.
     */
    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
        applyGuidePrice(this.guidePrice);
    }

    /**
     * Like setGuidePrice, but it also sets the deposit text that applyGuidePrice writes into the
     * deposit field.
     */
    public void setGuidePriceAndDeposit(String guidePrice,String price) {
        this.guidePrice = guidePrice;
        this.depositText = price;
        applyGuidePrice(this.guidePrice);
    }

    //设置VIP是否显示
    public void setShowVP(boolean show) {
        // Changes the flag that getWantPrice reads as well as the row visibility; a later
        // applyGuidePrice call sets the visibility again.
        showVip = show;
        if (show) {
            llVIP.setVisibility(VISIBLE);
        } else {
            llVIP.setVisibility(GONE);
        }
    }

    /**
     * A valid guide price shows the guide-price label, builds the pager and seeds reportPrice and
     * savedReportPrice with it. Otherwise the label is hidden but keeps its space, and reportPrice
     * keeps its current value.
     */
    private void applyGuidePrice(String guidePrice) {
        hasGuidePrice = PriceFormatter.isValidPrice(guidePrice);
        if (hasGuidePrice) {
            company_guide_price.setVisibility(VISIBLE);
            setupViewPager();
            this.reportPrice = guidePrice;
            this.savedReportPrice = guidePrice;
        } else {
            company_guide_price.setVisibility(INVISIBLE);

        }
        // The steps from here run in both cases, so both price fields show the guide price as a
        // hint even when it failed validation.
        deposit_et.setText(depositText);
        mEtNoGuidePrice.setHint(guidePrice);
        etVIPPrice.setHint(guidePrice);
        company_guide_price.setText(getContext().getString(R.string.release_car_guide_price, guidePrice));
        // 使用过滤器
        mEtNoGuidePrice.setFilters(new InputFilter[]{new DecimalInputFilter(2)
                , new InputFilter.LengthFilter(6)});
        // Here the VIP row's visibility is decided by the current user's id, overriding the
        // rpShowVip attribute and setShowVP; only the two listed ids see the row. showVip itself
        // is left unchanged, and getWantPrice still reads it.
        if ("301".equals(UserUtils.getInstance().getUserInfo().getId())||
                "141".equals(UserUtils.getInstance().getUserInfo().getId())) {
            llVIP.setVisibility(VISIBLE);
        } else {
            llVIP.setVisibility(GONE);

        }


    }

    /**
     * Builds a fresh adapter, with the guide price passed to it, each time a valid guide price is
     * applied.
     */
    private void setupViewPager() {
        adapter = new ReportPricePagerAdapter(fragmentManager, titles, guidePrice);
        mVpRelease.setAdapter(adapter);
        // Keeping every page alive lets refreshFragment find each page's fragment with its view.
        mVpRelease.setOffscreenPageLimit(titles.length);
        mVpRelease.setCurrentItem(0);

        // Page 0 is highlighted directly here, because the listener is attached only after
        // setCurrentItem.
        resetTabStyles();
        mTvReportPrice.setTextColor(Color.WHITE);
        mTvReportPrice.setBackground(getResources().getDrawable(R.drawable.shape_release_car_vp));
        // Removing first keeps a single registration when the guide price is applied more than
        // once.
        mVpRelease.removeOnPageChangeListener(pageChangeListener);
        mVpRelease.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Returns all four tabs to the unselected colour with no background; callers then highlight
     * one of them.
     */
    private void resetTabStyles() {
        mTvReportPrice.setTextColor(getResources().getColor(R.color.text_color_6));
        mTvFavourPrice.setTextColor(getResources().getColor(R.color.text_color_6));
        mTvFavourPoint.setTextColor(getResources().getColor(R.color.text_color_6));
        mTvAddPrice.setTextColor(getResources().getColor(R.color.text_color_6));
        mTvReportPrice.setBackground(null);
        mTvFavourPrice.setBackground(null);
        mTvFavourPoint.setBackground(null);
        mTvAddPrice.setBackground(null);
    }

    /**
     * Finds the fragment at the given index by the tag "android:switcher:<pager id>:<index>" and
     * clears its price. reportPrice goes back to "0.0" only when that fragment exists and has a
     * view, so a missing page leaves it unchanged.
     */
    public void refreshFragment(int currentIndex) {
        ReportPriceFragment reportPriceFragment = (ReportPriceFragment)
                ((AppCompatActivity) getContext()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpRelease + ":" + currentIndex);
        if (reportPriceFragment != null && reportPriceFragment.getView() != null) {
            reportPriceFragment.clearPrice();
            reportPrice = "0.0";
        }
    }

    /**
     * Tabs map to pages 0 to 3 in layout order; the pager's page-change listener does the
     * restyling, not this method.
     */
    @OnClick({R.id.tvReportPrice, R.id.tvFavourPrice, R.id.tvFavourPoint, R.id.tvAddPrice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvReportPrice:
                mVpRelease.setCurrentItem(0);
                break;
            case R.id.tvFavourPrice:
                mVpRelease.setCurrentItem(1);
                break;
            case R.id.tvFavourPoint:
                mVpRelease.setCurrentItem(2);
                break;
            case R.id.tvAddPrice:
                mVpRelease.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * 获取订金
     *
     * @return
     */
    public double getDepositPrice() {
        // Empty text, or a value that formats to zero, yields 0.0; otherwise the trimmed text is
        // formatted and parsed again to give the result.
        double deposit_vip = Double.parseDouble(NumberUtils.formatTwoDecimals(deposit_et.getText().toString()));
        if (TextUtils.isEmpty(deposit_et.getText().toString()) || 0.0 == deposit_vip) {
            return 0.0;
        }
        deposit_vip = Double.parseDouble(NumberUtils.formatTwoDecimals(deposit_et.getText().toString().trim()));
        return deposit_vip;
    }

    /**
     * 获取单车优惠金额
     *
     * @return
     */
    public double getDisCount() {
        return Double.parseDouble(NumberUtils.formatTwoDecimals(discount));
    }

    /**
     * 获取VIP价格
     *
     * @return
     */
    public double getVIPPrice() {
        // Empty fields count as "0.0" in the comparison. If the VIP price is above the expected
        // price, a toast is shown and 0.0 returned: expected 100 with VIP 120 gives 100 - 120 < 0,
        // so the result is 0.0. Equal prices pass.
        String orgininStr = TextUtils.isEmpty(mEtNoGuidePrice.getText().toString()) ? "0.0" : mEtNoGuidePrice.getText().toString();
        double orgininPrice =  Double.parseDouble(NumberUtils.formatTwoDecimals(orgininStr));
        String vipPriceStr = TextUtils.isEmpty(etVIPPrice.getText().toString()) ? "0.0":etVIPPrice.getText().toString();
        double vipPrice = Double.parseDouble(NumberUtils.formatTwoDecimals(vipPriceStr));
        if ((orgininPrice - vipPrice) < 0) {
            ToastUtils.showShort("期望价应大于会员价");
            return 0.0;
        }
        return Double.parseDouble(NumberUtils.formatTwoDecimals(etVIPPrice.getText().toString().trim()));
    }

    /**
     * 获取期望价
     *
     * @return
     */
    public double getWantPrice() {
        // Also stores the parsed value in the wantPrice field.
        wantPrice = Double.parseDouble(NumberUtils.formatTwoDecimals(mEtNoGuidePrice.getText().toString().trim()));
        // With the VIP flag on, an empty VIP price or a VIP price above the expected one shows a
        // toast and returns 0.0, so callers cannot tell these cases apart from an expected price
        // of zero.
        if (showVip) {
            if (TextUtils.isEmpty(etVIPPrice.getText().toString().trim())) {
                ToastUtil.toastShortMessage("会员价为空");
                return 0.0;
            }
            if ((wantPrice - Double.parseDouble(NumberUtils.formatTwoDecimals(etVIPPrice.getText().toString().trim()))) < 0) {
                ToastUtils.showShort("期望价应大于会员价");
                return 0.0;
            }
            return Double.parseDouble(NumberUtils.formatTwoDecimals(wantPrice));
        } else {
            return Double.parseDouble(NumberUtils.formatTwoDecimals(wantPrice));
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view subscribes only while attached, and register and unregister must stay paired
        // with attach and detach.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only eventReportPrice events are used, and their object is
     * cast to String, so a sender posting another type would throw ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfo event) {
        int type = event.getEventTypeWithInt();
        if (type == EventInfo.eventReportPrice) {
            reportPrice = (String) event.getEventTypeWithObject();
        }
    }

    /**
     * Without a guide price, the expected-price field must not be empty; with one, reportPrice
     * must differ from the "0.0" marker. Both failures show the same toast and return false.
     */
    public boolean isPriceValid() {
        if (!hasGuidePrice) {
            if (TextUtils.isEmpty(mEtNoGuidePrice.getText().toString())) {
                AppUtils.showToast(getContext(), "请输入报价!");
                return false;
            }
        } else if (TextUtils.equals(reportPrice, "0.0")) {
            AppUtils.showToast(getContext(), "请输入报价!");
            return false;
        }
        return true;
    }


    /**
     * Keeps the tab styling and the two page indices in step with the pager.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions outside 0 to 3 leave every tab unselected and currentPage unchanged.
            resetTabStyles();
            switch (position) {
                case 0:
                    currentPage = 0;
                    mTvReportPrice.setTextColor(Color.WHITE);
                    mTvReportPrice.setBackground(getResources().getDrawable(R.drawable.shape_release_car_vp));
                    break;
                case 1:
                    currentPage = 1;
                    mTvFavourPrice.setTextColor(Color.WHITE);
                    mTvFavourPrice.setBackground(getResources().getDrawable(R.drawable.shape_release_car_vp));
                    break;
                case 2:
                    currentPage = 2;
                    mTvFavourPoint.setTextColor(Color.WHITE);
                    mTvFavourPoint.setBackground(getResources().getDrawable(R.drawable.shape_release_car_vp));
                    break;
                case 3:
                    currentPage = 3;
                    mTvAddPrice.setTextColor(Color.WHITE);
                    mTvAddPrice.setBackground(getResources().getDrawable(R.drawable.shape_release_car_vp));
                    break;
            }
            // Clears the page being left. Going from page 0 to page 2 sets currentPage to 2,
            // clears page 0's fragment and resets reportPrice, then lastPage becomes 2. Switching
            // tabs therefore discards the price entered on the previous tab.
            refreshFragment(lastPage);
            if (lastPage != currentPage) {
                lastPage = currentPage;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
