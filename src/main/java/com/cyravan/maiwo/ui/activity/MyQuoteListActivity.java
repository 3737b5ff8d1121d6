/*
 * Shows a paged, pull-to-refresh list of quotes. A refresh is started once the first posted task
 * runs, and both pull-to-refresh and the load-more footer call getData, which sends the shared
 * page counter as JSON. showPage replaces the list for page 1 or appends for later pages, then
 * turns the footer on or off. Each request captures the page it asked for, and its callbacks
 * compare that with the current counter, so replies overtaken by a newer request are ignored.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.MyReportPriceAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.MyQuoteInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyQuoteListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadMoreAdapter loadMoreAdapter;
    private List<MyQuoteInfo.ListBean> items = new ArrayList<>();
    /**
     * One-based page of the latest request: refresh resets it to 1 and load-more increments it
     * before fetching.
     */
    private int page = 1;

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Allows up to 10 recycled holders of view type 0 in the pool.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        MyReportPriceAdapter adapter = new MyReportPriceAdapter(this, items);
        // The footer wrapper and MyReportPriceAdapter share the items list, so list changes appear
        // after notifyDataSetChanged on the wrapper.
        loadMoreAdapter = new LoadMoreAdapter(adapter, 0);
        loadMoreAdapter.setFooterLayoutRes(R.layout.default_loading);
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter advances before the request is sent, which is why onError may roll
                // it back.
                page++;
                getData();
            }
        });
        mRecyclerView.setAdapter(loadMoreAdapter);
    }


    private void getData() {
        // Captures the page at send time so the callbacks can tell whether a refresh or another
        // load-more has moved page since.
        final int requestPage = page;
        BaseForm baseForm = new BaseForm().addParam("page", requestPage);
        String json = baseForm.toJson();
        ApiRequests.getMyQuoteList(json, new ResultCallback() {
            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Rolls back a failed load-more only if no newer request changed page, and never
                // below 1. Example: page 3 fails while page is still 3, so page becomes 2 and the
                // next load-more asks for 3 again.
                if (requestPage == page && page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(Object parseData, int requestId, boolean fromCache) {
                // Drops a reply that no longer matches the current page, such as a page 2 reply
                // arriving after pull-to-refresh reset page to 1.
                if (requestPage != page) {
                    return;
                }
                NetworkBean bean = AppUtils.parseNetworkBean(parseData);
                showPage(bean);
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }
        });

    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);
        // Posting defers the spinner and the first fetch until after onCreate returns and the
        // view's queue runs this task.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                getData();
            }
        });
        // The list adapter is built here, before the posted fetch runs, so loadMoreAdapter exists
        // by the time showPage uses it.
        setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_report_price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("我的报价");
        initView();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 显示分页数据
     */
    private void showPage(NetworkBean bean) {

        // The data part of the response is parsed into MyQuoteInfo, and both branches below work
        // from its list.
        MyQuoteInfo infoBean = JsonUtils.fromJson(bean.getData(), MyQuoteInfo.class);
        boolean isHasMore = false;
        if (page == 1) {//第一页，先清空。
            items.clear();
            items.addAll(infoBean.getList());
            // A first page with 10 or more items enables load-more; 9 or fewer leaves it off.
            if (infoBean.getList().size() >= 10) {
                isHasMore = true;
            }
        } else {
            // On later pages any non-empty result keeps load-more on, so the end is found only
            // when a request returns zero items; a page of 4 still allows one more request.
            if (infoBean.getList().size() == 0) {
                isHasMore = false;
            } else {
                items.addAll(infoBean.getList());
                isHasMore = true;
            }
        }

        loadMoreAdapter.setLoadMoreEnabled(isHasMore);//是否有更多
        // The notify is posted to the RecyclerView's queue instead of being called directly inside
        // the network callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {// 刷新列表集合
                loadMoreAdapter.notifyDataSetChanged();
            }
        });
    }
}
