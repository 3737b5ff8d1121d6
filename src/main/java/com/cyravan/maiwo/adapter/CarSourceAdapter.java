/*
 * Shows car sources in a RecyclerView with a single row type. onCreateViewHolder inflates every
 * row as a CarSource4SViewHolder, and onBindViewHolder hands that holder its CarSourceInfo to
 * bind.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.viewHolder.CarSource4SViewHolder;
import com.cyravan.maiwo.bean.CarSourceInfo;

import java.util.ArrayList;

/**
 * 车源列表
 */
public class CarSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CarSourceInfo> sources;

    public CarSourceAdapter(ArrayList<CarSourceInfo> sources) {
        this.sources = sources;
    }

    /**
     * This does not notify the RecyclerView, so the caller must call a notify method after
     * swapping the list.
     */
    public void setSources(ArrayList<CarSourceInfo> sources) {
        this.sources = sources;
    }

    /**
     * Returns the held list itself, so edits to it change the rows once the view is refreshed.
     */
    public ArrayList<CarSourceInfo> getSources() {
        return sources;
    }

    @Override
    public int getItemCount() {
        return sources.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder creates only this holder type. The
        // RecyclerView's context must be an Activity for the second cast.
        CarSource4SViewHolder holder4S = (CarSource4SViewHolder) holder;
        CarSourceInfo source = sources.get(position);
        holder4S.bind((Activity) holder.itemView.getContext(), holder4S, source);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_latest_car_layout, parent, false);
        return new CarSource4SViewHolder(v);
    }
}
