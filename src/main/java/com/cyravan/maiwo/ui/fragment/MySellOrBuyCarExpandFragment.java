/*
 * Lists the user's sold or bought car orders for one status tab, with pull-to-refresh and
 * load-more paging. initData2 reads the status and side, builds the adapter and maps the status to
 * an index. Each load posts page and index to the sold or bought endpoint, with this fragment as
 * the callback. onNext parses the data as sell or buy beans, and appendData replaces or extends
 * dataList, while onCompleted and onError stop the spinner. Reloads come from lazy loading,
 * resuming, being shown again and a refresh event.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.MySellOrBuyCarAdapter;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.MySellBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MySellOrBuyCarExpandFragment extends BaseBindingFragment implements
        ResultCallback {

    public static String tabTitleKey = "tab_title";
    public static String isMySellKey = "tab_is_my_sell";

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    LinearLayout no_data;

    /**
     * Starts true and onLazyLoad sets it false, so onResume refreshes only after the lazy load has
     * run.
     */
    private boolean isLazyLoaded = true;
    private MySellOrBuyCarAdapter adapter;

    /**
     * Chooses the sold or bought endpoint, the bean type parsed in onNext, and the index offset in
     * initData.
     */
    public boolean isMySell = true;
    public String status = "";
    public ArrayList<Object> dataList = new ArrayList<Object>();

    private boolean isLoading = false;
    private int page = 1;
    /**
     * Status index sent with each request; it stays 0 when status matches none of the strings in
     * initData.
     */
    private int index = 0;

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        isLazyLoaded = false;
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isLazyLoaded) {
            refresh();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible, not when it is hidden.
        if (!hidden && !isHidden()) {
            refresh();
        }
    }

    public void refresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
            mRecyclerView.setRefreshing(true);
        }
    }

    private void initData() {
        // Sellers subtract 1 from every index after the first status. For the second status
        // checked, a seller gets 2 - 1 = 1 and a buyer gets 2, while the first status is 1 for
        // both sides.
        int type = isMySell ? 1 : 0;
        // Reset before the chain so that only the sixth branch turns it on.
        adapter.setOrderComplete(false);
        if ("待付款".equals(status)) {
            index = 1;
        } else if ("待接单".equals(status)) {
            index = 2 - type;
        } else if ("待提车".equals(status)) {
            index = 3 - type;
        } else if ("待发车".equals(status)) {
            index = 4 - type;
        } else if ("待收车".equals(status)) {
            index = 5 - type;
        } else if ("交易完成".equals(status)) {
            adapter.setOrderComplete(true);
            index = 6 - type;
        } else if ("交易取消".equals(status)) {
            index = 7 - type;
        } else if ("投诉".equals(status)) {
            index = 8 - type;
        }
    }

    private void initView() {
        mRecyclerView.setLinearLayout();
        mRecyclerView.setColorSchemeResources(R.color.app_letter, R.color.red);
        // The adapter mode is the reverse of type in initData: 0 for sold, 1 for bought.
        adapter = new MySellOrBuyCarAdapter(getActivity(), dataList, isMySell ? 0 : 1);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView
                .setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        page = 1;
                        loadData(status);
                    }

                    @Override
                    public void onLoadMore() {
                        // page is not raised here, because appendData already advanced it after
                        // the previous reply.
                        loadData(status);
                    }
                });

    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        if (mRecyclerView != null) {
            mRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void onError(Throwable e, int requestId, boolean fromCache) {
        // Skips UI work once the host activity is gone or finishing.
        if (getHostActivity() == null || getHostActivity().isFinishing())
            return;

        // The empty view appears only when nothing is loaded yet, so a failed later page keeps the
        // items already shown.
        if (dataList != null && dataList.size() <= 0 && no_data != null) {
            no_data.setVisibility(View.VISIBLE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setPullLoadMoreCompleted();
        }
    }

    public static MySellOrBuyCarExpandFragment newInstance(String status, boolean isMySell) {
        Bundle args = new Bundle();
        args.putString(tabTitleKey, status);
        args.putBoolean(isMySellKey, isMySell);
        MySellOrBuyCarExpandFragment fragment = new MySellOrBuyCarExpandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onEventBusMainThread(EventInfo info) {
        if (EventInfo.refreshMyBuyOrSell == info.getEventTypeWithInt()) {
            refresh();
        }
    }

    @Override
    public void onNext(Object response, int requestId, boolean fromCache) {

        // Parsing failures, such as data that doesn't fit the bean list, go to onError like a
        // network failure.
        try {
            NetworkBean netBean = AppUtils.parseNetworkBean(response);
            if ("0000".equals(netBean.getCode())) {
                if (isMySell)
                    appendData((List) JsonUtils.fromJson(netBean.getData(), new TypeToken<List<MySellBean>>() {
                    }.getType()));
                else
                    appendData((List) JsonUtils.fromJson(netBean.getData(), new TypeToken<List<MyBuyBean>>() {
                    }.getType()));

            } else {
                AppUtils.showToast(getHostActivity(), netBean.getMsg());
            }
        } catch (Exception e) {
            onError(e, requestId, fromCache);
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        status = savedInstanceState.getString(tabTitleKey);
        isMySell = savedInstanceState.getBoolean(isMySellKey);
        // initView must run before initData, which calls the adapter that initView creates.
        initView();
        initData();
    }

    private void appendData(List dataList) {
        // On page 1, a batch of 10 or more raises page to 2 and replaces the list. Later pages
        // always raise page and append, so 10 items then 4 leaves page at 3. A first batch under
        // 10 keeps page at 1, and load-more then asks for page 1 again and replaces the list
        // rather than duplicating it.
        if (page == 1) {
            if (dataList != null && dataList.size() >= 10)
                page++;
            this.dataList.clear();
            this.dataList.addAll(dataList);
        } else {
            page += 1;
            this.dataList.addAll(dataList);

        }
        if (this.dataList.size() > 0) {
            no_data.setVisibility(View.GONE);
        } else {
            no_data.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void loadData(String refreshType) {
        String jsonStr = new BaseForm().addParam("page", page).addParam("index", index).toJson();
        if (isMySell) {
            ApiRequests.getSecuredTranSold(jsonStr, page == 1 ? true : false, this);
        } else {
            ApiRequests.getSecuredTranBought(jsonStr, page == 1 ? true : false, this);
        }

    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mysellorbuy_expand;
    }
}
