/*
 * Shows every group-buy entry of the supplied list as one RecyclerView row, using a single row
 * type. Each row is a GroupHappyBuyItemView, and the entry is handed to it on bind. The list
 * reference is kept rather than copied, so the caller must notify the adapter after changing it.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.GroupBuyBean;
import com.cyravan.maiwo.ui.view.GroupHappyBuyItemView;

import java.util.List;

public class HappyGroupBuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GroupBuyBean.GroupBuyListBean> groupBuyList;

    private Activity activity;

    public HappyGroupBuyAdapter(Activity activity, List<GroupBuyBean.GroupBuyListBean> groupBuyList) {
        this.activity = activity;
        this.groupBuyList = groupBuyList;
    }

    @Override
    public int getItemCount() {
        // There is no header here, so positions map straight onto list indices.
        return groupBuyList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        GroupBuyBean.GroupBuyListBean groupBuyListBean = groupBuyList.get(position);
        ((ViewHolder) holder).mGroupHappyBuyItemView.updateVIew(groupBuyListBean);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it; RecyclerView attaches it itself.
        View view = activity.getLayoutInflater().inflate(R.layout.item_happy_group_buy, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.groupHappyBuyItemView)
        GroupHappyBuyItemView mGroupHappyBuyItemView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
