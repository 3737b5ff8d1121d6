/*
 * A four-column brand picker shown in a BasePopup. setBrandList rebuilds the entries with 不限 first
 * and marks it; tapping another entry moves the mark, redraws and posts the choice on the default
 * EventBus, and every tap on an entry or on the empty area closes the popup. selectedBrand and
 * each item's select flag change together, so one entry is marked at a time.
 */
package com.cyravan.maiwo.ui.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarBrandInfo;
import com.cyravan.maiwo.event.CarSourceBrandEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:品牌筛选. Position 0 is "不限" (no brand filter); a tap posts the chosen brand name
 * ("" for no filter) as a CarSourceBrandEvent and closes the popup.
 */
public class CarSourceBrandPopupWindow extends BasePopup implements View.OnClickListener {
    private RecyclerView brandList;
    private BaseQuickAdapter<CarBrandInfo, BaseViewHolder> brandAdapter;
    private List<CarBrandInfo> brands = new ArrayList<>();
    /**
     * Index in brands of the marked entry; 0 is 不限.
     */
    private int selectedBrand = 0;

    public CarSourceBrandPopupWindow(Activity activity) {
        super(activity);
        // By this point the BasePopup constructor has inflated rootView from getLayoutId, so
        // initViews can look up its children.
        initViews();
    }

    private void initViews() {
        rootView.findViewById(R.id.view_empty).setOnClickListener(this);
        brandList = (RecyclerView) rootView.findViewById(R.id.rv_brand);
        brandList.setLayoutManager(new GridLayoutManager(activity, 4));
        brandAdapter = new BaseQuickAdapter<CarBrandInfo, BaseViewHolder>(R.layout.item_car_source_sort, brands) {

            @Override
            protected void convert(BaseViewHolder helper, CarBrandInfo item) {
                // The item layout's sort icon is hidden, leaving only the name, drawn selected
                // while the item's flag is set.
                helper.setGone(R.id.iv_sort, false);
                TextView brand = helper.getView(R.id.tv_sort);
                brand.setText(item.getCatalogname());
                brand.setSelected(item.isSelect());
            }
        };
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the entry already marked posts no event and only closes the popup.
            if (position != selectedBrand) {
                // setBrandList must run first: before it brands is empty, and reading index
                // selectedBrand would throw.
                brands.get(selectedBrand).setSelect(false);
                brands.get(position).setSelect(true);
                selectedBrand = position;
                brandAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new CarSourceBrandEvent(position == 0 ? "" : brands.get(position).getCatalogname()));
            }
            dismiss();
        });
        brandList.setAdapter(brandAdapter);
    }

    /**
     * Fills the list once: the "不限" entry first, then the given brands. A null list leaves only
     * the first entry.
     */
    public void setBrandList(List<CarBrandInfo> list) {
        brands.clear();
        CarBrandInfo all = new CarBrandInfo();
        all.setCatalogname("不限");
        brands.add(all);
        if (list != null) {
            brands.addAll(list);
        }
        // Every refill goes back to 不限 and overwrites any select flag the incoming brands carried.
        selectedBrand = 0;
        for (int i = 0; i < brands.size(); i++) {
            brands.get(i).setSelect(i == selectedBrand);
        }
        brandAdapter.notifyDataSetChanged();
    }

    public void refreshData() {
        brandAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_car_source_brand;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.view_empty) {
            dismiss();
        }
    }
}
