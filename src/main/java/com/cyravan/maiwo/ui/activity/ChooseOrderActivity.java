/*
 * Lets the user pick orders for withdrawal and shows the sum of their buyer deposits. Orders load
 * page by page into orderResults. selectedOrders is shared with the row adapter and changed by the
 * row checkboxes and the select-all box, and every change reruns updateTotalPrice. The toolbar's
 * right button collects the selected ids and total, opens the withdraw screen and finishes.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.recyleview.RVChooseOrderAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.ChooseOrderResult;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.CustomerToolbar;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.TextFormatUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseOrderActivity extends BaseActivity {
    @BindView(R.id.customerToolbar)
    CustomerToolbar customerToolbar;
    @BindView(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int page = 1;
    private LoadMoreAdapter loadMoreAdapter;
    private boolean noMoreData = false;
    private List<ChooseOrderResult> orderResults = new ArrayList<>();
    /**
     * Selected orders, shared with the row adapter; because it is a set, adding an order that is
     * already chosen leaves a single entry.
     */
    private Set<ChooseOrderResult> selectedOrders = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadOrders();
    }

    private void initView() {
        // Runs before any data arrives, so the label shows a total of 0 from the start.
        updateTotalPrice();
        customerToolbar.setRightClickListener(new CustomerToolbar.RightClickListener() {
            @Override
            public void onRightClick() {
                // The ids array is sized from the set, and its order follows the HashSet's
                // iteration order, which is unspecified.
                String[] ids = new String[selectedOrders.size()];
                int i = 0;
                long totalMoney = 0;
                for (ChooseOrderResult item : selectedOrders) {
                    // Each deposit is converted to long before adding, the same as in
                    // updateTotalPrice, so the amount passed on equals the one shown.
                    totalMoney += (long) item.getBuyerDepositMoney();
                    ids[i++] = item.getId() + "";
                }
                ActivityNavigator.openWithdrawCash(ChooseOrderActivity.this,totalMoney,ids);
                finish();
            }
        });
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all covers only the orders loaded so far; later pages are added in onNext
                // while the box stays checked.
                if (isChecked) {
                    selectedOrders.addAll(orderResults);
                    updateTotalPrice();
                } else {
                    selectedOrders.removeAll(orderResults);
                    updateTotalPrice();
                }
                // Rows are redrawn so that each row's checkbox reflects the changed selection.
                loadMoreAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the order list, the selection set and a listener that keeps the set
        // and the total in step with the row checkboxes.
        RVChooseOrderAdapter adapter = new RVChooseOrderAdapter(this, orderResults,
                selectedOrders, new RVChooseOrderAdapter.OnOrderCheckedListener() {
            @Override
            public void onOrderChecked(boolean isChecked, ChooseOrderResult order) {
                if (isChecked) {
                    selectedOrders.add(order);
                    updateTotalPrice();
                } else {
                    selectedOrders.remove(order);
                    updateTotalPrice();
                }
            }
        });
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        loadMoreAdapter.setFooterLayoutRes(R.layout.default_loading);
        recyclerView.setAdapter(loadMoreAdapter);
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadOrders();
            }
        });
    }

    /**
     * Recomputes from scratch over the whole selection each time; for example, selected deposits
     * of 200 and 150 give the amount text 350元.
     */
    private void updateTotalPrice() {
        long totalMoney = 0;
        for (ChooseOrderResult item : selectedOrders) {
            totalMoney += (long) item.getBuyerDepositMoney();
        }
        Spanned spanned = TextFormatUtils.buildColoredHtml("#999999", "总金额：",
                "#ff4433", totalMoney + "元");
        tvTotalPrice.setText(spanned);
    }

    private void loadOrders() {
        ApiRequests.getChooseOrderList(new BaseForm().addParam("page", page).toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean bean = AppUtils.parseNetworkBean(response);
                if ("0000".equals(bean.getCode())) {
                    List<ChooseOrderResult> list = new Gson().fromJson(bean.getData(), new TypeToken<List<ChooseOrderResult>>() {
                    }.getType());
                    // Each page is appended after the earlier ones, so the list grows as the user
                    // scrolls.
                    orderResults.addAll(list);
                    // While select-all is checked, newly loaded orders join the selection too, so
                    // the box keeps meaning all loaded orders.
                    if (cbSelectAll.isChecked()) {
                        selectedOrders.addAll(list);
                        updateTotalPrice();
                    }
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // a page with fewer than 10 orders is the last one
                    noMoreData = list.size() < 10;
                    loadMoreAdapter.setLoadMoreEnabled(!noMoreData);
                } else {
                    // Same step-back as in onError: if page 3 fails, page is left at 2 so the next
                    // load-more retries page 3; page 1 is never lowered.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_order;
    }

}
