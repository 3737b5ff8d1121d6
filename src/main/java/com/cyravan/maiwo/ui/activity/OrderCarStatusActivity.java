/*
 * Shows the list of status entries for one order, whose id comes from the KEY_ORDER_ID extra.
 * onCreate reads the id, sets up the RecyclerView with an OrderStatusAdapter over statusList, then
 * requests the statuses with the id as order_id. showOrderStatus parses the response, refills
 * statusList in place and posts a full adapter refresh.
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
import com.cyravan.maiwo.adapter.OrderStatusAdapter;
import com.cyravan.maiwo.bean.OrderStatusInfo;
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

public class OrderCarStatusActivity extends BaseActivity {
    /**
     * Names the extra holding the order id, which is sent to the server as order_id.
     */
    public static String KEY_ORDER_ID = "key_order_id";
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Never reassigned; only cleared and refilled, so the instance handed to the adapter is the
     * one that changes.
     */
    private List<OrderStatusInfo> statusList = new ArrayList<>();
    private OrderStatusAdapter adapter;
    private String orderId;

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Lets the pool keep up to 10 scrapped views of view type 0 for reuse.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        adapter = new OrderStatusAdapter(statusList, this);
        mRecyclerView.setAdapter(adapter);
    }

    private void getData() {
        // The form is serialized with toJson and carries only order_id.
        ApiRequests.sendOrderStatusRequest(new BaseForm().addParam("order_id", orderId).toJson(), new ResultCallback() {

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object object, int requestId, boolean fromCache) {
                // Each response is parsed and shown; errors are ignored, so the list just stays as
                // it was.
                NetworkBean networkBean = AppUtils.parseNetworkBean(object);
                showOrderStatus(networkBean);
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {

            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_order_status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("");
        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        // The adapter must exist before getData, because the response refreshes it.
        setupRecyclerView();
        getData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void showOrderStatus(NetworkBean data) {
        List<OrderStatusInfo> list = JsonUtils.fromJson(data.getData(), new TypeToken<List<OrderStatusInfo>>() {
        }.getType());
        // Clearing before adding replaces old entries instead of appending to them, e.g. a second
        // response of 3 items leaves exactly 3 rows.
        statusList.clear();
        statusList.addAll(list);
        // View.post runs the refresh on the main thread through the view's message queue,
        // whichever thread delivered the response.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
