/*
 * Shows a paged list of the user's own car listings, with one instance per status tab such as 已上架
 * or 审核中. newInstance stores the tab title and a warehouse flag as arguments. initData2 reads them
 * and sets up the recycler, adapter and pull listeners before the base class's lazy load calls
 * refresh. Pull-to-refresh resets pageIndex to 1 and pull-up loads the next page; both go through
 * loadByStatus and requestList, with this fragment as the ResultCallback. onListLoaded merges
 * results into carSourceList, advances pageIndex, toggles the empty view and posts the tab's item
 * count on EventBus, while events from other screens trigger a redraw or a reload.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.recyleview.MyCarSourceAdapter;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.Logger;
import com.google.gson.reflect.TypeToken;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/*
 *我的车源
 * */
public class MyCarSourceListFragment extends BaseBindingFragment implements ResultCallback {

    @BindView(R.id.my_recycler_view)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_message)
    TextView no_data_message;

    /**
     * Argument keys shared by newInstance, which writes them, and initArguments, which reads them.
     */
    public static String tabTitleArgKey = "tab_title";
    public static String inWarehouseArgKey = "tab_is_in_warehouse";


    /**
     * 是否是展厅车源
     */
    public Boolean inWarehouse;
    //车源信息的集合
    private List<CarSourceInfo> carSourceList = new ArrayList<>();
    /**
     * The next page to request, counted from 1. Pull-to-refresh resets it, and only onListLoaded
     * advances it.
     */
    private int pageIndex = 1;
    public String tabTitle;//车源状态标识
    private MyCarSourceAdapter adapter;
    private UserInfo userInfo;

    /**
     * Needs the bound views because it writes the empty-state text; for example, tab 已下架 gives
     * "暂无已下架车源". A missing warehouse flag reads as false.
     */
    private void initArguments(Bundle arguments) {
        tabTitle = arguments.getString(tabTitleArgKey);
        inWarehouse = arguments.getBoolean(inWarehouseArgKey);
        userInfo = UserUtils.getInstance().getUserInfo();
        no_data_message.setText("暂无" + tabTitle + "车源");
    }

    private void dispatchLazyLoad() {
        mRecyclerView.setLinearLayout();
        // carSourceList is handed over once here and afterwards only changed in place, with
        // notifyDataSetChanged after each change.
        adapter = new MyCarSourceAdapter(getHostActivity(), carSourceList, tabTitle);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setColorSchemeResources(R.color.app_letter, R.color.red);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onListLoaded replace the list instead of appending to
                // it.
                pageIndex = 1;
                loadByStatus(tabTitle);
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses the current pageIndex, which onListLoaded already advanced
                // after the previous page.
                loadByStatus(tabTitle);
            }
        });

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refresh();
    }


    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        // The null check covers a reply that arrives after the views were unbound.
        if (mRecyclerView != null) {
            mRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void onError(Throwable error, int requestId, boolean fromCache) {
        // Skips UI changes once the host is gone or finishing. The empty view appears only when
        // nothing was loaded before, so an error on a later page keeps the rows already shown.
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            if (carSourceList.size() <= 0) {
                noData.setVisibility(View.VISIBLE);
            }
            mRecyclerView.setPullLoadMoreCompleted();
        }
    }

    /**
     * Expects tabTitle and adapter to be set by initData2(). Depending on the tab, an event either
     * reloads from the server or only redraws the current list.
     */
    @Override
    protected void onEventBusMainThread(EventInfo event) {
        EventInfo event1 = event;
        event.getEventTypeWithInt();
        if (EventInfo.setRefresh == event1.getEventTypeWithInt()) {
            if (tabTitle.equals("已上架")) {
                adapter.notifyDataSetChanged();
            }
        }
        // On a sold-in event the 已下架 tab only redraws and the 已上架 tab reloads from the server; the
        // sold-out branch below does the reverse.
        if (EventInfo.setSoldIn== event1.getEventTypeWithInt()) {
            if (tabTitle.equals("已下架")) {
                adapter.notifyDataSetChanged();
            }
            if (tabTitle.equals("已上架")) {
                refresh();
            }
        }
        if (EventInfo.setSoldOut== event1.getEventTypeWithInt()) {
            if (tabTitle.equals("已下架")) {
                refresh();
            }
            if (tabTitle.equals("已上架")) {
                adapter.notifyDataSetChanged();
            }
        }
        //删除
        if (EventInfo.setCarDelete== event1.getEventTypeWithInt()) {
            // A delete redraws every tab except 已上架, a price change redraws every tab except 被拒绝,
            // and an edit reloads only 审核中.
            if (!tabTitle.equals("已上架")) {
                adapter.notifyDataSetChanged();
            }
        }
        //修改价格
        if (EventInfo.updateCarSourcePrice== event1.getEventTypeWithInt()) {
            if (!tabTitle.equals("被拒绝")) {
                adapter.notifyDataSetChanged();
            }
        }
        if (EventInfo.editCarSource == event1.getEventTypeWithInt()) {
            if (tabTitle.equals("审核中")) {
                refresh();
            }
        }
    }


    @Override
    public void onNext(Object response, int requestId, boolean fromCache) {
        try {
            // Only the 已上架 tab requests cached copies, so every other tab drops cached replies and
            // waits for the network reply.
            if (fromCache && !tabTitle.equals("已上架")) {
                Logger.error("findcar", "标题：" + tabTitle + "  " + "isCache:" + fromCache + "  " + "index:" + pageIndex);
                return;
            }
            Logger.error("findcar", "标题：" + tabTitle + "  " + "isCache:" + fromCache + "  " + "index:" + pageIndex);
            NetworkBean networkBean = AppUtils.parseNetworkBean(response);
            // Any code other than "0000" leaves both the list and pageIndex unchanged.
            if ("0000".equals(networkBean.getCode())) {
                List<CarSourceInfo> list = JsonUtils.fromJson(networkBean.getData(), new TypeToken<List<CarSourceInfo>>() {}.getType());
                onListLoaded(list, fromCache);
            }
        } catch (Exception e) {
            // Parsing failures take the same path as a network error, so the empty view is shown
            // if the list is still empty.
            onError(e, requestId, fromCache);
        }

    }

    @Override
    public void onStart(int requestId, boolean fromCache) {
    }

    /**
     * Needs mRecyclerView bound; it runs on the first lazy load and whenever an event asks for a
     * reload.
     */
    public void refresh() {
        mRecyclerView.refresh();
        mRecyclerView.setRefreshing(true);
    }

    @Override
    protected void initData2(Bundle bundle) {
        initArguments(bundle);
        // sets up the list and its refresh listener before BaseBindingFragment's lazy load refreshes it
        dispatchLazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyleview_layout_one;
    }


    /**
     * inHall becomes the inWarehouse argument, which makes requests send source_type 6 instead of
     * 0.
     */
    public static MyCarSourceListFragment newInstance(String tab, boolean inHall) {
        Bundle bundle = new Bundle();
        bundle.putString(tabTitleArgKey, tab);
        bundle.putBoolean(inWarehouseArgKey, inHall);
        MyCarSourceListFragment fragment = new MyCarSourceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Maps the tab title to the (is_approve, is_sell) pair: 已上架 gives 1/1, 已下架 gives 1/0, 审核中
     * gives 0/1 and 被拒绝 gives 2/1. Any other title sends no request. Only the first page of 已上架
     * asks for a cached copy.
     */
    private void loadByStatus(String value) {
        if ("已上架".equals(value)) {
            boolean needCache = pageIndex == 1;
            requestList("1", "1", needCache);
        }
        if ("已下架".equals(value)) {
            boolean needCache = false;
            requestList("1", "0", needCache);
        }
        if ("审核中".equals(value)) {
            boolean needCache = false;
            requestList("0", "1", needCache);
        }
        if ("被拒绝".equals(value)) {
            boolean needCache = false;
            requestList("2", "1", needCache);
        }
    }


    private void requestList(String isApprove, String isSell, boolean needCache) {
        String json = new BaseForm()
                .addParam("page", pageIndex)
                .addParam("id", userInfo.getId())
                .addParam("is_sell", isSell)
                .addParam("is_approve", isApprove)
                .addParam("brand", "*")
                .addParam("source_type", inWarehouse ? 6 : 0)
                .toJson();
        // The reply is delivered to this fragment's onStart, onNext, onError and onCompleted.
        ApiRequests.getMyCarSourceList(json, needCache, this);
    }

    private void onListLoaded(List<CarSourceInfo> list, boolean isCache) {
        EventInfo eventInfo;
        // Page 1 replaces the list. A network reply of exactly 10 rows moves pageIndex to 2, so
        // the next pull-up asks for page 2. A reply of 7 rows, or any cached reply, leaves
        // pageIndex at 1. Later pages always append and advance; for example, a page-2 reply moves
        // pageIndex to 3.
        if (pageIndex == 1) {
            carSourceList.clear();
            carSourceList.addAll(list);
            if (!isCache && carSourceList.size() == 10) {
                pageIndex++;
            }
            adapter.notifyDataSetChanged();
        } else {
            pageIndex++;
            carSourceList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Hidden first, then shown again only when the merged list is empty.
        noData.setVisibility(View.GONE);
        if (carSourceList.size() <= 0) {
            noData.setVisibility(View.VISIBLE);
        }
        // Posts the number of rows loaded so far for this tab; the default branch covers 已上架 and
        // any other title.
        switch (tabTitle) {
            case "已下架":
                eventInfo = new EventInfo<>(EventInfo.CAR_SOURCE_DOWN_COUNT, carSourceList.size());
                EventBus.getDefault().post(eventInfo);
                break;
            case "被拒绝":
                eventInfo = new EventInfo<>(EventInfo.CAR_SOURCE_REFUSE_COUNT, carSourceList.size());
                EventBus.getDefault().post(eventInfo);
                break;
            case "审核中":
                eventInfo = new EventInfo<>(EventInfo.CAR_SOURCE_CHECK_COUNT, carSourceList.size());
                EventBus.getDefault().post(eventInfo);
                break;
            default:
                eventInfo = new EventInfo<>(EventInfo.CAR_SOURCE_UP_COUNT, carSourceList.size());
                EventBus.getDefault().post(eventInfo);
                break;
        }
    }
}
