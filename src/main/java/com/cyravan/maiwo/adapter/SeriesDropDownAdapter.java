/*
 * Feeds a list-style drop-down with car series entries. Each row shows a name, a count, an
 * optional guide price and an optional year header. getView reuses convertView and keeps its
 * ViewHolder in the view's tag, so the child views are looked up only once per inflated row. The
 * year header is shown only for entries whose isShowYear is true.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarSeriesSearchInfo;
import com.cyravan.maiwo.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class SeriesDropDownAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the constructor argument, which is stored by reference; later
     * changes to it appear after the adapter is notified.
     */
    private List<CarSeriesSearchInfo.CatalognameBean> items = new ArrayList<>();
    private Activity activity;

    public SeriesDropDownAdapter(List<CarSeriesSearchInfo.CatalognameBean> list, Activity
            activity) {
        this.items = list;
        this.activity = activity;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, set when the row was first
        // inflated below.
        if (null != convertView){
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated without a parent, so the layout_ attributes on the row's root element are
            // not turned into layout params.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_car_series_drop_down, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        CarSeriesSearchInfo.CatalognameBean catalognameBean = items.get(i);
        // A null or empty price clears the text explicitly, because a recycled row could still
        // show the previous entry's price. Otherwise the price is formatted to two decimals and
        // given a unit suffix.
        if (!TextUtils.isEmpty(catalognameBean.getGuide_price())) {
            viewHolder.mPrice.setText(NumberUtils.formatTwoDecimals(catalognameBean.getGuide_price())+"万");
        } else {
            viewHolder.mPrice.setText("");
        }

        viewHolder.mText.setText(catalognameBean.getName());

        // Concatenating with "" makes the count a string, so the CharSequence overload of setText
        // is used and not the int overload that expects a resource id.
        viewHolder.mTextCount.setText(""+catalognameBean.getCount());

        // When the header is hidden, mYear is left unchanged and only the layout's visibility is
        // switched to GONE, which also frees its space.
        if (catalognameBean.isShowYear()) {
            viewHolder.mYear.setText(catalognameBean.getIyear());
            viewHolder.mYearLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mYearLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.year)
        TextView mYear;
        @BindView(R.id.text)
        TextView mText;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.text_count)
        TextView mTextCount;
        @BindView(R.id.year_layout)
        RelativeLayout mYearLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
