/*
 * Connects OtherCarDetailActivity's @BindView fields to views found under a root view, using
 * ButterKnife's internal helpers. Six clickable views also get debounced listeners that forward to
 * the activity's onViewClicked, and those views are kept in fields. The constructor must run
 * before any field or click handler is used. unbind then nulls every field, detaches the six
 * listeners, and can be called only once.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

/**
 * One instance belongs to one activity. Its constructor is the only place the activity's view
 * fields are assigned, and unbind is the only place they are cleared.
 */
public class OtherCarDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    private OtherCarDetailActivity target;

    /**
     * The six views holding click listeners, kept so unbind can detach exactly those listeners.
     */
    private View viewParameterConfigureLayout;
    private View viewCarSourceReport;
    private View viewSearchFindCar;
    private View viewCarSourceCollect;
    private View viewCarSourceCall;
    private View viewBack;

    @UiThread
    public OtherCarDetailActivity_ViewBinding(OtherCarDetailActivity target) {
        // Uses the activity window's decor view as the root, so every id below must exist in the
        // activity's inflated content.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public OtherCarDetailActivity_ViewBinding(final OtherCarDetailActivity target, View source) {
        this.target = target;

        target.mCarDetailToolBar = Utils.findRequiredViewAsType(source, R.id.car_detail_tool_bar, "field 'mCarDetailToolBar'", LinearLayout.class);
        target.mCarDetail = Utils.findRequiredViewAsType(source, R.id.car_detail, "field 'mCarDetail'", TextView.class);
        target.mCarNowPrice = Utils.findRequiredViewAsType(source, R.id.car_now_price, "field 'mCarNowPrice'", TextView.class);
        target.mCarGuidePrice = Utils.findRequiredViewAsType(source, R.id.car_guide_price, "field 'mCarGuidePrice'", TextView.class);
        target.mCarPriceTrend = Utils.findRequiredViewAsType(source, R.id.car_price_trend, "field 'mCarPriceTrend'", ImageView.class);
        target.mCarPriceChange = Utils.findRequiredViewAsType(source, R.id.car_price_change, "field 'mCarPriceChange'", TextView.class);
        target.mCarSourceTime = Utils.findRequiredViewAsType(source, R.id.car_source_time, "field 'mCarSourceTime'", TextView.class);
        target.mGuidePriceLayout = Utils.findRequiredViewAsType(source, R.id.guide_price_layout, "field 'mGuidePriceLayout'", RelativeLayout.class);
        // Clickable views are found once with findRequiredView and then cast. The same View object
        // both fills the field and receives the listener kept for unbind.
        View view = Utils.findRequiredView(source, R.id.parameter_configure_layout, "field 'mParameterConfigureLayout' and method 'onViewClicked'");
        target.mParameterConfigureLayout = Utils.castView(view, R.id.parameter_configure_layout, "field 'mParameterConfigureLayout'", RelativeLayout.class);
        viewParameterConfigureLayout = view;
        // ButterKnife's DebouncingOnClickListener ignores a further click arriving before the main
        // thread's next posted run, across all such listeners, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCarSourceState = Utils.findRequiredViewAsType(source, R.id.car_source_state, "field 'mCarSourceState'", TextView.class);
        target.mCarSourceOutside = Utils.findRequiredViewAsType(source, R.id.car_source_outside, "field 'mCarSourceOutside'", TextView.class);
        target.mCarSourceCity = Utils.findRequiredViewAsType(source, R.id.car_source_city, "field 'mCarSourceCity'", TextView.class);
        target.mCarSourceSellArea = Utils.findRequiredViewAsType(source, R.id.car_source_sell_area, "field 'mCarSourceSellArea'", TextView.class);
        target.mCarSourceProcess = Utils.findRequiredViewAsType(source, R.id.car_source_process, "field 'mCarSourceProcess'", TextView.class);
        target.mCarSourceNote = Utils.findRequiredViewAsType(source, R.id.car_source_note, "field 'mCarSourceNote'", TextView.class);
        target.mCarSourceName = Utils.findRequiredViewAsType(source, R.id.car_source_name, "field 'mCarSourceName'", TextView.class);
        target.mCarSourceCompany = Utils.findRequiredViewAsType(source, R.id.car_source_company, "field 'mCarSourceCompany'", TextView.class);
        target.mCarScrollView = Utils.findRequiredViewAsType(source, R.id.car_scrollView, "field 'mCarScrollView'", NestedScrollView.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
        target.mEmptyTip = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'mEmptyTip'", TextView.class);
        // The empty-panel button's label changes between the find-car and retry texts, and
        // onViewClicked branches on that label.
        View view2 = Utils.findRequiredView(source, R.id.search_find_car, "field 'mSearchFindCar' and method 'onViewClicked'");
        target.mSearchFindCar = Utils.castView(view2, R.id.search_find_car, "field 'mSearchFindCar'", TextView.class);
        viewSearchFindCar = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEmptyCarSource = Utils.findRequiredViewAsType(source, R.id.empty_car_source, "field 'mEmptyCarSource'", RelativeLayout.class);
        // The report row forwards to onViewClicked, which acts only for a logged-in user.
        View view3 = Utils.findRequiredView(source, R.id.car_source_report, "field 'mCarSourceReport' and method 'onViewClicked'");
        target.mCarSourceReport = Utils.castView(view3, R.id.car_source_report, "field 'mCarSourceReport'", RelativeLayout.class);
        viewCarSourceReport = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The collect row forwards to onViewClicked, which toggles collecting for logged-in users;
        // the icon inside it is bound separately below.
        View view4 = Utils.findRequiredView(source, R.id.car_source_collect, "field 'mCarSourceCollect' and method 'onViewClicked'");
        target.mCarSourceCollect = Utils.castView(view4, R.id.car_source_collect, "field 'mCarSourceCollect'", RelativeLayout.class);
        viewCarSourceCollect = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The call button forwards to onViewClicked, which dials only with a login and loaded
        // details.
        View view5 = Utils.findRequiredView(source, R.id.car_source_call, "field 'mCarSourceCall' and method 'onViewClicked'");
        target.mCarSourceCall = Utils.castView(view5, R.id.car_source_call, "field 'mCarSourceCall'", TextView.class);
        viewCarSourceCall = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        target.mContentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'mContentRoot'", RelativeLayout.class);
        // The back icon forwards to onViewClicked, which finishes the activity.
        View view6 = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view6, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining fields are display-only or are hidden as whole rows when their data is
        // empty, so they get no listeners.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mCarSourceStateLayout = Utils.findRequiredViewAsType(source, R.id.car_source_state_layout, "field 'mCarSourceStateLayout'", RelativeLayout.class);
        target.mCarSourceOutsideLayout = Utils.findRequiredViewAsType(source, R.id.car_source_outside_layout, "field 'mCarSourceOutsideLayout'", RelativeLayout.class);
        target.mCarSourceCityLayout = Utils.findRequiredViewAsType(source, R.id.car_source_city_layout, "field 'mCarSourceCityLayout'", RelativeLayout.class);
        target.mCarSourceSellAreaLayout = Utils.findRequiredViewAsType(source, R.id.car_source_sell_area_layout, "field 'mCarSourceSellAreaLayout'", RelativeLayout.class);
        target.mCarSourceProcessLayout = Utils.findRequiredViewAsType(source, R.id.car_source_process_layout, "field 'mCarSourceProcessLayout'", RelativeLayout.class);
        target.mCarSourceNoteLayout = Utils.findRequiredViewAsType(source, R.id.car_source_note_layout, "field 'mCarSourceNoteLayout'", RelativeLayout.class);
        target.mCarUserLayout = Utils.findRequiredViewAsType(source, R.id.car_user_layout, "field 'mCarUserLayout'", RelativeLayout.class);
        target.mCarSourceCollectImage = Utils.findRequiredViewAsType(source, R.id.car_source_collect_image, "field 'mCarSourceCollectImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherCarDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field work means a second call fails at the check above
        // rather than touching views again.
        this.target = null;

        // After this point any activity code that reads a bound field gets null.
        target.mCarDetailToolBar = null;
        target.mCarDetail = null;
        target.mCarNowPrice = null;
        target.mCarGuidePrice = null;
        target.mCarPriceTrend = null;
        target.mCarPriceChange = null;
        target.mCarSourceTime = null;
        target.mGuidePriceLayout = null;
        target.mParameterConfigureLayout = null;
        target.mCarSourceState = null;
        target.mCarSourceOutside = null;
        target.mCarSourceCity = null;
        target.mCarSourceSellArea = null;
        target.mCarSourceProcess = null;
        target.mCarSourceNote = null;
        target.mCarSourceName = null;
        target.mCarSourceCompany = null;
        target.mCarScrollView = null;
        target.mEmptyIcon = null;
        target.mEmptyTip = null;
        target.mSearchFindCar = null;
        target.mEmptyCarSource = null;
        target.mCarSourceReport = null;
        target.mCarSourceCollect = null;
        target.mCarSourceCall = null;
        target.mBottomLayout = null;
        target.mContentRoot = null;
        target.mBack = null;
        target.mTitle = null;
        target.mCarSourceStateLayout = null;
        target.mCarSourceOutsideLayout = null;
        target.mCarSourceCityLayout = null;
        target.mCarSourceSellAreaLayout = null;
        target.mCarSourceProcessLayout = null;
        target.mCarSourceNoteLayout = null;
        target.mCarUserLayout = null;
        target.mCarSourceCollectImage = null;

        // Removing each listener stops the view from holding the anonymous listener, which
        // references target; the saved view field is then dropped too.
        viewParameterConfigureLayout.setOnClickListener(null);
        viewParameterConfigureLayout = null;
        viewSearchFindCar.setOnClickListener(null);
        viewSearchFindCar = null;
        viewCarSourceReport.setOnClickListener(null);
        viewCarSourceReport = null;
        viewCarSourceCollect.setOnClickListener(null);
        viewCarSourceCollect = null;
        viewCarSourceCall.setOnClickListener(null);
        viewCarSourceCall = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
