/*
 * Paged list of 4S shops for the current user, shown in a RecyclerView wrapped in a load-more
 * adapter under a swipe-to-refresh layout. Startup and pull-to-refresh request page 1, and the
 * load-more footer increments page and requests the next one. Each response is checked against the
 * page it was sent for. handleResponse then replaces or extends shopList, which the adapter reads
 * directly, and decides whether load-more stays enabled. An empty first page swaps the list for
 * the empty layout.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.Shop4SAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.Shop4SListInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.CommonEmptyLayout;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Shop4SListActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.result_recyclerView)
    RecyclerView mResultRecyclerView;
    @BindView(R.id.commonEmptyLayout)
    CommonEmptyLayout mCommonEmptyLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadMoreAdapter loadMoreAdapter;

    /**
     * The same list instance is given to Shop4SAdapter, so changing it here only needs a notify
     * call on the wrapper.
     */
    private List<Shop4SListInfo> shopList = new ArrayList<>();
    /**
     * A 1-based page number for the latest request; refresh resets it to 1 and load-more
     * increments it.
     */
    private int page = 1;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        mResultRecyclerView.setLayoutManager(layoutManager);
        mResultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Lets the pool keep up to 10 recycled views of view type 0.
        mResultRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        Shop4SAdapter adapter = new Shop4SAdapter(Shop4SListActivity.this, shopList);
        loadMoreAdapter = new LoadMoreAdapter(adapter, 0);
        loadMoreAdapter.setFooterLayoutRes(R.layout.default_loading);
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request and is rolled back on error, so
                // the next load-more retries a failed page.
                page++;
                getData();
            }
        });
        mCommonEmptyLayout.setEmpty(R.drawable.no_flow_people, "暂无数据");
        mResultRecyclerView.setAdapter(loadMoreAdapter);
    }

    private void getData() {
        BaseForm form = new BaseForm();
        // Captured so the callbacks can tell whether page has moved since this request was sent.
        final int requestPage = page;
        form.addParam("page", requestPage);
        // This reads the user id through getUserInfo with no null check, so it needs a signed-in
        // user.
        form.addParam("id", UserUtils.getInstance().getUserInfo().getId());
        String param = form.toJson();
        ApiRequests.getShop4SList(param, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable error, int requestId, boolean fromCache) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Example: load-more moves page from 2 to 3 and that request fails. requestPage 3
                // equals page, so page goes back to 2 and the next load-more retries 3. Page 1 is
                // never decremented, and a stale failure leaves page alone.
                if (requestPage == page && page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(Object t, int requestId, boolean fromCache) {
                // Drops responses overtaken by a newer request, such as a page-2 result arriving
                // after a refresh has reset page to 1.
                if (requestPage != page) {
                    return;
                }
                NetworkBean networkBean = AppUtils.parseNetworkBean(t);
                handleResponse(networkBean);
            }
        });
    }


    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                getData();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);
        // The runnable runs after onCreate returns, so initRecyclerView below has already created
        // loadMoreAdapter when this first response arrives.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                getData();
            }
        });
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_4s_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("4S精选");
        initView();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void handleResponse(NetworkBean networkBean) {
        // The data field is parsed as a JSON array of shops.
        List<Shop4SListInfo> shop4SListInfoList = JsonUtils.fromJson(networkBean.getData
                (), new TypeToken<List<Shop4SListInfo>>() {
        }.getType());
        boolean hasMore = false;
        // On page 1, 10 or more items enable load-more and fewer disable it. For example, 7 items
        // give hasMore false.
        if (page == 1) {
            if (shop4SListInfoList.isEmpty()) {
                mResultRecyclerView.setVisibility(View.GONE);
                mCommonEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                mResultRecyclerView.setVisibility(View.VISIBLE);
                mCommonEmptyLayout.setVisibility(View.GONE);
            }
            shopList.clear();
            shopList.addAll(shop4SListInfoList);
            if (shop4SListInfoList.size() >= 10) {
                hasMore = true;
            }
        } else {
            // A later page keeps load-more on whenever it returns any items, and an empty page
            // turns it off.
            if (shop4SListInfoList.size() == 0) {
            } else {
                shopList.addAll(shop4SListInfoList);
                hasMore = true;
            }
        }
        loadMoreAdapter.setLoadMoreEnabled(hasMore);
        // The notify call is posted to the RecyclerView's queue instead of being made directly.
        mResultRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                loadMoreAdapter.notifyDataSetChanged();
            }
        });
    }
}
