/*
 * Lists MyFindCarInfo.ListBean entries, one item_my_find_car row each.
 * MyFindCarViewHolder.bindData receives the activity and only the entry at the bound position. The
 * ArrayList is kept by reference, so changes the caller makes show up once the adapter is
 * notified.
 */
package com.cyravan.maiwo.adapter.recyleview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.viewHolder.MyFindCarViewHolder;
import com.cyravan.maiwo.bean.MyFindCarInfo;

import java.util.ArrayList;

public class MyFindCarAdapter extends RecyclerView.Adapter<MyFindCarViewHolder> {

    private ArrayList<MyFindCarInfo.ListBean> findCars;
    private Activity activity;

    public MyFindCarAdapter(Activity activity, ArrayList<MyFindCarInfo.ListBean> list) {
        super();
        this.activity = activity;
        findCars = list;
    }


    @Override
    public void onBindViewHolder(final MyFindCarViewHolder holder, final int position) {
        holder.bindData(activity, findCars.get(position));

    }


    @Override
    public int getItemCount() {
        return findCars.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so one view type and one layout serve every row.
        return super.getItemViewType(position);
    }

    @Override
    public MyFindCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_find_car, parent, false);
        return new MyFindCarViewHolder(v);
    }
}
