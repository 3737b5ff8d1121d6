/*
 * Shows the user's VIP charge records page by page and lets them choose which ones to invoice,
 * keeping a running total. chargeLogs holds every loaded record and selectedLogs the chosen ones,
 * and both are handed to the list adapter. The select-all box, the row check callback and each
 * page load all change selectedLogs and then call updateTotalPrice. The toolbar's right button
 * passes the selected total and ids to the receipt application screen and closes this one.
 * onCreate runs initView before the first load because the load callback uses loadMoreAdapter.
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
import com.cyravan.maiwo.adapter.ReceiptChargeLogAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.VipChargeLogInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.CustomerToolbar;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.TextFormatUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReceiptChargeLogActivity extends BaseActivity {
    @BindView(R.id.customerToolbar)
    CustomerToolbar customerToolbar;
    @BindView(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 1-based number of the page last requested; it is advanced before a load-more request and
     * stepped back when that request fails.
     */
    private int page = 1;
    private LoadMoreAdapter loadMoreAdapter;
    private boolean isLastPage = false;
    /**
     * Every record loaded so far, in load order; the adapter reads the same list, and the code
     * here only appends to it.
     */
    private List<VipChargeLogInfo> chargeLogs = new ArrayList<>();
    // 已勾选的充值记录
    private Set<VipChargeLogInfo> selectedLogs = new HashSet<>();

    private void initView() {
        updateTotalPrice();
        customerToolbar.setRightClickListener(new CustomerToolbar.RightClickListener() {
            @Override
            public void onRightClick() {
                // Builds the total and the id array from the selection, with ids in the set's
                // iteration order rather than list order; records of 100 and 50 give a total of
                // 150 and two ids.
                String[] ids = new String[selectedLogs.size()];
                double totalPrice = 0;
                int i = 0;
                for (VipChargeLogInfo log : selectedLogs) {
                    totalPrice += log.getMoney();
                    ids[i++] = log.getId() + "";
                }
                // An empty selection, or one whose amounts add up to zero, shows a prompt and
                // keeps the screen open.
                if (totalPrice <= 0) {
                    showMsg("请选择充值记录！");
                    return;
                }
                ActivityNavigator.openApplyReceipt(ReceiptChargeLogActivity.this, totalPrice, ids);
                finish();
            }
        });
        // Checked before the listener is attached, so this does not fire it; with select-all on,
        // each page loaded later joins the selection.
        cbSelectAll.setChecked(true);
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Toggling applies to every loaded record at once, and the outer adapter is
                // refreshed so the row check boxes redraw.
                if (b) {
                    selectedLogs.addAll(chargeLogs);
                    updateTotalPrice();
                } else {
                    selectedLogs.removeAll(chargeLogs);
                    updateTotalPrice();
                }
                loadMoreAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ReceiptChargeLogAdapter adapter = new ReceiptChargeLogAdapter(this,
                chargeLogs,
                selectedLogs,
                new ReceiptChargeLogAdapter.ChargeLogCheckListener() {
                    @Override
                    public void onChargeLogChecked(boolean checked, VipChargeLogInfo log) {
                        // A single row toggles only its own record; membership in the set depends
                        // on VipChargeLogInfo's equals and hashCode.
                        if (checked) {
                            selectedLogs.add(log);
                            updateTotalPrice();
                        } else {
                            selectedLogs.remove(log);
                            updateTotalPrice();
                        }
                    }
                });
        // Wraps the row adapter to add a loading footer and load-more callbacks; this wrapper is
        // the adapter the RecyclerView holds.
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        loadMoreAdapter.setFooterLayoutRes(R.layout.default_loading);
        recyclerView.setAdapter(loadMoreAdapter);
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request so that the request carries the new
                // number; onError undoes the step on failure.
                page++;
                loadChargeLogs();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadChargeLogs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt_charge_log;
    }

    private void updateTotalPrice() {
        // Sums the selected amounts into a long and shows them with a grey label and a red value,
        // e.g. 100 and 50 give 150元; with nothing selected it shows 0元.
        long totalPrice = 0;
        for (VipChargeLogInfo item : selectedLogs) {
            totalPrice += item.getMoney();
        }
        Spanned price = TextFormatUtils.colorHtml("#999999", "总金额：", "#ff4433", totalPrice + "元");
        tvTotalPrice.setText(price);
    }

    private void loadChargeLogs() {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("page", page);
        ApiRequests.getVipChargeLogs(baseForm.toJson(), new ResultCallback() {
            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                // Steps back the page that load-more advanced, so the next request retries it: a
                // failed page 3 leaves page at 2, and the next scroll asks for 3 again. Page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                showMsg(e.getMessage());
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                // "0000" marks success; any other code shows the server's message and leaves the
                // list unchanged.
                if ("0000".equals(networkBean.getCode())) {
                    List<VipChargeLogInfo> vipChargeLogs = new Gson().fromJson(networkBean.getData(), new TypeToken<List<VipChargeLogInfo>>() {
                    }.getType());
                    chargeLogs.addAll(vipChargeLogs);
                    // New records join the selection only while select-all is checked, so the box
                    // also covers records that arrive later.
                    if (cbSelectAll.isChecked()) {
                        selectedLogs.addAll(vipChargeLogs);
                        updateTotalPrice();
                    }
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // A page shorter than 10 records is taken as the last and stops load-more,
                    // e.g. 7 records ends paging; a full page of 10 keeps it on even if the next
                    // page turns out empty.
                    isLastPage = vipChargeLogs.size() < 10;
                    loadMoreAdapter.setLoadMoreEnabled(!isLastPage);
                } else {
                    showMsg(networkBean.getMsg());
                }
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }
        });
    }
}
