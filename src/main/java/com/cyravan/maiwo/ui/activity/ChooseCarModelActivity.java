/*
 * Lists car orders page by page and returns the tapped one to the caller. initView wraps the list
 * adapter in a load-more wrapper whose listener advances page and calls loadData. loadData
 * requests that page, appends a non-empty result, and turns load-more off once a page comes back
 * empty. Tapping a row sets RESULT_OK with the order's catalog name and id and finishes.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.recyleview.RVChooseCarModelAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.CarOrderInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChooseCarModelActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 1-based page number sent with each request; it stays at least 1 because failures only step
     * it back when it is above 1.
     */
    private int page = 1;
    private LoadMoreAdapter loadMoreAdapter;
    private boolean noMoreData = false;
    private ArrayList<CarOrderInfo> carOrderInfos=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadData();
    }

    private void loadData() {
        ApiRequests.getCarOrderList(new BaseForm().addParam("page", page).toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean bean = AppUtils.parseNetworkBean(response);
                if ("0000".equals(bean.getCode())) {
                    List<CarOrderInfo>  list = JsonUtils.fromJson(bean.getData(), new TypeToken<List<CarOrderInfo>>(){}.getType());
                    // A null or empty page marks the end: nothing is appended and load-more is
                    // turned off.
                    noMoreData = list == null || list.isEmpty();
                    if (!noMoreData) {
                        carOrderInfos.addAll(list);
                    }
                    // This notifies the load-more wrapper set on the RecyclerView; the inner
                    // adapter was built on carOrderInfos itself, so the appended rows are what it
                    // reads.
                    recyclerView.getAdapter().notifyDataSetChanged();
                    loadMoreAdapter.setLoadMoreEnabled(!noMoreData);
                } else {
                    // Stepping back makes the next load-more ask for the same page again: if page
                    // 3 fails, page drops to 2 and the next request increments it to 3. Page 1 is
                    // never lowered to 0.
                    if (page > 1) {
                        page--;
                    }
                    showMsg(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                if (page > 1) {
                    page--;
                }
                showMsg(e.getMessage());
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RVChooseCarModelAdapter adapter = new RVChooseCarModelAdapter(this, carOrderInfos);
        adapter.setOnItemClickListener(new RVChooseCarModelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A position outside the loaded list is ignored, and the screen stays open.
                if (position>=0&&position<carOrderInfos.size()){
                    CarOrderInfo item = carOrderInfos.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("SelectedCarName",item.getCatalogname());
                    // The order id is sent as a string built from its numeric value.
                    intent.putExtra("SelectedCarId",item.getOrderId()+"");
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        recyclerView.setAdapter(loadMoreAdapter);
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page advances here and is stepped back if the request it starts fails.
                page++;
                loadData();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_car_model;
    }

}
