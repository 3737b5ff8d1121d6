/*
 * Feeds an AdapterView drop-down with DropDownTitleInfo rows. Each row shows content text and,
 * when the entry asks for it, a title block above it. replaceTitles swaps the whole set in an
 * internal list, and setSelectedPosition marks one row; both trigger a redraw. Rows are recycled
 * through a holder stored in the view tag.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.DropDownTitleInfo;

import java.util.ArrayList;
import java.util.List;

public class HeadDropDownAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Owned list: replaceTitles copies the entries in, so later adds or removes on the caller's
     * list don't change the rows.
     */
    private List<DropDownTitleInfo> dropDownTitles = new ArrayList<>();
    /**
     * -1 means nothing is selected; text colours are then left as inflated.
     */
    private int selectedPosition = -1;

    public HeadDropDownAdapter(Activity context) {
        this.activity = context;
    }

    public void replaceTitles(List<DropDownTitleInfo> titles) {
        dropDownTitles.clear();
        dropDownTitles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dropDownTitles.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or distinct id is exposed, so a click handler must look rows up by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent drops the row root's layout params from the XML.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_head_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        DropDownTitleInfo dropDownTitleInfo = dropDownTitles.get(position);
        holder.mText.setText(dropDownTitleInfo.getContent());
        if (dropDownTitleInfo.isShowTitle()) {
            holder.mTitle.setText(dropDownTitleInfo.getTitle());
            holder.mYearLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE must be set explicitly because a recycled row may have shown its title before.
            holder.mYearLayout.setVisibility(View.GONE);
        }

        // Once a selection exists every row gets a colour, so recycled rows never keep a stale
        // selected colour. For example, selecting 2 paints row 2 selected and rows 0, 1 and 3
        // unselected.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.mText.setTextColor(activity.getResources().getColor(R.color.drop_down_selected));
            } else {
                holder.mText.setTextColor(activity.getResources().getColor(R.color.drop_down_unselected));
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.year_layout)
        RelativeLayout mYearLayout;
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Accepts any int. A value outside the list colours every row unselected, and -1 stops
     * recolouring.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
