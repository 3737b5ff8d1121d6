/*
 * Price filter popup that keeps a grid of preset price tags and a two-thumb range slider in step
 * over a 0 to 100 range. Either control updates minPrice and maxPrice, the label and the matching
 * tag. It asks the server for the number of cars that match these prices plus the city, brand and
 * keyword filters. The chosen range is posted as a CarSourcePriceOrCityEvent of type 1, either by
 * clicking a tag or by pressing the confirm button.
 */
package com.cyravan.maiwo.ui.view;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.bean.CarSourceCountBean;
import com.cyravan.maiwo.bean.PriceBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.event.CarSourcePriceOrCityEvent;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.jx.networklib.Net;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:筛选价格
 */

public class CarSourcePricePopup extends BasePopup implements View.OnClickListener {
    private List<PriceBean> prices = new ArrayList<>();
    private DoubleRangeSeekBar priceSlider;
    private RecyclerView tagList;
    private TextView rangeText;
    private TextView confirmButton;
    private BaseQuickAdapter<PriceBean, BaseViewHolder> priceAdapter;
    /**
     * These filters are set by setFilters and sent with each count request. sortType is never
     * assigned in this class, so it is sent as 0.
     */
    private String city;
    private String brand;
    private String keyWords;
    private int sortType;
    /**
     * Position of the tag matching the current range, or -1 when none matches.
     */
    private int selectedIndex = -1;
    /**
     * Prices run from 0 to 100, and a max of 100 is shown as no upper limit.
     */
    private int minPrice = 0;
    private int maxPrice = 100;

    public CarSourcePricePopup(Activity activity, List<PriceBean> priceData) {
        super(activity);
        prices.clear();
        prices.addAll(priceData);
        initViews();
    }

    /**
     * Picks the label from the bounds: min 0 with max 100 shows no limit; min 0 with max 30 gives
     * "30万以内"; min 100 gives "99万以上"; min 20 with max 100 gives "20万以上"; min 20 with max 50 gives
     * "20-50万".
     */
    private void updateRangeText() {
        if (minPrice == 0) {
            if (maxPrice == 100) {
                rangeText.setText("不限价格");
            } else {
                rangeText.setText(MessageFormat.format("{0}万以内", maxPrice));
            }
        } else if (minPrice == 100) {
            rangeText.setText("99万以上");
        } else if (maxPrice == 100) {
            rangeText.setText(MessageFormat.format("{0}万以上", minPrice));
        } else {
            rangeText.setText(MessageFormat.format("{0}-{1}万", minPrice, maxPrice));
        }
    }

    /**
     * The label text goes in as the event name, so updateRangeText must run before this.
     */
    public void submitFilter() {
        CarSourcePriceOrCityEvent event = new CarSourcePriceOrCityEvent();
        event.setName(rangeText.getText().toString());
        event.setType(1);
        event.setMinPrice(minPrice);
        event.setMaxPrice(maxPrice);
        EventBus.getDefault().post(event);
    }

    protected void initViews() {
        priceSlider = (DoubleRangeSeekBar) rootView.findViewById(R.id.range_view);
        tagList = (RecyclerView) rootView.findViewById(R.id.rv_price_tag);
        rangeText = (TextView) rootView.findViewById(R.id.tv_range);
        confirmButton = (TextView) rootView.findViewById(R.id.btn_comfirm);
        confirmButton.setOnClickListener(this);
        rootView.findViewById(R.id.view_empty).setOnClickListener(this);
        tagList.setLayoutManager(new GridLayoutManager(activity, 4));
        // The spacing uses the same 4 columns as the grid, so the tags keep equal widths.
        tagList.addItemDecoration(new GridSpacingItemDecoration(20, 4));
        priceAdapter = new BaseQuickAdapter<PriceBean, BaseViewHolder>(R.layout.item_price_range, prices) {

            @Override
            protected void convert(BaseViewHolder helper, PriceBean item) {
                TextView price = helper.getView(R.id.tv_price_tag);
                price.setText(item.getArea());
                price.setSelected(item.isSelect());
            }
        };
        // A new tag parses its min and max strings as integers, moves the slider, refreshes the
        // count and posts the filter. Clicking the already selected tag only dismisses.
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectedIndex != position) {
                if (selectedIndex != -1) {
                    prices.get(selectedIndex).setSelect(false);
                }
                prices.get(position).setSelect(true);
                selectedIndex = position;
                priceAdapter.notifyDataSetChanged();
                minPrice = Integer.parseInt(prices.get(position).getAreaValue().getMinPrice());
                maxPrice = Integer.parseInt(prices.get(position).getAreaValue().getMaxPrice());
                priceSlider.setRange(minPrice, maxPrice);
                updateRangeText();
                refreshCarCount();
                submitFilter();
            }
            dismiss();
        });
        tagList.setAdapter(priceAdapter);
        priceSlider.setOnRangeListener(new DoubleRangeSeekBar.RangeListener() {
            @Override
            public void onRangeChanging(int left, int right) {
                // Values above 99 are clamped to 100, so 120 becomes 100 and the label and tag
                // matching treat it as no upper limit.
                minPrice = left > 99 ? 100 : left;
                maxPrice = right > 99 ? 100 : right;
                syncSelectedIndex();
            }

            @Override
            public void onRangeChanged(int left, int right) {
                // The count is queried only when the thumb is released, not on every move, so each
                // drag sends one request.
                refreshCarCount();
            }
        });
    }

    /**
     * Shows a busy label on the confirm button until the reply arrives, then shows either the car
     * count or a no-match label. The label also changes to no-match when the request fails, and
     * the error message is shown.
     */
    public void refreshCarCount() {
        confirmButton.setText("正在筛选...");
        BaseForm params = new BaseForm()
                .addParam("city", city)
                .addParam("keyWords", keyWords)
                .addParam("sortType", sortType)
                .addParam("brand", brand)
                .addParam("minPrice", minPrice)
                .addParam("maxPrice", maxPrice);
        Net.post(ApiUrls.CAR_SOURCE_COUNT, params.toJson(), new Net.CallBack<CarSourceCountBean>() {

            @Override
            protected void success(CarSourceCountBean data, @NonNull String msg) {
                confirmButton.setText(data.getCarCount() == 0 ? "未找到符合条件的车" : MessageFormat.format("共{0}辆车", data.getCarCount()));
            }

            @Override
            protected void fail(@NonNull Throwable throwable) {
                BaseActivity.showMsg(throwable.getMessage());
                confirmButton.setText("未找到符合条件的车");
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_car_source_price;
    }

    @Override
    public void onClick(View view) {
        // The empty area closes the popup without posting. Confirm posts the current range first
        // and then closes.
        switch (view.getId()) {
            case R.id.view_empty:
                dismiss();
                break;
            case R.id.btn_comfirm:
                submitFilter();
                dismiss();
                break;
        }
    }

    /**
     * Refreshes the label, then finds the first tag whose min and max strings equal the current
     * bounds. For example, 10 and 20 match a tag holding "10" and "20" but not "010". The adapter
     * is notified only when the match changes.
     */
    public void syncSelectedIndex() {
        updateRangeText();
        int matchedIndex = -1;
        for (int index = 0; index < prices.size(); index++) {
            if (String.valueOf(minPrice).equals(prices.get(index).getAreaValue().getMinPrice())
                    && String.valueOf(maxPrice).equals(prices.get(index).getAreaValue().getMaxPrice())) {
                matchedIndex = index;
                break;
            }
        }
        if (matchedIndex != selectedIndex) {
            if (selectedIndex != -1) {
                prices.get(selectedIndex).setSelect(false);
            }
            if (matchedIndex != -1) {
                prices.get(matchedIndex).setSelect(true);
            }
            selectedIndex = matchedIndex;
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These values are only stored here; they take effect on the next refreshCarCount call.
     */
    public void setFilters(String cityText, String brandText, String keywordText) {
        city = cityText;
        brand = brandText;
        keyWords = keywordText;
    }

    /**
     * Restores a range, for example from an earlier event. Values are not clamped here, the
     * matching tag is re-found and a fresh count is requested.
     */
    public void setPriceRange(int min, int max) {
        minPrice = min;
        maxPrice = max;
        priceSlider.setRange(minPrice, maxPrice);
        syncSelectedIndex();
        refreshCarCount();
    }
}
