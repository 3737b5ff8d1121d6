/*
 * Shows CarSourceInfo items with the new_my_car_source_item_one layout and one view type. Each row
 * is bound by NewMyCarSourceListViewHolder.bind, which gets the activity, the holder, the whole
 * list and the position, so the holder itself picks its item. No status is kept, unlike
 * MyCarSourceAdapter.
 */
package com.cyravan.maiwo.adapter.recyleview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.viewHolder.NewMyCarSourceListViewHolder;
import com.cyravan.maiwo.bean.CarSourceInfo;

import java.util.List;

public class NewMyCarSourceAdapter extends RecyclerView.Adapter<NewMyCarSourceListViewHolder> {

    private List<CarSourceInfo> carSources;
    private Activity activity;

    public NewMyCarSourceAdapter(Activity activity, List<CarSourceInfo> carSources) {
        super();
        this.activity = activity;
        this.carSources = carSources;
    }


    @Override
    public void onBindViewHolder(final NewMyCarSourceListViewHolder holder, final int position) {
        // The full list is passed with the position, so the holder can reach the list and not just
        // the current item.
        holder.bind(activity, holder, carSources, position);
    }


    @Override
    public int getItemCount() {
        return carSources.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public NewMyCarSourceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_my_car_source_item_one, parent, false);
        return new NewMyCarSourceListViewHolder(v);
    }
}
