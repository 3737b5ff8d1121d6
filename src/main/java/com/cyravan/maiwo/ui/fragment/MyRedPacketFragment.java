/*
 * Shows the user's red packet balance, a paged log of balance changes filtered by a date range
 * picked from a popup menu, and a box for exchanging codes. initData2 reads the tab status, sets
 * up the pull-to-refresh list, attaches listeners and shows zero balances until data arrives. Each
 * refresh or load-more posts selectType and page to the log endpoint. The reply fills
 * redPacketInfo, the balance texts and the adapter's list. A code, typed in or returned by the
 * scan screen, is exchanged through a separate request, and a successful exchange reloads the log.
 */
package com.cyravan.maiwo.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.recyleview.RedPacketLogAdapter;
import com.cyravan.maiwo.bean.MyRedPacketListBean;
import com.cyravan.maiwo.bean.RedPacketNewBean;
import com.cyravan.maiwo.bean.RedPacketNewLogBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DateUtil;
import com.cyravan.maiwo.util.DialogUtils;
import com.jx.networklib.Net;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRedPacketFragment extends BaseBindingFragment
        implements View.OnClickListener, TextWatcher, PopupMenu.OnMenuItemClickListener {

    public static String tabTitleKey = "tab_title";

    @BindView(R.id.ivTwoBarCode)
    ImageView ivTwoBarCode;
    @BindView(R.id.etExchange)
    EditText etExchange;
    @BindView(R.id.btnExchange)
    Button btnExchange;
    @BindView(R.id.llScanTwoBarCode)
    LinearLayout llScanTwoBarCode;
    @BindView(R.id.llExchange)
    LinearLayout llExchange;
    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.red_packet_balance_value)
    TextView red_packet_balance_value;
    @BindView(R.id.select_date_tv)
    TextView select_date_tv;
    @BindView(R.id.use_red_packet_balance)
    TextView use_red_packet_balance;
    @BindView(R.id.use_red_packet_get)
    TextView use_red_packet_get;

    /**
     * Tab status from the arguments; it decides whether the exchange row is visible and which
     * reply list showListByStatus copies.
     */
    private String status;

    private RedPacketLogAdapter logAdapter;
    private ArrayList<RedPacketNewLogBean> logList = new ArrayList<RedPacketNewLogBean>();
    /**
     * Latest log response; null until the first successful load, which makes updateBalanceViews
     * show zeros.
     */
    private RedPacketNewBean redPacketInfo;

    private List<MyRedPacketListBean.MyRedPacketListInfo> listItems = new ArrayList<MyRedPacketListBean.MyRedPacketListInfo>();
    /**
     * Date filter sent with each log request, set in onMenuItemClick: -1 all, 0 current month, 1
     * last month, 2 last three months, 3 year. Starts at 0 to match the current-month label set in
     * initDateAndExchangeView.
     */
    private int selectType = 0;
    /**
     * 1-based log page; reset to 1 on refresh and filter change, raised by load-more and lowered
     * again when that load fails.
     */
    private int page = 1;

    public static Fragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString(tabTitleKey, status);
        Fragment fragment = new MyRedPacketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refresh();
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Order matters: status must be read before the exchange row's visibility is set, and
        // dispatchLazyLoad must create logAdapter before any load can reach it.
        readArguments(savedInstanceState);
        dispatchLazyLoad();
        bindListeners();
        updateBalanceViews();
    }

    /**
     * Pull-down resets page to 1 and reloads; load-more raises page first, so loadRedPacketLogs
     * asks for the next page.
     */
    private void dispatchLazyLoad() {
        mRecyclerView.setLinearLayout();
        logAdapter = new RedPacketLogAdapter(logList);
        mRecyclerView.setColorSchemeResources(R.color.app_letter, R.color.red);
        mRecyclerView.setAdapter(logAdapter);
        mRecyclerView.setPushRefreshEnable(true);
        mRecyclerView.setPullRefreshEnable(true);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadRedPacketLogs();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadRedPacketLogs();
            }
        });

    }

    /**
     * Shows "0.0" in all three texts until a response arrives, then fills them from redPacketInfo,
     * the lower two through formatted string resources.
     */
    private void updateBalanceViews() {
        if (redPacketInfo == null) {
            red_packet_balance_value.setText("0.0");
            use_red_packet_balance.setText(getString(R.string.use_red_packet, "0.0"));
            use_red_packet_get.setText(getString(R.string.get_red_packet, "0.0"));
        } else {
            red_packet_balance_value.setText(redPacketInfo.getRedPacketBalance());
            use_red_packet_balance.setText(getString(R.string.use_red_packet, redPacketInfo.getUseRedPacketMoney()));
            use_red_packet_get.setText(getString(R.string.get_red_packet, redPacketInfo.getGetRedPacketMoney()));
        }
    }

    private void bindListeners() {
        ivTwoBarCode.setOnClickListener(this);
        etExchange.addTextChangedListener(this);
        select_date_tv.setOnClickListener(this);
    }

    /**
     * Sends the trimmed code with the current user id. The progress dialog shown here is closed in
     * onCompleted or onError. A "0000" reply code reloads the log and shows a toast, and any other
     * code shows the server message in a dialog.
     */
    private void exchangeRedPacket() {
        ProgressDialogHelper.show(getActivity(), "加载数据中...");
        String jsonForm =
                new BaseForm()
                        .addParam("userId", UserUtils.getInstance().getUserInfo().getId())
                        .addParam("cdkey", etExchange.getText().toString().trim())
                        .toJson();

        ApiRequests.exchangeCdkey(jsonForm, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                AppUtils.showNetworkErrorToast(activity);
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean netBean = AppUtils.parseNetworkBean(response);
                if ("0000".equals(netBean.getCode())) {
                    refresh();
                    Toast.makeText(activity, R.string.exchange_success, Toast.LENGTH_SHORT).show();
                } else {
                    showMessageDialog(getString(R.string.exchange_fail), netBean.getMsg(), getString(R.string.I_know));
                }
            }

        });
    }

    /**
     * Reads selectType and page when called, so callers must set page first.
     */
    private void loadRedPacketLogs() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("selectType", selectType);
        params.put("page", page);

        Net.post(ApiUrls.GET_RED_PACKET_USE_LOG_NEW, params, new Net.CallBack<RedPacketNewBean>() {

            @Override
            protected void success(RedPacketNewBean result, @NonNull String json) {
                // A reply can arrive after unbind has nulled the bound views, hence the checks
                // before touching them.
                if (mRecyclerView != null) {
                    mRecyclerView.setPullLoadMoreCompleted();
                }
                if (result != null) {
                    redPacketInfo = result;
                    if (red_packet_balance_value != null)
                        updateBalanceViews();
                    // A non-empty log list fills the adapter, and an empty first page clears it.
                    if (result.getRedPacketBalanceLogs() != null && result.getRedPacketBalanceLogs().size() > 0) {
                        // Page 1 replaces the adapter's list and later pages append; e.g. page 2
                        // with 5 entries adds them after page 1's entries.
                        if (page > 1)
                            logAdapter.getData().addAll(result.getRedPacketBalanceLogs());
                        else
                            logAdapter.setData(result.getRedPacketBalanceLogs());
                        logAdapter.notifyDataSetChanged();
                    } else {
                        if (page == 1) {
                            logAdapter.getData().clear();
                            logAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.showShort("暂无数据");
                    }
                } else ToastUtils.showShort("暂无数据");
            }

            @Override
            protected void fail(@NonNull Throwable e) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page: a failed page 3 leaves page at 2, and the retry requests 3.
                if (page > 1)
                    page--;
                if (mRecyclerView != null) {
                    mRecyclerView.setPullLoadMoreCompleted();
                }
                ToastUtils.showShort(e.getMessage());
                LogUtils.d("GET_RED_PACKET_USE_LOG_NEW->=" + e.getMessage());
            }
        });

    }

    private void showMessageDialog(String title, String contentMessage, String cancelButtonString) {
        DialogUtils.showChoiceDialog(getActivity(), title, contentMessage, cancelButtonString, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item's title becomes the label, except for the current-month item, which overwrites
        // it below with the current yyyy-MM date.
        select_date_tv.setText(item.getTitle());
        // A new filter starts from the first page, so the reply replaces the list instead of
        // appending to it.
        this.page = 1;

        switch (item.getItemId()) {
            case R.id.all:
                selectType = -1;
                break;
            case R.id.month:
                selectType = 0;
                select_date_tv.setText(DateUtil.formatTimestampWithPattern(System.currentTimeMillis() + "", "yyyy-MM"));
                break;
            case R.id.lastMonth:
                selectType = 1;
                break;
            case R.id.lastThreeMonth:
                selectType = 2;
                break;
            case R.id.year:
                selectType = 3;
                break;
            default:
                break;
        }
        loadRedPacketLogs();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the QR scan screen
        if (resultCode == Activity.RESULT_OK && requestCode == 7011 && data != null) {
            // Only an OK result with request code 7011 and an intent fills the field. Setting the
            // text fires afterTextChanged, which enables the exchange button.
            etExchange.setText(data.getStringExtra("qr_result"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivTwoBarCode:
                ActivityNavigator.openQrScanFromFragment(this);
                break;

            // Reached only while the code field holds non-blank text, because afterTextChanged is
            // the only place that attaches this listener to btnExchange.
            case R.id.btnExchange:
                exchangeRedPacket();
                break;
            case R.id.select_date_tv:
                showDateMenu();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the scan screen shows fresh data. onLazyLoad
        // also refreshes.
        refresh();
    }

    private void readArguments(Bundle savedInstanceState) {
        status = savedInstanceState.getString(tabTitleKey);
        initDateAndExchangeView();
    }

    private void initDateAndExchangeView() {
        // Only the tab whose status equals this literal shows the exchange row.
        if (TextUtils.equals("未使用", status))
            llExchange.setVisibility(View.VISIBLE);
        else
            llExchange.setVisibility(View.GONE);
        select_date_tv.setText(DateUtil.formatTimestampWithPattern(System.currentTimeMillis() + "", "yyyy-MM"));
    }

    private void showDateMenu() {
        // The popup is anchored to the date label and reports the chosen item to onMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(getActivity(), select_date_tv);
        popupMenu.getMenuInflater().inflate(R.menu.menu_stock_time, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    private void refresh() {
        // The null check covers calls made while views are unbound; the spinner is shown before
        // the list view refreshes.
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(true);
            mRecyclerView.refresh();
        }
    }

    private void showListByStatus(MyRedPacketListBean resultBean) {
        // Cleared first so repeated calls don't stack results; a status that matches none of the
        // cases leaves the list empty.
        listItems.clear();
        switch (status) {
            case "未使用":
                appendListItems(resultBean.useList);
                break;
            case "已使用":
                appendListItems(resultBean.alreadyUseList);
                break;
            case "已失效":
                appendListItems(resultBean.unuseList);
                break;
        }
        logAdapter.notifyDataSetChanged();
    }

    private void appendListItems(List<MyRedPacketListBean.MyRedPacketListInfo> list) {
        if (list != null && list.size() > 0) {
            listItems.addAll(list);
        }
    }

    /**
     * Non-empty trimmed text gives the button full alpha and attaches the click listener. Clearing
     * the text dims the button to 0.5 and detaches the listener.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable.toString().trim())) {
            btnExchange.setAlpha(1.0f);
            btnExchange.setOnClickListener(this);
        } else {
            btnExchange.setAlpha(0.5f);
            btnExchange.setOnClickListener(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void onEventBusMainThread(EventInfo info) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_red_packet;
    }

}
