/*
 * Shows the paged list of users the current user follows, with pull-to-refresh and load-more. The
 * shared pageNumber drives every request: a refresh sets it to 1, load-more increments it, and a
 * failed later page steps it back. Each request snapshots the page it asked for and drops its
 * reply if pageNumber has moved on, so a late reply cannot overwrite newer data. Page 1 replaces
 * userList and switches between the list and the empty layout. Later pages append, and the size of
 * the page that arrived decides whether load-more stays enabled.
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
 * 我的关注
 */
public class FlowPeopleListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    //数据展示列表
    @BindView(R.id.result_recyclerView)
    RecyclerView mResultRecyclerView;
    //下拉刷新
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.commonEmptyLayout)
    CommonEmptyLayout mCommonEmptyLayout;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Shared with UserSimpleInfoAdapter and changed in place; the adapter learns of changes only
     * through notifyDataSetChanged on the wrapping adapter.
     */
    private List<UserSimpleInfo> userList = new ArrayList<>();
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * 1-based page currently requested or shown: a refresh resets it and load-more advances it.
     */
    private int pageNumber = 1;

    @Override
    protected int getLayoutId() {
        // The layout is shared with another screen, which is why the title text is set in
        // onCreate.
        return R.layout.activity_car_source_collected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitle.setText("我的关注");
        initView();
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getData();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);
        // Posted so it runs once the layout has been attached, which lets the refresh spinner
        // appear for the first load.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                getData();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        mResultRecyclerView.setLayoutManager(layoutManager);
        mResultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 10 recycled item views of view type 0 for reuse while scrolling.
        mResultRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // 设置adapter
        UserSimpleInfoAdapter userAdapter = new UserSimpleInfoAdapter(userList, this);
        loadMoreAdapter = new LoadMoreAdapter(userAdapter, 0);
        loadMoreAdapter.setFooterLayoutRes(R.layout.default_loading);
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request is sent; onError steps it back if this page fails.
                pageNumber++;
                getData();
            }
        });
        mCommonEmptyLayout.setEmpty(R.drawable.no_flow_people,"您还没用关注任何人哦");
        mResultRecyclerView.setAdapter(loadMoreAdapter);
    }

    private void getData(){
        // Snapshot of the page this request is for. Example: load-more asks for page 3, then a
        // refresh sets pageNumber to 1; when page 3 answers, 3 != 1 and the reply is dropped.
        final int requestPage = pageNumber;
        ApiRequests.getFollowedUsers(new BaseForm()
            .addParam("page", pageNumber)
            .toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                // Rolls back only a failed later page that is still current. If page 2 fails,
                // pageNumber returns to 1 and the next load-more asks for page 2 again; a failed
                // page 1 leaves pageNumber at 1.
                if (requestPage == pageNumber && pageNumber > 1) {
                    pageNumber--;
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                // Ignores a reply for a page that is no longer current.
                if (requestPage != pageNumber) {
                    return;
                }
                NetworkBean entity = AppUtils.parseNetworkBean(o);
                handleListResponse(entity);
            }
        });

    }

    private void handleListResponse(NetworkBean entity) {
        // Parsed from the data part of the reply into a list; the code below calls isEmpty and
        // size on it without a null check.
        List<UserSimpleInfo> newUsers = (List<UserSimpleInfo>) JsonUtils.fromJson(entity.getData(),
            new TypeToken<List<UserSimpleInfo>>(){}.getType());
        boolean hasNext;
        if (pageNumber == 1) {
            // On page 1 an empty result hides the list and shows the empty layout, while a
            // non-empty one does the reverse, so a refresh can switch in either direction.
            if (newUsers.isEmpty()){
                mResultRecyclerView.setVisibility(View.GONE);
                mCommonEmptyLayout.setVisibility(View.VISIBLE);
            }else {
                mCommonEmptyLayout.setVisibility(View.GONE);
                mResultRecyclerView.setVisibility(View.VISIBLE);
            }
            userList.clear();
            userList.addAll(newUsers);
            // On page 1, load-more stays on only when at least 10 users came back: 7 users
            // disables it, while 10 enables it.
            hasNext = newUsers.size() >= 10;
        }else {
            // On later pages any non-empty result keeps load-more on, so paging stops only after a
            // page returns no users.
            hasNext = newUsers.size() != 0;
            userList.addAll(newUsers);
        }
        loadMoreAdapter.setLoadMoreEnabled(hasNext);
        // The whole list is refreshed through the wrapping adapter, so its footer updates together
        // with the items.
        mResultRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                loadMoreAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
