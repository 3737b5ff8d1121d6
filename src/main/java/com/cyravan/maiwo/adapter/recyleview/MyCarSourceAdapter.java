/*
 * Shows car sources in a RecyclerView, inflating my_car_source_item_one for every row. Binding is
 * handed to MyCarSourceListViewHolder.bindData, which receives the activity, the holder, the whole
 * list and the position. The status string given at construction goes unchanged into every holder
 * this adapter creates, so all its rows share one status.
 */
package com.cyravan.maiwo.adapter.recyleview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.viewHolder.MyCarSourceListViewHolder;
import com.cyravan.maiwo.bean.CarSourceInfo;

import java.util.List;

public class MyCarSourceAdapter extends RecyclerView.Adapter<MyCarSourceListViewHolder> {

    private List<CarSourceInfo> carSources;
    private Activity activity;
    /**
     * Fixed for the adapter's lifetime. It reaches holders through their constructor, not at bind
     * time.
     */
    private String status;


    public MyCarSourceAdapter(Activity activity, List<CarSourceInfo> carSources, String status) {
        super();
        this.activity = activity;
        this.carSources = carSources;
        this.status = status;
    }


    @Override
    public void onBindViewHolder(final MyCarSourceListViewHolder holder, final int position) {
        holder.bindData(activity, holder, carSources, position);
    }



    @Override
    public int getItemCount() {
        // The list is read directly on each call, so a caller that changes it must notify the
        // adapter.
        return carSources.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyCarSourceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_car_source_item_one, parent, false);
        return new MyCarSourceListViewHolder(v,status);
    }
}
