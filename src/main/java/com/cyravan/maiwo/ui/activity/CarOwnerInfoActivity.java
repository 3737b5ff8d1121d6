/*
 * Shows the car owner records returned by the server as a paged list with pull-to-refresh and a
 * load-more footer. The `page` field is shared by every path. Swipe refresh and each `onResume`
 * set it to 1, the load-more listener raises it, and `getData` sends it. The response callback
 * drops replies for a page that is no longer current, then `updateList` either replaces or extends
 * `carOwners` in place. That list is the one the adapter was built with, so it must be mutated
 * rather than reassigned.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.google.gson.reflect.TypeToken;
import com.cyravan.maiwo.adapter.CarOwnerAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.CarOwnerInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.CommonEmptyLayout;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车主信息
 */
public class CarOwnerInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Wraps the `CarOwnerAdapter` with a loading footer. `updateList` switches load-more on or off
     * after each response.
     */
    private LoadMoreAdapter loadMoreWrapper;
    @BindView(R.id.result_recyclerView)
    RecyclerView mResultRecyclerView;
    @BindView(R.id.commonEmptyLayout)
    CommonEmptyLayout mCommonEmptyLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.add_car_owner)
    Button mAddCarOwner;

    /**
     * 1-based page of the latest request. Refresh and resume set it to 1, load-more adds 1, and a
     * failed later page subtracts 1 again.
     */
    private int page = 1;
    /**
     * Backing list handed to `CarOwnerAdapter` in `initRecyclerView`. `updateList` clears and
     * refills it in place, so the adapter keeps seeing the same list object.
     */
    private List<CarOwnerInfo> carOwners = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_owner_info;
    }

    /**
     * Uses bound views, so it has to run after `super.onCreate`, as `onCreate` does.
     */
    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);

        initRecyclerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("完善车主信息");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the reload until the view is attached. Reloading on every resume means a
        // returning user sees page 1 with any owner just added on the add screen.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                page = 1;
                mSwipeRefreshLayout.setRefreshing(true);
                getData();
            }
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        mResultRecyclerView.setLayoutManager(layoutManager);
        mResultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 10 spare holders of view type 0 for reuse.
        mResultRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);

        CarOwnerAdapter carOwnerAdapter = new CarOwnerAdapter(this, carOwners);

        loadMoreWrapper = new LoadMoreAdapter(carOwnerAdapter, 0);
        loadMoreWrapper.setFooterLayoutRes(R.layout.default_loading);
        loadMoreWrapper.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and `onError` steps it back if this
                // request fails.
                page += 1;
                getData();
            }
        });

        mCommonEmptyLayout.setEmpty(R.drawable.no_flow_people, "您还没添加过车主信息哦");
        mResultRecyclerView.setAdapter(loadMoreWrapper);
    }

    private void getData() {
        String json = new BaseForm().addParam("page", page).toJson();
        // Captures the page this request asked for. The callbacks compare it with the live `page`
        // to spot replies overtaken by a newer request. For example, load-more sends page 2, then
        // a pull-to-refresh sets page to 1; when the page-2 reply arrives, 2 != 1 and it is
        // dropped.
        final int requestPage = page;

        ApiRequests.getOwnerDetailsList(json, new ResultCallback() {
            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Rolls back only if no newer request replaced this one, and never below 1. A
                // failed refresh therefore leaves page at 1.
                if (requestPage == page && page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                if (requestPage != page) {
                    return;
                }
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                updateList(networkBean);
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {
            }
        });
    }

    @OnClick({R.id.back, R.id.add_car_owner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_car_owner:
                ActivityNavigator.openCarOwnerInfoAdd(this);
                break;
        }
    }

    /**
     * Page 1 replaces the list and shows either the list or the empty layout. Load-more stays on
     * only if the first page had at least 10 items. A later page appends and keeps load-more on
     * whenever it is non-empty, so paging ends after the first empty reply. For example, with 23
     * owners: pages 1 and 2 return 10 each, page 3 returns 3 (still on), and page 4 returns 0,
     * which turns it off.
     */
    private void updateList(NetworkBean networkBean) {
        List<CarOwnerInfo> carOwnerInfos = (List<CarOwnerInfo>) JsonUtils.fromJson(networkBean.getData(), new TypeToken<List<CarOwnerInfo>>() {
        }.getType());
        boolean hasMore = false;
        if (page == 1) {
            if (carOwnerInfos.isEmpty()) {
                mResultRecyclerView.setVisibility(View.GONE);
                mCommonEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                mResultRecyclerView.setVisibility(View.VISIBLE);
                mCommonEmptyLayout.setVisibility(View.GONE);
            }

            carOwners.clear();
            carOwners.addAll(carOwnerInfos);
            if (carOwnerInfos.size() >= 10) {
                hasMore = true;
            }
        } else {
            if (carOwnerInfos.size() != 0) {
                carOwners.addAll(carOwnerInfos);
                hasMore = true;
            }
        }
        loadMoreWrapper.setLoadMoreEnabled(hasMore);
        // The refresh is posted so it runs on a later turn of the main message loop rather than
        // during any layout in progress.
        mResultRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                loadMoreWrapper.notifyDataSetChanged();
            }
        });

    }
}
