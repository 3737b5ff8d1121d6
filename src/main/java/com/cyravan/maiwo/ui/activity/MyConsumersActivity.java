/*
 * Lists the logged-in user's customers in a RecyclerView with pull-to-refresh and page-by-page
 * loading. pageNum is the page being requested: a refresh sets it to 1, a load-more request
 * increments it, and a failed later page rolls it back. getData sends the page with the user id.
 * onDataLoaded replaces the list on page 1 or appends on later pages, and decides whether
 * load-more stays on. The first load is posted from initView, so it runs after setupRecyclerView
 * has created the adapter that onDataLoaded uses.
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
import com.cyravan.maiwo.adapter.UserSimpleInfoAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.UserSimpleInfo;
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

/**
 * Description : "我的客户"列表
 */
public class MyConsumersActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.result_recyclerView)
    RecyclerView mResultRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.commonEmptyLayout)
    CommonEmptyLayout mCommonEmptyLayout;

    private LoadMoreAdapter adapter;
    /**
     * Shared with UserSimpleInfoAdapter; onDataLoaded changes it in place and then notifies the
     * wrapping adapter.
     */
    private List<UserSimpleInfo> userList = new ArrayList<>();
    private int pageNum = 1;

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        mResultRecyclerView.setLayoutManager(layoutManager);
        mResultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Lets the pool hold up to ten spare views of view type 0.
        mResultRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        UserSimpleInfoAdapter infoAdapter = new UserSimpleInfoAdapter(userList, this);
        adapter = new LoadMoreAdapter(infoAdapter, 0);
        adapter.setFooterLayoutRes(R.layout.default_loading);
        adapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request; getData captures this value, and onError
                // undoes it if that page fails.
                pageNum++;
                getData();
            }
        });
        mCommonEmptyLayout.setEmpty(R.drawable.no_flow_people, "暂无数据");
        mResultRecyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_source_collected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("我的客户");
        initView();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void getData(){
        BaseForm form = new BaseForm();
        form.addParam("page", pageNum);
        // Remembers which page this request is for, so its callbacks can tell whether a refresh or
        // another load has since changed pageNum.
        final int requestPage = pageNum;
        form.addParam("id", UserUtils.getInstance().getUserInfo().getId());
        ApiRequests.getMyConsumerList(form.toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                // Drops stale replies: if a refresh reset pageNum to 1 while page 3 was loading,
                // the page-3 reply is ignored instead of being appended.
                if (requestPage != pageNum) {
                    return;
                }
                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                onDataLoaded(networkBean);
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                // Rolls back a failed later page: a failed page-3 load leaves pageNum at 2, so the
                // next load-more asks for page 3 again. Page 1 has nothing to roll back.
                if (requestPage == pageNum && pageNum > 1) {
                    pageNum--;
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void onDataLoaded(NetworkBean networkBean) {
        List<UserSimpleInfo> userInfos = JsonUtils.fromJson(networkBean.getData(),
                new TypeToken<List<UserSimpleInfo>>() {}.getType());
        boolean enableLoadMore = true;
        // On page 1, an empty or null result hides the list, shows the empty layout and returns
        // before load-more or the adapter are touched.
        if (pageNum == 1) {
            if (userInfos == null || userInfos.isEmpty()) {
                mResultRecyclerView.setVisibility(View.GONE);
                mCommonEmptyLayout.setVisibility(View.VISIBLE);
                return;
            } else {
                mCommonEmptyLayout.setVisibility(View.GONE);
                mResultRecyclerView.setVisibility(View.VISIBLE);
            }
            userList.clear();
            userList.addAll(userInfos);
            // A first page with fewer than 10 entries turns load-more off.
            if (userInfos.size() >= 10) {
                enableLoadMore = true;
            } else {
                enableLoadMore = false;
            }
        } else {
            // On later pages only an empty page stops load-more; any non-empty page is appended
            // and keeps it on.
            if(userInfos == null || userInfos.size() == 0){
                enableLoadMore = false;
            }else{
                enableLoadMore = true;
                userList.addAll(userInfos);
            }
        }
        adapter.setLoadMoreEnabled(enableLoadMore);
        // The notification runs on a later main-thread turn rather than inside the network
        // callback.
        mResultRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void initView(){
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1, whose reply replaces the whole list.
                pageNum = 1;
                getData();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color
                .red);
        // Posting delays the initial spinner and load until after setupRecyclerView below has run,
        // so adapter is set when the reply arrives.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                getData();
            }
        });
        setupRecyclerView();
    }
}
