/*
 * Hosts a vertical RecyclerView inflated from its own layout and filled by a CityFilterAdapter,
 * built the same way as ScreenCondition2. setViewInit must come before
 * setOnClickSelectCityListener and setRefresh, which both call into the adapter it creates.
 */
package com.cyravan.maiwo.ui.component;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.CityFilterAdapter;
import com.cyravan.maiwo.bean.FindScreenConditionInfo;

import java.util.List;

public class ScreenConditionSelectCityView extends LinearLayout {

    private RecyclerView cityRecyclerView;


    private CityFilterAdapter cityAdapter;

    private View rootView;

    private LayoutInflater inflater;

    public ScreenConditionSelectCityView(Context context) {
        super(context);
        init();
    }

    public ScreenConditionSelectCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScreenConditionSelectCityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Attaches the layout under this view and finds its RecyclerView, which stays without a layout
     * manager or adapter until setViewInit.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        inflater = ((LayoutInflater) App.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        rootView = inflater.inflate(R.layout.layout_screen_condition_select_city, this, true);
        cityRecyclerView = (RecyclerView) rootView.findViewById(R.id.rec_select);
    }

    /**
     * Forwards the filter listener to the adapter made in setViewInit.
     */
    public void setOnClickSelectCityListener(CityFilterAdapter.OnFilterListener onClickSelectCityListener) {
        cityAdapter.setOnFilterListener(onClickSelectCityListener);
    }

    /**
     * Passes a new condition list to the current adapter's setConditions.
     */
    public void setRefresh(List<FindScreenConditionInfo> conditionInfos) {
        cityAdapter.setConditions(conditionInfos);
    }

    /**
     * Each call builds a fresh CityFilterAdapter on the given list, so a listener set earlier has
     * to be set again.
     */
    public void setViewInit(List<FindScreenConditionInfo> infos) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        cityRecyclerView.setLayoutManager(layoutManager);

        cityAdapter = new CityFilterAdapter(getContext(), infos);
        cityRecyclerView.setAdapter(cityAdapter);
    }


}
