/*
 * Feeds a drop-down list with one row per text. Each row shows the trimmed text and, when a counts
 * list was given, the matching count beside it. getView recycles rows through the view tag, then
 * bindItemView fills them and colours the selected row once setSelectedPosition has been called.
 */
package com.cyravan.maiwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;

import java.util.List;

public class ListDropDownAdapter extends BaseAdapter {

    private List<String> texts;
    /**
     * May be null, which hides counts. When present it is read with the same index as texts, so it
     * needs at least as many entries.
     */
    private List<String> counts;

    private Context context;
    private int selectedPosition = -1;

    public ListDropDownAdapter(Context context, List<String> texts, List<String> counts) {
        this.context = context;
        this.texts = texts;
        this.counts = counts;
    }

    @Override
    public int getCount() {
        // The row count follows texts alone.
        return texts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_search_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindItemView(position, holder);
        return convertView;
    }

    private void bindItemView(int position, ViewHolder holder) {
        // trim drops leading and trailing whitespace, so " SUV " shows as "SUV".
        holder.mText.setText(texts.get(position).trim());
        if (counts != null) {
            holder.mCount.setText(counts.get(position));
        } else {
            // The count view is never made visible again here. This holds because counts is fixed
            // for the adapter's lifetime.
            holder.mCount.setVisibility(View.GONE);
        }


        // With a selection set, every row is recoloured so that recycled rows lose an old
        // highlight; selecting 1 colours row 1 selected and all others unselected.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        @BindView(R.id.text_count)
        TextView mCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Redraws all rows. -1 leaves the colours as they are.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
