/*
 * Shows the rows of one warehouse fee bill, chosen by the chargeId extra, in a pull-to-refresh
 * list that loads further pages on demand. onCreate reads the id, wires the views and fetches page
 * 1 behind a loading dialog. Refresh resets page to 1 and the load-more footer raises it; both
 * then call getData, which posts chargeId and page. A reply reaches showData only if page has not
 * moved since the request, and showData clears on page 1, appends rows and redraws the wrapper.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.WarehouseFeeDetailAdapter
import com.cyravan.maiwo.adapter.wrap.RvLoadMoreWrapper
import com.cyravan.maiwo.bean.WarehouseFeeDetailBean
import com.cyravan.maiwo.bean.WarehouseFeeDetailData
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.component.LoadingDialog
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_warehouse_fee_detail.*

/**
 * 仓储费账单详情
 */
class WarehouseFeeDetailActivity : BaseActivity() {

    // Adds a loading footer around the item adapter; load more starts disabled until showData
    // learns another page exists.
    private var mLoadMoreWrapper: RvLoadMoreWrapper? = null
    // The 1-based page number sent with each request: raised by load more, reset by refresh and
    // stepped back by fail.
    private var page = 1
    // The adapter is given this same list object, and showData only clears and appends to it,
    // never reassigning the field.
    private var list: MutableList<WarehouseFeeDetailBean> = arrayListOf()
    private var chargeId = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_warehouse_fee_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before getData, whose request body carries chargeId.
        chargeId = intent.getStringExtra("chargeId")
        initView()
        getData(true)
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(baseActivity)
        recyclerView.layoutManager = manager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 10)
        mLoadMoreWrapper = RvLoadMoreWrapper(WarehouseFeeDetailAdapter(baseActivity, list), 0)
        mLoadMoreWrapper?.setLoadingLayout(R.layout.default_loading)
        mLoadMoreWrapper?.setLoadMoreEnable(false)
        mLoadMoreWrapper?.setOnLoadMoreListener(object : RvLoadMoreWrapper.OnLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Advance first; if the request fails, fail() steps it back so the next load-more
                // asks for the same page again.
                page++
                getData(false)
            }
        })
        commonEmptyLayout.setEmpty(R.drawable.no_flow_people, "暂无数据")
        commonEmptyLayout.setMyBackground(R.color.transparent)
        recyclerView.adapter = mLoadMoreWrapper
    }

    private fun initView() {
        iv_back.setOnClickListener { finish() }
        swipeRefreshLayout.setOnRefreshListener {
            // Any load-more reply still in flight now sees requestPage != page and is dropped.
            page = 1
            getData(false)
        }
        initRecyclerView()
    }

    fun getData(isShowProgress: Boolean) {
        val map = LinkedHashMap<String, Any>()
        map["chargeId"] = chargeId
        map["page"] = page
        // Snapshot of the page this request is for, e.g. a page 3 reply that arrives after refresh
        // set page to 1 is ignored.
        val requestPage = page
        if (isShowProgress) {
            LoadingDialog.show(this)
        }
        Net.post(ApiUrls.WAREHOUSE_FEE_DETAIL, map, object : Net.CallBack<WarehouseFeeDetailData>() {
            override fun success(data: WarehouseFeeDetailData?, msg: String) {
                LoadingDialog.dismiss()
                swipeRefreshLayout.isRefreshing = false
                if (requestPage != page) return
                showData(data)
            }

            override fun fail(throwable: Throwable) {
                LoadingDialog.dismiss()
                swipeRefreshLayout.isRefreshing = false
                // Undo the increment only if nothing changed page meanwhile, and never drop below
                // 1.
                if (requestPage == page && page > 1) {
                    page--
                }
            }
        })
    }

    private fun showData(data: WarehouseFeeDetailData?) {
        val chargeVinList = data?.chargeVinList
        // Page 1 means a first load or a refresh, so old rows go and the empty view depends on
        // this page alone.
        if (page == 1) {
            list.clear()
            if (chargeVinList.isNullOrEmpty()) {
                commonEmptyLayout.visibility = View.VISIBLE
            } else {
                commonEmptyLayout.visibility = View.GONE
            }
        }
        // With totalPages 3, pages 1 and 2 enable the footer and page 3 disables it; missing data
        // counts as 1 page, which disables it.
        mLoadMoreWrapper?.setLoadMoreEnable(page < (data?.totalPages ?: 1))
        chargeVinList?.let {
            list.addAll(it)
            // This redraw is reached only when the reply carried a list; the notify is posted to
            // the view's queue rather than called directly.
            recyclerView.post(object : Runnable {
                override fun run() {
                    mLoadMoreWrapper?.notifyDataSetChanged()
                }
            })
        }
    }
}
