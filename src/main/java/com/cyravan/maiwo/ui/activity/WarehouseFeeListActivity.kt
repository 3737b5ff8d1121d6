/*
 * Lists warehouse fee bills page by page and opens the detail screen for a tapped bill. onCreate
 * wires the views and loads page 1 behind a loading dialog. Pull-to-refresh sets page to 1 and the
 * load-more footer raises it; both call getData. getData posts the page number and compares the
 * page it asked for with the live counter before passing a reply to showData. showData then
 * rebuilds or extends the shared list and redraws the wrapper.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.WarehouseFeeAdapter
import com.cyravan.maiwo.adapter.wrap.RvLoadMoreWrapper
import com.cyravan.maiwo.bean.WarehouseFeeBean
import com.cyravan.maiwo.bean.WarehouseFeeData
import com.cyravan.maiwo.listener.OnItemClickListener
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.component.LoadingDialog
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.activity_warehouse_fee_list.*

/**
 * 仓储费账单列表
 */
class WarehouseFeeListActivity : BaseActivity() {
    // Adds a loading footer around the item adapter; it stays disabled until showData sees more
    // pages.
    private var mLoadMoreWrapper: RvLoadMoreWrapper? = null
    // The 1-based page requested next: raised by load more, reset by refresh and stepped back on
    // failure.
    private var page = 1
    // The adapter is given this same list object, and the click handler indexes it too, so it is
    // only cleared and appended, never reassigned.
    private var list: MutableList<WarehouseFeeBean> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_warehouse_fee_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        getData(true)
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(baseActivity)
        recyclerView.layoutManager = manager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 10)
        mLoadMoreWrapper = RvLoadMoreWrapper(WarehouseFeeAdapter(baseActivity, list, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The clicked position is used directly as an index into list, and the bean's
                // chargeId is handed to the detail screen.
                val bean = list[position]
                ActivityNavigator.startWarehouseFeeDetailActivity(baseActivity, bean.chargeId)
            }
        }), 0)
        mLoadMoreWrapper?.setLoadingLayout(R.layout.default_loading)
        mLoadMoreWrapper?.setLoadMoreEnable(false)
        mLoadMoreWrapper?.setOnLoadMoreListener(object : RvLoadMoreWrapper.OnLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Raise before fetching; fail() undoes this so the same page is asked for again.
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
            // Resetting here makes any load-more reply still in flight stale, so its callback
            // drops it.
            page = 1
            getData(false)
        }
        initRecyclerView()
    }

    fun getData(isShowProgress: Boolean) {
        val map = LinkedHashMap<String, Any>()
        map["page"] = page
        // Captured so the callbacks can tell whether page changed while this request was out, e.g.
        // a refresh during a page 2 load.
        val requestPage = page
        if (isShowProgress) {
            LoadingDialog.show(this)
        }
        Net.post(ApiUrls.WAREHOUSE_FEE_LIST, map, object : Net.CallBack<WarehouseFeeData>() {
            override fun success(data: WarehouseFeeData?, msg: String) {
                LoadingDialog.dismiss()
                swipeRefreshLayout.isRefreshing = false
                // Stale replies are discarded, but the dialog and refresh spinner are still
                // cleared above.
                if (requestPage != page) return
                showData(data)
            }

            override fun fail(throwable: Throwable) {
                LoadingDialog.dismiss()
                // The error message is shown as a short toast before the paging state is restored.
                ToastUtils.showShort(throwable.message)
                swipeRefreshLayout.isRefreshing = false
                // Step back only for the page this request raised and never below 1, so a failed
                // page 3 load leaves page at 2.
                if (requestPage == page && page > 1) {
                    page--
                }
            }
        })
    }

    private fun showData(data: WarehouseFeeData?) {
        val chargeList = data?.chargeList
        // On page 1 old rows are dropped and the empty view shows when this reply has no bills.
        if (page == 1) {
            list.clear()
            if (chargeList.isNullOrEmpty()) {
                commonEmptyLayout.visibility = View.VISIBLE
            } else {
                commonEmptyLayout.visibility = View.GONE
            }
        }
        // Load more stays on while page is below totalPages; a null reply counts as 1 page, which
        // turns it off.
        mLoadMoreWrapper?.setLoadMoreEnable(page < (data?.totalPages ?: 1))
        chargeList?.let {
            list.addAll(it)
        }
        // Runs even when chargeList is null, so a list cleared on page 1 is redrawn empty.
        recyclerView.post(object : Runnable {
            override fun run() {
                mLoadMoreWrapper?.notifyDataSetChanged()
            }
        })
    }
}
