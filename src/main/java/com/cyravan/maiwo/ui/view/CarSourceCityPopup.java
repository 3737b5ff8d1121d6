/*
 * Two-column city filter popup built from a map of province names to city-name lists, with
 * provinces in the map's key iteration order. The left list picks a province and refills the
 * shared city list, and the right list picks a city. A finished choice posts a
 * CarSourcePriceOrCityEvent of type 2 on the default EventBus and dismisses. Provinces at index 0
 * and cities at index 0 have special meanings, and setSelection restores the positions an earlier
 * event carried.
 */
package com.cyravan.maiwo.ui.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CityBean;
import com.cyravan.maiwo.bean.ProvinceBean;
import com.cyravan.maiwo.event.CarSourcePriceOrCityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:筛选城市
 */

public class CarSourceCityPopup extends BasePopup {
    private List<ProvinceBean> provinces = new ArrayList<>();
    /**
     * The city adapter holds this exact list, so it is refilled in place with clear and addAll and
     * must not be reassigned.
     */
    private List<CityBean> cities = new ArrayList<>();
    private RecyclerView leftList;
    private RecyclerView rightList;
    private BaseQuickAdapter<ProvinceBean, BaseViewHolder> provinceAdapter;
    private BaseQuickAdapter<CityBean, BaseViewHolder> cityAdapter;
    /**
     * Index into provinces; 0 means no city filter, and the event's name and city are then empty.
     */
    private int selectedProvince = 0;
    /**
     * -1 means no city is chosen yet, 0 means every city of the province, and higher values pick
     * one city.
     */
    private int selectedCity = -1;

    public CarSourceCityPopup(Activity activity, HashMap<String, List<String>> map) {
        super(activity);
        // Provinces load before the views are built; the city list stays empty until a province is
        // clicked or setSelection runs.
        loadProvinces(map);
        initViews();
    }

    /**
     * Builds the event's city string. With cities A, B, C and selectedCity 0, entry 0 is skipped
     * and the result is "B,C"; with selectedCity 2 it is "C".
     */
    private String buildCityNames() {
        if (selectedProvince == 0) {
            return "";
        }
        // index 0 selects every city of the province
        if (selectedCity == 0) {
            StringBuilder names = new StringBuilder();
            for (int i = 1; i < cities.size(); i++) {
                // A comma follows every name except the last.
                names.append(cities.get(i).getName()).append(i == cities.size() - 1 ? "" : ",");
            }
            return names.toString();
        }
        return cities.get(selectedCity).getName();
    }

    private void initViews() {
        leftList = rootView.findViewById(R.id.rv_left);
        rightList = rootView.findViewById(R.id.rv_right);

        leftList.setLayoutManager(new LinearLayoutManager(activity));
        provinceAdapter = new BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.item_car_source_sort, provinces) {

            @Override
            protected void convert(BaseViewHolder helper, ProvinceBean item) {
                TextView province = helper.getView(R.id.tv_sort);
                province.setText(item.getName());
                province.setSelected(item.isSelect());
            }
        };
        // Clicking the current province does nothing, except that province 0 dismisses. Any other
        // click moves the flag, refills the cities and clears the city choice.
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == selectedProvince) {
                if (position == 0) {
                    dismiss();
                }
                return;
            }
            provinces.get(position).setSelect(true);
            provinces.get(selectedProvince).setSelect(false);
            cities.clear();
            cities.addAll(provinces.get(position).getCityBeans());
            // CityBean objects belong to their province and are reused on every visit, so flags
            // left from an earlier selection must be cleared here.
            if (cities.size() > 0) {
                for (int i = 0; i < cities.size(); i++) {
                    cities.get(i).setSelect(false);
                }
            }
            selectedCity = -1;
            selectedProvince = position;
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            // Province 0 needs no city, so it posts at once; other provinces wait for a city
            // click.
            if (position == 0) {
                postSelectionEvent();
            }
        });
        leftList.setAdapter(provinceAdapter);

        rightList.setLayoutManager(new LinearLayoutManager(activity));
        cityAdapter = new BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_car_source_sort, cities) {

            @Override
            protected void convert(BaseViewHolder helper, CityBean item) {
                TextView city = helper.getView(R.id.tv_sort);
                city.setText(item.getName());
                city.setSelected(item.isSelect());
                // The iv_sort view is toggled together with the row's selection flag.
                helper.setGone(R.id.iv_sort, item.isSelect());
            }
        };
        // Clicking the already selected city only dismisses, with no new event; otherwise the old
        // flag is cleared and the choice is posted.
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == selectedCity) {
                dismiss();
                return;
            }
            if (selectedCity >= 0) {
                cities.get(selectedCity).setSelect(false);
            }
            cities.get(position).setSelect(true);
            selectedCity = position;
            cityAdapter.notifyDataSetChanged();
            postSelectionEvent();
        });
        rightList.setAdapter(cityAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_car_source_city;
    }

    /**
     * Sends the positions with the names, so that a later setSelection call can restore the same
     * state.
     */
    private void postSelectionEvent() {
        CarSourcePriceOrCityEvent event = new CarSourcePriceOrCityEvent();
        event.setType(2);
        // Province 0 is sent with an empty name. Otherwise the name of the clicked city is sent,
        // including the entry at index 0.
        event.setName(selectedProvince == 0 ? "" : cities.get(selectedCity).getName());
        event.setCity(buildCityNames());
        event.setLeftPos(selectedProvince);
        event.setRightPos(selectedCity);
        EventBus.getDefault().post(event);
        dismiss();
    }

    /**
     * Both positions must be valid for the current data, and cityPos may be -1 for no city. Flags
     * are reset, then only the given entries are marked.
     */
    public void setSelection(int provincePos, int cityPos) {
        selectedProvince = provincePos;
        selectedCity = cityPos;
        for (ProvinceBean province : provinces) {
            province.setSelect(false);
        }
        // With no provinces loaded, the province and city lists are left empty.
        if (provinces.size() > 0) {
            provinces.get(selectedProvince).setSelect(true);
            cities.clear();
            cities.addAll(provinces.get(selectedProvince).getCityBeans());
        }
        for (CityBean city : cities) {
            city.setSelect(false);
        }
        if (selectedCity != -1 && cities.size() > 0) {
            cities.get(selectedCity).setSelect(true);
        }
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        leftList.scrollToPosition(selectedProvince);
        // Scrolling the city list is skipped when no city is chosen.
        if (selectedCity >= 0) {
            rightList.scrollToPosition(selectedCity);
        }
    }

    /**
     * Each key becomes a province, and each name in its list becomes a new CityBean in the same
     * order. Every key must map to a non-null list.
     */
    private void loadProvinces(HashMap<String, List<String>> map) {
        for (String name : map.keySet()) {
            ProvinceBean province = new ProvinceBean();
            province.setName(name);
            List<CityBean> currentCities = new ArrayList<>();
            for (String cityName : map.get(name)) {
                CityBean city = new CityBean();
                city.setName(cityName);
                currentCities.add(city);
            }
            province.setCityBeans(currentCities);
            provinces.add(province);
        }
    }
}
