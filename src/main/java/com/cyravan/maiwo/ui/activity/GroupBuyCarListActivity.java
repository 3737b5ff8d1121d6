/*
 * Lists group-buy cars in two tabs, type 1 and type 2, with region, brand and model drop-down
 * filters, a keyword search, pull-to-refresh and paging. Each change of tab, filter or search
 * resets the paging cursors sortVal and successSortVal to "0" and calls getData. getData posts the
 * current filters and, for the latest response only, refills groupBuyList and rebuilds the three
 * filter lists from that response. Both list adapters share groupBuyList, and resetFilters chooses
 * which one the LoadMoreAdapter wraps. setupDropDownMenu must run before switchTab, because
 * resetFilters uses the drop-down adapters it creates.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.GroupBuyListAdapter;
import com.cyravan.maiwo.adapter.HappyGroupBuyAdapter;
import com.cyravan.maiwo.adapter.ListDropDownAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.CityInfo;
import com.cyravan.maiwo.bean.GroupBuyBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.download2.ExposureTracker;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.DeleteEditText;
import com.cyravan.maiwo.ui.view.DropDownMenu;
import com.cyravan.maiwo.ui.view.GroupBuyUserNotificationView;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.Logger;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 团购车辆集合界面
 */

public class GroupBuyCarListActivity extends BaseActivity {
    /**
     * Intent extra key for the tab to open; onCreate reads it into groupType and falls back to 1
     * when it is absent.
     */
    public static final String CURRENT_POSITION = "current_position";
    /**
     * Content view inflated in initViews that holds the list and the refresh layout; the
     * DropDownMenu hosts it below its tabs.
     */
    View rootView;
    @BindView(R.id.et_search)
    DeleteEditText mEtSearch;
    @BindView(R.id.car_search)
    TextView mCarSearch;
    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.tvGroupBuy)
    TextView mTvGroupBuy;
    @BindView(R.id.tvGroupHappyBuy)
    TextView mTvGroupHappyBuy;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.groupBuyUserNotificationView)
    GroupBuyUserNotificationView mGroupBuyUserNotificationView;

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Both list adapters share this list, so any change shows in whichever adapter is currently
     * wrapped.
     */
    private List<GroupBuyBean.GroupBuyListBean> groupBuyList = new ArrayList<>();
    private GroupBuyListAdapter groupBuyAdapter;  //团购列表适配器
    private LoadMoreAdapter loadMoreAdapter;
    private ListDropDownAdapter brandAdapter;
    /**
     * Maps each brand to its model entries, parsed from the latest response; updateCatalogList
     * reads it while a brand is selected.
     */
    private Map<String, List<String>> brandCatalogMap;
    private HappyGroupBuyAdapter happyGroupBuyAdapter;  //欢乐团适配器
    private ListDropDownAdapter catalogAdapter;
    private List<View> dropDownViews = new ArrayList<>();
    /**
     * The title order matches the order of dropDownViews: region, brand, model. setupDropDownMenu
     * replaces the first title with the stored province when a city is saved.
     */
    private String[] tabTitles = {"地区", "品牌", "车型"};
    private List<String> categoryItems = new ArrayList<>();
    private List<String> brandItems = new ArrayList<>();
    private ListDropDownAdapter provAdapter;
    private List<String> provItems = new ArrayList<>();
    private List<String> catalogNames = new ArrayList<>();
    private List<String> catalogLabels = new ArrayList<>();
    private GroupBuyBean groupBuyBean;
    private String catalogName = "";
    private String brandName = "";
    private String province = "";
    private String searchWord = "";
    /**
     * Paging cursors sent with each request. "0" asks for the first page and makes the reply
     * replace the list. Later values are copied from the last response to fetch the next page.
     */
    private String sortVal = "0";
    private String successSortVal = "0";
    /**
     * Incremented for every request. A response whose number is no longer the latest is ignored,
     * so a slow earlier reply cannot overwrite newer results.
     */
    private int requestSeq = 0;
    /**
     * 1 selects the group-buy adapter; any other value selects the happy-group adapter.
     */
    private int groupType = 1;
    private CityInfo cityInfo;

    private void initView() {
        initViews();
        setupRecyclerView();
        // switchTab ends in resetFilters, which sends the first request, so the list views and
        // drop-down adapters must already exist at this point.
        switchTab(groupType);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sortVal = "0";
                successSortVal = "0";
                getData();
            }
        });

        // 设置下拉进度的主题颜色
        refreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red);
        // Clearing the search box drops the keyword and reloads from the first page; the drop-down
        // filters are kept.
        mEtSearch.setCleanCallBack(new DeleteEditText.CleanCallback() {
            @Override
            public void onClean() {
                searchWord = "";
                sortVal = "0";
                successSortVal = "0";
                KeyboardUtils.hideSoftInput(mEtSearch);
                getData();
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGoods();
                    return true;
                }
                return false;
            }
        });
    }

    public void getData() {
        refreshLayout.setRefreshing(true);
        BaseForm baseForm = new BaseForm();

        BaseForm form = baseForm
                .addParam("searchWord", searchWord)
                .addParam("sortVal", sortVal)
                .addParam("groupType", groupType)
                .addParam("successSortVal", successSortVal)
                .addParam("brand", brandName == null ? "" : brandName)
                .addParam("catalogname", catalogName == null ? "" : catalogName)
                .addParam("prov", province == null ? "" : province);

        String param = form.toJson();
        Logger.info("GroupBuyCarListActivity",param);
        // seq captures this request's number for the stale-response check in onNext.
        final int seq = ++requestSeq;

        ApiRequests.getGroupBuyList(param, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                // 加载完毕后结束下拉刷新
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                refreshLayout.setRefreshing(false);
                throwable.printStackTrace();
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                if (seq != requestSeq) {
                    return;
                }
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                groupBuyBean = JsonUtils.fromJson(networkBean.getData(), GroupBuyBean.class);
                // A first-page request replaces the list; any other cursor appends the new page to
                // it.
                if (sortVal.equals("0")) {
                    groupBuyList.clear();
                }

                groupBuyList.addAll(groupBuyBean.getGroupBuyList());

                // Fewer than 10 items is taken as the last page, so the footer stops requesting
                // more. For example, 7 items disables loading more, while 10 keeps it enabled.
                if (groupBuyBean.getGroupBuyList().size() < 10) {
                    loadMoreAdapter.setLoadMoreEnabled(false);
                } else {
                    loadMoreAdapter.setLoadMoreEnabled(true);
                }
                groupBuyAdapter.setGroupBuyBean(groupBuyBean);

                loadMoreAdapter.notifyDataSetChanged();

                // The region, brand and model lists are rebuilt from every response, including
                // appended pages.
                provItems.clear();
                provItems.addAll(groupBuyBean.getProvList());
                provAdapter.notifyDataSetChanged();

                // Must run before updateCatalogList, which reads brandCatalogMap for the selected
                // brand.
                updateBrandCatalogs(groupBuyBean.getBrandCatalogname());

                updateCatalogList();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        groupType = getIntent().getIntExtra(CURRENT_POSITION, 1);
        // The saved city supplies the starting province and, in setupDropDownMenu, the first tab
        // title. When nothing is saved both keep their defaults.
        cityInfo = JsonUtils.fromJson(SPUtils.getInstance().getString("location_city_info"), CityInfo.class);

        if (cityInfo != null) {
            province = cityInfo.getProvince();
        }

        initView();
        ExposureTracker.Companion.track(mGroupBuyUserNotificationView);


    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 10 recycled holders of view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        groupBuyAdapter = new GroupBuyListAdapter(this, groupBuyList);
        happyGroupBuyAdapter = new HappyGroupBuyAdapter(this, groupBuyList);
        loadMoreAdapter = new LoadMoreAdapter(groupBuyAdapter, 1);
        loadMoreAdapter.setFooterLayoutRes(R.layout.default_loading);
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loading more copies the next cursors from the last response, and an empty
                // successSortVal is sent as "0".
                sortVal = groupBuyBean.getSortVal();
                successSortVal = TextUtils.isEmpty(groupBuyBean.getSuccessSortVal()) ? "0" : groupBuyBean.getSuccessSortVal();
                getData();
            }
        });

        recyclerView.setAdapter(loadMoreAdapter);

    }


    /**
     * With no brand selected the full model list from the response is used; otherwise only that
     * brand's entries from brandCatalogMap. Each entry is split on "#": "X#5" gives the name "X",
     * which is sent in requests, and the label "X (5) ", which is shown in the menu. An entry
     * without "#" serves as both name and label.
     */
    private void updateCatalogList() {
        categoryItems.clear();
        catalogNames.clear();
        catalogLabels.clear();
        if (brandName.equals("")) {
            categoryItems.addAll(groupBuyBean.getCataList());
        } else {
            categoryItems.addAll(brandCatalogMap.get(brandName));
        }
        for (int i = 0; i < categoryItems.size(); i++) {
            String str = categoryItems.get(i);
            String[] strs = str.split("#");
            if (strs.length > 1) {
                catalogNames.add(strs[0].trim());
                String catalogStr = strs[0] + " (" + strs[1] + ") ";
                catalogLabels.add(catalogStr);
            } else {
                catalogNames.add(strs[0]);
                catalogLabels.add(strs[0]);
            }
        }
        catalogAdapter.notifyDataSetChanged();
    }


    /**
     * Clears any keyword so a new filter choice is not combined with an earlier search.
     */
    private void resetSearchInput() {
        searchWord = "";
        mEtSearch.setText("");
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Clears every filter, both cursors and the keyword, selects the first entry in all three
     * menus, and reloads. It also rewraps the list so the adapter matches groupType.
     */
    private void resetFilters() {
        mDropDownMenu.closeMenu();
        if (groupType == 1) {
            loadMoreAdapter.setWrappedAdapter(groupBuyAdapter);
        } else {
            loadMoreAdapter.setWrappedAdapter(happyGroupBuyAdapter);
        }
        // Setting the adapter again makes the RecyclerView rebind every row through the newly
        // wrapped adapter.
        recyclerView.setAdapter(loadMoreAdapter);
        catalogName = "";
        brandName = "";
        province = "";
        sortVal = "0";
        successSortVal = "0";
        searchWord = "";
        catalogAdapter.setSelectedPosition(0);
        brandAdapter.setSelectedPosition(0);
        provAdapter.setSelectedPosition(0);
        mDropDownMenu.resetTabTexts(0);
        getData();
    }

    private void searchGoods() {
        // A blank keyword only shows a toast and sends no request.
        if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            ToastUtils.showShort("请输入关键字！");
        } else {
            searchWord = mEtSearch.getText().toString().trim();
            KeyboardUtils.hideSoftInput(mEtSearch);
            // A search clears the region, brand and model filters, so results match the keyword
            // alone.
            catalogName = "";
            brandName = "";
            province = "";
            sortVal = "0";
            successSortVal = "0";
            mDropDownMenu.resetTabTexts(0);
            getData();
        }
    }

    private void refreshData() {
        sortVal = "0";
        successSortVal = "0";
        getData();
    }

    private void initViews() {
        rootView = getBaseActivity().getLayoutInflater().inflate(R.layout.group_buy_content, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.result_recyclerView);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        setupDropDownMenu();
    }

    private void setupDropDownMenu() {

        // brand lists provItems as the region menu, catalogTypes lists brandItems, and catalog
        // lists catalogLabels. The order they are added below decides which tab opens which list.
        ListView brand = new ListView(getBaseActivity());
        brand.setDividerHeight(0);
        provAdapter = new ListDropDownAdapter(getBaseActivity(), provItems, null);
        brand.setAdapter(provAdapter);

        ListView catalogTypes = new ListView(getBaseActivity());
        catalogTypes.setDividerHeight(0);
        brandAdapter = new ListDropDownAdapter(getBaseActivity(), brandItems, null);
        catalogTypes.setAdapter(brandAdapter);

        ListView catalog = new ListView(getBaseActivity());
        catalog.setDividerHeight(0);
        catalogAdapter = new ListDropDownAdapter(getBaseActivity(), catalogLabels, null);
        catalog.setAdapter(catalogAdapter);

        dropDownViews.add(brand);
        dropDownViews.add(catalogTypes);
        dropDownViews.add(catalog);


        catalog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                catalogAdapter.setSelectedPosition(position);
                // The value sent comes from catalogNames at the same position, so it has no
                // bracketed suffix. "全部" means no model filter and is sent as an empty string.
                catalogName = catalogNames.get(position);
                if (catalogName.equals("全部")) {
                    catalogName = "";
                }
                mDropDownMenu.setTabText(catalogLabels.get(position));
                mDropDownMenu.closeMenu();
                resetSearchInput();
                refreshData();
            }
        });

        catalogTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandAdapter.setSelectedPosition(position);
                brandName = brandItems.get(position);
                // Choosing a brand clears the model filter because the model list depends on the
                // brand; "全部" removes the brand filter.
                catalogName = "";
                if (brandName.equals("全部")) {
                    brandName = "";
                }
                mDropDownMenu.setTabText(brandItems.get(position));
                mDropDownMenu.closeMenu();
                resetSearchInput();
                refreshData();
            }
        });

        brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provAdapter.setSelectedPosition(position);
                province = provItems.get(position);
                // "全国" means no region filter and is sent as an empty province.
                if (province.equals("全国")) {
                    province = "";
                }
                mDropDownMenu.setTabText(provItems.get(position));
                mDropDownMenu.closeMenu();
                resetSearchInput();
                refreshData();
            }
        });


        // The first tab shows the saved province as its title instead of "地区".
        if (cityInfo != null) {
            tabTitles[0] = cityInfo.getProvince();
        }

        mDropDownMenu.setMenuViews(Arrays.asList(tabTitles), dropDownViews, rootView);

    }

    @OnClick({R.id.back, R.id.tvGroupBuy, R.id.tvGroupHappyBuy, R.id.car_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvGroupBuy:
                // Switching tabs resets all filters and reloads, even when the current tab is
                // tapped again.
                switchTab(1);
                break;
            case R.id.tvGroupHappyBuy:
                switchTab(2);
                break;
            case R.id.car_search:
                searchGoods();
                break;
        }
    }

    private void switchTab(int type) {
        groupType = type;
        if (type == 1) {
            mTvGroupBuy.setTextColor(getResources().getColor(R.color.white));
            mTvGroupHappyBuy.setTextColor(getResources().getColor(R.color.text_color_nav_title_selected));
            mTvGroupBuy.setBackground(getResources().getDrawable(R.drawable.shape_tab_left_select));
            mTvGroupHappyBuy.setBackground(getResources().getDrawable(R.drawable.shape_tab_right_no_select));
        } else {
            mTvGroupBuy.setTextColor(getResources().getColor(R.color.text_color_nav_title_selected));
            mTvGroupHappyBuy.setTextColor(getResources().getColor(R.color.white));
            mTvGroupBuy.setBackground(getResources().getDrawable(R.drawable.shape_tab_left_no_select));
            mTvGroupHappyBuy.setBackground(getResources().getDrawable(R.drawable.shape_tab_right_select));
        }
        resetFilters();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buy_list;
    }

    /**
     * Parses the brand-to-models JSON into brandCatalogMap and refills the brand menu from the
     * response's brand list.
     */
    private void updateBrandCatalogs(String data) {
        brandCatalogMap = JsonUtils.fromJson(data, new TypeToken<Map<String, List<String>>>() {
        }.getType());
        brandItems.clear();
        brandItems.addAll(groupBuyBean.getBrandList());
        brandAdapter.notifyDataSetChanged();
    }
}
