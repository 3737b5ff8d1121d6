/*
 * Shows filter condition names in a RecyclerView, one row per condition in list order. A click
 * reports the condition's index, stored in the row container's tag, to an optional listener.
 * setConditions replaces the list and refreshes, and a null or empty list shows no rows.
 */
package com.cyravan.maiwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.FindScreenConditionInfo;

import java.util.List;

/**
 * 车源条件筛选器
 */
public class ConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private List<FindScreenConditionInfo> conditions;

    private OnConditionSelectListener listener;

    public ConditionAdapter(Context context, List<FindScreenConditionInfo> conditions) {
        this.conditions = conditions;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getItemCount() {
        // Null and empty both give 0 rows.
        return conditions == null || conditions.size() == 0 ? 0 : conditions.size();
    }

    @Override
    public int getItemViewType(int position) {

        // There is a single view type, so onCreateViewHolder always builds a ConditionViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (null == conditions || conditions.size() == 0) {
            return;
        }
        FindScreenConditionInfo info = conditions.get(position);
        ConditionViewHolder mHolder = (ConditionViewHolder) holder;
        // The tag keeps the bound index, and onClick reads it back from the clicked view.
        mHolder.container.setTag(position);
        mHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConditionSelected((Integer) v.getTag());
                }
            }
        });
        mHolder.nameView.setText(info.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        view = inflater.inflate(R.layout.adapter_rec_menu_normal, parent, false);
        holder = new ConditionViewHolder(view);
        return holder;
    }

    public void setOnConditionSelectListener(OnConditionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void setConditions(List<FindScreenConditionInfo> conditions) {
        this.conditions = conditions;
        notifyDataSetChanged();
    }

    public interface OnConditionSelectListener {
        void onConditionSelected(int position);

        void onReset();
    }

    public class ConditionViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        private RelativeLayout container;

        public ConditionViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_city_name);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_normal);
        }
    }
}
