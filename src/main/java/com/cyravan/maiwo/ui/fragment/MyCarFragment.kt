/*
 * Shows the user's cars in one of two modes, grouped by model (mode 0, chosen when the "title"
 * argument is "按车型") or by warehouse (mode 1), with a grid of sale-state filters above the list.
 * Requests go through the host MyCarListActivity, and the results come back as MyCarData events
 * handled in onEventMainThread. That handler builds the filter grid once, updates the summary
 * line, and passes the list matching this fragment's mode to getModelSuccess or
 * getWarehouseSuccess. Those methods fill list1 or list2, which the list adapter reads, and then
 * refresh the load-more wrapper. The fields page and state are shared by refresh, filter,
 * load-more and item clicks, so every request and every opened detail screen uses the current page
 * and filter.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.MyCarFilterAdapter
import com.cyravan.maiwo.adapter.MyCarListAdapter
import com.cyravan.maiwo.adapter.wrap.RvLoadMoreWrapper
import com.cyravan.maiwo.bean.MyCarBrandBean
import com.cyravan.maiwo.bean.MyCarData
import com.cyravan.maiwo.bean.MyCarWarehouseBean
import com.cyravan.maiwo.bean.SaleStateBean
import com.cyravan.maiwo.bean.util.SelectOption
import com.cyravan.maiwo.listener.ItemSelectListener
import com.cyravan.maiwo.listener.OnCarClickListener
import com.cyravan.maiwo.event.EventInfo
import com.cyravan.maiwo.ui.activity.MyCarListActivity
import com.cyravan.maiwo.ui.base.BaseLoadFragment
import kotlinx.android.synthetic.main.fragment_my_car_list.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCarFragment : BaseLoadFragment() {

    override fun setLayoutResourceId(): Int = R.layout.fragment_my_car_list


    /**
     * Any title other than "按车型", including missing arguments, gives 1. The mode picks the request
     * code in getData, which list the adapter shows, and which screen a click opens.
     */
    private var type = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        type = if ("按车型" == arguments?.getString("title")) {
            0
        } else {
            1
        }
        initView()
    }

    private var mLoadMoreWrapper: RvLoadMoreWrapper? = null
    private var menuAdapter: MyCarFilterAdapter? = null
    /**
     * Holds the filter labels. It is filled only from the first response whose sale-state list
     * yields names, so later responses leave the grid alone.
     */
    private val fiters = ArrayList<String>()
    private val saleStates = ArrayList<SaleStateBean>()
    private fun initView() {
        initFilter()

        initList()
    }

    private fun initFilter() {
        val layoutManager = GridLayoutManager(context, 4)
        rv_fiter.layoutManager = layoutManager
        // The select list is handed to the filter adapter, and onItemSelected checks sale-state
        // names against it to rebuild state.
        val option = SelectOption("按车型", fiters, select)
        menuAdapter = MyCarFilterAdapter(option, object : ItemSelectListener {
            override fun onItemSelected(position: Int) {
                // join the ids of all selected sale states with commas
                state = ""
                // For example, if the selected names match sale states with ids 3 and 7, state
                // becomes "3,7". If nothing is selected, state stays empty.
                saleStates.forEach {
                    if (select.contains(it.name)) {
                        if (state.isEmpty()) {
                            state = it.id.toString()
                        } else {
                            state += "," + it.id
                        }
                    }
                }
                // A new filter changes the result set, so paging restarts at 1. This makes the
                // success handler clear the old list instead of appending to it.
                page = 1
                getData(false)
            }
        })
        rv_fiter.adapter = menuAdapter
    }


    private var page = 1
    private val list1 = ArrayList<MyCarBrandBean>()
    private val list2 = ArrayList<MyCarWarehouseBean>()
    private fun initList() {
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh reloads from the first page without the blocking indicator
                // (isShow is false).
                page = 1
                getData(false)
            }

        })
        commonEmptyLayout.setEmpty(R.drawable.empty_mycar, "暂无车辆")
        commonEmptyLayout.setMyBackground(R.color.window_bg)
        recyclerView.layoutManager = LinearLayoutManager(context)

        val adapter =
            MyCarListAdapter(this, list1, list2, type, object : OnCarClickListener {
                override fun onCarClick(groupPosition: Int, childPosition: Int) {

                    if (type == 0) {
                        // In model mode a click hits a child row, found through the group's
                        // modelList. The current state is passed along so the opened list keeps
                        // the same filter.
                        val modelBean = list1[groupPosition]?.modelList?.get(childPosition)
                        if (modelBean != null) {
                            ActivityNavigator.openMyCarModelVinList(
                                this@MyCarFragment,
                                modelBean.catalogname,
                                modelBean.modelName,
                                state
                            )
                        }
                    } else {
                        // In warehouse mode only the group position is used to find the row.
                        val modelBean = list2[groupPosition]
                        if (modelBean != null) {
                            ActivityNavigator.openMyCarWarehouseModelList(
                                fragment,
                                modelBean.warehouseId,
                                modelBean.warehouseName,
                                state
                            )
                        }
                    }
                }

            })
        // The wrapper adds a loading footer and asks for the next page through the listener below.
        mLoadMoreWrapper = RvLoadMoreWrapper(adapter, 0)
        mLoadMoreWrapper?.setFooterLayoutRes(R.layout.default_loading)
        mLoadMoreWrapper?.setLoadMoreListener(object : RvLoadMoreWrapper.OnLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The page is raised before the request, so the response is appended rather than
                // replacing the list. For example, page 1 becomes 2.
                page = page.plus(1)
                getData(false)

            }

        })
        recyclerView.adapter = mLoadMoreWrapper
    }

    /**
     * Comma-joined sale-state ids sent with every request. It is empty until a filter is chosen.
     */
    private var state = ""
    override fun onEventBusMainThread(mEventInfo: EventInfo<*>?) {
        mEventInfo?.let {
            // REQUEST_FAIL ends the refresh and shows the empty view
            if (EventInfo.REQUEST_FAIL == it.eventTypeWithInt) {
                swipeRefreshLayout.isRefreshing = false
                commonEmptyLayout.visibility = View.VISIBLE

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: MyCarData) {
        // The filter grid is built only while fiters is empty. Sale states with a null name are
        // kept in saleStates but get no label.
        if (fiters.size == 0) {
            saleStates.addAll(data.allSaleStateList)
            if (saleStates.isEmpty()) {
                rv_fiter.visibility = View.GONE
            } else {
                rv_fiter.visibility = View.VISIBLE
                saleStates.forEach {
                    if (it.name != null) {
                        fiters.add(it.name)
                        menuAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        // Shows the total, in-stock and in-transit counts from each response.
        tv_statistics.text =
            "共计：" + data.allCount + "台，在库" + data.zaiKuCount + "台，在途" + data.zaiTuCount + "台"
        // Mode 0 fills list1 from the model list; a response carrying the warehouse list answers
        // the other tab. Otherwise the warehouse list fills list2.
        if (type == 0) {
            if (data.dataListForOrgName == null) {
                getModelSuccess(data.dataListForModel)
            }
        } else if (data.dataListForOrgName != null) {
            getWarehouseSuccess(data.dataListForOrgName)
        }


    }

    override fun onLazyLoad() {
        if (type == 0) {
            // The first lazy load passes isShow as true.
            getData(true)
        } else {
            getData(true)
        }
    }

    /**
     * Only page 1 clears list2 and decides whether to show the empty view. Later pages just
     * append.
     */
    private fun getWarehouseSuccess(datas: List<MyCarWarehouseBean>?) {
        swipeRefreshLayout.isRefreshing = false
        if (page == 1) {
            list2.clear()
            if (datas == null || datas.isEmpty()) {
                commonEmptyLayout.visibility = View.VISIBLE
            } else {
                commonEmptyLayout.visibility = View.GONE
            }
        }
        if (datas != null) {
            list2.addAll(datas)
            // a full page of 10 means more may follow
            mLoadMoreWrapper?.setLoadMoreEnabled(datas.size == 10)
            // Posting the notify defers it until the RecyclerView finishes its current pass.
            recyclerView.post {
                mLoadMoreWrapper?.notifyDataSetChanged()
            }

        }
    }

    private val select = ArrayList<String>()


    /**
     * Requests are sent only when the host is MyCarListActivity. Otherwise nothing happens. Code 2
     * asks for model data and code 3 for warehouse data.
     */
    fun getData(isShow: Boolean) {
        if (activity is MyCarListActivity) {
            if (type == 0) {
                (activity as MyCarListActivity).getData(page, state, 2, isShow)
            } else {
                (activity as MyCarListActivity).getData(page, state, 3, isShow)
            }
        }

    }

    private fun getModelSuccess(datas: List<MyCarBrandBean>?) {
        swipeRefreshLayout.isRefreshing = false
        if (page == 1) {
            list1.clear()
            if (datas == null || datas.isEmpty()) {
                commonEmptyLayout.visibility = View.VISIBLE
            } else {
                commonEmptyLayout.visibility = View.GONE
            }
        }
        if (datas != null) {
            list1.addAll(datas)
            // The model list is never paged, so load-more stays off whatever the result size.
            mLoadMoreWrapper?.setLoadMoreEnabled(false)
            recyclerView.post {
                mLoadMoreWrapper?.notifyDataSetChanged()
            }

        }
    }

    companion object {
        /**
         * Puts the title in the arguments, which onViewCreated reads to choose the mode.
         */
        fun newInstance(title: String): MyCarFragment {
            val args = Bundle()
            args.putString("title", title)
            val fragment = MyCarFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
