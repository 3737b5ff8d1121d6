/*
 * Shows one tab of the user's car-finding requests as a paged pull-to-refresh list. The tab title
 * given to newInstance picks a state code from 0 to 4, which is sent with the page number to
 * getMyFindCarList. onNext passes the parsed list to bindCars, which replaces the rows for page 1
 * and appends rows for later pages. pageNo is shared by refresh, load-more and bindCars; it rises
 * by one after each successful page and only onRefresh resets it to 1. onResume and two event
 * types call the view's refresh.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.recyleview.MyFindCarAdapter;
import com.cyravan.maiwo.bean.MyFindCarInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFindCarListFragment extends BaseBindingFragment implements ResultCallback {

    public static String TAB_TITLE_KEY = "tab_title";
    private MyFindCarAdapter adapter;
    /**
     * Shared with the adapter, which is notified after every change.
     */
    private ArrayList<MyFindCarInfo.ListBean> carList = new ArrayList<>();
    public String tabTitle;
    /**
     * Next page to request; 1 means the next result replaces the whole list.
     */
    private int pageNo = 1;
    View contentView;
    @BindView(R.id.no_data_find_car)
    LinearLayout mNoDataFindCar;
    @BindView(R.id.no_data_message)
    TextView no_data_message;
    @BindView(R.id.my_recycler_view)
    PullLoadMoreRecyclerView mRecyclerView;

    private void requestCarList(String state) {
        ApiRequests.getMyFindCarList(new BaseForm().addParam("state", state).addParam("page", pageNo).toJson(), this);

    }


    /**
     * Maps the tab title to a state code; a title outside these five sends no request.
     */
    private void filterByState(String state) {
        if ("全部".equals(state)) {
            requestCarList("0");
        }
        if ("待支付".equals(state)) {
            requestCarList("1");
        }
        if ("寻车中".equals(state)) {
            requestCarList("2");

        }
        if ("我收到的报价".equals(state)) {
            requestCarList("3");

        }
        if ("寻车成功".equals(state)) {
            requestCarList("4");
        }

    }


    private void dispatchLazyLoad() {
        mRecyclerView.setLinearLayout();
        adapter = new MyFindCarAdapter(getHostActivity(), carList);
        mRecyclerView.setColorSchemeResources(R.color.app_letter, R.color.red);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests pageNo as the last successful page left it.
                filterByState(tabTitle);
            }

            @Override
            public void onRefresh() {
                // Reset first so that the response takes the replace branch in bindCars.
                pageNo = 1;
                filterByState(tabTitle);
            }
        });
    }


    public static MyFindCarListFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString(TAB_TITLE_KEY, key);
        MyFindCarListFragment fragment = new MyFindCarListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        if (mRecyclerView != null) {
            mRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onError(Throwable error, int requestId, boolean fromCache) {
        // Skips UI work once the activity is gone or finishing.
        if (getHostActivity() == null || getHostActivity().isFinishing()) return;
        // The empty view appears only when nothing has loaded yet; rows already shown stay.
        if (carList != null && carList.size() <= 0) {
            if (mNoDataFindCar != null) {
                mNoDataFindCar.setVisibility(View.VISIBLE);

            }
        }
        if (mRecyclerView != null) {
            mRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    protected void onEventBusMainThread(EventInfo event) {
        if (EventInfo.refreshMyFindCar == event.getEventTypeWithInt()) {
            mRecyclerView.refresh();
            mRecyclerView.setRefreshing(true);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfo event) {
        // FIND_CAR_LIST_UPDATE triggers the same refresh as refreshMyFindCar.
        if (event.getEventTypeWithInt() == EventInfo.FIND_CAR_LIST_UPDATE) {

            mRecyclerView.refresh();
            mRecyclerView.setRefreshing(true);

        }

    }

    @Override
    public void onNext(Object response, int requestId, boolean fromCache) {
        NetworkBean networkBean = AppUtils.parseNetworkBean(response);

        // Non-success codes and a null bean are dropped without any message.
        if ("0000".equals(networkBean.getCode())) {
            MyFindCarInfo bean = JsonUtils.fromJson(networkBean.getData(), MyFindCarInfo.class);
            if (bean != null) {
                List<MyFindCarInfo.ListBean> list = bean.getList();
                bindCars(list);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.recyleview_layout_one;
    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mRecyclerView.refresh();
        mRecyclerView.setRefreshing(true);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        readArguments(savedInstanceState);
        dispatchLazyLoad();
    }

    private void bindCars(List<MyFindCarInfo.ListBean> data) {
        if (pageNo == 1) {
            //刷新 先清数据 重新添加
            carList.clear();
            // data must not be null, or addAll throws.
            carList.addAll(data);
            // After page 1, pageNo is 2, so the next load-more asks for page 2.
            pageNo++;
            // A first page of fewer than 10 rows means there are no more pages; e.g. 7 rows turns
            // load-more off and 10 turns it on. Later pages leave this flag unchanged.
            if (data.size() < 10) {
                mRecyclerView.setHasMore(false);
            } else {
                mRecyclerView.setHasMore(true);
            }
        } else {
            pageNo++;
            carList.addAll(data);
        }
        adapter.notifyDataSetChanged();

        // Hidden first, then shown again if the list is still empty after binding.
        mNoDataFindCar.setVisibility(View.GONE);
        if (carList.size() <= 0) {
            mNoDataFindCar.setVisibility(View.VISIBLE);
        }
    }


    private void readArguments(Bundle arguments) {
        // Reads the tab title from the bundle it is given, under TAB_TITLE_KEY, and blanks the
        // no-data message.
        tabTitle = arguments.getString(TAB_TITLE_KEY);
        no_data_message.setText("");

    }


}
