/*
 * Searches car prices by keyword, one page at a time, lists the results with a load-more footer,
 * and returns the picked entry to the caller. Typing, the keyboard search action, the search
 * button and pull-to-refresh all reset currentPage to 1 and call startSearch. The load-more footer
 * instead increments currentPage and repeats the last keyword. startSearch tags each request with
 * a serial number and forwards its callbacks to the activity's own ResultCallback methods. Those
 * stop the refresh spinner and pass successful replies to handleSearchResult, which replaces or
 * extends searchResults. itemClick packs a chosen SearchPriceInfo into a CarTypeInfo, sets it as
 * the OK result and finishes.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.CarPriceSearchAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.CarTypeInfo;
import com.cyravan.maiwo.bean.SearchPriceInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.DeleteEditText;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CarPriceSearchActivity extends BaseActivity implements ResultCallback {

    @BindView(R.id.car_price_search_back)
    TextView mCarPriceSearchBack;
    @BindView(R.id.car_price_search_edit)
    DeleteEditText mCarPriceSearchEdit;
    @BindView(R.id.car_price_search)
    TextView mCarPriceSearch;
    @BindView(R.id.price_search_recyclerView)
    RecyclerView mPriceSearchRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Last keyword sent, reused by load-more and pull-to-refresh. It stays null until the first
     * startSearch call.
     */
    private String keyword;
    /**
     * Given to CarPriceSearchAdapter in initRecyclerView and changed in place by
     * handleSearchResult.
     */
    private List<SearchPriceInfo> searchResults = new ArrayList<>();
    /**
     * 1-based page number of the next request.
     */
    private int currentPage = 1;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Number of the latest search request sent. Replies of older requests are not applied.
     */
    private int searchSerial;

    private void initRecyclerView() {
        LinearLayoutManager layout = new LinearLayoutManager(getBaseActivity());
        mPriceSearchRecyclerView.setLayoutManager(layout);
        mPriceSearchRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mPriceSearchRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        CarPriceSearchAdapter searchAdapter = new CarPriceSearchAdapter(searchResults, this);
        // The search adapter is wrapped in a LoadMoreAdapter. The wrapper is the adapter actually
        // set on the list and the one notified after each reply.
        loadMoreAdapter = new LoadMoreAdapter(searchAdapter, 0);
        loadMoreAdapter.setFooterLayoutRes(R.layout.default_loading);
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting it. If that page fails, onError in
                // startSearch moves it back.
                currentPage += 1;
                startSearch(keyword);
            }
        });
        mPriceSearchRecyclerView.setAdapter(loadMoreAdapter);
    }

    public static final String CAR_INFO = "car_info";

    /**
     * 选中车系数据返回
     */
    public void itemClick(SearchPriceInfo info) {
        Intent intent = new Intent();
        // Copies the chosen entry into a CarTypeInfo. Values joined with +"" are turned into
        // Strings, and the series id is stored as fatherid.
        CarTypeInfo carTypeInfo = new CarTypeInfo();
        carTypeInfo.setCatalogname(info.getCatalogname());
        carTypeInfo.setCar_brand_name(info.getCar_brand_name());
        carTypeInfo.setCar_series_name(info.getCar_series_name());
        carTypeInfo.setFatherid(info.getCar_series_id());
        carTypeInfo.setCarbrandid(info.getCar_brand_id()+"");
        carTypeInfo.setCatalogid(info.getCar_catalog_id());
        carTypeInfo.setDisplayorder(info.getDisplayorder()+"");
        carTypeInfo.setIway(info.getIway());
        carTypeInfo.setIyear(info.getIyear()+"");
        carTypeInfo.setGuide_price(info.getGuide_price()+"");
        // Stores the choice under CAR_INFO so a caller can read it with that key.
        intent.putExtra(CAR_INFO, carTypeInfo);
        // ReleaseCarActivity, the caller, reads the choice under the blank key
        intent.putExtra("", carTypeInfo);
        // RESULT_OK together with the intent lets the starting activity get the choice in its
        // result callback once this one finishes.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        mCarPriceSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {//对应软键盘上的回车键
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for any other
                // action leaves it to default handling. The query is trimmed here, unlike in the
                // text watcher and the search button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    startSearch(mCarPriceSearchEdit.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mCarPriceSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit starts a new page-1 search with the untrimmed text, so a burst of
                // typing sends one request per change. The serial check in startSearch keeps only
                // the reply to the last one.
                currentPage = 1;
                startSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 of the last keyword.
                currentPage = 1;
                startSearch(keyword);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_price_search;
    }

    @OnClick({R.id.car_price_search, R.id.car_price_search_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.car_price_search_back: {
                finish();
                break;
            }
            case R.id.car_price_search: {
                // The button path sets keyword and shows the spinner itself. onCompleted or
                // onError hides the spinner again.
                keyword = mCarPriceSearchEdit.getText().toString();
                currentPage = 1;
                mSwipeRefreshLayout.setRefreshing(true);
                startSearch(keyword);
                break;
            }
            default:
                break;
        }
    }

    public void startSearch(String keyword) {
        this.keyword = keyword;
        String send_data = new BaseForm().addParam("page", currentPage).addParam("keyWords", keyword).toJson();
        // The page and serial are captured so the callbacks can judge this request later, after
        // currentPage and searchSerial may have changed.
        final int requestPage = currentPage;
        final int requestSerial = ++searchSerial;
        ApiRequests.searchCarPrice(send_data, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
                CarPriceSearchActivity.this.onStart(requestId, fromCache);
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                CarPriceSearchActivity.this.onCompleted(requestId, fromCache);
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                // A failed later page is asked for again by the next load-more.
                if (requestSerial == searchSerial && requestPage > 1) {
                    currentPage = requestPage - 1;
                }
                // Errors and completions are forwarded for every request, stale or not, so the
                // spinner stops whenever any request ends.
                CarPriceSearchActivity.this.onError(e, requestId, fromCache);
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                // Example: requests 4 and 5 are both in flight. When reply 4 arrives, searchSerial
                // is already 5, so reply 4 is dropped.
                if (requestSerial == searchSerial) {
                    CarPriceSearchActivity.this.onNext(result, requestId, fromCache);
                }
            }
        });
    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        // The completed and error paths both hide the refresh spinner.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e, int requestId, boolean fromCache) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onNext(Object result, int requestId, boolean fromCache) {
        NetworkBean networkBean = AppUtils.parseNetworkBean(result);
        // Only replies tagged REQUEST_CODE_26 are handled. Any other id is parsed and then
        // ignored.
        switch (requestId) {
            case ApiRequests.REQUEST_CODE_26:
                handleSearchResult(networkBean);
                break;
        }
    }


    private void handleSearchResult(NetworkBean networkBean) {
        // Branches on currentPage rather than on the page this reply was for. The serial check in
        // startSearch ensures only the latest request reaches here, and for that request the two
        // are equal.
        List<SearchPriceInfo> temp = JsonUtils.fromJson(networkBean.getData(), new TypeToken<List<SearchPriceInfo>>() {
        }.getType());
        boolean isNextSuccess;
        // Page 1 replaces the whole list and always keeps load-more on, even when it is empty. On
        // a later page, a non-empty reply is appended, while an empty one turns load-more off and
        // leaves the list as it was. Example: 20 rows, then page 2 with 20 more gives 40; an empty
        // page 3 keeps 40 and turns load-more off.
        if (currentPage == 1) {
            searchResults.clear();
            searchResults.addAll(temp);
            isNextSuccess = true;
        } else {
            if (temp.size() == 0) {
                isNextSuccess = false;
            } else {
                searchResults.addAll(temp);
                isNextSuccess = true;
            }
        }
        loadMoreAdapter.setLoadMoreEnabled(isNextSuccess);
        // The notify is posted to the list's message queue, so it runs after this callback returns
        // instead of inside it.
        mPriceSearchRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                loadMoreAdapter.notifyDataSetChanged();
            }
        });
    }
}
