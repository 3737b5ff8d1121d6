/*
 * Lists the current user's find-car records in a paged RecyclerView with pull-to-refresh and
 * load-more. Both triggers go through getData(), which sends the shared page counter and the user
 * id. Only a response for the still-current page is passed on to onDataLoaded(). Refresh resets
 * page to 1 and load-more increments it. onDataLoaded replaces the list on page 1 and appends on
 * later pages. It also decides whether load-more stays on and switches between the list and an
 * empty-state view.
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
import com.cyravan.maiwo.adapter.FindCarAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.FindCarInfo;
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
 * 寻车信息
 */

public class UserFindCarActivity extends BaseActivity {
  @BindView(R.id.back) ImageView   mBack;
  @BindView(R.id.title) TextView     mTitle;
  @BindView(R.id.result_recyclerView) RecyclerView     mResultRecyclerView;
  @BindView(R.id.commonEmptyLayout) CommonEmptyLayout mCommonEmptyLayout;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;

  private List<FindCarInfo> carList = new ArrayList<>();
  private LoadMoreAdapter adapter;
  /**
   * The page to request next, counted from 1; refresh, load-more and the response callbacks all
   * share it.
   */
  private int page = 1;

  @Override protected int getLayoutId() {
    return R.layout.activity_user_find_car;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mTitle.setText("寻车信息");

    initView();
  }

  private void initView() {
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        getData();
      }
    });
    mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);
    // Posted, so the spinner and first request start only after this setup returns;
    // setupRecyclerView() runs first, so the adapter exists before any response can arrive.
    mSwipeRefreshLayout.post(new Runnable() {
      @Override public void run() {
        mSwipeRefreshLayout.setRefreshing(true);
        getData();
      }
    });
    setupRecyclerView();
  }

  private void getData() {
    // Captures the page this request is for, so a late response can be checked against the current
    // counter.
    final int requestPage = page;
    ApiRequests.getUserFindCarList(new BaseForm().addParam("page", page)
        .addParam("id", UserUtils.getInstance().getUserInfo().getId())
        .toJson(), new ResultCallback() {

      @Override public void onStart(int requestId, boolean fromCache) {

      }

      @Override public void onNext(Object data, int requestId, boolean fromCache) {
        // Drops a response whose page no longer matches. For example, load-more asked for page 3,
        // then a refresh reset page to 1 before that response returned.
        if (requestPage != page) {
          return;
        }
        NetworkBean networkBean = AppUtils.parseNetworkBean(data);

        onDataLoaded(networkBean);
      }

      @Override public void onError(Throwable e, int requestId, boolean fromCache) {
        // A failed load-more for page 2 or later steps page back, so the next load-more asks for
        // the same page again.
        if (requestPage == page && page > 1) {
          page--;
        }
        mSwipeRefreshLayout.setRefreshing(false);
      }

      @Override public void onCompleted(int requestId, boolean fromCache) {
        mSwipeRefreshLayout.setRefreshing(false);
      }
    });
  }

  private void setupRecyclerView() {
    LinearLayoutManager llm = new LinearLayoutManager(getBaseActivity());
    mResultRecyclerView.setLayoutManager(llm);
    mResultRecyclerView.setItemAnimator(new DefaultItemAnimator());
    // Lets up to 10 views of view type 0 wait in the recycled pool for reuse.
    mResultRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);

    FindCarAdapter findCarOrderAdapter = new FindCarAdapter(this, carList);
    adapter       = new LoadMoreAdapter(findCarOrderAdapter, 0);
    adapter.setFooterLayoutRes(R.layout.default_loading);
    adapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        page++;
        getData();
      }
    });
    mCommonEmptyLayout.setEmpty(R.drawable.no_flow_people, "暂无数据");
    mResultRecyclerView.setAdapter(adapter);
  }

  private void onDataLoaded(NetworkBean data) {
    List<FindCarInfo> carList2 =
        JsonUtils.fromJson(data.getData(), new TypeToken<List<FindCarInfo>>() {
        }.getType());

    boolean hasMore = false;

    // On page 1 the list is replaced; a first page of 10 or more rows turns load-more on, e.g. 10
    // rows give hasMore true and 7 give false.
    if (page == 1) {
      if (carList2 == null || carList2.isEmpty()) {
        mResultRecyclerView.setVisibility(View.GONE);
        mCommonEmptyLayout.setVisibility(View.VISIBLE);
        // An empty first page shows only the empty-state layout and returns before load-more and
        // the adapter refresh are touched.
        return;
      } else {
        mCommonEmptyLayout.setVisibility(View.GONE);
        mResultRecyclerView.setVisibility(View.VISIBLE);
        carList.clear();
        carList.addAll(carList2);

        if (carList2.size() >= 10) {
          hasMore = true;
        }
      }
    } else {
      // On later pages any non-empty result keeps load-more on, so paging stops only at the first
      // empty page, e.g. after pages of 10, 3, then 0 rows.
      if (carList2 == null || carList2.size() == 0) {
        hasMore = false;
      } else {
        hasMore = true;
        carList.addAll(carList2);
      }
    }

    adapter.setLoadMoreEnabled(hasMore);

    // Posts the full refresh to the view's message queue, so it runs after this network callback
    // returns rather than inside it.
    mResultRecyclerView.post(new Runnable() {
      @Override public void run() {
        adapter.notifyDataSetChanged();
      }
    });
  }

  @OnClick({ R.id.back }) public void onViewClicked() {
    finish();
  }
}
