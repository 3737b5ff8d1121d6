/*
 * Lists the VIN entries of one order and returns the chosen entry's key to the caller as an
 * activity result. onCreate reads the order id, sets the adapter over vinList, then requests the
 * list. A response with code "0000" appends the parsed items to that same list and refreshes the
 * adapter. Tapping a row puts that item's key under VPN_ID and finishes with RESULT_OK.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.SelectCarVinAdapter;
import com.cyravan.maiwo.bean.VinInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.CustomerToolbar;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择车架号
 */
public class SelectCarVinActivity extends BaseActivity {

    /**
     * Intent extra key for the order id, which is sent as orderId in the request.
     */
    public static final String ORDER_ID = "order_id";
    /**
     * Result extra key under which the chosen VinInfo key is returned.
     */
    public static final String VPN_ID = "vpn_id";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.customerToolbar)
    CustomerToolbar mCustomerToolbar;

    /**
     * Shared by the adapter and the request callback; the code shown only appends to it, and
     * notifyDataSetChanged makes the new items visible.
     */
    private ArrayList<VinInfo> vinList = new ArrayList<>();
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_car_model;
    }


    private void loadVinList() {

        BaseForm baseForm = new BaseForm();
        baseForm.addParam("orderId", orderId);

        // The form is sent as the JSON text produced by toJson.
        ApiRequests.getVinList(baseForm.toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                showMsg(throwable.getMessage());
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                // Only code "0000" counts as success; any other code shows the server message and
                // leaves the list unchanged.
                if ("0000".equals(networkBean.getCode())) {
                    Type type = new TypeToken<List<VinInfo>>() {
                    }.getType();
                    List<VinInfo> vinInfoList = (List<VinInfo>) JsonUtils.fromJson(networkBean.getData(), type);
                    vinList.addAll(vinInfoList);

                    // This relies on initView having set the adapter before loadVinList was
                    // called.
                    recyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    showMsg(networkBean.getMsg());
                }
            }

        });
    }


    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SelectCarVinAdapter adapter = new SelectCarVinAdapter(this, vinList);
        adapter.setOnItemClickListener(new SelectCarVinAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(position<0||position>vinList.size()){
                    return;
                }
                VinInfo vinInfo = vinList.get(position);
                Intent subIntent = new Intent();
                subIntent.putExtra(VPN_ID, vinInfo.getKey());
                setResult(RESULT_OK, subIntent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        orderId = intent.getStringExtra(ORDER_ID);
        mCustomerToolbar.setTitleText("选择车架号");
        // initView must come first so the adapter exists when the response calls
        // notifyDataSetChanged.
        initView();
        loadVinList();
    }
}
