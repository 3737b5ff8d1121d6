/*
 * Generic paged list screen built on BaseActivity. Subclasses supply the title, the empty-state
 * text, the inner adapter, the element type through getType, and a getData that requests page
 * pageIndex and reports back through onNetworkSuccess or onNetworkError. Every resume and every
 * swipe refresh reloads page 1, and the load-more footer fetches the next page. Parsed pages
 * either replace or extend dataList, and the wrapping adapter's load-more state follows the size
 * of each page.
 */
package com.cyravan.maiwo.ui.base;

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
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.ui.view.CommonEmptyLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.contact_us_image)
    ImageView mContactUsImage;
    @BindView(R.id.result_recyclerView)
    RecyclerView mResultRecyclerView;
    @BindView(R.id.commonEmptyLayout)
    CommonEmptyLayout mCommonEmptyLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadMoreAdapter adapter;
    /**
     * 1-based page number; 1 means a full reload.
     */
    protected int pageIndex = 1;
    protected List<T> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    protected abstract String getTitleText();

    protected abstract String getEmptyText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already bound the views.
        mTitle.setText(getTitleText());
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted so the spinner is set once the layout is attached; this runs on every resume, so
        // returning to the screen always reloads page 1.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                pageIndex = 1;
                getData();
            }
        });
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);

        initRecyclerView();
    }

    /**
     * Default does nothing; subclasses request page pageIndex and call onNetworkSuccess or
     * onNetworkError.
     */
    protected void getData() {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getBaseActivity());
        mResultRecyclerView.setLayoutManager(layoutManager);
        mResultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mResultRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);

        // Wraps the subclass adapter so a loading footer can be added and load-more requests
        // reported.
        adapter = new LoadMoreAdapter(createAdapter(), 0);
        adapter.setFooterLayoutRes(R.layout.default_loading);
        adapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onNetworkError steps it back if the
                // request fails.
                pageIndex++;
                getData();
            }
        });
        mResultRecyclerView.setAdapter(adapter);
        mCommonEmptyLayout.setEmptyText(getEmptyText());
    }

    protected abstract RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter();

    protected void onNetworkSuccess(NetworkBean event) {
        handleNetworkData(event);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    protected void onNetworkError(Throwable e) {
        // Example: a failed request for page 3 returns pageIndex to 2, so the next load-more asks
        // for 3 again; page 1 is never decremented.
        if (pageIndex > 1) {
            pageIndex--;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Element type of each page; the default returns null, so subclasses override it with the type
     * of T.
     */
    protected Type getType() {
        return null;
    }

    private void handleNetworkData(NetworkBean event) {
        boolean loadMoreEnable = true;
        // T is erased at runtime, so the List element type is built from getType() for the JSON
        // parser.
        ParameterizedType parameterized = com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(null, List.class, new Type[]{getType()});
        List<T> list = JsonUtils.fromJson(event.getData(), parameterized);
        // Page 1 replaces the list and chooses between the list and the empty layout.
        if (pageIndex == 1) {
            if (list.isEmpty()) {
                mResultRecyclerView.setVisibility(View.GONE);
                mCommonEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                mResultRecyclerView.setVisibility(View.VISIBLE);
                mCommonEmptyLayout.setVisibility(View.GONE);
            }
            dataList.clear();
            dataList.addAll(list);
            // A first page shorter than 10 items turns load-more off; for example, 7 items means
            // no footer request.
            if (list.size() < 10) {
                loadMoreEnable = false;
            }
        } else {
            // Later pages stop load-more only when a page comes back empty; a short non-empty page
            // leaves it on.
            if (list.size() != 0) {
                dataList.addAll(list);
            } else {
                loadMoreEnable = false;
            }
        }
        adapter.setLoadMoreEnabled(loadMoreEnable);
        // Posted so the notify happens on a later pass of the UI thread rather than inside the
        // current one.
        mResultRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
