/*
 * Shows a paged list of car price entries that the user narrows with four cascading drop-down
 * menus (brand, then series, then model, then area), plus a type value fixed when the fragment is
 * created. onActivityCreated inflates a separate content view, wires the four ListView popups into
 * mDropDownMenu around it, then posts an initial refresh and sets up the RecyclerView. Every
 * filter change clears the filters below it and calls reloadFromFirstPage, and getData sends all
 * four current ids with mIndex and mType. A page-1 response replaces the list and a later page
 * appends to it; series and model menus are filled by their own requests.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.CarPriceListAdapter
import com.cyravan.maiwo.adapter.HeadDropDownAdapter
import com.cyravan.maiwo.adapter.ListDropDownAdapter
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter
import com.cyravan.maiwo.bean.CarPriceIndexInfo
import com.cyravan.maiwo.bean.CarPriceSeriesInfo
import com.cyravan.maiwo.bean.CarPriceTypeInfo
import com.cyravan.maiwo.bean.DropDownTitleInfo
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.fragment_car_source_price.*
import java.util.Arrays

class UserCarSourcePriceFragment : Fragment() {
    /**
     * Brand rows from the last current getData response. A brand click uses its position to index
     * this list, so it must stay in the same order as the titles handed to mCarBrandAdapter.
     */
    private val mBrandListBeanList = ArrayList<CarPriceIndexInfo.BrandListBean>()
    /**
     * Backing data passed to CarPriceListAdapter; updateList clears or extends it and then
     * notifies the load-more wrapper.
     */
    private val mTwoNetsListBeanList =
        ArrayList<CarPriceIndexInfo.TwoNetslistBean>()
    /**
     * Series objects parallel to mCarSeriesList: updateCarSeriesMenu fills both from the same
     * input, so one position gives both the label and the seriesId.
     */
    private val mCarPriceSeriesInfoList = ArrayList<CarPriceSeriesInfo>()
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var mResultRecyclerView: RecyclerView
    /**
     * Page number of the latest getData request, starting at 1. Load-more raises it before the
     * call, a failed load-more lowers it back, and any filter change or pull-to-refresh resets it
     * to 1.
     */
    private var mIndex = 1
    private lateinit var mLoadMoreWrapper: LoadMoreAdapter
    /**
     * Filled in initDropDownMenu in the order brand, series, model, area, which matches the order
     * of mHeaders given to setMenuViews.
     */
    private val mPopupViews = ArrayList<View>()
    private val mHeaders = arrayOf("品牌", "车系", "车型", "地区")

    private val mCarTypeList = ArrayList<String>()
    private val mCarSeriesList = ArrayList<String>()
    private val mCarAreaList = ArrayList<String>()

    private lateinit var mContentView: View
    /**
     * Model objects parallel to mCarTypeList, filled together in updateCarTypeMenu.
     */
    private val mCarPriceTypeInfoList = ArrayList<CarPriceTypeInfo>()
    private lateinit var mCarTypeAdapter: ListDropDownAdapter
    private lateinit var mCarSeriesAdapter: ListDropDownAdapter
    private lateinit var mCarBrandAdapter: HeadDropDownAdapter
    private lateinit var mCarAreaAdapter: ListDropDownAdapter

    /**
     * Read from the ARG_TYPE argument. It becomes null if the fragment has no arguments, because
     * the safe call then yields null, and that null is sent as the type parameter.
     */
    private var mType: Int? = 1

    /**
     * Current filter values sent by getData. An empty string means no filter at that level, and
     * each menu selection clears the levels after it.
     */
    private var mCurrentType: String? = ""
    private var mCurrentSeries: String? = ""
    private var mCurrentBrand: String? = ""
    private var mCurrentArea: String? = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mType = arguments?.getInt(ARG_TYPE, 1)
        // findContentView must run before initView, because it assigns the lateinit
        // mSwipeRefreshLayout and mResultRecyclerView that initView and initRecyclerView use.
        findContentView()
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_car_source_price, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView() {
        mSwipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mIndex = 1
                getData()
            }
        })

        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_letter, R.color.red)

        // The posted Runnable runs only after initView returns, so initRecyclerView has already
        // assigned mLoadMoreWrapper before this first load can reach updateList.
        mSwipeRefreshLayout.post(object : Runnable {
            override fun run() {
                mSwipeRefreshLayout.setRefreshing(true)
                getData()
            }
        })
        initRecyclerView()

    }

    private fun findContentView() {
        // Inflated without a parent; mDropDownMenu receives it later through setMenuViews.
        mContentView = activity!!.layoutInflater
            .inflate(R.layout.car_price_index_content, null)
        mResultRecyclerView = mContentView.findViewById(R.id.result_recyclerView)
        mSwipeRefreshLayout = mContentView.findViewById(R.id.swipeRefreshLayout)

        initDropDownMenu()
    }

    //获取全部数据信息
    private fun getData() {
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["brandId"] = mCurrentBrand
        params["seriesId"] = mCurrentSeries
        params["catalogId"] = mCurrentType
        params["area"] = mCurrentArea
        params["page"] = mIndex
        params["type"] = mType
        // Captures the page this request was made for, so the callbacks can tell whether mIndex
        // moved on while the request was in flight. For example, a load-more for page 3 followed
        // by a pull-to-refresh sets mIndex to 1, and the page-3 response is then dropped.
        val requestPage = mIndex
        Net.post(ApiUrls.CAR_PRICE_INDEX, params, object : Net.CallBack<CarPriceIndexInfo>() {
            override fun success(info: CarPriceIndexInfo, msg: String) {
                // The refresh indicator is stopped even when the response is about to be dropped
                // as stale.
                mSwipeRefreshLayout.setRefreshing(false)
                if (requestPage != mIndex) return
                // Every current response also rebuilds the brand and area menus, including
                // load-more pages.
                val list = info.twoNetslist
                updateList(list)
                updateBrandAreaMenu(info)
            }

            override fun fail(throwable: Throwable) {
                ToastUtils.showShort(throwable.message)
                // Only a failed request for the still-current page above 1 rolls back. A failure
                // on page 3 leaves mIndex at 2, so the next load-more asks for page 3 again; a
                // page-1 failure keeps mIndex at 1.
                if (requestPage == mIndex && mIndex > 1) {
                    mIndex -= 1
                }
                mSwipeRefreshLayout.setRefreshing(false)
            }
        })
    }

    //获取车系信息
    private fun getSelectSeriesByBrandId() {
        val params: MutableMap<String, Any?> = mutableMapOf()
        // Reads mCurrentBrand at call time, so the brand click sets it before calling this. The
        // series menu is replaced only on success; on failure the previous entries stay.
        params["brandId"] = mCurrentBrand
        Net.post(ApiUrls.CAR_PRICE_SERIES, params, object : Net.CallBack<List<CarPriceSeriesInfo>>() {
            override fun success(info: List<CarPriceSeriesInfo>, msg: String) {
                updateCarSeriesMenu(info)
            }

            override fun fail(throwable: Throwable) {
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    /**
     * 初始化下拉列表项
     */
    private fun initDropDownMenu() {
        // 初始化下拉列表项数据
        val areaListView = ListView(activity)
        // Each popup's click handler resolves its position against the list that backs that
        // popup's adapter.
        areaListView.dividerHeight = 0
        // 列表适配器
        mCarAreaAdapter = ListDropDownAdapter(activity, mCarAreaList, null)
        areaListView.adapter = mCarAreaAdapter
        val cityListView = ListView(activity)
        cityListView.dividerHeight = 0
        mCarBrandAdapter = HeadDropDownAdapter(activity)
        cityListView.adapter = mCarBrandAdapter

        val sortListView = ListView(activity)
        sortListView.dividerHeight = 0
        mCarSeriesAdapter = ListDropDownAdapter(activity, mCarSeriesList, null)
        sortListView.adapter = mCarSeriesAdapter
        val typeListView = ListView(activity)
        typeListView.dividerHeight = 0
        mCarTypeAdapter = ListDropDownAdapter(activity, mCarTypeList, null)
        typeListView.adapter = mCarTypeAdapter
        // 初始化PopupView
        mPopupViews.add(cityListView)
        mPopupViews.add(sortListView)
        mPopupViews.add(typeListView)
        mPopupViews.add(areaListView)
        // Besides reloading, a brand click blanks series, model and area and moves their adapters'
        // selection to position 0, so no lower-level filter survives a brand change.
        cityListView.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, itemView: View, position: Int, id: Long) {
                    mCarBrandAdapter.setSelectedPosition(position)
                    mCurrentBrand = mBrandListBeanList[position].brandId.toString()
                    // The 全部 entry empties the series and model menus locally instead of
                    // requesting them. Any other brand requests its series, and until that
                    // response arrives the series menu still shows the previous entries.
                    if ("全部" == mBrandListBeanList[position].brandName) {
                        updateCarSeriesMenu(ArrayList<CarPriceSeriesInfo>())
                        updateCarTypeMenu(ArrayList<CarPriceTypeInfo>())
                        mDropDownMenu.closeMenu()
                        mDropDownMenu.resetTabTexts(0)
                    } else {
                        mDropDownMenu.setTabText(
                            mBrandListBeanList[position].brandName
                        )
                        mDropDownMenu.closeMenu()
                        getSelectSeriesByBrandId()
                        mDropDownMenu.resetTabTexts(2)
                    }
                    mCurrentSeries = ""
                    mCurrentType = ""
                    mCurrentArea = ""
                    mCarSeriesAdapter.setSelectedPosition(0)
                    mCarTypeAdapter.setSelectedPosition(0)
                    mCarAreaAdapter.setSelectedPosition(0)
                    reloadFromFirstPage()
                }
            }
        sortListView.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    mCarSeriesAdapter.setSelectedPosition(position)
                    // Indexes mCarPriceSeriesInfoList while the label check uses mCarSeriesList;
                    // both are filled together, so one position means the same series in each. It
                    // must be set before selectCarTypeBySeriesId, which reads mCurrentSeries.
                    mCurrentSeries = mCarPriceSeriesInfoList[position].seriesId.toString()
                    if ("全部" == mCarSeriesList[position]) {
                        updateCarTypeMenu(ArrayList<CarPriceTypeInfo>())
                        mDropDownMenu.closeMenu()
                        mDropDownMenu.resetTabTexts(2)
                    } else {
                        mDropDownMenu.setTabText(
                            mCarSeriesList[position]
                        )
                        selectCarTypeBySeriesId()
                        mDropDownMenu.closeMenu()
                        mDropDownMenu.resetTabTexts(4)
                    }
                    mCarTypeAdapter.setSelectedPosition(0)
                    mCarAreaAdapter.setSelectedPosition(0)
                    mCurrentType = ""
                    mCurrentArea = ""
                    reloadFromFirstPage()
                }
            }
        typeListView.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    mCarTypeAdapter.setSelectedPosition(position)
                    // catalogId is stored as is. A selection here keeps brand and series and
                    // clears only the area.
                    mCurrentType = mCarPriceTypeInfoList[position].catalogId
                    if ("全部" == mCarTypeList[position]) {
                        mDropDownMenu.closeMenu()
                        mDropDownMenu.resetTabTexts(4)
                    } else {
                        mDropDownMenu.setTabText(
                            mCarTypeList[position]
                        )
                        mDropDownMenu.closeMenu()
                        mDropDownMenu.resetTabTexts(6)
                    }
                    mCarAreaAdapter.setSelectedPosition(0)
                    mCurrentArea = ""
                    reloadFromFirstPage()
                }
            }
        areaListView.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    mCarAreaAdapter.setSelectedPosition(position)
                    mCurrentArea = mCarAreaList[position]
                    // The 全部 area maps to an empty string, so getData sends no area filter, while
                    // the tab still shows the chosen label.
                    if (mCurrentArea == "全部") {
                        mCurrentArea = ""
                    }
                    mDropDownMenu.setTabText(mCarAreaList[position])
                    mDropDownMenu.closeMenu()
                    reloadFromFirstPage()
                }
            }
        // 下拉菜单init
        mDropDownMenu
            .setMenuViews(Arrays.asList(*mHeaders), mPopupViews, mContentView)
    }

    private fun initRecyclerView() {
        val layoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        mResultRecyclerView.layoutManager = layoutManager
        mResultRecyclerView.itemAnimator = DefaultItemAnimator()
        // Keeps up to ten recycled holders for view type 0.
        mResultRecyclerView.recycledViewPool.setMaxRecycledViews(0, 10)
        val resultAdapter =
            CarPriceListAdapter(activity!!, mTwoNetsListBeanList)
        mLoadMoreWrapper = LoadMoreAdapter(resultAdapter, 0)
        mLoadMoreWrapper.setFooterLayoutRes(R.layout.default_loading)

        mLoadMoreWrapper.setLoadMoreListener(object : LoadMoreAdapter.OnLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The page number is raised before the request; the fail callback in getData
                // lowers it again if this page is still current.
                mIndex += 1
                getData()
            }
        })
        mResultRecyclerView.adapter = mLoadMoreWrapper
    }

    private fun selectCarTypeBySeriesId() {
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["seriesId"] = mCurrentSeries
        Net.post(ApiUrls.CAR_PRICE_TYPE, params, object : Net.CallBack<List<CarPriceTypeInfo>>() {
            override fun success(info: List<CarPriceTypeInfo>, msg: String) {
                updateCarTypeMenu(info)
            }

            override fun fail(throwable: Throwable) {
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    /**
     * Every menu click uses this. Resetting mIndex first makes updateList treat the response as
     * page 1 and replace the list instead of appending to it.
     */
    private fun reloadFromFirstPage() {
        mIndex = 1
        getData()
    }


    private fun updateCarTypeMenu(list: List<CarPriceTypeInfo>) {
        mCarTypeList.clear()
        mCarPriceTypeInfoList.clear()
        mCarPriceTypeInfoList.addAll(list)
        for (info in mCarPriceTypeInfoList) {
            mCarTypeList.add(info.catalogname)
        }
        mCarTypeAdapter.notifyDataSetChanged()
    }

    private fun updateList(list: List<CarPriceIndexInfo.TwoNetslistBean>) {
        var hasMore = false
        // Page 1 replaces the whole list and enables load-more only if it holds at least 10 rows:
        // 10 rows enable it, 7 rows disable it. A later page keeps load-more on while it brings
        // rows, and the first empty page turns it off.
        if (mIndex == 1) {
            mTwoNetsListBeanList.clear()
            mTwoNetsListBeanList.addAll(list)
            hasMore = list.size >= 10
        } else if (!list.isEmpty()) {
            mTwoNetsListBeanList.addAll(list)
            hasMore = true
        }
        mLoadMoreWrapper.setLoadMoreEnabled(hasMore)
        // The notification is posted to the RecyclerView's queue, so it runs after this network
        // callback has returned.
        mResultRecyclerView.post(object : Runnable {
            override fun run() {
                mLoadMoreWrapper.notifyDataSetChanged()
            }
        })
    }

    private fun updateBrandAreaMenu(info: CarPriceIndexInfo) {
        mBrandListBeanList.clear()
        mBrandListBeanList.addAll(info.brandList)
        val list: MutableList<DropDownTitleInfo> = ArrayList()

        var titleInfo: DropDownTitleInfo
        val size = mBrandListBeanList.size
        var i = 0
        while (i < size) {
            // For lname values A, A, B the flags come out false, false, true; the first entry
            // never shows a heading.
            titleInfo = DropDownTitleInfo()
            titleInfo.content = mBrandListBeanList[i].brandName
            titleInfo.title = mBrandListBeanList[i].lname
            // a letter heading is shown only where it differs from the previous brand's
            titleInfo.isShowTitle = if (i == 0) false else
                mBrandListBeanList[i].lname != mBrandListBeanList[i - 1].lname

            i++
            list.add(titleInfo)
        }

        mCarBrandAdapter.replaceTitles(list)

        mCarAreaList.clear()
        // The area menu is replaced wholesale with info.areas; the selected position in
        // mCarAreaAdapter is not changed here.
        mCarAreaList.addAll(info.areas)
        mCarAreaAdapter.notifyDataSetChanged()

    }


    private fun updateCarSeriesMenu(list: List<CarPriceSeriesInfo>) {
        // Clears and refills both parallel lists from the same input, so an empty input leaves the
        // series menu empty.
        mCarPriceSeriesInfoList.clear()
        mCarSeriesList.clear()
        mCarPriceSeriesInfoList.addAll(list)
        for (info in mCarPriceSeriesInfoList) {
            mCarSeriesList.add(info.seriesName)
        }
        mCarSeriesAdapter.notifyDataSetChanged()
    }

    companion object {
        const val ARG_TYPE = "type"

        /**
         * The index is stored under ARG_TYPE and becomes mType, the type parameter of every
         * getData request; onActivityCreated falls back to 1 if the key is missing.
         */
        fun newInstance(index: Int): UserCarSourcePriceFragment {
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE, index)
            val fragment = UserCarSourcePriceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
