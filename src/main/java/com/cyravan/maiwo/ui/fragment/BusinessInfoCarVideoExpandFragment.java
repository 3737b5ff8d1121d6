/*
 * Shows a paged car-video list with pull-to-refresh. The list widget's listener starts loading:
 * onRefresh resets page to 1, and both callbacks call requestVideos. That method sends page and
 * index through ApiRequests, with this fragment as the ResultCallback. onNext parses the reply and
 * passes the list to updateList, while onCompleted and onError stop the loading indicator. Reloads
 * happen after lazy load, after the refresh event, when the fragment is shown again, and in every
 * onResume after the first lazy load.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.CarVideoListAdapter;
import com.cyravan.maiwo.bean.CarVideoBean;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.base.BaseForm;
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
 * 商家详情中的车源视频列表
 */
public class BusinessInfoCarVideoExpandFragment extends BaseBindingFragment implements ResultCallback {
    /**
     * Stays true until onLazyLoad runs, so onResume does not start a second load before the lazy
     * one.
     */
    private boolean firstLoad = true;
    public static String tabTitleKey = "tab_title";
    public String tabTitle = "";
    public ArrayList<CarVideoBean> videos = new ArrayList<>();

    private int page = 1;

    /**
     * Never changed in this class, so every request sends index 0.
     */
    private int index = 0;

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mRecyclerView;
    private CarVideoListAdapter adapter;
    /**
     * Both values are passed to the adapter once, at construction.
     */
    private int sortType = 0;
    private int carType = 0;


    @BindView(R.id.no_data)
    LinearLayout no_data;

    private void initView() {
        mRecyclerView.setLinearLayout();
        empty_iv.setImageResource(R.drawable.empty_no_video);

        mRecyclerView.setColorSchemeResources(R.color.app_letter, R.color.red);

        // The adapter gets the same videos list that updateList changes in place.
        adapter = new CarVideoListAdapter(this, videos, 1, carType, sortType);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // 仅重置页码
                page = 1;
                requestVideos(tabTitle);
            }

            @Override
            public void onLoadMore() {
                requestVideos(tabTitle);
            }
        });
    }

    public static BusinessInfoCarVideoExpandFragment newInstance(String title) {

        Bundle args = new Bundle();
        args.putString(tabTitleKey, title);
        BusinessInfoCarVideoExpandFragment fragment = new BusinessInfoCarVideoExpandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        firstLoad = false;
        refresh();
    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        // The loading indicator is stopped here on success, because updateList does not stop it.
        if (mRecyclerView != null) {
            mRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void onError(Throwable e, int requestId, boolean fromCache) {
        // Skips all view work once the host is finishing.
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            if (videos != null && videos.size() <= 0) {
                if (no_data != null) {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
            if (mRecyclerView != null) {
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }
    }

    @Override
    protected void onEventBusMainThread(EventInfo o) {
        if (EventInfo.refreshMyBuyOrSell == o.getEventTypeWithInt()) {
            refresh();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !isHidden()) {
            refresh();
        }
    }

    @Override
    public void onNext(Object next, int requestId, boolean fromCache) {

        try {
            // Parsing and the list update both run inside the try, so an exception from either is
            // caught here and not rethrown.
            NetworkBean networkBean = AppUtils.parseNetworkBean(next);
            String code = networkBean.getCode();
            // Data is parsed only when the code string equals "0000"; any other code shows the
            // server message as a toast.
            if ("0000".equals(code)) {
                List<CarVideoBean> updateList = (List<CarVideoBean>) JsonUtils.fromJson(networkBean.getData(),
                        new TypeToken<List<CarVideoBean>>() {
                        }.getType());
                updateList(updateList);
            } else {
                AppUtils.showToast(getHostActivity(), networkBean.getMsg());
            }
        } catch (Exception e) {


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after onLazyLoad, so a normal resume reloads from page 1.
        if (!firstLoad) {
            refresh();
        }
    }

    public void refresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
            mRecyclerView.setRefreshing(true);
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        tabTitle = savedInstanceState.getString(tabTitleKey);
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_info_sell_car;
    }

    private void initData() {

    }

    /**
     * Same paging rule as the car-source list: on page 1, 10 or more items move page to 2, and
     * fewer items keep it at 1 while replacing the list. Later pages always append and move page
     * up by one, for example page 3 with 5 items makes page 4. This method needs no_data and
     * adapter to be set.
     */
    private void updateList(List list) {
        if (page == 1) {
            if (list != null && list.size() >= 10) {
                page++;
            }
            videos.clear();
            videos.addAll(list);
        } else {
            page++;
            videos.addAll(list);
        }
        if (videos.size() > 0) {
            no_data.setVisibility(View.GONE);
        } else {
            no_data.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

    }

    @BindView(R.id.empty_iv)
    ImageView empty_iv;


    private void requestVideos(String tabTitle) {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("page", page).addParam("index", index);
        // The second argument is true only for the first page.
        ApiRequests.getSecuredTranBought(baseForm.toJson(), page == 1, this);
    }
}
