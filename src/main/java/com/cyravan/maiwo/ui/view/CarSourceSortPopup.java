/*
 * Single-choice sort popup with five fixed labels. A new choice moves the selected flag, posts a
 * CarSourceSortEvent carrying the label and its position on the default EventBus, and dismisses.
 * Clicking the current choice or the empty area only dismisses.
 */
package com.cyravan.maiwo.ui.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarSourceSortBean;
import com.cyravan.maiwo.event.CarSourceSortEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:排序方式
 */

public class CarSourceSortPopup extends BasePopup implements View.OnClickListener {
    private RecyclerView sortList;
    private BaseQuickAdapter<CarSourceSortBean, BaseViewHolder> sortAdapter;
    private List<CarSourceSortBean> sortItems = new ArrayList<>();
    /**
     * Each label's index is used as its type and as the position posted in the event, so
     * reordering the labels changes both.
     */
    private String[] sortLabels = {"默认排序", "价格从低到高", "价格从高到低", "销量从高到低", "销量从低到高"};
    /**
     * Starts at 0, so the first label is marked when the items are built.
     */
    private int selectedSort = 0;

    public CarSourceSortPopup(Activity activity) {
        super(activity);
        initViews();
    }

    protected void initViews() {
        rootView.findViewById(R.id.view_empty).setOnClickListener(this);
        sortList = (RecyclerView) rootView.findViewById(R.id.rv_sort);
        sortList.setLayoutManager(new LinearLayoutManager(activity));
        sortAdapter = new BaseQuickAdapter<CarSourceSortBean, BaseViewHolder>(R.layout.item_car_source_sort, sortItems) {

            @Override
            protected void convert(BaseViewHolder helper, CarSourceSortBean item) {
                // The iv_sort view is toggled together with the row's selection flag.
                helper.setGone(R.id.iv_sort, item.isSelected());
                TextView sort = helper.getView(R.id.tv_sort);
                sort.setText(item.getName());
                sort.setSelected(item.isSelected());
            }
        };
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != selectedSort) {
                // The old and new items are both updated before the refresh, so only one row ever
                // shows as selected.
                sortItems.get(selectedSort).setSelected(false);
                sortItems.get(position).setSelected(true);
                selectedSort = position;
                sortAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new CarSourceSortEvent(sortItems.get(selectedSort).getName(), position));
            }
            dismiss();
        });
        sortList.setAdapter(sortAdapter);
        // The items are added after the adapter already wraps the list, so the notify below is
        // needed to draw them.
        for (int index = 0; index < sortLabels.length; index++) {
            CarSourceSortBean sort = new CarSourceSortBean();
            sort.setName(sortLabels[index]);
            sort.setType(index);
            sort.setSelected(index == selectedSort);
            sortItems.add(sort);
        }
        sortAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_car_source_sort;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.view_empty) {
            dismiss();
        }
    }
}
