/*
 * Shows search suggestions as a list of names. tips starts null, so no rows show until setTips
 * supplies a list. Each row click reports the tip's index, kept in the row container's tag, to an
 * optional listener.
 */
package com.cyravan.maiwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.SearchTipInfo;

import java.util.List;

/**
 * 搜索提示适配器
 */
public class SearchTipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Null until setTips is called; getItemCount treats null like an empty list.
     */
    private List<SearchTipInfo> tips;

    private OnItemClickListener listener;

    public SearchTipAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return tips == null || tips.size() == 0 ? 0 : tips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips binding for that row.
        if (null == tips || tips.size() == 0 || null == tips.get(position)) {
            return;
        }
        SearchTipViewHolder mHolder = (SearchTipViewHolder) holder;
        mHolder.titleView.setText(tips.get(position).getCatalogname());
        // The tag holds the index that onClick reads back for the listener.
        mHolder.container.setTag(position);
        mHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout and view ids as CarLineAdapter's child rows.
        View view = inflater.inflate(R.layout.adapter_gray_noraml_item, parent, false);
        SearchTipViewHolder holder = new SearchTipViewHolder(view);
        return holder;
    }

    /**
     * Replaces the list and redraws all rows; passing null leaves no rows.
     */
    public void setTips(List<SearchTipInfo> tips) {
        this.tips = tips;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class SearchTipViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        RelativeLayout container;

        public SearchTipViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_normal);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_search);
        }
    }
}
