/*
 * Shows a paged list of car sources with four drop-down filters (series or model, appearance,
 * area, sort), in one of three modes chosen by the data type argument: keyword search, car-series
 * search, or sources usable with a red packet. onCreateView reads the arguments and calls
 * initView, which builds the content views, the list adapters and the filter menus, and starts the
 * first request for the series and red-packet modes. Every filter click, pull-to-refresh, reload
 * or load-more goes through reloadCurrentData to the request method for the current mode. The
 * fields page, order, out_look, cararea1, car_series_name and new_car_catalog_id are shared
 * between the UI callbacks and the requests. onNext routes the reply to a handler that refills the
 * filter lists on page 1 and then passes the cars to showCarSources.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.CarSourceListAdapter;
import com.cyravan.maiwo.adapter.ListDropDownAdapter;
import com.cyravan.maiwo.adapter.SeriesDropDownAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.CarSeriesSearchInfo;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.RedPacketInfo;
import com.cyravan.maiwo.bean.SearchCarInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.view.DropDownMenu;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registered as the callback for every request it sends, so onStart, onNext, onCompleted and
 * onError arrive here for all three modes.
 */
public class CarSearchResultFragment extends Fragment implements View.OnClickListener, ResultCallback {
    private static final String TAG = "CarSearchResultFragment";
    public static final String KEY_CAR_SERIES_ID = "car_series_id";

    /**
     * Mode values stored in dataType. TYPE_NONE is keyword search, and nothing is requested for it
     * until a caller invokes requestSearch.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_CAR_SERIES = 1;
    public static final int TYPE_RED_PACKET = 2;
    public static final String KEY_DATA_TYPE = "data_type";
    private int dataType;

    public static final String KEY_RED_PACKET_INFO = " red_packet_info";
    private RedPacketInfo redPacketInfo;
    private String carSeriesId;

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    private LoadMoreAdapter loadMoreAdapter;
    private ListDropDownAdapter catalogAdapter, outlookAdapter, careaAdapter, sortAdapter;
    private SeriesDropDownAdapter seriesAdapter;

    /**
     * The first title is replaced with the model label in car-series mode, before the menu is
     * built from this array.
     */
    private String[] dropDownTitles = {"车系", "外观", "地区", "排序"};
    /**
     * The row index becomes the order parameter: 0 (default) sends an empty string and 2 sends
     * "2".
     */
    private String[] sortArr = {"默认排序", "价格从高到底", "价格从低到高", "更新时间"};

    private List<String> catalogs = new ArrayList<>();
    private List<String> outlook = new ArrayList<>();
    private List<String> cararea = new ArrayList<>();
    /**
     * counts1, counts2 and counts3 hold the per-option counts for catalogs, outlook and cararea,
     * index for index, and both lists of a pair are refilled together.
     */
    private List<String> counts1 = new ArrayList<>();
    private List<String> counts2 = new ArrayList<>();
    private List<String> counts3 = new ArrayList<>();

    private List<CarSeriesSearchInfo.CatalognameBean> series = new ArrayList<>();
    private List<View> popupViews = new ArrayList<>();

    /**
     * Current filter values sent with every request. An empty string means no filter, which is
     * what the "全部" (all) rows map to.
     */
    private String order = "";
    private String car_series_name = "";
    private String new_car_catalog_id = "";
    private String out_look = "";
    private String cararea1 = "";


    TextView reloadDataButton;
    RelativeLayout errorLayout;
    RecyclerView recyclerView;
    private CarSourceListAdapter carSourceAdapter;
    SwipeRefreshLayout refreshLayout;
    TextView findCarButton;
    RelativeLayout emptyListLayout;
    TextView carDetailTip;
    RelativeLayout otherCarTipsLayout;

    View contentView;

    private String keyWords;

    /**
     * Order matters here: initContentView must run first because it assigns the views used below,
     * and carSourceAdapter must exist before initRecyclerView wraps it in LoadMoreAdapter.
     */
    private void initView() {
        if (dataType == TYPE_CAR_SERIES) {
            dropDownTitles[0] = "车型";
        }
        initContentView();
        if (dataType == TYPE_RED_PACKET) {
            // Only red-packet mode hands the packet to the row adapter.
            carSourceAdapter = new CarSourceListAdapter(carSources, getActivity(), redPacketInfo);
        } else {
            carSourceAdapter = new CarSourceListAdapter(carSources, getActivity());
        }

        initRecyclerView();
        initDropDownMenu();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1, so showCarSources replaces the list rather
                // than appending to it.
                page = 1;
                reloadCurrentData();
            }
        });

        refreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);
        if (dataType == TYPE_CAR_SERIES) {
            requestCarSeriesSearch();
        } else if (dataType == TYPE_RED_PACKET) {
            requestRedPacketSearch();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_find_car:

                // When no user is logged in, a click on the find-car button does nothing.
                if (UserUtils.getInstance().isLogin()) {
                    // A null or "0" value opens the introduction screen. Any other value is passed
                    // on as the status.
                    if (UserUtils.getInstance().getUserInfo().getIs_accept_findcar() != null && !UserUtils.getInstance().getUserInfo().getIs_accept_findcar().equals("0")) {
                        ActivityNavigator.openFindCarByStatus(getActivity(), UserUtils.getInstance().getUserInfo()
                                .getIs_accept_findcar());
                    } else {
                        ActivityNavigator.openFindCarIntroduction(getActivity());
                    }
                }
                break;

            case R.id.reload_data:
                // The reload button sits on the error layout shown by onError, and it retries from
                // page 1.
                page = 1;
                reloadCurrentData();
                break;
        }
    }

    /**
     * 初始化 DropDownMenu
     */
    private void initDropDownMenu() {

        // One ListView per tab. popupViews must list them in the same order as dropDownTitles,
        // because setMenuViews pairs them by position.
        final ListView seriesView = new ListView(getActivity());
        seriesView.setDividerHeight(0);
        // Car-series mode fills the first tab from series, which is rebuilt from
        // CarSeriesSearchInfo. The other modes use plain names with counts from catalogs and
        // counts1.
        if (dataType == TYPE_CAR_SERIES) {
            seriesAdapter = new SeriesDropDownAdapter(series, getActivity());
            seriesView.setAdapter(seriesAdapter);
        } else {
            catalogAdapter = new ListDropDownAdapter(getActivity(), catalogs, counts1);
            seriesView.setAdapter(catalogAdapter);
        }

        final ListView externalView = new ListView(getActivity());
        externalView.setDividerHeight(0);

        outlookAdapter = new ListDropDownAdapter(getActivity(), outlook, counts2);
        externalView.setAdapter(outlookAdapter);

        final ListView areaView = new ListView(getActivity());
        areaView.setDividerHeight(0);

        careaAdapter = new ListDropDownAdapter(getActivity(), cararea, counts3);
        areaView.setAdapter(careaAdapter);

        final ListView orderView = new ListView(getActivity());
        orderView.setDividerHeight(0);

        // Null counts because the sort options are fixed and have no totals.
        sortAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(sortArr), null);
        orderView.setAdapter(sortAdapter);

        // Cleared first so that a second call does not add a second set of four views.
        popupViews.clear();
        popupViews.add(seriesView);
        popupViews.add(externalView);
        popupViews.add(areaView);
        popupViews.add(orderView);

        // 点击车系
        seriesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dataType == TYPE_CAR_SERIES) {
                    // Series mode filters by the catalog id of the clicked row. The other modes
                    // filter by the name, and the "全部" row clears the filter.
                    new_car_catalog_id = series.get(position).getCatalogid();
                } else {
                    catalogAdapter.setSelectedPosition(position);
                    car_series_name = catalogs.get(position);
                    if (car_series_name.equals("全部")) {
                        car_series_name = "";
                    }
                }
                // Each filter click closes the menu and reloads from page 1 with the new value,
                // keeping the other filters unchanged.
                mDropDownMenu.closeMenu();
                page = 1;
                reloadCurrentData();
            }
        });

        // 外观
        externalView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                outlookAdapter.setSelectedPosition(position);
                out_look = outlook.get(position);
                if (out_look.equals("全部")) {
                    out_look = "";
                }
                mDropDownMenu.closeMenu();
                page = 1;
                reloadCurrentData();
            }
        });

        // 地区
        areaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                careaAdapter.setSelectedPosition(position);
                cararea1 = cararea.get(position);
                if (cararea1.equals("全部")) {
                    cararea1 = "";
                }
                mDropDownMenu.closeMenu();
                page = 1;
                reloadCurrentData();
            }
        });

        // 排序
        orderView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the sort position to the server code, so position 1 (price high to low)
                // sends "1" and the default row sends nothing.
                if (position != 0) {
                    order = position + "";
                } else {
                    order = "";
                }
                sortAdapter.setSelectedPosition(position);
                mDropDownMenu.closeMenu();
                page = 1;
                reloadCurrentData();
            }
        });

        // contentView is the list layout inflated in initContentView, and the menu hosts it
        // beneath the tabs.
        mDropDownMenu.setMenuViews(Arrays.asList(dropDownTitles), popupViews, contentView);
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Lets up to 10 spare row views of view type 0 be kept for reuse.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);

        loadMoreAdapter = new LoadMoreAdapter(carSourceAdapter, 0);
        loadMoreAdapter.setFooterLayoutRes(R.layout.default_loading);
        // Fires when the footer is reached while load-more is enabled. The next page is then
        // requested with the same filters, and showCarSources appends the result.
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                page++;
                reloadCurrentData();
            }
        });
        recyclerView.setAdapter(loadMoreAdapter);
    }

    /**
     * Shows the banner above the list. Red-packet mode always uses the red-packet text. The other
     * modes show the third-party text only when the first car has source_type 2, so the check
     * looks at the first car alone.
     */
    private void updateCarTips() {
        if (!carSources.isEmpty()) {

            if (dataType == TYPE_RED_PACKET) {

                carDetailTip.setText("以下车源可使用该红包");
                otherCarTipsLayout.setVisibility(View.VISIBLE);

            } else if (carSources.get(0).getSource_type() == 2) {
                carDetailTip.setText("以下车源来自第三方，仅供参考");
                otherCarTipsLayout.setVisibility(View.VISIBLE);
            } else {
                otherCarTipsLayout.setVisibility(View.GONE);
            }
        } else {
            otherCarTipsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the request for the current mode with the current page and filters. Callers set page
     * first: 1 to replace the list, or page+1 to append to it.
     */
    private void reloadCurrentData() {

        if (dataType == TYPE_CAR_SERIES) {
            requestCarSeriesSearch();
        } else if (dataType == TYPE_RED_PACKET) {
            requestRedPacketSearch();
        } else {
            requestSearch(keyWords);
        }
    }


    public void requestRedPacketSearch() {
        // The spinner is shown only for a first-page load. onCompleted or onError hides it again.
        if (page == 1) {
            refreshLayout.setRefreshing(true);
        }
        // Sends the appearance filter as "outlook", together with the packet id. redPacketInfo
        // must therefore be non-null in this mode.
        String str = new BaseForm().addParam("outlook", out_look)
                .addParam("cararea", cararea1)
                .addParam("order", order)
                .addParam("page", page).addParam("car_series_name", car_series_name)
                .addParam("redPacketId", redPacketInfo.getRed_packet_id())
                .toJson();
        Logger.info(TAG, "startRedPacketSearch params=" + str);
        ApiRequests.searchCanUseCarSource(str, this);
    }


    /**
     * On page 1 the list is replaced. An empty result hides the filter tabs and shows the empty
     * layout. Later pages are appended. hasMore is true only when a batch has at least 10 items,
     * so a batch of 7 turns load-more off.
     */
    private void showCarSources(List<CarSourceInfo> list) {
        errorLayout.setVisibility(View.GONE);
        if (page == 1) {
            carSources.clear();

            if (list.size() == 0) {
                mDropDownMenu.setTabMenuVisibility(View.GONE);
                emptyListLayout.setVisibility(View.VISIBLE);
                hasMore = false;
            } else {
                mDropDownMenu.setTabMenuVisibility(View.VISIBLE);
                emptyListLayout.setVisibility(View.GONE);

                carSources.addAll(list);
                hasMore = list.size() < 10 ? false : true;
            }
        } else {
            hasMore = list.size() < 10 ? false : true;
            carSources.addAll(list);
        }

        loadMoreAdapter.setLoadMoreEnabled(hasMore);
        updateCarTips();

        // Posted to the RecyclerView's message queue, so the wrapper is notified after this
        // callback returns and not in the middle of it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                loadMoreAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Public entry that clears every filter and the selected rows back to page 1 without sending a
     * request, so the caller must request again. It also hides the banner, empty and error
     * layouts.
     */
    public void resetFilters() {
        page = 1;
        order = "";
        car_series_name = "";
        out_look = "";
        cararea1 = "";
        catalogAdapter.setSelectedPosition(0);
        outlookAdapter.setSelectedPosition(0);
        careaAdapter.setSelectedPosition(0);
        sortAdapter.setSelectedPosition(0);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                loadMoreAdapter.notifyDataSetChanged();
            }
        });

        emptyListLayout.setVisibility(View.VISIBLE);
        otherCarTipsLayout.setVisibility(View.GONE);
        emptyListLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

    }

    public void requestCarSeriesSearch() {

        if (page == 1) {
            refreshLayout.setRefreshing(true);
        }

        // This mode sends the appearance filter as "out_look" and filters by series id and catalog
        // id, not by series name.
        String str = new BaseForm().addParam("out_look", out_look).addParam("cararea", cararea1)
                .addParam("order", order)
                .addParam("page", page).addParam("car_series_id", carSeriesId)
                .addParam("new_car_catalog_id", new_car_catalog_id)
                .toJson();

        ApiRequests.searchCarSourceBySerial(str, this);

        Logger.info(TAG, "searchCarSeries params=" + str);
    }

    /**
     * carSeriesId may be null for the keyword and red-packet modes, and redPacketInfo must be set
     * for TYPE_RED_PACKET.
     */
    public static CarSearchResultFragment newInstance(RedPacketInfo redPacketInfo, String carSerisesId, int dataType) {
        CarSearchResultFragment fragment = new CarSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CAR_SERIES_ID, carSerisesId);
        bundle.putSerializable(KEY_DATA_TYPE, dataType);
        bundle.putSerializable(KEY_RED_PACKET_INFO, redPacketInfo);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Stores kw so that later reloads, filter clicks and load-more in keyword mode repeat the same
     * search.
     */
    public void requestSearch(String kw) {
        if (page == 1) {
            refreshLayout.setRefreshing(true);
        }
        keyWords = kw;

        String str = new BaseForm().addParam("outlook", out_look)
                .addParam("cararea",  cararea1)
                .addParam("order", order)
                .addParam("page", page).addParam("car_series_name", car_series_name)
                .addParam("keyWords", kw)
                .toJson();
        Logger.info(TAG, "startSearch params=" + str);
        ApiRequests.searchCarSource(str, this);
    }

    /**
     * hasMore gates the load-more footer. carSources is the list shared with carSourceAdapter, so
     * it is changed in place and never replaced. page starts at 1 and is reset to 1 by every
     * refresh or filter change.
     */
    private boolean hasMore = true;
    private List<CarSourceInfo> carSources = new ArrayList<>();
    private int page = 1;

    @Override
    public void onCompleted(int requestId, boolean fromCache) {

        // Returns when a callback arrives before initView has created the content views.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_car_search_result, container, false);
        ButterKnife.bind(this, contentView);

        // This reads the same key that newInstance writes through KEY_CAR_SERIES_ID.
        carSeriesId = getArguments().getString("car_series_id");
        dataType = getArguments().getInt(KEY_DATA_TYPE);
        redPacketInfo = (RedPacketInfo) getArguments().getSerializable(KEY_RED_PACKET_INFO);
        initView();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }


    @Override
    public void onError(Throwable e, int requestId, boolean fromCache) {
        e.printStackTrace();

        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        // A failed request hides the filter tabs and shows the error layout, whose reload button
        // retries page 1.
        mDropDownMenu.setTabMenuVisibility(View.GONE);

        emptyListLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(Object result, int requestId, boolean fromCache) {
        // Request codes 9 and 101 carry the keyword and red-packet search shape (SearchCarInfo).
        // Code 25 carries the series shape (CarSeriesSearchInfo).
        NetworkBean networkBean = AppUtils.parseNetworkBean(result);

        if (requestId == ApiRequests.REQUEST_CODE_9 || requestId == ApiRequests.REQUEST_CODE_101) {
            Logger.info(TAG, "ID_SEARCH_CAR_SOURCE  data=" + networkBean.getData());
            handleSearchResponse(networkBean);
        }

        if (requestId == ApiRequests.REQUEST_CODE_25) {
            Logger.info(TAG, "ID_SEARCH_CAR_BY_SERIES  data=" + networkBean.getData());
            handleSeriesResponse(networkBean);
        }

    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Empties all three option and count pairs used by the keyword and red-packet modes before a
     * page-1 rebuild, or when the reply cannot be parsed.
     */
    private void clearSearchLists() {
        catalogs.clear();
        counts1.clear();
        outlook.clear();
        counts2.clear();
        cararea.clear();
        counts3.clear();
    }

    /**
     * Empties the series-mode options. catalogs and counts1 are left alone because that mode's
     * first tab uses series.
     */
    private void clearSeriesLists() {
        series.clear();

        outlook.clear();
        counts2.clear();

        cararea.clear();
        counts3.clear();
    }

    /**
     * Inflated with no parent, because DropDownMenu attaches it later in setMenuViews.
     */
    private void initContentView() {
        contentView = getActivity().getLayoutInflater().inflate(R.layout.car_search_content, null);
        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.content_view);
        otherCarTipsLayout = (RelativeLayout) contentView.findViewById(R.id.other_car_tips);
        carDetailTip = (TextView) contentView.findViewById(R.id.car_detail_tip);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.result_recyclerView);
        reloadDataButton = (TextView) contentView.findViewById(R.id.reload_data);
        errorLayout = (RelativeLayout) contentView.findViewById(R.id.error_root_layout);
        emptyListLayout = (RelativeLayout) contentView.findViewById(R.id.empty_car_list);
        findCarButton = (TextView) contentView.findViewById(R.id.search_find_car);
        findCarButton.setOnClickListener(this);
        reloadDataButton.setOnClickListener(this);
    }

    /**
     * 更新或者车系等信息数据
     *
     * @param networkBean
     */
    private void handleSeriesResponse(NetworkBean networkBean) {

        // A reply that cannot be parsed is treated as an empty first page. It clears the options
        // and shows the empty state when page is 1.
        CarSeriesSearchInfo carSeriesSearchInfo = JsonUtils.fromJson(networkBean.getData(), CarSeriesSearchInfo.class);
        List<CarSourceInfo> data;
        if (carSeriesSearchInfo == null) {
            clearSeriesLists();
            data = Collections.emptyList();
        } else {
            // Filter options come only from a first-page reply. Later pages leave the menus as
            // they are and add cars only.
            if (page == 1) {
                clearSeriesLists();
                List<CarSeriesSearchInfo.CatalognameBean> catalognameBeen = carSeriesSearchInfo.getCatalogname();
                List<CarSeriesSearchInfo.OutlookBean> outlookBeen = carSeriesSearchInfo.getOutlook();
                List<CarSeriesSearchInfo.CarareaBean> carareaBeen = carSeriesSearchInfo.getCararea();

                for (int i = 0; i < outlookBeen.size(); i++) {
                    outlook.add(outlookBeen.get(i).getName());
                    counts2.add(outlookBeen.get(i).getCount() + "");
                }

                for (int i = 0; i < carareaBeen.size(); i++) {
                    cararea.add(carareaBeen.get(i).getName());
                    counts3.add(carareaBeen.get(i).getCount() + "");
                }

                // Sets the year-header flags before the rows reach the adapter.
                updateYearVisibility(catalognameBeen);
                series.addAll(catalognameBeen);
                seriesAdapter.notifyDataSetChanged();
                outlookAdapter.notifyDataSetChanged();
                careaAdapter.notifyDataSetChanged();

            }

            data = carSeriesSearchInfo.getData();
        }
        showCarSources(data);
    }

    /**
     * Does the same work as handleSeriesResponse, but here the first tab is filled with catalog
     * names and counts, not series beans.
     */
    private void handleSearchResponse(NetworkBean networkBean) {
        SearchCarInfo searchCarInfo = JsonUtils.fromJson(networkBean.getData(), SearchCarInfo.class);
        List<CarSourceInfo> data;
        if (searchCarInfo == null) {
            clearSearchLists();
            data = Collections.emptyList();
        } else {
            if (page == 1) {
                clearSearchLists();
                List<SearchCarInfo.CatalognameBean> catalognameBeen = searchCarInfo.getCatalogname();
                List<SearchCarInfo.OutlookBean> outlookBeen = searchCarInfo.getOutlook();
                List<SearchCarInfo.CarareaBean> carareaBeen = searchCarInfo.getCararea();

                for (int i = 0; i < catalognameBeen.size(); i++) {
                    catalogs.add(catalognameBeen.get(i).getName());
                    counts1.add(catalognameBeen.get(i).getCount() + "");
                }

                for (int i = 0; i < outlookBeen.size(); i++) {
                    outlook.add(outlookBeen.get(i).getName());
                    counts2.add(outlookBeen.get(i).getCount() + "");
                }

                for (int i = 0; i < carareaBeen.size(); i++) {
                    cararea.add(carareaBeen.get(i).getName());
                    counts3.add(carareaBeen.get(i).getCount() + "");
                }
                catalogAdapter.notifyDataSetChanged();
                outlookAdapter.notifyDataSetChanged();
                careaAdapter.notifyDataSetChanged();
            }
            data = searchCarInfo.getData();
        }
        showCarSources(data);
    }

    /**
     * Marks which series rows start a new year group. The first row is always false, and each
     * later row is true only when its iyear differs from the row before it. For example, years
     * 2018, 2018, 2019 give false, false, true.
     */
    private void updateYearVisibility(List<CarSeriesSearchInfo.CatalognameBean> catalognameBeen) {
        for (int i = 0; i < catalognameBeen.size(); i++) {
            CarSeriesSearchInfo.CatalognameBean catalognameBean = catalognameBeen.get(i);
            String iyear = catalognameBean.getIyear();

            if (i > 0) {
                String year = catalognameBeen.get(i - 1).getIyear();
                if (iyear.equals(year)) {
                    catalognameBean.setShowYear(false);
                } else {
                    catalognameBean.setShowYear(true);
                }
            } else {
                catalognameBean.setShowYear(false);
            }
        }
    }


    /**
     * Lets a caller choose the page before calling requestSearch or another request method, since
     * every request reads page.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
