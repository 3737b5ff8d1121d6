/*
 * Shows find-car entries in a RecyclerView that has a single view type. Each row inflates the item
 * layout into a UserFindCarViewHolder. Binding passes the activity, the holder and the entry at
 * that position to the holder's bind method.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.viewHolder.UserFindCarViewHolder;
import com.cyravan.maiwo.bean.FindCarInfo;

import java.util.List;

public class FindCarAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<FindCarInfo> findCars;

    public FindCarAdapter(Activity activity, List<FindCarInfo> findCars){
        this.activity = activity;
        this.findCars = findCars;
    }
    @Override
    public int getItemCount() {
        return findCars.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        UserFindCarViewHolder userFindCarViewHolder = (UserFindCarViewHolder)holder;
        FindCarInfo findCarInfo = findCars.get(position);
        userFindCarViewHolder.bind(activity,userFindCarViewHolder,findCarInfo);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches the row itself.
        View itemView = activity.getLayoutInflater().inflate(R.layout.item_home_find_car, parent, false);
        return new UserFindCarViewHolder(itemView);
    }
}
