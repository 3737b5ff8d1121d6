/*
 * Shows the user's consumption records page by page, with pull-to-refresh and load-more. onCreate
 * builds the list in initView and then initData posts the current page. The success callback
 * replaces or extends datas, and iniViewData pushes that list into the adapter. The activity is
 * its own pull/load listener, so onRefresh and onLoadMore set page before each request, and a
 * failed request steps page back.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.ConsumeDetailAdapter
import com.cyravan.maiwo.bean.ConsumeDetailBean
import com.cyravan.maiwo.ui.base.BaseActivity
import com.jx.networklib.Net
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView

class ConsumeDetailActivity : BaseActivity(), PullLoadMoreRecyclerView.PullLoadMoreListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_consum_detail
    }

    lateinit var consumeDetailAdapter: ConsumeDetailAdapter
    /**
     * The same list goes to the adapter's constructor and again through setData, so in-place
     * changes appear after a notify.
     */
    var datas: ArrayList<ConsumeDetailBean> = arrayListOf()
    var page = 1
    private fun iniViewData() {
        consumeDetailAdapter.setData(datas)
        consumeDetailAdapter.notifyDataSetChanged()
    }

    private fun initData() {
        val params = mutableMapOf<String, Any>()
        params["page"] = page
        Net.post(ApiUrls.CONSUME_DETAIL, params, object : Net.CallBack<ArrayList<ConsumeDetailBean>>() {
            override fun success(info: ArrayList<ConsumeDetailBean>, msg: String) {
                // Page 1 replaces the rows and higher pages append; after two pages of 20 rows, a
                // third page of 20 gives 60.
                if (page > 1) {
                    datas.addAll(info)
                } else {
                    datas.clear()
                    datas.addAll(info)
                }
                iniViewData()
                // Stops the refresh or load-more indicator only after the list has been updated.
                findViewById<PullLoadMoreRecyclerView>(R.id.consume_detail_rv).setPullLoadMoreCompleted()
            }

            override fun fail(throwable: Throwable) {
                ToastUtils.showShort(throwable.message)
                // Rolls back the increment from onLoadMore so the same page is fetched on the next
                // attempt.
                if (page > 1) {
                    page--
                }
                findViewById<PullLoadMoreRecyclerView>(R.id.consume_detail_rv).setPullLoadMoreCompleted()
            }
        })
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "消费明细"
        findViewById<TextView>(R.id.tv_back).setOnClickListener { finish() }
        findViewById<PullLoadMoreRecyclerView>(R.id.consume_detail_rv).setLinearLayout()
        consumeDetailAdapter = ConsumeDetailAdapter(datas)
        findViewById<PullLoadMoreRecyclerView>(R.id.consume_detail_rv).setAdapter(consumeDetailAdapter)
        findViewById<PullLoadMoreRecyclerView>(R.id.consume_detail_rv).setPullRefreshEnable(true)
        findViewById<PullLoadMoreRecyclerView>(R.id.consume_detail_rv).setPushRefreshEnable(true)
        findViewById<PullLoadMoreRecyclerView>(R.id.consume_detail_rv).setOnPullLoadMoreListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first because it creates consumeDetailAdapter, which is lateinit and
        // read by iniViewData.
        initView()
        initData()
        iniViewData()

    }
    override fun onLoadMore() {
        // Moves to the next page before fetching, because initData reads page when it builds the
        // request.
        page++
        initData()
    }

    override fun onRefresh() {
        // Resets to the first page so the success handler clears the old rows.
        page = 1
        initData()
    }
}
