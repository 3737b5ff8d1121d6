/*
 * Shows one business's car sources as a paged list with pull-to-refresh. A reload starts in
 * refresh(), after lazy load, after the refresh event, or when the fragment is shown again.
 * Pull-to-refresh and load-more go through the list widget's listener. That listener calls
 * requestCarSources, which posts the current page and a user id. The response goes to updateList,
 * which replaces or appends items, moves page forward, updates the adapter and stops the loading
 * indicator. The host activity must be a BusinessInfoActivity, and countViews must hold at least
 * one view before a response succeeds, because its first entry gets the total count.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.recyleview.NewMyCarSourceAdapter;
import com.cyravan.maiwo.bean.BusinessSellCarListBean;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.activity.BusinessInfoActivity;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;
import com.jx.networklib.Net;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情中的车源列表，支持下拉刷新与分页加载
 */
public class BusinessInfoCarSourceExpandFragment extends BaseBindingFragment {

    private boolean firstLoad = true;
    /**
     * Key under which newInstance stores the tab title in the fragment's arguments.
     */
    public static String tabTitleKey = "tab_title";
    public String tabTitle = "";
    /**
     * The adapter is built with this same list, and updateList changes it in place before calling
     * notifyDataSetChanged, so this field must keep pointing at that list.
     */
    public ArrayList<CarSourceInfo> carSources = new ArrayList<>();

    /**
     * Page number sent with the next request; while it is 1, the next response replaces the list
     * instead of adding to it.
     */
    private int page = 1;

    private int index = 0;

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mRecyclerView;
    private NewMyCarSourceAdapter adapter;


    @BindView(R.id.no_data)
    LinearLayout no_data;

    private void initView() {
        // Texts and image for the empty-state view that updateList and fail show when there are no
        // items.
        empty_tv.setText("暂无车源");
        empty_iv.setImageResource(R.drawable.empty_car_source);

        mRecyclerView.setLinearLayout();
        mRecyclerView.setColorSchemeResources(R.color.app_letter, R.color.red);


        adapter = new NewMyCarSourceAdapter(getActivity(), carSources);
        mRecyclerView.setAdapter(adapter);

        // The cast needs the list widget's parent to be a RelativeLayout; here the right margin is
        // set to zero.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.rightMargin = 0;
        mRecyclerView.setLayoutParams(layoutParams);


        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the next response replace carSources instead of
                // appending to it.
                page = 1;
                requestCarSources(tabTitle);
            }

            @Override
            public void onLoadMore() {
                // Requests whatever page updateList last moved page to, so pages follow on from
                // each other.
                requestCarSources(tabTitle);
            }
        });

        mRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The activity's manager view is shown when scrolling stops and hidden when a drag
                // starts; SETTLING leaves it as it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((BusinessInfoActivity) getHostActivity()).showManager();
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ((BusinessInfoActivity) getHostActivity()).closeManager();
                }
            }
        });
    }


    /**
     * initData2 reads the title back from its bundle under tabTitleKey.
     */
    public static BusinessInfoCarSourceExpandFragment newInstance(String title) {

        Bundle args = new Bundle();
        args.putString(tabTitleKey, title);
        BusinessInfoCarSourceExpandFragment fragment = new BusinessInfoCarSourceExpandFragment();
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
    protected void onEventBusMainThread(EventInfo o) {
        // Reloads from page 1 whenever a refreshMyBuyOrSell event arrives.
        if (EventInfo.refreshMyBuyOrSell == o.getEventTypeWithInt()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment goes from hidden to shown.
        if (!hidden && !isHidden()) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refresh() {
        // Does nothing while the views are not bound, so callers may call it at any point in the
        // lifecycle.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
            mRecyclerView.setRefreshing(true);
        }
    }

    public TextView countTv;

    /**
     * The success callback writes the total count to index 0 of this list.
     */
    public void setCountViews(ArrayList<TextView> countViews) {
        this.countViews = countViews;
    }

    public ArrayList<TextView> countViews = new ArrayList<>();

    @Override
    protected void initData2(Bundle savedInstanceState) {
        tabTitle = savedInstanceState.getString(tabTitleKey);
        // Looks up no_data again through the activity's view tree instead of keeping only the
        // bound view; the result may be null, which updateList and fail both check.
        no_data = getActivity().findViewById(R.id.no_data);
        // initView must run before any refresh, because it creates the adapter and the listener
        // that refresh() relies on.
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
     * Paging rule: on page 1, a list of 10 or more items moves page to 2, and the list replaces
     * carSources; with 7 items page stays 1, so load-more asks for page 1 again and replaces the
     * list. On later pages, page always goes up by one and the items are appended, for example
     * page 2 with 4 items makes page 3.
     */
    private void updateList(List list) {
        if (page == 1) {
            if (list != null && list.size() >= 10) {
                page++;
            }
            carSources.clear();
            if (list != null) {
                carSources.addAll(list);
            }
        } else {
            page++;
            carSources.addAll(list);
        }
        // The empty view is hidden only when carSources has at least one item; null or empty
        // results show it.
        if (no_data != null && carSources.size() > 0) {
            no_data.setVisibility(View.GONE);
        } else if (no_data != null) {
            no_data.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        if (mRecyclerView != null) {
            // Stops both the refresh spinner and the load-more footer after the list has been
            // updated.
            mRecyclerView.setPullLoadMoreCompleted();
        }

    }


    @BindView(R.id.empty_tv)
    TextView empty_tv;
    @BindView(R.id.empty_iv)
    ImageView empty_iv;


    private void requestCarSources(String tabTitle) {

        BaseForm baseForm = new BaseForm();
        String userId;

        // Uses the host's business id when it is non-empty; otherwise it uses the signed-in user's
        // id.
        if (TextUtils.isEmpty(((BusinessInfoActivity) getHostActivity()).getBusinessId())) {
            userId = UserUtils.getInstance().getUserInfo().getId();
        } else {
            userId = ((BusinessInfoActivity) getHostActivity()).getBusinessId();
        }
        baseForm.addParam("page", page).addParam("userId", userId);

        String json = baseForm.toJson();

        Net.post(ApiUrls.SELL_CAR_LIST, json, new Net.CallBack<BusinessSellCarListBean>() {
            @Override
            protected void success(BusinessSellCarListBean businessSellCarListBean, @NonNull String resMsg) {
                updateList(businessSellCarListBean.getCarList());
                // A count of 0 clears the label instead of showing "0"; 12 shows "12".
                countViews.get(0).setText(businessSellCarListBean.getCarSourceCount() == 0 ? "" : businessSellCarListBean.getCarSourceCount() + "");
            }

            @Override
            protected void fail(@NonNull Throwable e) {
                // On failure, the empty view is shown only if nothing has loaded yet; items
                // already shown stay in place.
                if (carSources != null && carSources.size() <= 0) {
                    if (no_data != null) {
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
                if (mRecyclerView != null) {
                    mRecyclerView.setPullLoadMoreCompleted();
                }
            }
        });
    }
}
