/*
 * Shows the parameter table of one car source. It reads the car id and name from the launching
 * intent, asks the server for the parameters, flattens the nested catalogs it gets back into one
 * list of rows, and hands that list to a RecyclerView adapter. onCreate must read carName and
 * build the adapter before getData runs, because the network reply ends in buildParamList, which
 * refills paramList and notifies paramsAdapter. The back button only finishes the activity.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.CarParamsAdapter;
import com.cyravan.maiwo.bean.CarParamsInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarParamsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private CarParamsAdapter paramsAdapter;
    /**
     * The row list given to the adapter in initRecyclerView. buildParamList clears and refills
     * this same instance instead of replacing it.
     */
    private List<CarParamsInfo> paramList = new ArrayList<>();
    /**
     * Shape of the raw reply: a list whose elements map a catalog name to a list of sub-maps, and
     * each sub-map maps a parameter name to its value.
     */
    private ArrayList<Map<String, ArrayList<Map<String, String>>>> carParamsData = new ArrayList<>();
    //车源id
    private String carId;
    private String carName;
    /**
     * Intent extra keys that callers use to pass the car id and the display name.
     */
    public static final String CAR_ID = "car_id";
    public static final String CAR_NAME = "car_name";

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Lets the recycled view pool hold up to ten view holders of view type 0.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        paramsAdapter = new CarParamsAdapter(this);
        // carName must already be read from the intent, which is why onCreate reads the extras
        // before calling this method.
        paramsAdapter.setCarName(carName);
        paramsAdapter.setParamList(paramList);
        mRecyclerView.setAdapter(paramsAdapter);
    }
    private void buildParamList() {
        paramList.clear();
        Map<String, String> subParams;
        Map<String, ArrayList<Map<String, String>>> params = new HashMap<>();
        CarParamsInfo paramsInfo;
        List<String> key_largeCatalog;
        List<String> key_subCatalog;
        ArrayList<Map<String, String>> subList;

        // Only the first element of the reply list is used. An empty list makes get(0) throw.
        params = carParamsData.get(0);
        key_largeCatalog = new ArrayList<>(params.keySet());
        // Catalogs are visited in the order of the map's key set. Each parameter becomes one row
        // holding its catalog name, parameter name, value, and a flag that is true only for
        // entries from the catalog's first sub-map. Example: a catalog with sub-maps [{a,b},{c}]
        // gives a=true, b=true, c=false.
        for (int i = 0; i < key_largeCatalog.size(); i++) {
            subList = params.get(key_largeCatalog.get(i));
            // 基本参数排在列表最前面
            if("基本参数".equals(key_largeCatalog.get(i))){
                List<CarParamsInfo> temp = new ArrayList<>();
                for (int j = 0; j < subList.size(); j++) {
                    subParams = subList.get(j);
                    key_subCatalog = new ArrayList<>(subParams.keySet());
                    for (int k = 0; k < key_subCatalog.size(); k++) {
                        if(j==0) {
                            temp.add(new CarParamsInfo(key_largeCatalog.get(i), key_subCatalog.get(k), subParams.get(key_subCatalog.get(k)), true));
                        }else {
                            temp.add(new CarParamsInfo(key_largeCatalog.get(i), key_subCatalog.get(k), subParams.get(key_subCatalog.get(k)), false));
                        }

                    }
                }
                // Inserting the 基本参数 rows at index 0 puts them ahead of every catalog already
                // appended, and catalogs visited later are appended after everything. Example:
                // catalogs A (2 rows), 基本参数 (3 rows), B (1 row) give 3 basic rows, then 2 A rows,
                // then 1 B row.
                paramList.addAll(0,temp);
            } else {
                for (int j = 0; j < subList.size(); j++) {
                    subParams = subList.get(j);
                    key_subCatalog = new ArrayList<>(subParams.keySet());
                    for (int k = 0; k < key_subCatalog.size(); k++) {
                        if(j==0) {
                            paramsInfo = new CarParamsInfo(key_largeCatalog.get(i), key_subCatalog.get(k), subParams.get(key_subCatalog.get(k)), true);
                        }else {
                            paramsInfo = new CarParamsInfo(key_largeCatalog.get(i), key_subCatalog.get(k), subParams.get(key_subCatalog.get(k)), false);
                        }
                        paramList.add(paramsInfo);
                    }
                }
            }

        }
        // One full refresh, run only after all rows are rebuilt.
        paramsAdapter.notifyDataSetChanged();
    }
    /**
     * 获取数据
     */
    private void getData() {
        String send_data = new BaseForm().addParam("carSouceId", carId).toJson();
        ApiRequests.getCarParams(send_data, new ResultCallback() {
            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                // A failed request is only logged, and the list stays as it was (empty on the
                // first load).
                e.printStackTrace();
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean bean = AppUtils.parseNetworkBean(result);
                // "0000" means success: the data replaces carParamsData and the rows are rebuilt.
                // Any other code shows the server's message, but only for a live reply, so a
                // cached reply never pops a message.
                if ("0000".equals(bean.getCode())) {
                    carParamsData = JsonUtils.fromJson(bean.getData(), new TypeToken<ArrayList<Map<String, ArrayList<Map<String, String>>>>>() {
                    }.getType());
                    buildParamList();
                } else {
                    if (!fromCache) {
                        BaseActivity.showMsg(bean.getMsg());
                    }
                }
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }
        });
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("参数配置");
        // getStringExtra returns null when the launching intent lacks the extra, so carId and
        // carName may be null here.
        carId = getIntent().getStringExtra(CAR_ID);
        carName = getIntent().getStringExtra(CAR_NAME);
        initRecyclerView();
        getData();
    }
}
