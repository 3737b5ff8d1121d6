/*
 * Supplies province or city entries to an indexed RecyclerView from the indexablerv library. The
 * library calls the title methods for group headers and the content methods for each
 * ProvinceOrCityInfo row. Header rows show the index string in a plain holder found with
 * findViewById. Content rows show the catalog name and a checkbox, and the selectMode given at
 * construction decides whether that checkbox is visible.
 */
package com.cyravan.maiwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.ProvinceOrCityInfo;

import me.yokeyword.indexablerv.IndexableAdapter;

public class ProvinceAdapter extends IndexableAdapter<ProvinceOrCityInfo> {
    private LayoutInflater inflater;
    /**
     * Mode chosen by the caller; only values other than 0, 2, 3, 4 and 5 show the checkbox.
     */
    private int selectMode;

    public ProvinceAdapter(Context context, int selectMode) {
        inflater = LayoutInflater.from(context);
        this.selectMode = selectMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexTitleHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_select_province, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String title) {
        ((IndexTitleHolder) holder).titleView.setText(title);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ProvinceOrCityInfo entity) {
        ContentVH holder1 = (ContentVH) holder;
        holder1.mCityName.setText(entity.getCatalogname());
        // For example, mode 1 shows the checkbox and mode 3 hides it. Visibility is set in both
        // cases because holders are recycled across rows.
        if (selectMode == 0 || selectMode == 2 || selectMode == 3 || selectMode == 4 || selectMode == 5) {

            holder1.province_select.setVisibility(View.GONE);
        } else {
            holder1.province_select.setVisibility(View.VISIBLE);
        }
        // The checked state is restored from the entity even when the box is hidden, so a recycled
        // checkbox never carries another row's state.
        holder1.province_select.setChecked(entity.isCheck());
    }

    private class IndexTitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public IndexTitleHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    static class ContentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.city_name)
        TextView mCityName;
        @BindView(R.id.province_select)
        CheckBox province_select;

        ContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
