/*
 * Shows red packets in a list whose look depends on one status string fixed for the whole adapter.
 * With "已失效", getItemViewType returns 1 for every row, so onCreateViewHolder builds
 * item_red_packet_used with a ViewUsedHolder. Any other status gets item_red_packet with a
 * ViewHolder. Each bind runs bindStatusStyle, which sets the background, colours, button, stamp
 * image and, for "未使用", the click handler. It then runs bindContent, which writes money, type,
 * range description, validity dates and remark from the item at that position.
 */
package com.cyravan.maiwo.adapter.recyleview;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyRedPacketListBean;
import com.cyravan.maiwo.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class RVMyRedPacketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * treats null as empty.
     */
    private List<MyRedPacketListBean.MyRedPacketListInfo> redPackets = new ArrayList<>();

    private Activity activity;
    private String status;

    /**
     * Stores the raw List as given. The status chooses the layout and styling for every row.
     */
    public RVMyRedPacketAdapter(Activity activity, List redPackets, String status) {
        super();
        this.activity = activity;
        this.redPackets = redPackets;
        this.status = status;
    }


    /**
     * Styles the row by the adapter status. "已使用" gets the used background and stamp, with the
     * button hidden. "未使用" gets the normal background, a visible button wired by bindItem, and no
     * stamp. Any other status, including "已失效", keeps the layout's defaults.
     */
    private void bindStatusStyle(RecyclerView.ViewHolder holder, int position) {
        MyRedPacketListBean.MyRedPacketListInfo redPacket = redPackets.get(position);
        switch (status) {
            case "已使用":

                ViewHolder usedHolder = (ViewHolder) holder;
                usedHolder.rlRedPacketItem.setBackgroundResource(R.drawable.bg_red_packet_used);
                usedHolder.tvMoney.setTextColor(Color.parseColor("#ff6b23"));
                usedHolder.btnUse.setVisibility(View.GONE);
                usedHolder.ivChop.setVisibility(View.VISIBLE);
                usedHolder.ivChop.setImageResource(R.drawable.img_used);
                break;
            case "未使用":
                ViewHolder unUsedHolder = (ViewHolder) holder;
                bindItem(unUsedHolder, position);
                unUsedHolder.rlRedPacketItem.setBackgroundResource(R.drawable.bg_red_packet);
                unUsedHolder.tvMoney.setTextColor(Color.parseColor("#ff6b23"));
                unUsedHolder.btnUse.setVisibility(View.VISIBLE);
                unUsedHolder.btnUse.setText("去使用");
                unUsedHolder.btnUse.setTextColor(Color.WHITE);
                unUsedHolder.btnUse.setBackgroundResource(R.drawable.shape_corner_yellow);
                unUsedHolder.ivChop.setVisibility(View.GONE);


                // In the unused list, an item whose own status is "2" is shown as not yet active:
                // the button is hidden and the inactive stamp is shown.
                if ("2".equals(redPacket.status)) {
                    unUsedHolder.btnUse.setVisibility(View.GONE);
                    unUsedHolder.ivChop.setVisibility(View.VISIBLE);
                    unUsedHolder.ivChop.setImageResource(R.drawable.bg_red_packet_not_active);
                } else {
                    unUsedHolder.btnUse.setVisibility(View.VISIBLE);
                }

                break;
            default:
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so binding never runs without items.
        return redPackets != null && redPackets.size() > 0 ? redPackets.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The type follows the adapter status, not the item: with "已失效" every row is type 1,
        // otherwise the default type 0.
        if ("已失效".equals(status)) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 pairs item_red_packet_used with ViewUsedHolder, and the cast in bindContent
        // relies on this pairing.
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_red_packet_used, parent, false);
            return new ViewUsedHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_red_packet, parent, false);
            return new ViewHolder(view);
        }

    }

    private void bindHolder(RecyclerView.ViewHolder holder, int position) {
        bindStatusStyle(holder, position);
        bindContent(holder, position);
    }

    private void bindContent(RecyclerView.ViewHolder holder, int position) {

           // The cast here matches the holder because both the view type and the holder depend
           // only on status.
           if (getItemViewType(position) == 1) {
               ViewUsedHolder viewUsedHolder = (ViewUsedHolder) holder;
               //已经失效
               if (redPackets != null && redPackets.size() > 0) {
                   viewUsedHolder.tvMoney.setText("" + redPackets.get(position).money);
                   viewUsedHolder.tvDes.setText(redPackets.get(position).range_money_desc);
                   // start_time and end_time are parsed as longs before formatting with
                   // DateUtils2.DATE_FORMAT. A null or non-numeric value throws
                   // NumberFormatException. The range reads start, then "至", then end.
                   String start = DateUtils2.formatTime(Long.parseLong(redPackets.get(position).start_time), DateUtils2.DATE_FORMAT);
                   String end = DateUtils2.formatTime(Long.parseLong(redPackets.get(position).end_time), DateUtils2.DATE_FORMAT);
                   viewUsedHolder.tvTime.setText(start + "至" + end);
                   // Status "2" adds a note to the remark that the packet activates on the
                   // invitee's first deal.
                   if ("2".equals(redPackets.get(position).status)) {
                       viewUsedHolder.tvRemark.setText(redPackets.get(position).remark+"(被邀人首次成交,激活红包)");
                   } else {
                       viewUsedHolder.tvRemark.setText(redPackets.get(position).remark);
                   }

               }
           } else {
               //未使用  已使用
               ViewHolder vh = (ViewHolder) holder;
               if (redPackets != null && redPackets.size() > 0) {
                   vh.tvMoney.setText("" + redPackets.get(position).money);
                   vh.tvType.setText(redPackets.get(position).typeDesc);
                   vh.tvDes.setText(redPackets.get(position).range_money_desc);
                   String start = DateUtils2.formatTime(Long.parseLong(redPackets.get(position).start_time), DateUtils2.DATE_FORMAT);
                   String end = DateUtils2.formatTime(Long.parseLong(redPackets.get(position).end_time), DateUtils2.DATE_FORMAT);
                   vh.tvTime.setText(start + "至" + end);
                   if ("2".equals(redPackets.get(position).status)) {
                       vh.tvRemark.setText(redPackets.get(position).remark+"(被邀人首次成交,激活红包)");
                   } else {
                       vh.tvRemark.setText(redPackets.get(position).remark);
                   }
               }
           }
       }

    private void bindItem(ViewHolder holder, final int position) {
        // The listener captures the position at bind time and reuses it on each click. On click,
        // money and range_money are parsed as longs, so a non-numeric amount throws
        // NumberFormatException.
        holder.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用红包
                ActivityNavigator.openCarSeriesListWithRedPacket(activity, redPackets.get(position).red_packet_id, redPackets.get(position).id, Long.parseLong(redPackets.get(position).money), Long.parseLong(redPackets.get(position).range_money));
            }
        });
    }

    /**
     * Holder for item_red_packet, used for every status except "已失效". ButterKnife.bind fills the
     * annotated fields from the row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.btnUse)
        Button btnUse;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.ivChop)
        ImageView ivChop;
        @BindView(R.id.rlRedPacketItem)
        RelativeLayout rlRedPacketItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_red_packet_used, used only when status is "已失效". It has the same eight
     * fields, so its layout needs the same ids.
     */
    public class ViewUsedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.btnUse)
        Button btnUse;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.ivChop)
        ImageView ivChop;
        @BindView(R.id.rlRedPacketItem)
        RelativeLayout rlRedPacketItem;

        public ViewUsedHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
