/*
 * Lists red packets for selection, usable ones first and unusable ones after, with two row types
 * split at unusableStartPosition. A usable row shows a selected marker when its id matches
 * selectedRedPacketId. When tapped, it records that id and position, redraws the whole list and
 * posts an eventSelectedRedPacket EventInfo on the default EventBus. Unusable rows only display
 * data. The caller should set the split with setUnusableStartPosition before layout, since the
 * default of 0 makes every row unusable. The choice can be read back through getSelectedPosition.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.RedPacketSelectListBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.listener.ViewClickListener;
import com.cyravan.maiwo.util.DateUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RedPacketSelectedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the first unusable packet; rows at or after it use the unusable layout. With 0
     * every row is unusable, and with a value equal to the list size every row is usable.
     */
    private int unusableStartPosition = 0;
    /**
     * Position of the chosen usable packet, or -1 when none is known. It is updated both by clicks
     * and during binding when a row's id matches selectedRedPacketId.
     */
    private int selectedPosition = -1;
    /**
     * The two view type values only need to differ. onCreateViewHolder tests for usableViewType
     * and treats any other value as unusable.
     */
    private int unusableViewType = -1;
    private int usableViewType = -2;
    /**
     * Id of the chosen packet as a string. It is compared with the packet id turned into a string,
     * so for id 42 it must hold "42". It must not be null, since usable rows call equals on it.
     */
    private String selectedRedPacketId = "";
    private List<RedPacketSelectListBean.RedPacketBean> beans;
    private Activity activity;

    public RedPacketSelectedListAdapter(Activity activity, List<RedPacketSelectListBean.RedPacketBean> beans, String selectedRedPacketId){
        this.activity = activity;
        this.beans = beans;
        this.selectedRedPacketId = selectedRedPacketId;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with unusableStartPosition 3, positions 0 to 2 are usable and positions 3
        // onward are unusable.
        return position >= unusableStartPosition ? unusableViewType : usableViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRedPacket(beans.get(position),position,holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(usableViewType == viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_packet_select, parent, false);
            viewHolder = new RedPacketSelectedListAdapter.UseableViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_packet_not_select, parent, false);
            viewHolder = new RedPacketSelectedListAdapter.UnUseableViewHolder(view);
        }
        return viewHolder;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setUnusableStartPosition(int unusableStartPosition) {
        this.unusableStartPosition = unusableStartPosition;
    }

    private void bindRedPacket(final RedPacketSelectListBean.RedPacketBean bean, final int position, RecyclerView.ViewHolder holder){
        if (holder instanceof UseableViewHolder) {
            UseableViewHolder viewHolder = (UseableViewHolder) holder;
            //显示标签
            if(position==0){
                viewHolder.itemTitle.setVisibility(View.VISIBLE);
            }else{
                viewHolder.itemTitle.setVisibility(View.GONE);
            }
            // Selection is derived while binding, so selectedPosition reflects a match only after
            // that row has been bound.
            if(selectedRedPacketId.equals(bean.getId()+"")){
                selectedPosition = position;
                viewHolder.ivSelected.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ivSelected.setVisibility(View.GONE);
            }
            viewHolder.tvMoney.setText(bean.getMoney()+"");
            viewHolder.tvType.setText(bean.getTypeDesc());
            viewHolder.tvDes.setText(bean.getRange_money_desc());
            // Validity is shown as the start and end dates in VALIDITY_DATE_FORMAT, joined by 至.
            viewHolder.tvTime.setText(DateUtils2.formatTime(bean.getStart_time(),DateUtils2.VALIDITY_DATE_FORMAT)+"至"+DateUtils2.formatTime(bean.getEnd_time(),DateUtils2.VALIDITY_DATE_FORMAT));
            viewHolder.tvRemark.setText(bean.getRemark());

            viewHolder.itemView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The position captured at bind time is stored. notifyDataSetChanged then
                    // rebinds every row, so the marker moves to the tapped packet and leaves the
                    // previous one.
                    selectedRedPacketId = bean.getId()+"";
                    selectedPosition = position;
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new EventInfo(EventInfo.eventSelectedRedPacket));
                }
            });
        } else {
            UnUseableViewHolder unUseableViewHolder = (UnUseableViewHolder) holder;
            // The section title appears only on the first unusable row, just as the usable title
            // appears only at position 0.
            if(position==unusableStartPosition){
                unUseableViewHolder.itemTitle.setVisibility(View.VISIBLE);
            }else{
                unUseableViewHolder.itemTitle.setVisibility(View.GONE);
            }
            // Unusable rows get no click listener, so they cannot change the selection.
            unUseableViewHolder.tvMoney.setText(bean.getMoney()+"");
            unUseableViewHolder.tvType.setText(bean.getTypeDesc());
            unUseableViewHolder.tvDes.setText(bean.getRange_money_desc());
            unUseableViewHolder.tvTime.setText(DateUtils2.formatTime(bean.getStart_time(),DateUtils2.VALIDITY_DATE_FORMAT)+"至"+DateUtils2.formatTime(bean.getEnd_time(),DateUtils2.VALIDITY_DATE_FORMAT));
            unUseableViewHolder.tvRemark.setText(bean.getRemark());
        }
    }

    public static class UseableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemTitle)
        TextView itemTitle;
        @BindView(R.id.unUse)
        TextView unUse;
        @BindView(R.id.iconMoney)
        TextView iconMoney;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.ivChop)
        ImageView ivChop;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.rlRedPacketItem)
        RelativeLayout rlRedPacketItem;

        public UseableViewHolder(View view) {
            super(view);
            // Binding uses itemView, which the super constructor has just set to the passed view.
            ButterKnife.bind(this,itemView);
        }
    }

    public static class UnUseableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemTitle)
        TextView itemTitle;
        @BindView(R.id.unUse)
        TextView unUse;
        @BindView(R.id.iconMoney)
        TextView iconMoney;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.ivChop)
        ImageView ivChop;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.rlRedPacketItem)
        RelativeLayout rlRedPacketItem;

        public UnUseableViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,itemView);
        }
    }

}
