/*
 * Shows a car's parameters as one header row carrying the car name, followed by one row per
 * CarParamsInfo. The adapter builds on SectionedAdapter. setCarName and setParamList store data
 * through setHeader and setItems. The create and bind hooks read that data back through getHeader
 * and getItem. Price parameters get a unit suffix or a dash. A parameter flagged with
 * showRootTitle also shows its group title above its own row.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.wrap.SectionedAdapter;
import com.cyravan.maiwo.bean.CarParamsInfo;

import java.util.List;

/**
 * 车辆参数
 */

public class CarParamsAdapter extends
        SectionedAdapter<RecyclerView.ViewHolder, String, CarParamsInfo, String> {

    /**
     * Supplies the layout inflater for both the header row and the parameter rows.
     */
    private Activity activity;

    public CarParamsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setCarName(String carName) {
        // Stores the name with SectionedAdapter; bindHeader reads it back with getHeader.
        setHeader(carName);
    }

    public void setParamList(List<CarParamsInfo> paramList) {
        // Stores the list with SectionedAdapter; bindItem reads each entry back with getItem.
        setItems(paramList);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_car_params, viewGroup, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder1 = (ViewHolder) viewHolder;
        final CarParamsInfo carParamsInfo = getItem(i);
        viewHolder1.mName.setText(carParamsInfo.getParamsName());
        // Only the manufacturer guide price ("厂商指导价") and the dealer reference price ("经销商参考价")
        // are treated as prices. Every other parameter shows its raw value.
        if ("厂商指导价".equals(carParamsInfo.getParamsName())
                || "经销商参考价".equals(carParamsInfo.getParamsName())) {
            // A value of "0" is shown as "-". Any other value gets "万" appended, so "25.98" shows
            // as "25.98万".
            viewHolder1.mValue.setText(carParamsInfo.getParamsValue().equals("0") ? "-" : carParamsInfo.getParamsValue() + "万");
        } else {
            viewHolder1.mValue.setText(carParamsInfo.getParamsValue());
        }
        // The group title block shows only on flagged parameters. Unflagged rows hide it so
        // recycled rows do not keep a stale title.
        if (carParamsInfo.isShowRootTitle()) {
            viewHolder1.mRootLayout.setVisibility(View.VISIBLE);
            viewHolder1.mRootTitle.setText(carParamsInfo.getRootTitle());
        } else {
            viewHolder1.mRootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup, int i) {
        // The header uses its own layout and holder type, separate from the parameter rows.
        return new HeadViewHolder(activity.getLayoutInflater().inflate(R.layout.car_params_header, viewGroup, false));
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder viewHolder, int i) {
        HeadViewHolder headerViewHolder = (HeadViewHolder) viewHolder;
        // Shows the car name last passed to setCarName.
        headerViewHolder.mCarName.setText(getHeader());
    }

    /**
     * Holds the header's single text view. ButterKnife fills it through
     * CarParamsAdapter$HeadViewHolder_ViewBinding.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_name)
        TextView mCarName;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one parameter row's views. ButterKnife fills them through
     * CarParamsAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_title)
        TextView mRootTitle;
        @BindView(R.id.root_layout)
        RelativeLayout mRootLayout;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.value)
        TextView mValue;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
