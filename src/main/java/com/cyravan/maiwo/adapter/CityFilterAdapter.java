/*
 * Lists city filter conditions under a leading "全部" row. Position 0 is a header that shows the sum
 * of all condition counts and reports onAllSelected. Each later position p shows condition p - 1
 * and reports that index through onConditionSelected. getItemCount adds the header only when there
 * are conditions, so a null or empty list shows no rows at all. setConditions swaps the list and
 * refreshes.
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
 * 选择城市
 */
public class CityFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    private LayoutInflater inflater;

    private List<FindScreenConditionInfo> conditions;

    private OnFilterListener listener;

    private Context context;

    public CityFilterAdapter(Context context, List<FindScreenConditionInfo> conditions) {
        this.context = context;
        this.conditions = conditions;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getItemCount() {
        // One extra row is added for the header: 3 conditions give 4 rows, and none give 0.
        return conditions == null || conditions.size() == 0 ? 0 : conditions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is always the header, and every other position is a condition row.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            if (null != conditions && conditions.size() != 0) {
                // Sums every condition's count for the header; counts 2 and 5 show "7条".
                int total = 0;
                for (FindScreenConditionInfo selectedInfo : conditions) {
                    total += selectedInfo.getCount();
                }
                HeaderViewHolder mHolder = (HeaderViewHolder) holder;
                mHolder.countView.setText(total + "条");
                mHolder.titleView.setText("全部");
            }
            ((HeaderViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAllSelected();
                    }
                }
            });
        }
        if (holder instanceof ItemViewHolder) {
            if (null == conditions || conditions.size() == 0) {
                return;
            }
            // Shifts by one for the header row, so row 1 shows condition 0.
            FindScreenConditionInfo info = conditions.get(position - 1);
            ItemViewHolder mHolder = (ItemViewHolder) holder;
            // The tag holds the condition index and onClick reads it back. The listener therefore
            // gets an index into conditions, not an adapter position.
            mHolder.container.setTag(position - 1);
            mHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConditionSelected((Integer) v.getTag());
                    }
                }
            });
            mHolder.nameView.setText(info.getName());
            mHolder.countView.setText(info.getCount() + "条");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // The view type picks the layout and the holder class, which decides which branch of
        // onBindViewHolder runs.
        if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.adapter_rec_menu_city_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.adapter_rec_menu_city_normal, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }

    public void setConditions(List<FindScreenConditionInfo> conditions) {
        this.conditions = conditions;
        notifyDataSetChanged();
    }

    public interface OnFilterListener {
        /**
         * position is an index into the conditions list.
         */
        void onConditionSelected(int position);

        void onAllSelected();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView countView;

        private TextView titleView;

        private RelativeLayout container;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_header);
            countView = (TextView) itemView.findViewById(R.id.tv_header_count);
            titleView = (TextView) itemView.findViewById(R.id.tv_header);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        private TextView countView;

        private RelativeLayout container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_city_name);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_normal);
        }
    }
}
