/*
 * Shows one tab of a list of applications fetched from the server, where the tab label passed to
 * newInstance picks which of five lists the adapter displays. The listener's onRefresh is the only
 * caller of loadList; a successful response replaces fetchedBeans, and dispatchLazyLoad sorts it
 * by status into the per-tab lists, then switches between the list and the empty view. onLazyLoad,
 * onResume and the adapter's status-change callback all start a refresh. The adapter is created in
 * initView, so onResume, the callbacks and dispatchLazyLoad depend on initData2 having run first.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.AdvanceMoneyAdapter;
import com.cyravan.maiwo.bean.AdvanceMoneyMainBean;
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

/**
 * 保证金主要fragment
 */

public class AdvanceMoneyMainFragment extends BaseBindingFragment {
    /**
     * Tab label that both initView and dispatchLazyLoad switch on; a label matching none of the
     * five cases leaves adapter unassigned.
     */
    private String tabName;
    /**
     * Bundle key under which newInstance stores the tab label.
     */
    public static String TAB_INDEX_KEY = "tab_index";
    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.llNull)
    LinearLayout llNull;

    private AdvanceMoneyAdapter adapter;
    /**
     * Replaced by each successful parse in loadList; dispatchLazyLoad copies its items into the
     * lists below.
     */
    private List<AdvanceMoneyMainBean> fetchedBeans = new ArrayList<>();//从服务器获取的所有数据

    //显示在列表上的数据
    private List<AdvanceMoneyMainBean> allBeans = new ArrayList<>();
    /**
     * These lists are cleared and refilled in place in dispatchLazyLoad and never reassigned, so
     * the list instance handed to the adapter in initView remains the same object.
     */
    private List<AdvanceMoneyMainBean> applyingBeans = new ArrayList<>();
    private List<AdvanceMoneyMainBean> depositBeans = new ArrayList<>();
    private List<AdvanceMoneyMainBean> repayingBeans = new ArrayList<>();
    private List<AdvanceMoneyMainBean> settledBeans = new ArrayList<>();

    /**
     * The label stored here must equal one of the five strings matched in initView and
     * dispatchLazyLoad.
     */
    public static Fragment newInstance(String index) {
        Bundle bundle = new Bundle();
        bundle.putString(TAB_INDEX_KEY, index);
        Fragment fragment = new AdvanceMoneyMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        mRecyclerView.refresh();
        mRecyclerView.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mRecyclerView.refresh();
        mRecyclerView.setRefreshing(true);
        // Requests fresh data every time the fragment resumes, so changes made on other screens
        // appear when the user returns; notifyDataSetChanged redraws the current lists until the
        // response arrives.
        adapter.notifyDataSetChanged();//重新进入更新一下数据
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advance_money;
    }

    private void readArguments(Bundle bundle) {
        tabName = bundle.getString(TAB_INDEX_KEY);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // tabName must be set before initView runs, because its switch chooses the adapter's list
        // by that label.
        readArguments(savedInstanceState);
        initView();
    }

    private void initView() {
        // Starts with the list visible and the empty view hidden; loadList and updateEmptyView
        // change this later.
        llNull.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        mRecyclerView.setLinearLayout();
        mRecyclerView.setColorSchemeResources(R.color.app_letter, R.color.red);

        // Each case binds the adapter to one of the five lists, and later refills of that list
        // reach the screen through notifyDataSetChanged.
        switch (tabName) {
            case "全部":
                adapter = new AdvanceMoneyAdapter(getActivity(), allBeans);
                break;
            case "申请中":
                adapter = new AdvanceMoneyAdapter(getActivity(), applyingBeans);
                break;
            case "待付保证金":
                adapter = new AdvanceMoneyAdapter(getActivity(), depositBeans);
                break;
            case "待还款":
                adapter = new AdvanceMoneyAdapter(getActivity(), repayingBeans);
                break;
            case "已结清":
                adapter = new AdvanceMoneyAdapter(getActivity(), settledBeans);
                break;
        }

        mRecyclerView.setAdapter(adapter);

        // Called by the adapter when an item's status changes; a new refresh lets the next
        // dispatch move the item into its new per-status list.
        adapter.setListener(new AdvanceMoneyAdapter.OnStatusChangeListener() {
            @Override
            public void onStatusChanged() {
                mRecyclerView.refresh();
                mRecyclerView.setRefreshing(true);
                adapter.notifyDataSetChanged();
            }
        });


        // Push-to-load-more is off because loadList fetches everything in one request, which is
        // why onLoadMore is empty.
        mRecyclerView.setPushRefreshEnable(false);

        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.scrollToTop();
                loadList();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }


    @Override
    protected void onEventBusMainThread(EventInfo info) {

    }

    private void loadList() {

        // Responses are routed by requestId, and only REQUEST_CODE_65 is handled.
        ApiRequests.getApplys(new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                // mRecyclerView is nulled when the views are unbound, so the callback checks it
                // first; the spinner stops on error as well as on completion.
                if (mRecyclerView != null) {
                    mRecyclerView.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {

                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                // Only a "0000" code continues; any other code shows the server's message as a
                // toast and leaves the lists unchanged.
                if ("0000".equals(networkBean.getCode())) {

                    switch (requestId) {

                        case ApiRequests.REQUEST_CODE_65:
                            // An empty data string leaves every list and view as they were.
                            if (!TextUtils.isEmpty(networkBean.getData())) {
                                fetchedBeans.clear();
                                //                                            数据解析
                                fetchedBeans = (List<AdvanceMoneyMainBean>) JsonUtils.fromJson(networkBean.getData(), new TypeToken<List<AdvanceMoneyMainBean>>() {
                                }.getType());
                                // Checked after parsing, so if the views are gone fetchedBeans is
                                // still updated but nothing is dispatched.
                                if (mRecyclerView == null) {
                                    break;
                                }
                                // An empty parsed list hides the RecyclerView and shows llNull
                                // without clearing the per-tab lists.
                                if (fetchedBeans.size() > 0) {
                                    dispatchLazyLoad();
                                } else {
                                    mRecyclerView.setVisibility(View.GONE);
                                    llNull.setVisibility(View.VISIBLE);
                                }
                            }
                            break;
                    }
                } else {
                    AppUtils.showToast(getActivity(), networkBean.getMsg());
                }

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                if (mRecyclerView != null) {
                    mRecyclerView.setPullLoadMoreCompleted();
                }
            }
        });

    }


    //对获取的数据进行分发
    private void dispatchLazyLoad() {

        // Without clearing all five first, each refresh would append the same items again.
        allBeans.clear();
        applyingBeans.clear();
        depositBeans.clear();
        repayingBeans.clear();
        settledBeans.clear();

        allBeans.addAll(fetchedBeans);

        // Sorts by status. For example, statuses 0, 1, 3, 3 give one applying, one deposit and two
        // repaying items, while allBeans holds all four; any status other than 0, 1, 3 or 4, such
        // as 2, appears only in allBeans.
        for (int i = 0; i < fetchedBeans.size(); i++) {
            switch (fetchedBeans.get(i).status) {
                case 0:
                    applyingBeans.add(fetchedBeans.get(i));
                    break;
                case 1:
                    depositBeans.add(fetchedBeans.get(i));
                    break;
                case 3:
                    repayingBeans.add(fetchedBeans.get(i));
                    break;
                case 4:
                    settledBeans.add(fetchedBeans.get(i));
                    break;
            }
        }

        // Only this tab's own list decides whether the list or the empty view is shown.
        switch (tabName) {
            case "全部":
                updateEmptyView(allBeans);
                break;
            case "申请中":
                updateEmptyView(applyingBeans);
                break;
            case "待付保证金":
                updateEmptyView(depositBeans);
                break;
            case "待还款":
                updateEmptyView(repayingBeans);
                break;
            case "已结清":
                updateEmptyView(settledBeans);
                break;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the RecyclerView when the list has at least one item and llNull otherwise, so exactly
     * one of the two is visible afterwards.
     */
    public void updateEmptyView(List<AdvanceMoneyMainBean> list){


        if (list.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
        }
    }

}
