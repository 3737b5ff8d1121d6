/*
 * Shows one tab of a paged list of user consumption records, filtered by a type chosen from the
 * tab's title. onCreateView binds the views, maps the title to the type, and wires the
 * RecyclerView through a LoadMoreAdapter and a pull-to-refresh layout. Resume, pull-to-refresh and
 * scrolling to the footer all call loadConsumeList, which sends the current page and type. Its
 * callback passes the parsed response to bindData, which replaces or extends consumeList. The
 * shared page field ties these together: callers set it before each request, and the callbacks
 * compare against it to drop stale responses and to roll it back on failure.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.UserConsumeAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.UserConsumeInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.activity.UserAccountActivity;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.Logger;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserConsumeListFragment extends Fragment {

    private static final String TAG = "UserConsumeListFragment";

    /**
     * Key under which newInstance stores the tab title in the arguments bundle and onCreateView
     * reads it back.
     */
    public static String TAB_TITLE = "tab_title";
    Unbinder unbinder;
    public String title;
    @BindView(R.id.my_recycler_view)
    RecyclerView mResultRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private List<String> tabTitles;
    private String type;
    /**
     * The adapter is built over this very list, so bindData changes it in place; reassigning the
     * field would leave the adapter showing the old list.
     */
    private List<UserConsumeInfo> consumeList = new ArrayList<>();
    /**
     * One-based page of the latest request; load-more increments it, refresh and resume reset it
     * to 1, and the request callbacks compare against it.
     */
    private int page = 1;

    private LoadMoreAdapter loadMoreAdapter;

    private UserAccountActivity accountActivity;

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mResultRecyclerView.setLayoutManager(layoutManager);
        mResultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 10 recycled holders of view type 0 in the pool.
        mResultRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        UserConsumeAdapter consumeAdapter = new UserConsumeAdapter(consumeList, getActivity());
        loadMoreAdapter = new LoadMoreAdapter(consumeAdapter, 0);
        loadMoreAdapter.setFooterLayoutRes(R.layout.default_loading);
        // Increments page before loading so loadConsumeList sends and captures the new page
        // number; onError undoes the increment if that request fails.
        loadMoreAdapter.setLoadMoreListener(() -> {
            page++;
            loadConsumeList();
        });
        mResultRecyclerView.setAdapter(loadMoreAdapter);
    }

    private void initView() {
        setupRecyclerView();

        // A pull restarts from page 1 and also asks the host activity to reload its account data.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            loadConsumeList();
            accountActivity.getAccountData();
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);
    }

    public static UserConsumeListFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(TAB_TITLE, title);
        UserConsumeListFragment simpleFragment = new UserConsumeListFragment();
        simpleFragment.setArguments(bundle);
        return simpleFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_consume_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Assumes the host is a UserAccountActivity; any other host throws ClassCastException
        // here, and the refresh listener relies on this reference.
        accountActivity = (UserAccountActivity) getActivity();
        title = getArguments().getString(TAB_TITLE);
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.user_account_array));
        // Maps the title's position in user_account_array to the request type: index 0 gives an
        // empty type, index 1 gives "0", and any other index gives "1", including -1 when the
        // title is absent from the array.
        if (tabTitles.indexOf(title) == 0) {
            type = "";
        } else if (tabTitles.indexOf(title) == 1) {
            type = "0";
        } else {
            type = "1";
        }

        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so the spinner is shown after layout. The request restarts from page 1, so the
        // list is replaced rather than appended to.
        mSwipeRefreshLayout.post(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            page = 1;
            loadConsumeList();
        });
    }

    private void loadConsumeList() {
        String params = new BaseForm().addParam("page", page).addParam("type", type).toJson();
        // Snapshot of the page this request asks for, compared with the live page field when the
        // response or error arrives.
        final int requestPage = page;
        Logger.info(TAG, "params=  " + params);
        ApiRequests.getUserConsumeList(params, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean result = AppUtils.parseNetworkBean(response);
                Logger.info(TAG, "NetworkBean=  " + result.getData());
                // Drops replies for a page that is no longer current: after loading page 3, a pull
                // sets page to 1, so a late page-3 reply fails 3 == 1 and is not bound over the
                // fresh list.
                if (requestPage == page) {
                    bindData(result);
                }
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                // The view binding nulls this field in onDestroyView, so a request finishing after
                // the view is gone must not touch it.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                // Rolls back a failed load-more so the next scroll asks for the same page again:
                // page 2 failing sets page back to 1, and the next footer load increments it to 2.
                // Page 1 is never decremented, and stale failures change nothing.
                if (requestPage == page && page > 1) {
                    page--;
                }
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void bindData(NetworkBean result) {
        List<UserConsumeInfo> list = JsonUtils.fromJson(result.getData(), new TypeToken<List<UserConsumeInfo>>() {
        }.getType());
        boolean isLoadMoreEnabled = false;
        // Page 1 replaces the whole list; fewer than 10 items on it leaves the footer disabled.
        if (page == 1) {
            consumeList.clear();
            consumeList.addAll(list);
            // a full first page means more pages may follow
            if (list.size() >= 10) {
                isLoadMoreEnabled = true;
            }
        } else {
            // Later pages are appended; any non-empty page keeps load-more on, so paging stops
            // only when a request returns an empty list.
            if (list.size() != 0) {
                consumeList.addAll(list);
                isLoadMoreEnabled = true;
            }
        }
        loadMoreAdapter.setLoadMoreEnabled(isLoadMoreEnabled);
        // The notification is posted to the RecyclerView's queue rather than run inside the
        // network callback.
        mResultRecyclerView.post(() -> loadMoreAdapter.notifyDataSetChanged());
    }

    /**
     * Static helper that shows a short toast centred on screen, using the App instance as context
     * so it needs no attached fragment.
     */
    public static void showToast(CharSequence text) {
        Toast t = Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }
}
