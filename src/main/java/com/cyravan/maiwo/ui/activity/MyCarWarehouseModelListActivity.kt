/*
 * Shows a paged, pull-to-refresh list of car brands and their models for one warehouse and sale
 * state, both read from the launching intent. onCreate stores the extras, then initView wires up
 * the back button, refresh, empty view and a CarModelAdapter wrapped in a LoadMoreAdapter, and
 * makes the first request. getData posts the user id, state, warehouse id and current page. A
 * successful response reaches getDataSuccess only if page has not changed since the request was
 * sent. Tapping a model opens its VIN list with the same state and warehouse id.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.App
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.CarModelAdapter
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter
import com.cyravan.maiwo.bean.MyCarBrandBean
import com.cyravan.maiwo.bean.MyCarWarehouseModelData
import com.cyravan.maiwo.listener.OnCarClickListener
import com.cyravan.maiwo.util.PrefsUtil
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_my_car_warehouse_model_list.*

class MyCarWarehouseModelListActivity : BaseActivity() {
    // Page number for the next request: refresh resets it to 1, and load-more increments it before
    // fetching.
    private var page = 1
    private var state: String = ""
    private var warehouseId: String = ""
    // Shared with CarModelAdapter, so it is changed in place and the wrapper is notified instead
    // of the list being replaced.
    private val list: MutableList<MyCarBrandBean> = mutableListOf()
    private var loadMoreWrapper: LoadMoreAdapter? = null
    override fun getLayoutId(): Int = R.layout.activity_my_car_warehouse_model_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        state = intent.getStringExtra("state") ?: ""
        warehouseId = intent.getStringExtra("warehouseId") ?: ""
        initView()
    }

    private fun initView() {
        iv_back.setOnClickListener {
            finish()
        }
        tv_title.text = intent.getStringExtra("warehouseName")
        swipeRefreshLayout.setOnRefreshListener {
            page = 1
            getData(false)
        }
        commonEmptyLayout.setEmpty(R.drawable.empty_mycar, "暂无车辆")
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = CarModelAdapter(baseActivity, list, object : OnCarClickListener {
            override fun onCarClick(brand_position: Int, model_position: Int) {
                // brand_position indexes list and model_position indexes that brand's modelList; a
                // null model entry does nothing.
                list[brand_position].modelList[model_position]?.run {
                    ActivityNavigator.openMyCarWarehouseModelVinList(this@MyCarWarehouseModelListActivity,catalogname, modelName, state, warehouseId)
                }
            }
        })
        loadMoreWrapper = LoadMoreAdapter(adapter, 0)
        loadMoreWrapper?.setFooterLayoutRes(R.layout.default_loading)
        loadMoreWrapper?.setLoadMoreListener {
            // Incremented before the request; fail decrements it again, so a retry asks for the
            // same page.
            page++
            getData(false)
        }
        recyclerView.adapter = loadMoreWrapper
        getData(true)
    }

    private fun getDataSuccess(data: MyCarWarehouseModelData?) {
        val dataList: List<MyCarBrandBean>? = data?.dataListForModel
        // Only the first page clears the list and switches between the empty view and the
        // statistics line.
        if (page == 1) {
            list.clear()
            if(dataList == null || dataList.isEmpty()){
                commonEmptyLayout.visibility = View.VISIBLE
                tv_statistics.visibility = View.GONE
                loadMoreWrapper?.notifyDataSetChanged()
            }else{
                commonEmptyLayout.visibility = View.GONE
                tv_statistics.visibility = View.VISIBLE
            }
        }
        dataList?.run {
            var allCount = 0
            // Both counts are strings; if either fails to parse, the total stays 0 while the text
            // still shows both raw values, for example "3" and "x" give a total of 0.
            try {
                allCount = data!!.zaiKuCount.toInt() + data.zaiTuCount.toInt()
            } catch (e: Exception) {
            }
            tv_statistics.text = "共计：${allCount}台，在库${data!!.zaiKuCount}台，在途${data.zaiTuCount}台"
            list.addAll(this)
            //没有更多数据了
            loadMoreWrapper?.setLoadMoreEnabled(false)
            // The notify is queued on the view's message queue rather than called inline.
            recyclerView.post {
                loadMoreWrapper?.notifyDataSetChanged()
            }
        }
    }

     fun getData(isShowProgress: Boolean) {
        val map = mutableMapOf<String, Any?>()
        map["userId"] = PrefsUtil.getString2(App.getInstance(), "user_id", "")
        map["saleStateStr"] = state
        map["warehouseId"] = warehouseId
        map["page"] = page
        // Records the page at send time; success drops the response if page has moved, for example
        // a page-2 request answered after a refresh has reset page to 1.
        val requestPage = page
        if (isShowProgress) {
            ProgressDialogHelper.show(this@MyCarWarehouseModelListActivity)
        }
        Net.post(ApiUrls.MyCarWarehouseModelList, map, object : Net.CallBack<MyCarWarehouseModelData>() {

            override fun success(data: MyCarWarehouseModelData?, msg: String) {
                swipeRefreshLayout.isRefreshing = false
                ProgressDialogHelper.dismiss()
                if (requestPage != page) return
                getDataSuccess(data)
            }

            override fun fail(throwable: Throwable) {
                // Rolls back only a failed load-more that is still current; a failed first page
                // leaves page at 1.
                if (requestPage == page && page > 1) page--
                swipeRefreshLayout.isRefreshing = false
                ProgressDialogHelper.dismiss()
            }
        })
    }
}
