/*
 * Shows the cities of one province and returns the picked one to the caller. The province arrives
 * as a serializable intent extra in onCreate, getData posts its id and name to the city-list
 * request, and the callback's onNext parses the reply into the shared cities list and refreshes
 * the adapter. Each row's click builds a CityInfo from the province and city names, sets it as the
 * RESULT_OK extra under CITY_RESULT, and finishes. setupRecyclerView must run before getData so
 * the adapter exists when the reply arrives.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CityInfo;
import com.cyravan.maiwo.bean.ProvinceOrCityInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends BaseActivity {

    /**
     * Intent extra key for the ProvinceOrCityInfo whose cities are listed; callers must supply it,
     * because getData reads its id and name right away.
     */
    public static final String PROVINCE = "province";

    /**
     * Result extra key under which the chosen CityInfo is returned with RESULT_OK.
     */
    public static final String CITY_RESULT = "city_result";

    @BindView(R.id.city_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    private ProvinceOrCityInfo province;
    private CarPriceSearchAdapter adapter;
    /**
     * Backing list shared by the adapter and applyCityList; it is refilled in place so the adapter
     * keeps reading the same instance.
     */
    private List<ProvinceOrCityInfo> cities = new ArrayList<>();
    private String searchName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_select;
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 10 spare views of view type 0, the only type this adapter produces since it
        // does not override getItemViewType.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        adapter = new CarPriceSearchAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    private void getData() {
        BaseForm baseForm = new BaseForm()
                .addParam("provinceId", province.getCatalogid())
                .addParam("name", province.getCatalogname());
        // Only onNext acts; errors, start and completion are ignored, so on a failed request the
        // list stays as it was, empty on this first load.
        ApiRequests.getCityList(baseForm.toString(), new ResultCallback() {
            @Override
            public void onNext(Object obj, int requestId, boolean fromCache) {
                NetworkBean bean = AppUtils.parseNetworkBean(obj);
                applyCityList(bean);
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitle.setText("");

        Intent intent = getIntent();
        province = (ProvinceOrCityInfo) intent.getSerializableExtra(PROVINCE);
        setupRecyclerView();
        getData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Parses the data field as a JSON array of ProvinceOrCityInfo, swaps it into cities and
     * redraws every row.
     */
    private void applyCityList(NetworkBean bean) {
        List<ProvinceOrCityInfo> list = (List<ProvinceOrCityInfo>) JsonUtils.fromJson(bean.getData(), new TypeToken<List<ProvinceOrCityInfo>>() {
        }.getType());
        cities.clear();
        cities.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapter over the outer cities list; each row is an item_city_select view wrapped in
     * CarPriceViewHolder.
     */
    class CarPriceSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return cities.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ProvinceOrCityInfo info = cities.get(position);
            // The cast holds because onCreateViewHolder only ever creates CarPriceViewHolder.
            CarPriceViewHolder carHolder = (CarPriceViewHolder) holder;
            carHolder.bind(carHolder, info);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CarPriceViewHolder(getLayoutInflater().inflate(R.layout.item_city_select,
                    parent, false));
        }

        class CarPriceViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.city_name)
            TextView mCityName;
            @BindView(R.id.car_root_view)
            RelativeLayout mCarRootView;

            public CarPriceViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Sets the row text and a click listener that captures this row's info, so a recycled
             * holder gets a fresh listener for its new item on every bind.
             */
            public void bind(CarPriceViewHolder holder, final ProvinceOrCityInfo info) {
                holder.mCityName.setText(info.getCatalogname());
                holder.mCarRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        String cityName = info.getCatalogname();
                        if (cityName.length() > 2 && cityName.contains("")) {
                            cityName = cityName.replace("", "");
                        }
                        // The province name comes from the activity's province field, the same for
                        // every row.
                        String provinceName = province.getCatalogname();
                        if (provinceName.length() > 2 && provinceName.contains("")) {
                            provinceName = provinceName.replace("", "");
                        }
                        CityInfo result = new CityInfo();
                        result.setProvince(provinceName);
                        result.setCity(cityName);
                        intent.putExtra(CITY_RESULT, result);
                        // setResult must precede finish for the caller to receive RESULT_OK
                        // together with the CityInfo.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }
    }
}
