/*
 * Lists the car models returned by a price search in a RecyclerView for CarPriceSearchActivity.
 * onCreateViewHolder inflates item_car_price_search. onBindViewHolder takes the SearchPriceInfo at
 * the position and hands it to the holder's bind method. bind writes the catalog name and the
 * guide price, then sets a click listener that sends the result back to the activity's itemClick.
 */
package com.cyravan.maiwo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.SearchPriceInfo;
import com.cyravan.maiwo.ui.activity.CarPriceSearchActivity;
import com.cyravan.maiwo.util.NumberUtils;

import java.util.List;

/**
 * 车型搜索，返回的车型
 */

public class CarPriceSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, kept as is. The row count and each bound item come from it.
     */
    private List<SearchPriceInfo> prices;
    private CarPriceSearchActivity activity;

    public CarPriceSearchAdapter(List<SearchPriceInfo> prices, CarPriceSearchActivity activity) {
        this.prices = prices;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchPriceInfo priceInfo = prices.get(position);
        CarPriceViewHolder viewHolder = (CarPriceViewHolder) holder;
        // The holder passes itself as the target, so bind writes into its own views.
        viewHolder.bind(viewHolder, priceInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarPriceViewHolder(activity.getLayoutInflater().inflate(R.layout.item_car_price_search, parent, false));
    }

    /**
     * This is an inner class, not static, so its click listener can reach the adapter's activity
     * field.
     */
    class CarPriceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_name)
        TextView mCarName;
        @BindView(R.id.car_price)
        TextView mCarPrice;
        @BindView(R.id.car_root_view)
        RelativeLayout mCarRootView;

        public CarPriceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CarPriceViewHolder holder, final SearchPriceInfo priceInfo) {
            holder.mCarName.setText(priceInfo.getCatalogname());
            // The guide price is formatted to two decimals by NumberUtils, followed by " 万" (units
            // of ten thousand).
            holder.mCarPrice.setText(NumberUtils.formatTwoDecimals(priceInfo.getGuide_price()) + " 万");
            // The listener captures this row's result, so a tap reports the item that was bound
            // most recently.
            holder.mCarRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.itemClick(priceInfo);
                }
            });
        }
    }
}
