/*
 * Lists VinInfo entries in a RecyclerView, one row per entry, with its key after a fixed label.
 * Rows whose value is "1" or "0" are disabled, greyed out and given an extra note; all other rows
 * are enabled with dark text. A click passes the row's adapter position to an optional
 * ItemClickListener. The list is stored by reference, so callers that change it must notify the
 * adapter themselves.
 */
package com.cyravan.maiwo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.VinInfo;

import java.util.ArrayList;

public class SelectCarVinAdapter extends RecyclerView.Adapter<SelectCarVinAdapter.CarModelViewHolder> {

    private Context context;
    private ArrayList<VinInfo> vinInfos;
    /**
     * Stays null until setOnItemClickListener is called; clicks are dropped while it is null.
     */
    private ItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return vinInfos.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SelectCarVinAdapter(Context context, ArrayList<VinInfo> vinInfos) {
        this.context = context;
        this.vinInfos = vinInfos;
    }

    @Override
    public CarModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_vin_num, parent, false);
        return new CarModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CarModelViewHolder holder, int position) {
        // Looks the entry up by the holder's current adapter position rather than the position
        // argument.
        VinInfo vinInfo = vinInfos.get(holder.getAdapterPosition());
        // isEmpty checks for both null and "" first, so equals never runs on null. Only "1" or "0"
        // take the disabled branch; null, empty or any other value takes the enabled one.
        if (!TextUtils.isEmpty(vinInfo.getValue()) && (vinInfo.getValue().equals("1") || vinInfo.getValue().equals("0"))) {
            // Both branches set enabled state, color and text, because a recycled holder keeps
            // whatever a previous row set.
            holder.itemView.setEnabled(false);
            holder.tvCarModel.setTextColor(Color.GRAY);
            holder.tvCarModel.setText("车架号：" + vinInfo.getKey() + "   （已添加车主信息）");
        } else {
            holder.itemView.setEnabled(true);
            holder.tvCarModel.setTextColor(Color.parseColor("#151515"));
            holder.tvCarModel.setText("车架号：" + vinInfo.getKey());
        }
        // A new listener is attached on every bind. It reads the adapter position at click time,
        // so the reported index follows rows that have moved since binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * ButterKnife.bind fills tvCarModel from the inflated item_select_vin_num row.
     */
    class CarModelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCarModel)
        TextView tvCarModel;

        public CarModelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the clicked row, which indexes the same list the adapter
     * was given.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
