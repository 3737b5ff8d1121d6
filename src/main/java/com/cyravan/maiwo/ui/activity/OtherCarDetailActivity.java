/*
 * Shows one car source's details. The base activity's loading ends in onDataLoaded or
 * onLoadFailed. onDataLoaded parses the response JSON into the inherited carDetail field and sets
 * the inherited collected flag before bindCarInfo fills the price, detail and seller views and the
 * collect icon. A "-1111" code, empty or "null" data, or a load failure instead shows the empty
 * panel and writes a button label. onViewClicked later reads that label to choose between opening
 * the find-car request flow and reloading through initData. The report, collect and call actions
 * do nothing unless UserUtils reports a logged-in user.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.SourceCarDetailsInfo;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NumberUtils;

import java.text.DecimalFormat;

/**
 * 车源详情
 */
public class OtherCarDetailActivity extends BaseCarDetailActivity {

    @BindView(R.id.car_detail_tool_bar)
    LinearLayout mCarDetailToolBar;
    @BindView(R.id.car_detail)
    TextView mCarDetail;
    @BindView(R.id.car_now_price)
    TextView mCarNowPrice;
    @BindView(R.id.car_guide_price)
    TextView mCarGuidePrice;
    @BindView(R.id.car_price_trend)
    ImageView mCarPriceTrend;
    @BindView(R.id.car_price_change)
    TextView mCarPriceChange;
    @BindView(R.id.car_source_time)
    TextView mCarSourceTime;
    @BindView(R.id.guide_price_layout)
    RelativeLayout mGuidePriceLayout;
    @BindView(R.id.parameter_configure_layout)
    RelativeLayout mParameterConfigureLayout;
    @BindView(R.id.car_source_state)
    TextView mCarSourceState;
    @BindView(R.id.car_source_outside)
    TextView mCarSourceOutside;
    @BindView(R.id.car_source_city)
    TextView mCarSourceCity;
    @BindView(R.id.car_source_sell_area)
    TextView mCarSourceSellArea;
    @BindView(R.id.car_source_process)
    TextView mCarSourceProcess;
    @BindView(R.id.car_source_note)
    TextView mCarSourceNote;
    @BindView(R.id.car_source_name)
    TextView mCarSourceName;
    @BindView(R.id.car_source_company)
    TextView mCarSourceCompany;
    @BindView(R.id.car_scrollView)
    NestedScrollView mCarScrollView;
    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;
    @BindView(R.id.empty_tip)
    TextView mEmptyTip;
    @BindView(R.id.search_find_car)
    TextView mSearchFindCar;
    /**
     * One panel serves both the "source gone" state and the network-error state; only its icon,
     * tip text and button label differ.
     */
    @BindView(R.id.empty_car_source)
    RelativeLayout mEmptyCarSource;
    @BindView(R.id.car_source_report)
    RelativeLayout mCarSourceReport;
    @BindView(R.id.car_source_collect)
    RelativeLayout mCarSourceCollect;
    @BindView(R.id.car_source_call)
    TextView mCarSourceCall;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.content_root)
    RelativeLayout mContentRoot;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.car_source_state_layout)
    RelativeLayout mCarSourceStateLayout;
    @BindView(R.id.car_source_outside_layout)
    RelativeLayout mCarSourceOutsideLayout;
    @BindView(R.id.car_source_city_layout)
    RelativeLayout mCarSourceCityLayout;
    @BindView(R.id.car_source_sell_area_layout)
    RelativeLayout mCarSourceSellAreaLayout;
    @BindView(R.id.car_source_process_layout)
    RelativeLayout mCarSourceProcessLayout;
    @BindView(R.id.car_source_note_layout)
    RelativeLayout mCarSourceNoteLayout;
    @BindView(R.id.car_user_layout)
    RelativeLayout mCarUserLayout;
    /**
     * Swapped between filled and outline icons by setTopViewState according to the inherited
     * collected flag.
     */
    @BindView(R.id.car_source_collect_image)
    ImageView mCarSourceCollectImage;

    /**
     * Fills the guide price, the price-change row and the asking price from string fields,
     * treating zero-like strings as "no value".
     */
    private void bindPriceInfo(CarSourceInfo carDetail) {
        //指导价
        if ("0".equals(carDetail.getGuide_price()) || "0.0".equals(carDetail.getGuide_price())) {
            mCarGuidePrice.setText("指导价：--");
        } else {
            mCarGuidePrice.setText("指导价：" + NumberUtils.formatTwoDecimals(carDetail.getGuide_price()) + "万");
        }

        // Only null or exactly "0.0" hides the price-change row; any other discount string is
        // parsed as a float below.
        if (carDetail.getDiscount() == null || "0.0".equals(carDetail.getDiscount())) {
            mGuidePriceLayout.setVisibility(View.GONE);
        } else {
            mGuidePriceLayout.setVisibility(View.VISIBLE);
            // A positive discount means the price is below the guide price, so the down arrow is
            // shown; zero or negative shows the up arrow.
            int trendImageRes = Float.parseFloat(carDetail.getDiscount()) > 0 ? R.drawable.car_price_down : R.drawable.car_price_up;
            mCarPriceTrend.setImageResource(trendImageRes);
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            // The change is |guide × discount × 0.01| in 万. For example, guide "20" and discount
            // "5" give 20×5×0.01 = 1.0, shown as "1.00万". A discount of "-5" gives the same text
            // with the up arrow.
            String format = decimalFormat.format(Math.abs(Float.parseFloat(carDetail.getGuide_price()) * Float.parseFloat(carDetail.getDiscount()) * 0.01))
                    + "万";
            mCarPriceChange.setText(format);
        }
        //现价
        if (carDetail.getWant_price() == null || carDetail.getWant_price().length() == 0) {
            mCarNowPrice.setText("电议");
        } else {
            if ("0.0".equals(carDetail.getWant_price()) || "0".equals(carDetail.getWant_price())) {
                mCarNowPrice.setText("电议");
            } else {
                mCarNowPrice.setText(NumberUtils.formatTwoDecimals(carDetail.getWant_price()) + "万");
            }
        }

    }

    /**
     * setTopViewState runs last and reads the collected flag that onDataLoaded sets just before
     * calling this.
     */
    private void bindCarInfo(CarSourceInfo carDetail) {
        bindPriceInfo(carDetail);
        bindCarDetails(carDetail);
        bindSellerInfo();
        setTopViewState();
    }

    /**
     * Reads the seller from the inherited carDetail field, not from a parameter. Without a real
     * name the whole user row is hidden and the company is never checked. With a name, an empty
     * company name hides only the company line.
     */
    private void bindSellerInfo() {
        SourceCarDetailsInfo.BelongInfo belongInfo = carDetail.getBelong_info();
        if (TextUtils.isEmpty(belongInfo.getReal_name())) {
            mCarUserLayout.setVisibility(View.GONE);
        } else {
            mCarSourceName.setText(belongInfo.getReal_name());
            if (TextUtils.isEmpty(belongInfo.getCom_name())) {
                mCarSourceCompany.setVisibility(View.GONE);
            } else {
                mCarSourceCompany.setText(belongInfo.getCom_name());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_car_detail;
    }

    @Override
    protected void onDataLoaded(NetworkBean networkBean) {
        // Code "-1111", an empty body or the literal text "null" are all treated as a source that
        // no longer exists.
        if ("-1111".equals(networkBean.getCode())
                || TextUtils.isEmpty(networkBean.getData())
                || "null".equals(networkBean.getData())) {
            mEmptyCarSource.setVisibility(View.VISIBLE);
            mEmptyIcon.setImageResource(R.drawable.car_source_not_exist);
            mEmptyTip.setText("你查看的车源已下架或已删除，请返回查看其他内容或者发布委托寻车");
            // This exact label is what onViewClicked compares against to open the find-car flow
            // instead of reloading.
            mSearchFindCar.setText("发布委托寻车");
        } else {
            mEmptyCarSource.setVisibility(View.GONE);
            // If parsing yields null, nothing is bound and the empty panel stays hidden.
            carDetail = JsonUtils.fromJson(networkBean.getData(), SourceCarDetailsInfo.class);
            if (carDetail != null) {
                // Only is_care == 1 counts as collected. The flag must be set before bindCarInfo,
                // whose setTopViewState reads it.
                collected = carDetail.getIs_care() == 1;
                bindCarInfo(carDetail.getCarDetail());
            }
        }
    }

    @Override
    protected void onLoadFailed() {
        mEmptyCarSource.setVisibility(View.VISIBLE);
        mEmptyIcon.setImageResource(R.drawable.error_network_icon);
        mEmptyTip.setText("网络不好，请检查您的网络");
        mSearchFindCar.setText("重新加载");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mTitle is written only after super.onCreate, which this relies on to have bound the
        // views.
        super.onCreate(savedInstanceState);
        mTitle.setText("车源详情");
    }

    @OnClick({R.id.parameter_configure_layout, R.id.back, R.id.car_source_report, R.id.car_source_collect, R.id.car_source_call
            , R.id.search_find_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parameter_configure_layout:
                // carDetail stays null until a successful load, so taps before that are ignored.
                if (carDetail == null) {
                    return;
                }
                ActivityNavigator.openCarParams(this,carDetail.getCarDetail().getId(),carDetail.getCarDetail().getCatalogname());
                break;
            case R.id.back:
                finish();
                break;
            case R.id.car_source_report:
                // A logged-out user gets no response. The complaint screen is opened with the
                // inherited carId rather than data from the loaded detail.
                if (UserUtils.getInstance().isLogin()) {
                    ActivityNavigator.openComplaintForCarSource(this, carId);
                }
                break;
            case R.id.car_source_collect:
                // Collecting needs a login. toggleCollect is inherited and works on the collected
                // state shown by setTopViewState.
                if (!UserUtils.getInstance().isLogin()) break;
                toggleCollect();
                break;
            case R.id.car_source_call:
                // Dialing needs both a login and a loaded detail, because the number comes from
                // carDetail's seller info.
                if (UserUtils.getInstance().isLogin()) {
                    if (carDetail != null) {
                        PhoneUtils.dial(carDetail.getBelong_info().getMobile());
                    }
                }
                break;
            case R.id.search_find_car:
                // The button's current text tells which empty state is showing: "发布委托寻车" comes
                // from onDataLoaded, anything else from onLoadFailed.
                String tilt = ((TextView)view).getText().toString();
                if (tilt.equals("发布委托寻车")) {
                    ActivityNavigator.openFindCarByStatus(OtherCarDetailActivity.this,UserUtils.getInstance().getUserInfo().getIs_accept_findcar());
                }else{
                    initData();
                }
                break;
        }
    }


    @Override
    public void setTopViewState() {
        if (collected) {
            mCarSourceCollectImage.setImageResource(R.drawable.abc_icon_clollected);
        } else {
            mCarSourceCollectImage.setImageResource(R.drawable.abc_icon_clollect);
        }
    }

    /**
     * Fills the model name, update time, stock state and the optional rows; each optional row is
     * hidden when its text is empty.
     */
    private void bindCarDetails(CarSourceInfo carDetail) {
        mCarDetail.setText(carDetail.getCatalogname());
        mCarSourceTime.setText(carDetail.getUpdate_time());
        if (TextUtils.isEmpty(carDetail.getRemark())) {
            mCarSourceNoteLayout.setVisibility(View.GONE);
        } else {
            mCarSourceNote.setText(carDetail.getRemark());
        }
        // Only state "1" shows "现车"; any other value, including null, shows "期车".
        if ("1".equals(carDetail.getState()))
            mCarSourceState.setText("现车");
        else
            mCarSourceState.setText("期车");

        if (TextUtils.isEmpty(carDetail.getOut_look())) {
            mCarSourceOutsideLayout.setVisibility(View.GONE);
        } else {
            mCarSourceOutside.setText(carDetail.getOut_look());
        }
        if (TextUtils.isEmpty(carDetail.getCar_city())) {
            mCarSourceCityLayout.setVisibility(View.GONE);
        } else {
            mCarSourceCity.setText(carDetail.getCar_city());
        }
        if (TextUtils.isEmpty(carDetail.getSell_area())) {
            mCarSourceSellAreaLayout.setVisibility(View.GONE);
        } else {
            mCarSourceSellArea.setText(carDetail.getSell_area());
        }
        if (TextUtils.isEmpty(carDetail.getProcess())) {
            mCarSourceProcessLayout.setVisibility(View.GONE);
        } else {
            mCarSourceProcess.setText(carDetail.getProcess());
        }

    }
}
