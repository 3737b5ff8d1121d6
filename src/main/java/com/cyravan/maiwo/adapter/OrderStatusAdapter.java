/*
 * Shows an order's status history in a RecyclerView, one row per OrderStatusInfo with its
 * description and time formatted in ORDER_STATUS_TIME_FORMAT. The row at position 0 gets its own
 * icon, an accent text color and larger text. Every later row uses a grey, smaller style. Rows are
 * inflated with the activity's layout inflater and bound through the ButterKnife-annotated
 * ViewHolder.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.OrderStatusInfo;
import com.cyravan.maiwo.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter {
    private List<OrderStatusInfo> statusInfos = new ArrayList<>();
    private Activity activity;

    public OrderStatusAdapter(List<OrderStatusInfo> statusInfos, Activity activity) {
        // The list is stored by reference, so changes the caller makes to it show up after the
        // adapter is notified.
        this.statusInfos = statusInfos;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return statusInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderStatusInfo info = statusInfos.get(position);
        viewHolder.mMessage.setText(info.getDesc());
        viewHolder.mTime.setText(DateUtils2.formatTime(info.getTime(), DateUtils2.ORDER_STATUS_TIME_FORMAT));
        // Both branches set the icon, color and size because a recycled holder keeps the last
        // row's styling. Without the else branch, a holder reused from row 0 would keep the
        // first-row icon and size 15 on a later row.
        if (position == 0) {
            viewHolder.mStatusIcon.setImageResource(R.drawable.order_status_icon);
            viewHolder.mMessage.setTextColor(Color.parseColor("#fc612c"));
            viewHolder.mMessage.setTextSize(15);
        } else {
            viewHolder.mStatusIcon.setImageResource(R.drawable.order_status_bg);
            viewHolder.mMessage.setTextColor(Color.parseColor("#888888"));
            viewHolder.mMessage.setTextSize(14);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_order_status, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.status_icon)
        ImageView mStatusIcon;
        @BindView(R.id.message)
        TextView mMessage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
