/*
 * Hosts a vertical RecyclerView of screen conditions inflated from a layout. setViewInit has to
 * run before setOnClickSelectCityListener or setRefresh, since it creates the ConditionAdapter
 * that those two pass their arguments to.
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
import com.cyravan.maiwo.adapter.ConditionAdapter;
import com.cyravan.maiwo.bean.FindScreenConditionInfo;

import java.util.List;

public class ScreenCondition2 extends LinearLayout {

    private RecyclerView recyclerView;


    private ConditionAdapter adapter;

    private View rootView;

    private LayoutInflater inflater;

    public ScreenCondition2(Context context) {
        super(context);
        init();
    }

    public ScreenCondition2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScreenCondition2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Attaches the layout under this view using the application instance's inflater; the
     * RecyclerView has no layout manager or adapter until setViewInit.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        inflater = ((LayoutInflater) App.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        rootView = inflater.inflate(R.layout.layout_screen_condition_select, this, true);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_select);
    }

    /**
     * Forwards the listener to the adapter created in setViewInit.
     */
    public void setOnClickSelectCityListener(ConditionAdapter.OnConditionSelectListener onClickSelectCityListener) {
        adapter.setOnConditionSelectListener(onClickSelectCityListener);
    }

    /**
     * Passes the new list to the current adapter's setConditions.
     */
    public void setRefresh(List<FindScreenConditionInfo> conditionInfos) {
        adapter.setConditions(conditionInfos);
    }

    /**
     * Attaches a vertical LinearLayoutManager and a new ConditionAdapter built on the given list;
     * calling it again replaces the adapter, so a listener set on the old one must be set again.
     */
    public void setViewInit(List<FindScreenConditionInfo> infos) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ConditionAdapter(getContext(), infos);
        recyclerView.setAdapter(adapter);
    }


}
