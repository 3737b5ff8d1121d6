/*
 * Feeds a RecyclerView with one header row followed by one row per group-buy entry. Position 0
 * always maps to the header type and position n maps to list entry n-1, so getItemCount adds one
 * and onBindViewHolder subtracts one. The header is filled from the rules text of the GroupBuyBean
 * passed to setGroupBuyBean. Until that bean is set, or if its rules do not split into three
 * parts, the header is left unbound. The list is stored by reference, so the caller must notify
 * the adapter after changing it.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.GroupBuyBean;
import com.cyravan.maiwo.ui.view.GroupGoodCarLayout;

import java.util.List;

public class GroupBuyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes. onCreateViewHolder compares against itemViewType and treats every other
     * value as the header.
     */
    public int itemViewType = 1;

    public int headerViewType = 2;

    private Activity activity;

    private List<GroupBuyBean.GroupBuyListBean> groupBuyList;

    private GroupBuyBean groupBuyBean;

    public GroupBuyListAdapter(Activity activity, List<GroupBuyBean.GroupBuyListBean> groupBuyList) {
        this.activity = activity;
        this.groupBuyList = groupBuyList;
    }

    public void setGroupBuyBean(GroupBuyBean groupBuyBean) {
        this.groupBuyBean = groupBuyBean;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows the header alone.
        return groupBuyList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerViewType;
        } else {
            return itemViewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Item holders only appear at positions 1 and up, so position - 1 indexes the list;
            // position 3 reads entry 2.
            GroupBuyBean.GroupBuyListBean groupBuyListBean = groupBuyList.get(position - 1);
            ((ViewHolder) holder).mUserCollectCarLayout.updateView(groupBuyListBean);
        } else {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // Without a bean the header is skipped. A bean set after the header has bound shows
            // only once the adapter is notified.
            if (null == groupBuyBean) {
                return;
            }
            // Rules text is "title*colorHex*message"
            String[] splitStr = groupBuyBean.getRules().replace("\\n", "\n").split("\\*");
            // Rules with fewer than two '*' separators leave the header unbound.
            if (splitStr.length < 3) {
                return;
            }
            // "Sale*ff6600*One\nTwo" gives title "Sale", background "#ff6600", and a two-line
            // message.
            headViewHolder.message.setText(splitStr[2]);
            headViewHolder.title.setText(splitStr[0]);
            // Color.parseColor throws IllegalArgumentException if the middle part is not a valid
            // hex colour.
            headViewHolder.rootLayout.setBackgroundColor(Color.parseColor("#" + splitStr[1]));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than itemViewType, including headerViewType, inflates the header layout.
        if (viewType == itemViewType) {
            View view = activity.getLayoutInflater().inflate(R.layout.item_group_buy_list, parent, false);
            return new ViewHolder(view);
        } else {
            View view = activity.getLayoutInflater().inflate(R.layout.item_group_buy_header, parent, false);
            return new HeadViewHolder(view);
        }
    }

    /**
     * Holder for list rows. ButterKnife fills mUserCollectCarLayout during construction.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userCollectCarLayout)
        GroupGoodCarLayout mUserCollectCarLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single header row, holding the two texts and the root view whose background
     * takes the rules colour.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.root_layout)
        View rootLayout;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
