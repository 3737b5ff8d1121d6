/*
 * Shows one model's warehouses and their cars in a paged server list, with a horizontal warehouse
 * filter and a local search on the last six VIN characters. getData posts modelId, state,
 * warehouseId and page, and getDataSuccess turns the response into filter labels and list rows for
 * the wrapped adapter. A search copies list into history once, then narrows list; clearing the
 * query puts history back. Refresh, filter choice and search reset page to 1, while load-more
 * raises it, and a failed request lowers it again.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.MyCarModelVinListFilterAdapter
import com.cyravan.maiwo.adapter.MyCarModelVinListAdapter
import com.cyravan.maiwo.adapter.wrap.RvLoadMoreWrapper
import com.cyravan.maiwo.bean.MyCarModelVinData
import com.cyravan.maiwo.bean.MyCarModelVinWarehouseBean
import com.cyravan.maiwo.bean.util.SelectOption
import com.cyravan.maiwo.listener.ItemSelectListener
import com.cyravan.maiwo.listener.OnCarClickListener
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.util.KeyboardUtils as KeyboardUtils2
import com.cyravan.maiwo.util.PrefsUtil
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_my_car_model_vin_list.*

class MyCarModelVinListActivity : BaseActivity() {
    private var loadMoreWrapper: RvLoadMoreWrapper? = null
    private var filterAdapter: MyCarModelVinListFilterAdapter? = null
    // Label of the chosen filter entry; while null, initFilterData preselects the first label.
    private var selectItem: String? = null
    // Labels built as warehouseName + c + "台", one per warehouse of the latest response; selects
    // holds at most one of them.
    private val fiters = ArrayList<String>()
    private val selects = ArrayList<String>()
    private var page = 1
    // Rows the adapter shows; during a search only the matching warehouses.
    private val list = ArrayList<MyCarModelVinWarehouseBean>()
    // Full list saved when a search starts; empty when no search is active.
    private val history = ArrayList<MyCarModelVinWarehouseBean>()
    // Sent as catalogname; state is sent as saleStateStr.
    private var modelId = ""
    private var state = ""
    // Stays empty until a chosen filter label matches a warehouse.
    private var warehouseId = ""
    private var vinSix = ""


    // On page 1 both list and history are cleared, so a saved search copy is dropped. Warehouses
    // with a null modelList still get a filter label but no row: three warehouses, one without
    // cars, give three labels and two rows.
    private fun getDataSuccess(data: MyCarModelVinData) {
        val colorList = data.colorList
        if (page == 1) {
            list.clear()
            history.clear()
            loadMoreWrapper?.notifyDataSetChanged()
            if (colorList.isNullOrEmpty()) {
                commonEmptyLayout.visibility = View.VISIBLE
                rv_fiter.visibility = View.GONE
            } else {
                commonEmptyLayout.visibility = View.GONE
                rv_fiter.visibility = View.VISIBLE
            }
        }
        if (colorList != null) {
            initFilterData(colorList)

            colorList.forEach {
                if (it.modelList != null) {
                    list.add(it)
                }
                //将名称派发下去
                it.modelList?.forEach { bean ->
                    bean.carName = data.carName
                }
            }

            // Turned off after every response.
            loadMoreWrapper?.setLoadMoreEnabled(false)
            // Posted so the refresh runs later on the UI thread, after the current pass.
            recyclerView.post { loadMoreWrapper?.notifyDataSetChanged() }
        }
    }

    private fun initFilter() {
        rv_fiter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val option = SelectOption(title = "车型", data = fiters, selects = selects)

        filterAdapter = MyCarModelVinListFilterAdapter(option, object : ItemSelectListener {
            override fun onItemSelected(position: Int) {
                warehouseId = ""
                // Takes the label at selects[0] as the choice.
                selectItem = selects[0]
                list.forEach {
                    // The match rebuilds the label; with duplicate labels the last warehouse wins,
                    // and with no match warehouseId stays empty.
                    if (it.warehouseName + it.c + "台" == selectItem) {
                        warehouseId = it.warehouseId
                    }
                }
                page = 1
                getData(false)
            }
        })
        rv_fiter.adapter = filterAdapter
    }

    private fun initList() {

        swipeRefreshLayout.setOnRefreshListener {
            page = 1
            getData(false)
        }
        commonEmptyLayout.setEmpty(R.drawable.empty_mycar, "暂无车辆")
        recyclerView.layoutManager = LinearLayoutManager(this)
        loadMoreWrapper = RvLoadMoreWrapper(MyCarModelVinListAdapter(list, object : OnCarClickListener {
            override fun onCarClick(groupPosition: Int, childPosition: Int) {
                // Indexes refer to list, which during a search is the filtered list.
                val data = list[groupPosition].modelList[childPosition]
                ActivityNavigator.openMyCarModelVinDetail(MyCarModelVinListActivity@ baseActivity, data)
            }
        }), 0)
        loadMoreWrapper?.let {
            it.setFooterLayoutRes(R.layout.default_loading)
            it.setLoadMoreListener {
                // getData's fail handler lowers page again if this request fails.
                page++
                getData(false)
            }
            recyclerView.adapter = it
        }
    }

    private fun initSearchView() {
        tv_warehouse_nav.setOnClickListener {
            ll_search_edit.visibility = View.VISIBLE
            et_search.requestFocus()
            et_search.performClick()
        }
        iv_search_del.setOnClickListener {
            et_search.setText("")
            iv_search_del.visibility = View.GONE
        }
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 3 equals EditorInfo.IME_ACTION_SEARCH; every action is consumed because true is
                // returned.
                if (3 == actionId) {
                    searchData()
                }
                return true
            }
        })
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                if (content.isNotEmpty()) {
                    iv_search_del.visibility = View.VISIBLE
                    // Typing searches only at exactly six characters; emptying the field restores
                    // the full list.
                    if (content.length == 6) {
                        searchData()
                    }
                } else {
                    iv_search_del.visibility = View.GONE
                    searchData()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    // Filters locally, with no request to the server.
    private fun searchData() {
        KeyboardUtils2.hideKeyboard(baseActivity)
        page = 1
        vinSix = et_search.text.toString()
        if (vinSix.isNotEmpty()) {
            // history is saved only once, so each later query filters the full copy: with rows A
            // and B, "12" keeps A, and then "34" is tested against both A and B again.
            if (history.isEmpty()) {
                history.addAll(list)
            }
            val temp = ArrayList<MyCarModelVinWarehouseBean>()
            history.forEach {
                it.modelList.forEach { car ->
                    val vin = car.vin
                    // VINs of six characters or fewer never match. For a VIN ending "123456", the
                    // query "345" matches. The whole warehouse is kept, with all its cars, once.
                    if (vin?.length ?: 0 > 6) {
                        val last6 = vin?.substring((vin.length - 6))
                        if (last6?.contains(vinSix) == true && !temp.contains(it)) {
                            temp.add(it)
                        }
                    }
                }
            }
            list.clear()
            list.addAll(temp)
        } else {
            // With an empty query, a non-empty list and nothing saved, nothing changes, including
            // the empty-state views.
            if (list.isNotEmpty() && history.isEmpty()) {
                return
            }
            // A cleared query restores the saved rows and ends the search.
            if (!history.isEmpty()) {
                list.clear()
                list.addAll(history)
                history.clear()
            }
        }

        // The empty view and the filter bar always show opposite states.
        if (list.isNotEmpty()) {
            commonEmptyLayout.visibility = View.GONE
            rv_fiter.visibility = View.VISIBLE
        } else {
            commonEmptyLayout.visibility = View.VISIBLE
            rv_fiter.visibility = View.GONE
        }
        loadMoreWrapper?.notifyDataSetChanged()
    }

    // The filter and list adapters are created before getData, so the first response has views to
    // fill.
    private fun initView() {
        iv_back.setOnClickListener { finish() }
        initSearchView()
        tv_title.text = intent.getStringExtra("modelName")
        initFilter()
        initList()
        getData(true)
    }

    // requestPage records the page asked for, so a late reply for another page is ignored. For
    // example, load-more asks for page 2, then a refresh sets page to 1, and the page-2 reply is
    // dropped.
    fun getData(isShowProgress: Boolean) {
        val map = LinkedHashMap<String, Any>()
        // userId defaults to an empty string when none is stored.
        map["userId"] = PrefsUtil.getString2(App.getInstance(), "user_id", "")
        map["catalogname"] = modelId
        map["saleStateStr"] = state
        map["warehouseId"] = warehouseId
        map["page"] = page
        val requestPage = page
        if (isShowProgress) {
            ProgressDialogHelper.show(this)
        }

        Net.post(ApiUrls.MY_CAR_MODEL_VIN_LIST_URL, map, object : Net.CallBack<MyCarModelVinData>() {
            override fun success(data: MyCarModelVinData?, msg: String) {
                // The dialog and refresh spinner stop even for a reply that is dropped.
                ProgressDialogHelper.dismiss()
                //当下拉刷新的时候需要停止动画
                swipeRefreshLayout.isRefreshing = false
                if (requestPage != page) return
                data?.apply {
                    getDataSuccess(this)
                }
            }

            override fun fail(throwable: Throwable) {
                // Only a current request beyond page 1 rolls back, so the next load-more asks for
                // the same page.
                if (requestPage == page && page > 1) page--
                ProgressDialogHelper.dismiss()
                swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_car_model_vin_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings.
        modelId = intent.getStringExtra("modelId") ?: ""
        state = intent.getStringExtra("state") ?: ""
        initView()
    }

    // Rebuilt on every response; a previous selectItem is kept even if its label is gone.
    private fun initFilterData(it: List<MyCarModelVinWarehouseBean>) {
        fiters.clear()
        selects.clear()
        it.forEach { bean ->
            fiters.add(bean.warehouseName + bean.c + "台")
        }

        if (selectItem != null) {
            selects.add(selectItem!!)
        } else if (fiters.isNotEmpty()) {
            selects.add(fiters[0])
        }
        filterAdapter?.notifyDataSetChanged()
    }
}
